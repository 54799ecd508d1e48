// Stand-in for a media3 internal (a progressive source taking seek points), which Kotlin can't reach in the served library: only the members the app's files call.
package source

import extractors.SeekPoints

class ProgressiveSource {
    fun applySeekPoints(points: SeekPoints?) {}
}
