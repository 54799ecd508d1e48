// Stand-in for an ad SDK's internal (ad load task), which no registry serves: only the members the app's files call.
package loading;

public class LoadTask {
    public Object cache;
    public Object request;
    public Object ad;
}
