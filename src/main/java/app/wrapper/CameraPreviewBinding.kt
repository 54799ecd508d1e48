/*
 * Holds the camera screen's views, passed in already found, for the fragment and the camera
 * helpers. The properties after the constructor are getters over constructor fields, not separate
 * lookups, so each returns the very same view as its field. For example, timerLabel and
 * countdownText both return tvTimer, timerList returns rvSounds and topBar returns optionsGroup.
 * Hiding topBar and bottomBar hides every view those Groups reference, which is how the countdown
 * clears the controls.
 */
package app.wrapper

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.otaliastudios.cameraview.CameraView
import com.veltelix.ads.NativeAdView

/**
 * Views of the camera screen, as CameraPreviewFragment.createBinding finds them (layout
 * fragment_camera_preview). The camera helpers read some of them under their layout id names,
 * given below the constructor.
 */
class CameraPreviewBinding(
    private val rootView: ConstraintLayout,
    val headerFrame: FrameLayout,
    val bannerContainer: LinearLayout,
    val btnMore: ImageView,
    val btnBack: ImageView,
    val btnSwitchCamera: ImageView,
    val btnRecord: ImageView,
    val btnCountdown: ImageView,
    val optionsGroup: Group,
    val cameraView: CameraView,
    val filterFrame: FrameLayout,
    val rvFilters: RecyclerView,
    val countdownGroup: Group,
    val loadingFrame: FrameLayout,
    val nativeAdCamera1: NativeAdView,
    val nativeAdCamera2: NativeAdView,
    val divider: View,
    val tvSound: TextView,
    val layoutSound: LinearLayout,
    val tvTimer: TextView,
    val rvSounds: RecyclerView,
    val countdownOverlay: View,
    val recordGroup: Group
) : ViewBinding {
    /**
     * Narrowed to ConstraintLayout so callers reach constraint features without a cast; it is the
     * same root the constructor received.
     */
    override fun getRoot(): ConstraintLayout = rootView

    /** The filter carousel (R.id.rvFilters), scrolled by CallbackTask. */
    val recyclerView: RecyclerView
        get() = rvFilters

    /** The overlay container over the camera (R.id.filterFrame), filled by FilterTypeApplier. */
    val filterContainer: FrameLayout
        get() = filterFrame

    /** R.id.loadingFrame. */
    val loadingView: FrameLayout
        get() = loadingFrame

    /** The countdown button (R.id.btnCountdown), showing the chosen countdown's icon. */
    val countdownIcon: ImageView
        get() = btnCountdown

    /** R.id.soundName. */
    val soundName: TextView
        get() = tvSound

    /** R.id.timerLabel. */
    val timerLabel: TextView
        get() = tvTimer

    /** The countdown list, R.id.timerList. */
    val timerList: RecyclerView
        get() = rvSounds

    /** R.id.timerListOverlay, shown and hidden with the countdown list. */
    val timerListOverlay: View
        get() = countdownOverlay

    /** The top options (back, sound, more filters, countdown, switch), hidden while counting down. */
    val topBar: Group
        get() = optionsGroup

    /** The filter carousel and record button, hidden while counting down. */
    val bottomBar: Group
        get() = recordGroup

    /** The countdown's seconds (R.id.timerLabel). */
    val countdownText: TextView
        get() = tvTimer
}
