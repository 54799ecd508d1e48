// Stand-in for an ExoPlayer build's internal as bundled in an ad SDK (binary search seeker's timestamp searcher), which no registry serves: only the members the app's files call.
package seek;

public interface TimestampSearcher {
    void onSeekFinished();

    SearchResult search(PeekableInput input, long targetTimestamp);
}
