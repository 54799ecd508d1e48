// Stand-in for an ExoPlayer build's internal as bundled in an ad SDK (filtering playlist parser), which no registry serves: only the members the app's files call.
package app.dispatch;

import java.util.List;
import loading.ResponseParser;

public class FilteringParser implements ResponseParser {
    public FilteringParser(int kind, ResponseParser parser, List<?> streamKeys) {
    }
}
