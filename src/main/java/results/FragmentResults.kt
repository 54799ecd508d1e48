package results

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener

/** Listens for results set under [requestKey] by a screen this one opened. */
fun Fragment.v3EventReceiver(requestKey: String, listener: (String, Bundle) -> Unit) =
    setFragmentResultListener(requestKey, listener)

/** Stops listening under [requestKey]. */
fun Fragment.v3EventDeleteReceiver(requestKey: String) = clearFragmentResultListener(requestKey)
