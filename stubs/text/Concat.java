// Stand-in for a Chartboost SDK internal (string concatenation helper), which no registry serves: only the members the app's files call.
package text;

public final class Concat {
    public static String ints(int first, int second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }
}
