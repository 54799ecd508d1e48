// Stand-in for a myTarget SDK internal (native ad with its video listener), which no registry serves: only the members the app's files call.
package nativeads;

public class NativeAdWrapper {
    public OnVideoEventListener videoListener;
}
