// Stand-in for a myTarget SDK internal (string builder helper), which no registry serves: only the members the app's files call.
package builders;

public final class StringBuilders {
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
