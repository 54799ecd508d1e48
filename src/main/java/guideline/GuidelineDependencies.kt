/*
 * Builds one object per call, picked by the integer given at construction. It can build an
 * adapter, session objects, config readers, a handler, a timestamp or a main-thread coroutine
 * scope.
 */
package guideline

import app.filter.diff.FilterItemDiffCallback as ItemDiffCallback
import android.os.Handler
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.RemoteConfigManager
import core.AppSession
import core.SessionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import storage.LocalStore

// Shared factory; the type selects what is created.
class GuidelineDependencies(private val type: Int) : Function0<Any> {
  override fun invoke(): Any = when (type) {
    0 -> GuidelineAdapter(ItemDiffCallback(4))
    1 -> {
      // Each call builds a fresh RemoteConfigManager through type 8, so no instance is shared
      // between calls. It then reads the recommendation flag from that manager's remote config.
      val value = lazy(GuidelineDependencies(8)).value as RemoteConfigManager
      value.remoteConfig.getBoolean("enable_recommendation")
    }

    2 -> SessionState()
    3 -> HashMap<Any?, Any?>()
    // Throws if no session instance has been set yet.
    4 -> AppSession.instance!!
    5 -> Handler()
    6 -> System.currentTimeMillis()
    7 -> FirebaseRemoteConfig.getInstance()
    8 -> RemoteConfigManager()
    9 -> LocalStore()
    else -> CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
  }
}
