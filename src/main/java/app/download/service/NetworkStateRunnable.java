/*
 * Carries one network event from NetworkMonitor onto the service handler. When run, it calls
 * recheck on the monitor's service, but only while the service's networkCallback is set.
 */
package app.download.service;

public final class NetworkStateRunnable implements Runnable {

    public final int kind;
    public final NetworkMonitor monitor;

    public NetworkStateRunnable(NetworkMonitor networkMonitor, int kind) {
        this.kind = kind;
        this.monitor = networkMonitor;
    }

    @Override
    public void run() {
        // Kind 0 always rechecks; other kinds only when flag bits 0 or 1 are set.
        switch (kind) {
            case 0:
                NetworkService service = monitor.service;
                if (((NetworkMonitor) service.networkCallback) != null) {
                    service.recheck();
                    return;
                }
                return;
            default:
                NetworkService currentService = monitor.service;
                // Example: flags 4 gives 4 & 3 = 0, so a kind 1 event is dropped; flags 2 gives 2,
                // so it rechecks.
                if (((NetworkMonitor) currentService.networkCallback) != null && (currentService.flags & 3) != 0) {
                    currentService.recheck();
                    return;
                }
                return;
        }
    }
}
