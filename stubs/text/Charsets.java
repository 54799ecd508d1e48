// Stand-in for an ExoPlayer build's internal as bundled in an ad SDK (charsets; language codes are read as UTF-8), which no registry serves: only the members the app's files call.
package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    public static final Charset LANGUAGE_CODE = StandardCharsets.UTF_8;
}
