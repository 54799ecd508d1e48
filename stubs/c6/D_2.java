// Stand-in for an ExoPlayer/media3 build's internal as bundled in an ad SDK (format), which no registry serves: only the members the app's files call.
package c6;

public class D_2 {
    public final String k;
    public final long r;

    public D_2(C_2 builder) {
        this.k = builder.k;
        this.r = builder.o;
    }

    public C_2 a() {
        C_2 builder = new C_2();
        builder.k = k;
        builder.o = r;
        return builder;
    }
}
