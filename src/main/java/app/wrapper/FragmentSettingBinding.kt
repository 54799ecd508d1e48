package app.wrapper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Views of the settings screen: its header and the list of setting rows.
 */
class FragmentSettingBinding(
    private val rootView: ConstraintLayout,
    val rvSetting: RecyclerView,
    val header: LayoutHeaderBinding
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
