// Stand-in for a myTarget SDK internal (MRAID bridge), which no registry serves: only the members the app's files call.
package mraid;

public class MraidBridge {
    public Object listener;
}
