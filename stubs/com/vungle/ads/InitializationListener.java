// Stand-in for Vungle's InitializationListener, which no registry serves: only the members the app's files call.
package com.vungle.ads;

public interface InitializationListener {
    void onSuccess();

    void onError(VungleError error);
}
