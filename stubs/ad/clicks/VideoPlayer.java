// Stand-in for a myTarget SDK internal (video player), which no registry serves: only the members the app's files call.
package ad.clicks;

public interface VideoPlayer {
    void pause();

    boolean isMuted();

    void mute();

    void unmute();
}
