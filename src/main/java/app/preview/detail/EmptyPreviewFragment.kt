/*
 * Supplies a blank page for the preview pager.
 */
package app.preview.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The preview pager's page for an entry without a preview (id 0): a blank page.
 */
class EmptyPreviewFragment : Fragment() {
    /**
     * Builds an empty FrameLayout in code instead of inflating a layout; the fragment manager
     * attaches it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrameLayout(inflater.context)
}
