// Stand-in for androidx.work's Room-generated WorkTag insertion adapter, which no registry serves: only the members the app's files call.
package app.dispatch;

public class TagInserter {
    public TagInserter(Object database, int kind) {
    }
}
