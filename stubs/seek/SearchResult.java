// Stand-in for an ExoPlayer build's internal as bundled in an ad SDK (timestamp search result), which no registry serves: only the members the app's files call.
package seek;

import androidx.media3.common.C;
import androidx.media3.extractor.BinarySearchSeeker.TimestampSearchResult;

public class SearchResult {
    public static final SearchResult NO_RESULT = new SearchResult(TimestampSearchResult.TYPE_NO_TIMESTAMP, C.TIME_UNSET, -1L);

    public final int type;
    public final long timestamp;
    public final long offset;

    public SearchResult(int type, long timestamp, long offset) {
        this.type = type;
        this.timestamp = timestamp;
        this.offset = offset;
    }
}
