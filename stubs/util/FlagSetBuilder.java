// Stand-in for an ExoPlayer build's internal as bundled in an ad SDK (flag set builder), which no registry serves: only the members the app's files call.
package util;

import android.util.SparseBooleanArray;

public class FlagSetBuilder {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public FlagSetBuilder(int kind) {
    }

    /**
     * Unlike media3's FlagSet.Builder.add, this skips the check that build was not yet called.
     */
    public void add(int flag) {
        flags.append(flag, true);
    }
}
