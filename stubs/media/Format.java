// Stand-in for an ExoPlayer build's internal as bundled in an ad SDK (format), which no registry serves: only the members the app's files call.
package media;

import java.util.List;

public class Format {
    public final String sampleMimeType;
    public final String language;
    public final int accessibilityChannel;
    public final List<byte[]> initializationData;

    public Format(FormatBuilder builder) {
        this.sampleMimeType = builder.sampleMimeType;
        this.language = builder.language;
        this.accessibilityChannel = builder.accessibilityChannel;
        // A null list stays null here; ExoPlayer's Format uses an empty list instead.
        this.initializationData = builder.initializationData;
    }
}
