// Stand-in for a myTarget SDK internal (message formatter), which no registry serves: only the members the app's files call.
package formatting;

public final class MessageFormatter {
    public static String format(int value, String prefix) {
        return prefix + value;
    }
}
