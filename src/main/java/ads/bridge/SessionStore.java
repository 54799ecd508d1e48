/*
 * Keeps session counters next to a SharedPreferences instance. Only sessionKey is read from it,
 * and it defaults to 0 when the key is absent.
 */
package ads.bridge;

import android.content.SharedPreferences;

public final class SessionStore {
   public final SharedPreferences prefs;
   public int sessionKey;
   public String sessionId;
   public long lastActiveTime;
   public int videoCount;
   public int nativeCount;
   public int htmlCount;

   public SessionStore(SharedPreferences prefs) {
      this.prefs = prefs;
      this.sessionKey = prefs.getInt("session_key", 0);
   }

   /**
    * Picks the native, HTML or video counter for the matching singleton state and returns 0 for
    * any other state. For example, HtmlAdState.INSTANCE gives htmlCount.
    */
   public final int getCount(AdState state) {
      return !state.equals(NativeAdState.INSTANCE) ?
              (!state.equals(HtmlAdState.INSTANCE) ?
                      (!state.equals(VideoAdState.INSTANCE) ? 0 : this.videoCount) :
                      this.htmlCount) :
              this.nativeCount;
   }
}
