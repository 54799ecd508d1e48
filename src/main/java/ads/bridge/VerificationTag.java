/*
 * Logging tag taken from VerificationHelper's simple class name.
 */
package ads.bridge;

public abstract class VerificationTag {
    public static final String tag = VerificationHelper.class.getSimpleName();
}
