// Stand-in for an ad SDK's internal task class (package A), which no registry serves: only the members the app's files call.
package A;

public class DeferredTask {
    public DeferredTask(int kind, Object a, Object b, Object c) {
    }
}
