// Stand-in for an ad SDK's internal (ad request), which no registry serves: only the members the app's files call.
package adload;

public class AdRequest {
    public Object key;
}
