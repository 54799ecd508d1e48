/*
 * Reads the required previewId navigation argument out of a Bundle.
 */
package guideline

import android.os.Bundle
import androidx.navigation.NavArgs

data class GuidelineFragmentArgs(val previewId: Int) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GuidelineFragmentArgs {
      bundle.classLoader = GuidelineFragmentArgs::class.java.classLoader
      // Checked first because getInt would return 0 for a missing key instead of failing.
      if (!bundle.containsKey("previewId"))
        throw IllegalArgumentException("Required argument \"previewId\" is missing and does not have an android:defaultValue")
      return GuidelineFragmentArgs(
        bundle.getInt("previewId")
      )
    }
  }
}
