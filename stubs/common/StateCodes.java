// Stand-in for a Chartboost SDK internal (hash of an enum kept as its int code), which no registry serves: only the members the app's files call.
package common;

public final class StateCodes {
    public static int hashOf(int code) {
        return Integer.hashCode(code);
    }
}
