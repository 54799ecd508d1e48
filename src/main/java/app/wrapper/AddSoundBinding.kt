/*
 * Holds the Add sound screen's views, passed in already found; getRoot gives the ConstraintLayout
 * root.
 */
package app.wrapper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.veltelix.ads.NativeAdView
import common.ToolbarBinding

/**
 * Views of Add sound, as AddSoundFragment.createBinding finds them: the sound list, the native ad
 * and the toolbar.
 */
class AddSoundBinding(
    private val rootView: ConstraintLayout,
    val rvSounds: RecyclerView,
    val nativeAdView: NativeAdView,
    val toolbar: ToolbarBinding
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
