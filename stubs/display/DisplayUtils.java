// Stand-in for a myTarget SDK internal (colour helper), which no registry serves: only the members the app's files call.
package display;

public final class DisplayUtils {
    public static int toRippleColor(int color) {
        return color;
    }
}
