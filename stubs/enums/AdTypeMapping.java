// Stand-in for a Chartboost SDK internal (ordinal of an enum kept as its 1-based int code), which no registry serves: only the members the app's files call.
package enums;

public final class AdTypeMapping {
    public static int ordinal(int code) {
        return code - 1;
    }
}
