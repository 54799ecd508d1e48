// Stand-in for androidx.work's Room-generated WorkTag statement, which no registry serves: only the members the app's files call.
package app.dispatch;

public class TagStatement {
    public TagStatement(Object database, int kind) {
    }
}
