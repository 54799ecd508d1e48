/*
 * Wraps a single ResultSource in an immutable holder.
 */
package ads.bridge;

import results.ResultSource;

public final class ResultHolder {
   public final ResultSource source;

   public ResultHolder(ResultSource source) {
      this.source = source;
   }
}
