/*
 * Logging tag taken from OmidHelper's simple class name.
 */
package ads.bridge;

public abstract class OmidTag {
    public static final String tag = OmidHelper.class.getSimpleName();

}
