// Stand-in for a myTarget SDK internal (menu action), which no registry serves: only the members the app's files call.
package menu;

public class MenuAction {
    public String title;
    public int type;

    public MenuAction() {
    }

    public MenuAction(String title, int type) {
        this.title = title;
        this.type = type;
    }
}
