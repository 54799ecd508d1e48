// Stand-in for an ExoPlayer 2 internal as bundled in a library (mp4 leaf atom), which no registry serves: only the members the app's files call.
package exomp4;

import exoutil.ParsableBytes;

public class DataAtom {
    public ParsableBytes data;
}
