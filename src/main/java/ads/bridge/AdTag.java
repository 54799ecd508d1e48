/*
 * Logging tag taken from AdHelper's simple class name.
 */
package ads.bridge;

public abstract class AdTag {
  public static final String tag = AdHelper.class.getSimpleName();
}
