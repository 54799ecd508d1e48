/*
 * Hands a caller the fragment, its arguments or its injected PermissionState, chosen by type.
 */
package guideline

import com.veltelix.pirates.face.delay.presentation.page.guideline.GuidelineFragment
import org.koin.android.ext.android.get
import permission.PermissionState

class GuidelineFragmentProvider(val fragment: GuidelineFragment, private val type: Int) :
  Function0<Any> {
  override fun invoke(): Any = when (type) {
    0 -> fragment.get<PermissionState>()
    // The result type cannot be null, so missing arguments fail here.
    1 -> fragment.arguments
      ?: throw IllegalStateException("Fragment $fragment has null arguments")

    else -> fragment
  }
}
