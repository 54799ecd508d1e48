/*
 * Turns a Bundle into the add-filter screen's navigation argument. The single filterId string must
 * be present and non-null; otherwise fromBundle throws IllegalArgumentException.
 */
package app.addfilter

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddFilterFragmentArgs(
    val filterId: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddFilterFragmentArgs {
            bundle.setClassLoader(AddFilterFragmentArgs::class.java.classLoader)
            // An absent key and a key holding null both fail, but with different messages, so the
            // message shows which case occurred.
            if (bundle.containsKey("filterId")) {
                val filterId = bundle.getString("filterId")
                    ?: throw IllegalArgumentException("Argument \"filterId\" is marked as non-null but was passed a null value.")
                return AddFilterFragmentArgs(filterId)
            } else {
                throw IllegalArgumentException("Required argument \"filterId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
