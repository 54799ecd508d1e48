// Stand-in for a myTarget SDK internal (bridge holding a native ad), which no registry serves: only the members the app's files call.
package ads.bridge;

public class AdBridge {
    public Object ad;
}
