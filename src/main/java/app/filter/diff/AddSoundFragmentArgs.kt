/*
 * Reads the required non-null "initialSound" string from a navigation Bundle into a typed argument
 * object. It throws IllegalArgumentException if the key is absent or holds null.
 */
package app.filter.diff

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddSoundFragmentArgs(
    val initialSound: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddSoundFragmentArgs {
            // The class loader is set before any read, so parcelable values in the Bundle are
            // unparceled with this app's classes.
            bundle.classLoader = AddSoundFragmentArgs::class.java.classLoader
            val initialSound = if (bundle.containsKey("initialSound")) {
                bundle.getString("initialSound")
                    ?: throw IllegalArgumentException("Argument \"initialSound\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"initialSound\" is missing and does not have an android:defaultValue")
            }

            return AddSoundFragmentArgs(initialSound)
        }
    }
}
