/*
 * Immutable height and width pair with value equality. hashCode is width + 31 × height, so height
 * 2 and width 3 give 3 + 62 = 65.
 */
package ads.bridge;

public final class AdSize {
   public final int height;
   public final int width;

   public AdSize(int height, int width) {
	   this.height = height;
	   this.width = width;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdSize)) {
         return false;
      } else {
         AdSize size = (AdSize)other;
         if (this.height != size.height) {
            return false;
         } else {
            return this.width == size.width;
         }
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.width) + Integer.hashCode(this.height) * 31;
   }

   @Override
   public final String toString() {
      return com.mbridge.msdk.click.p_2.j(new StringBuilder("AdSize(height=").append(this.height).append(", width="), this.width, ')');
   }
}
