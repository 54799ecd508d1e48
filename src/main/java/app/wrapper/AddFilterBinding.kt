/*
 * Binds the Add filter layout's views, either by inflating the layout or by taking an already
 * inflated view.
 */
package app.wrapper

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.veltelix.pirates.face.delay.R
import common.ToolbarBinding
import m2.ViewLookup

/**
 * Views of Add filter: the toolbar (back, title, done) over the filter list.
 */
class AddFilterBinding(
    private val rootView: ConstraintLayout,
    val list2: RecyclerView,
    val toolbar: ToolbarBinding
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AddFilterBinding =
            bind(inflater.inflate(R.layout.fragment_add_filter, null, false))

        @JvmStatic
        fun bind(view: View): AddFilterBinding = AddFilterBinding(
            view as ConstraintLayout,
            ViewLookup.requireChildViewById(R.id.list2, view) as RecyclerView,
            ToolbarBinding.bind(ViewLookup.requireChildViewById(R.id.header, view))
        )
    }
}
