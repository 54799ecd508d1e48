/*
 * Holds one shared int constant, DEFAULT, set to zero.
 */
package ads.bridge;

public abstract class DefaultValues {
   public static final int DEFAULT;

   static {
      DEFAULT = 0;
   }
}
