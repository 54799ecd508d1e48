// Stand-in for a myTarget SDK internal (load callback), which no registry serves: only the members the app's files call.
package ad.clicks;

public interface LoadCallback {
    void onNoResult();

    void onResult(Object result);
}
