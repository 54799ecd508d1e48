/*
 * Turns connectivity callbacks into NetworkStateRunnable tasks posted on the service's handler, so
 * the recheck runs on that handler's thread and not on the callback thread. onAvailable and onLost
 * always post kind 0, and unblocking posts kind 1. Capability changes compare the validated
 * capability with the last value seen. initialized and hasInternet keep that last value between
 * callbacks.
 */
package app.download.service;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;

public final class NetworkMonitor extends ConnectivityManager.NetworkCallback {

  public final NetworkService service;
  /**
   * Stays false until the first onCapabilitiesChanged; until then, hasInternet has not been set
   * from any network.
   */
  public boolean initialized;
  public boolean hasInternet;

  public NetworkMonitor(NetworkService service) {
    this.service = service;
  }

  @Override
  public void onAvailable(Network network) {
    // service.handler is cast to Handler, so it must hold one or this callback throws
    // ClassCastException.
    Handler handler = (Handler) service.handler;
    handler.post(new NetworkStateRunnable(this, 0));
  }

  @Override
  public void onLost(Network network) {
    Handler handler = (Handler) service.handler;
    handler.post(new NetworkStateRunnable(this, 0));
  }

  @Override
  public void onBlockedStatusChanged(Network network, boolean blocked) {
    if (!blocked) {
      Handler handler = (Handler) service.handler;
      handler.post(new NetworkStateRunnable(this, 1));
    }
  }

  @Override
  public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
    // This tracks VALIDATED, not INTERNET, so a network that offers internet but has not passed
    // validation counts as false.
    boolean hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    if (this.initialized) {
      // After the first event, an unchanged state only leads to a recheck while validated.
      if (this.hasInternet == hasInternet) {
        if (hasInternet) {
          Handler handler = (Handler) service.handler;
          handler.post(new NetworkStateRunnable(this, 1));
        }
      } else {
        // A change of the validated state.
        this.hasInternet = hasInternet;
        // Example: true then false stores false and posts kind 0; false then false posts nothing.
        Handler handler2 = (Handler) service.handler;
        handler2.post(new NetworkStateRunnable(this, 0));
      }
    } else {
      // The first event always counts as a change.
      this.initialized = true;
      this.hasInternet = hasInternet;
      Handler handler3 = (Handler) service.handler;
      handler3.post(new NetworkStateRunnable(this, 0));
    }
  }

}
