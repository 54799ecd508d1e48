/*
 * Singleton AppStateTracker that answers focus queries and pushes the foreground or background
 * state to ad web views, using AdSessionRegistry. hasWindowFocus looks through activeSessions,
 * while notifyState walks the separate sessions collection.
 */
package ads.bridge;

import android.view.View;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class AppStateObserver extends AppStateTracker {
    public static final AppStateObserver INSTANCE;

    static {
        INSTANCE = new AppStateObserver();
    }

    @Override
    public final boolean hasWindowFocus() {
        Collection sessions = Collections.unmodifiableCollection(AdSessionRegistry.INSTANCE.activeSessions);
        Iterator iterator = sessions.iterator();

        do {
            if (!iterator.hasNext()) {
                return false;
            }

            AdSessionImpl adSession = (AdSessionImpl)iterator.next();
            // The view is held by reference and may already be gone, so a null view is skipped.
            View view = (View)adSession.viewRef.get();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        } while(true);
    }

    @Override
    public final void notifyState(boolean state) {
        Collection sessions = Collections.unmodifiableCollection(AdSessionRegistry.INSTANCE.sessions);
        Iterator iterator = sessions.iterator();

        while(iterator.hasNext()) {
            AdSessionImpl session = (AdSessionImpl)iterator.next();
            SessionInternal internal = session.sessionInternal;
            // Sessions whose web view reference has been cleared get no call.
            if (internal.webViewRef.get() != null) {
                String stateName;
                if (state) {
                    stateName = "foregrounded";
                } else {
                    stateName = "backgrounded";
                }

                // For example, state true sends omidBridge.setState("foregrounded", <sessionId>)
                // to that session's web view.
                WebViewBridge.INSTANCE.callBridge(internal.getWebView(), "setState", stateName, internal.sessionId);
            }
        }

    }
}
