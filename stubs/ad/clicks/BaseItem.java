// Stand-in for a myTarget SDK internal (menu item base), which no registry serves: only the members the app's files call.
package ad.clicks;

public class BaseItem {
    public boolean required;
    public String type;
    public String sourceField;
    public Object mraidConfig;
}
