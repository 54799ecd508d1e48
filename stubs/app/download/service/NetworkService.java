// Stand-in for an ad SDK's bundled download requirements watcher, which no registry serves: only the members the app's files call.
package app.download.service;

public class NetworkService {
    public Object handler;
    public Object networkCallback;
    public int flags;

    public void recheck() {
    }
}
