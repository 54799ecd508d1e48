// Stand-in for a media3 internal (the supplier lambdas ExoPlayer.Builder keeps), which are not public API: holds the value.
package E0

class G_2(val value: Any?, val kind: Int)
