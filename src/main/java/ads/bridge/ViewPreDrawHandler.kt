/*
 * Acts when a view is about to draw, with type choosing the action: type 0 starts a banner load on
 * an IO coroutine and lets the frame draw, and other types hand the decision to static helpers on
 * the source.
 */
package ads.bridge

import android.view.ViewTreeObserver
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.inmobi.media.S2_2
import com.vungle.ads.internal.i_2

class ViewPreDrawHandler(
    @JvmField val source: Any?,
    @JvmField val type: Int
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        return when (type) {
            0 -> {
                val loader = source as BannerLoader

                // starts loading once, on the first draw pass
                if (loader.loadJob == null) {
                    // The job is stored on the loader, so later passes see it as non-null; the
                    // ExceptionLogger is part of the job's context.
                    loader.loadJob = CoroutineScope(Dispatchers.IO).launch(
                        ExceptionLogger(CoroutineExceptionHandler, 0),
                        block = LoadSuspendFunction(loader, null)
                    )
                }

                // Returning true lets the current frame draw; false would cancel it.
                true
            }

            // For the other types, the helper's return value decides whether the frame draws.
            1 -> i_2.a(source as i_2)

            else -> S2_2.a(source as S2_2)
        }
    }
}
