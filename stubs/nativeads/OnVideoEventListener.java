// Stand-in for a myTarget SDK internal (native ad video listener), which no registry serves: only the members the app's files call.
package nativeads;

public interface OnVideoEventListener {
    void onVideoPlay();
}
