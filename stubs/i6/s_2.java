// Stand-in for an ExoPlayer/media3 build's internal as bundled in an ad SDK (track output), which no registry serves: only the members the app's files call.
package i6;

public interface s_2 {
    void a(c6.D_2 format);

    void b(int size, W6.t_2 data);

    void c(long timeUs, int flags, int size, int offset, Object cryptoData);
}
