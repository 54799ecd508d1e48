// Stand-in for an ad SDK's internal (ad load listener), which no registry serves: only the members the app's files call.
package adload;

public interface AdLoadListener {
    void onAdLoaded();
}
