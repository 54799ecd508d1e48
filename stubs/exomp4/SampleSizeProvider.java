// Stand-in for an ExoPlayer 2 internal as bundled in a library (mp4 sample size box), which no registry serves: only the members the app's files call.
package exomp4;

public interface SampleSizeProvider {
    int getSampleSize();

    int getSampleCount();

    int readNextSampleSize();
}
