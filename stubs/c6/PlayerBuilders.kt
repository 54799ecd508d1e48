// Stand-ins for media3 ExoPlayer.Builder / ExoPlayerImpl members that are package-private in the
// real library (the builder's supplier fields and build flag, the player's listener set), and a
// track-selection type: only the members DependencyFactory uses. No player is built.
package c6

import android.content.Context

class k_2(val context: Context) {
    var q = false
    var d: Any? = null
    var f: Any? = null
}

class g_2

class PlayerListeners {
    fun c(listener: Any?) {
    }
}

class v_2(val builder: k_2) {
    val n = PlayerListeners()
}
