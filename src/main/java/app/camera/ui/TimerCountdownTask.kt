/*
 * Suspend block that hands its own CoroutineScope to CountdownLoop. The count then runs as part of
 * this task, so cancelling the task's job stops it.
 */
package app.camera.ui

import com.veltelix.pirates.face.delay.domain.model.record.CountdownTime
import kotlinx.coroutines.CoroutineScope

/**
 * The TIMER state's countdown: CountdownLoop counts the chosen time down in this task's own
 * scope and signals countdownFinishedFlow at zero.
 */
internal class TimerCountdownTask(
    private val viewModel: RecordViewModel,
    private val countdownTime: CountdownTime
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CountdownLoop(viewModel, countdownTime)(scope)
    }
}
