// Stand-in for an ExoPlayer build's internal as bundled in an ad SDK (format builder), which no registry serves: only the members the app's files call.
package media;

import java.util.List;

public class FormatBuilder {
    public String sampleMimeType;
    public String language;
    public int accessibilityChannel;
    public List<byte[]> initializationData;
}
