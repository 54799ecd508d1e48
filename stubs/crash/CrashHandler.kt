// Stand-in for CustomActivityOnCrash's private application holder, read by RatingClickListener's restart case.
package crash

import android.app.Application

object CrashHandler {
    @JvmStatic
    var application: Application? = null
}
