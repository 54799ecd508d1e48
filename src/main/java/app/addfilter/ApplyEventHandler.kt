/*
 * Handles an ApplyEvent from the add-filter screen by choosing whether to publish the selected
 * filter key as a fragment result, and then navigating back in both cases.
 */
package app.addfilter

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.extensions.navigateBack
import com.veltelix.pirates.face.delay.domain.model.record.ApplyEvent
import com.veltelix.pirates.face.delay.presentation.page.add_filter.AddFilterFragment

class ApplyEventHandler(private val fragment: AddFilterFragment) {

    suspend fun handle(value: ApplyEvent) {
        when (value) {
            // ApplyNew publishes the selected id under request_filter_update, then goes back.
            ApplyEvent.ApplyNew -> {
                fragment.setFragmentResult(
                    "request_filter_update",
                    bundleOf("update_filter_key" to fragment.getModel().selectedFilterKey)
                )
                fragment.navigateBack(null)
            }
            // KeepCurrent sets no fragment result, so nothing arrives under request_filter_update
            // and the earlier choice stays in effect.
            ApplyEvent.KeepCurrent -> fragment.navigateBack(null)
        }
    }
}
