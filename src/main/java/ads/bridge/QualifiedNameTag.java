/*
 * Logging tag from MediaBridge's fully qualified name, with the package included.
 */
package ads.bridge;

public abstract class QualifiedNameTag {
  public static final String tag = MediaBridge.class.getName();
}
