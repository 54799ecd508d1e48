package app.wrapper

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of the splash screen that it keeps: the two leaf images, the logo block and the content
 * layout that takes the system-bar padding.
 */
class FragmentSplashBinding(
    private val rootView: FrameLayout,
    val topLeaf: ImageView,
    val logoLayout: LinearLayout,
    val contentLayout: ConstraintLayout,
    val bottomLeaf: ImageView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
