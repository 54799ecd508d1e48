/*
 * Checks the camera permission anew on each isGranted call without caching, so a grant or revoke
 * made in between is seen.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Whether the camera permission is granted now. */
class PermissionState(private val context: Context) {
    fun isGranted(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
}
