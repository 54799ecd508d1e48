// Stand-in for a library's static int source read by app.value.ValueSource; nothing sets it.
package ads.bridge;

public final class ValueProvider {
    private ValueProvider() {
    }

    public static int getValue() {
        return 0;
    }
}
