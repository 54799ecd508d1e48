/*
 * Pairs the camera-to-Add-Filter navigation action id with a Bundle carrying filterId, ready for a
 * NavController navigate call.
 */
package navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import com.veltelix.pirates.face.delay.R

/** The camera's action to Add Filter with the current filter's id. */
data class ActionPreviewToAddFilter(val filterId: String) {
    val actionId: Int get() = R.id.action_cameraPreviewFragment_to_addFilterFragment
    /**
     * A new Bundle is built on every read.
     */
    val arguments: Bundle get() = bundleOf("filterId" to filterId)
}
