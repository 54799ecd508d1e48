/*
 * Exercises RecordViewModel's record states with the real repositories, launching the task lambdas
 * in its viewModelScope and moving time by idling the main looper. Setup waits until the filter
 * list and sound have loaded. The tests cover how a record request picks TIMER or RECORDING, the
 * countdown's end, the recording clock's limit and its stop, and the ten-second wait for a saved
 * video. Where the screen would react to a flow, the test collects that flow itself.
 */
package app.camera.ui

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.otaliastudios.cameraview.VideoResults
import com.veltelix.pirates.face.delay.domain.model.record.CountdownTime
import com.veltelix.pirates.face.delay.domain.model.record.RecordState
import data.CameraRepository
import data.SoundRepository
import java.io.File
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The record state machine through RecordViewModel (on the app's camera repository and assets)
 * and the record tasks, on the main looper's clock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordStateMachineTest {
    private lateinit var vm: RecordViewModel

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        vm = RecordViewModel(SavedStateHandle(mapOf("previewId" to 7)), CameraRepository(app, SoundRepository(app)))
        // The filters, the preview's filter and its sound load on the IO dispatcher.
        val deadline = System.currentTimeMillis() + 10_000
        // Loading counts as done once the filter index is not negative and a pending sound is set;
        // the loop also gives up after 10 s of wall time.
        while ((vm.filterUiState.value.first < 0 || vm.pendingSound.value == null) && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * idleFor moves the looper clock by ms and runs every task that falls due; advance(0) runs
     * only tasks due now.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun opensWithThePreviewsFilterAndSound() {
        val (index, filters) = vm.filterUiState.value
        // Preview 7 is the first time warp's, with the first sound.
        assertEquals("time_warp_vertical_1", filters[index].id)
        assertEquals("sounds/funny_beat.mp3", vm.currentSound.value?.url)
    }

    @Test
    fun recordRequestCountsDownOnlyWhenACountdownIsChosen() {
        // With the default countdown, a record request moves IDLE to TIMER.
        vm.recordRequests.tryEmit(null)
        advance(0)
        assertEquals(RecordState.TIMER, vm.recordState.value)
        // A tap while counting down is dropped.
        vm.recordRequests.tryEmit(null)
        advance(0)
        assertEquals(RecordState.TIMER, vm.recordState.value)

        // Back in IDLE with the countdown off, the same request goes straight to RECORDING.
        vm.setRecordState(RecordState.IDLE)
        vm.selectedCountdownMutable.value = CountdownTime.OFF
        vm.recordRequests.tryEmit(null)
        advance(0)
        assertEquals(RecordState.RECORDING, vm.recordState.value)
    }

    @Test
    fun timerCountsDownToRecording() {
        vm.setRecordState(RecordState.TIMER)
        // The screen's StartRecordingLambda turns the countdown's end into RECORDING.
        vm.viewModelScope.launch { vm.countdownFinishedFlow.collect { vm.setRecordState(RecordState.RECORDING) } }
        // The task counts down from vm.countdownTime. The remaining value is 1 at 2.9 s and
        // reaches 0 only at 3.0 s, when the collector above sets RECORDING.
        vm.timerJob = vm.viewModelScope.launch(block = TimerCountdownTask(vm, vm.countdownTime.value))
        advance(2_900)
        assertEquals(1, vm.countdownRemainingFlow.value)
        assertEquals(RecordState.TIMER, vm.recordState.value)
        advance(100)
        assertEquals(0, vm.countdownRemainingFlow.value)
        assertEquals(RecordState.RECORDING, vm.recordState.value)
    }

    @Test
    fun recordingTickerSavesAtTheRecordTimesEnd() {
        vm.setRecordState(RecordState.RECORDING)
        // An earlier recording left the clock at its end; each recording counts from 0.
        vm.elapsedSecondsMutable.value = 60
        // The task restarts the count from 0 and stops at the limit taken from recordTime. At 59 s
        // it is still recording; at 60 s it shows 01:00 and moves to SAVING.
        vm.countdownJob = vm.viewModelScope.launch(block = RecordingCountdownTask(vm, vm.recordTime.value.first.value))
        advance(59_000)
        assertEquals("00:59", vm.timerText.value)
        assertEquals(RecordState.RECORDING, vm.recordState.value)
        advance(1_000)
        assertEquals("01:00", vm.timerText.value)
        assertEquals(RecordState.SAVING, vm.recordState.value)
    }

    @Test
    fun filterFinishStopsTheRecordingClock() {
        vm.setRecordState(RecordState.RECORDING)
        vm.countdownJob = vm.viewModelScope.launch(block = RecordingCountdownTask(vm, 60))
        advance(5_000)
        // stopRecording moves to SAVING and clears countdownJob. The elapsed count stays at 5
        // after ten more seconds, so the ticking has stopped.
        vm.stopRecording()
        assertEquals(RecordState.SAVING, vm.recordState.value)
        assertNull(vm.countdownJob)
        advance(10_000)
        assertEquals(5, vm.elapsedSeconds.value)
    }

    @Test
    fun savingFailsWhenNoVideoArrivesWithinTenSeconds() {
        var failures = 0
        // The screen's RecordErrorSuspend turns this signal into ERROR and the error text.
        vm.viewModelScope.launch { vm.tickFlow.collect { failures++ } }
        vm.setRecordState(RecordState.SAVING)
        // FinishRecordingTask signals failure once no video has arrived after 10 s: nothing at 9.9
        // s, one emission at 10.0 s.
        vm.finishJob = vm.viewModelScope.launch(block = FinishRecordingTask(vm))
        advance(9_900)
        assertEquals(0, failures)
        advance(100)
        assertEquals(1, failures)

        vm.finishJob = vm.viewModelScope.launch(block = FinishRecordingTask(vm))
        advance(5_000)
        // A video arriving 5 s into a second wait sets FINISHED, and the failure count stays at 1
        // after the full 10 s and more.
        vm.onVideoTaken(VideoResults.of(File("clip.mp4")))
        assertEquals(RecordState.FINISHED, vm.recordState.value)
        advance(10_000)
        assertEquals(1, failures)
    }
}
