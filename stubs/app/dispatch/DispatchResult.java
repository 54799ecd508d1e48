// Stand-in for an ad SDK's internal result class, which no registry serves: only the members the app's files call.
package app.dispatch;

public class DispatchResult {
    public DispatchResult(int kind, Object a, Object b) {
    }
}
