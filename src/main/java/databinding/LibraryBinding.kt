/*
 * Binds the library tab's layout, either inflated with no parent or wrapped around an existing
 * view. Unlike the other bindings, it calls ViewLookup directly and casts each result to its
 * declared type. A missing id throws NullPointerException naming that id, and a wrong type throws
 * ClassCastException.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.veltelix.pirates.face.delay.R
import m2.ViewLookup

/**
 * Views of the library tab: the list of saved videos and the text shown instead when there are
 * none.
 */
class LibraryBinding(
    private val rootView: FrameLayout,
    val emptyState: TextView,
    val libraryContent: FrameLayout,
    val recycler: RecyclerView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * There is no parent overload: the view is inflated without a container, so its root
         * layout params stay unresolved until a caller attaches it.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LibraryBinding =
            bind(inflater.inflate(R.layout.fragment_library, null, false))

        @JvmStatic
        fun bind(view: View): LibraryBinding = LibraryBinding(
            view as FrameLayout,
            ViewLookup.requireChildViewById(R.id.emptyState, view) as TextView,
            ViewLookup.requireChildViewById(R.id.libraryContent, view) as FrameLayout,
            ViewLookup.requireChildViewById(R.id.recycler, view) as RecyclerView
        )
    }
}
