/*
 * Logging tag taken from FallbackHelper's simple class name.
 */
package ads.bridge;

public abstract class FallbackTag {
    public static final String tag = FallbackHelper.class.getSimpleName();
}
