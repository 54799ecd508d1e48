// Stand-in for an ExoPlayer/media3 build's internal as bundled in an ad SDK (section payload reader), which no registry serves: only the members the app's files call.
package s6;

public interface s_2 {
    void e(W6.t_2 data);

    void b(W6.z_2 timestampAdjuster, i6.k_2 output, E1.I_2 idGenerator);
}
