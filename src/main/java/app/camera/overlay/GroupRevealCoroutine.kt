/*
 * Runs a countdown on a CountdownView: four steps 600 ms apart, then after 4 s it hides the group
 * and, 500 ms later, reports the end.
 */
package app.camera.overlay

import androidx.constraintlayout.widget.Group
import app.util.ViewUtils
import kotlinx.coroutines.delay

class GroupRevealCoroutine(private val owner: CountdownView){

    suspend fun run() {

        // Indices 0 to 3 are passed one at a time.
        for (index in 0 until 4) {
            delay(600)
            owner.showCountdownAndCapture(index)

        }

        delay(4000)
        ViewUtils.hide(owner.constraints.group as Group)
        delay(500)
        owner.filterFinishListener?.invoke()
    }
}
