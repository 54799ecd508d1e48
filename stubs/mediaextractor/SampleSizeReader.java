// Stand-in for a media3 internal (mp4 sample size box), which no registry serves: only the members the app's files call.
package mediaextractor;

public interface SampleSizeReader {
    int getSampleSize();

    int getSampleCount();

    int readNextSampleSize();
}
