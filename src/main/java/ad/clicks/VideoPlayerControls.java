/*
 * Playback operations a video player exposes, plus access to its view.
 */
package ad.clicks;

public interface VideoPlayerControls {
    AdChoicesContainer getView();

    void pause();

    void release();

    void seekTo(int position);

    void setMuted(boolean muted);

    void start();

    void stop();
}
