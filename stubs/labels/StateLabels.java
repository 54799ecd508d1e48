// Stand-in for a Chartboost SDK internal (label of an enum kept as its int code), which no registry serves: only the members the app's files call.
package labels;

public final class StateLabels {
    public static String nameOf(int code) {
        return code == 0 ? "null" : String.valueOf(code);
    }
}
