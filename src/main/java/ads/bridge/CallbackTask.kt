/*
 * Holds one deferred call per instance and performs it when run is called: a target, an integer
 * next, a payload and a kind code select and feed a single action. The secondary constructors fix
 * kind 1, 7 or 0 and reorder their arguments into the primary one. In run, target and payload are
 * cast to the types that kind expects, and a mismatch throws. Kinds outside 0 to 8 fall to the
 * else branch.
 */
package ads.bridge

import activity.RegistryImpl
import activityresult.CallbackEntry
import androidx.activity.result.ActivityResultCallback
import activityresult.ResultRegistry
import adcallback.AdCallback
import adinfo.AdEventData
import adunit.AdUnit
import android.app.Activity.RESULT_CANCELED
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.browser.customtabs.EngagementSignalsCallback
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment
import com.google.ads.mediation.chartboost.k_2
import com.inmobi.media.S9_2
import com.inmobi.media.q1_2
import app.wrapper.CameraPreviewBinding
import androidx.media3.common.util.ListenerSet
import mediautil.ListenerHolder
import scrolling.ScrollTask
import state.ResultRelay
import androidx.activity.result.contract.ActivityResultContract
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

// Runs one of several deferred callbacks, selected by [kind]
class CallbackTask(val target: Any?, val next: Int, val payload: Any?, val kind: Int) : Runnable {

    /**
     * Selects kind 1 with the fragment as payload.
     */
    constructor(next: Int, target: List<*>?, fragment: CameraPreviewFragment?) : this(target, next, fragment, 1)

    /**
     * Selects kind 7, keeping the q1_2 object as target and the S9_2 value as payload.
     */
    constructor(target: q1_2?, payload: S9_2?, next: Int) : this(target, next, payload, 7)

    /**
     * Selects kind 0, with the callback as target, the ad unit as payload and next as the event
     * code.
     */
    constructor(target: AdCallback?, payload: AdUnit?, tag: String?, next: Int) : this(target, next, payload, 0)

    /**
     * The meaning of next depends on the kind: an event code, a list position, a request code, a
     * flag, or a scroll percentage.
     */
    override fun run() {
        when(kind) {
            0 -> {
                target as AdCallback?
                if(target != null)
                // Only a k_2 target with a non-null ad unit gets the event; every other
                // combination makes the task a no-op.
                if(target is k_2) {
                    val adUnit = payload as AdUnit?
                    if (adUnit != null) {
                        target.g(AdEventData(adUnit, next))
                    }
                }
            }
            1 -> {
                // A position counts as an end of the list when it is 0 or the last index, so a
                // 5-item list gives true for next 0 or 4.
                val isLastItem =
                    next == 0 || next ==
                            (target as List<*>).lastIndex
                ((payload as CameraPreviewFragment).binding as CameraPreviewBinding?)?.recyclerView?.apply {
                    // Negative positions do nothing: there is no jump and no follow-up task.
                    if (next >= 0) {
                        scrollToPosition(next)
                        // The jump is requested first, and the ScrollTask is posted to the view's
                        // queue so it runs on a later turn.
                        post(
                            ScrollTask(
                                isLastItem,
                                this,
                                next,
                                1
                            )
                        )
                    }
                }
            }
            2 -> (target as ResultRelay).receiver.deliver(next, payload as Serializable?)
            // Iterating a CopyOnWriteArraySet walks a snapshot, so holders added or removed by a
            // listener don't affect this loop.
            3 -> for (record in target as CopyOnWriteArraySet<ListenerHolder>) {
                if (!record.released) {
                    val event = next
                    // A value of -1 means there is no flag to record. The holder is still marked
                    // and its listener invoked.
                    if (event != -1) {
                        record.flags.add(event)
                    }
                    record.needsIteration = true
                    (payload as ListenerSet.Event<Any>).invoke(record.listener)
                }
            }
            4 -> {
                val items = payload as Collection<*>?
                MaxAdPlacer.b(target as MaxAdPlacer?, next, items)
            }
            5 -> {
                // Kind 5 delivers a result the contract produced synchronously, and next is its
                // request code.
                val value = (payload as ActivityResultContract.SynchronousResult<*>).value
                val registry: ResultRegistry = target as RegistryImpl
                // An unknown request code maps to no key, and the value is dropped.
                val key = registry.requestCodeToKey[next] as String?
                if (key != null) {
                    val entry = registry.keyToCallback[key] as CallbackEntry?
                    if (entry?.callback == null) {
                        registry.parsedResults.remove(key)
                        registry.pendingResults.put(key, value)
                    } else {
                        val callback = entry.callback as ActivityResultCallback<Any?>
                        // The callback fires only if the key was still launched. Removing the key
                        // makes a repeat delivery a no-op.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onActivityResult(value)
                        }
                    }
                }
            }
            6 -> {
                // Kind 6 builds a result Intent carrying the SendIntentException and dispatches it
                // as RESULT_CANCELED for request code next.
                val intent =
                    Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra(
                            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                            payload as IntentSender.SendIntentException?
                        )

                target as RegistryImpl
                target.dispatchResult(next, RESULT_CANCELED, intent)
            }
            7 -> {
                val placement = payload as S9_2?
                q1_2.a(
                    target as q1_2?,
                    placement,
                    next
                )
            }
            // Kind 8 passes next as the greatest scroll percentage. A null payload fails the
            // non-null Bundle cast.
            8 -> (target as EngagementSignalsCallback).onGreatestScrollPercentageIncreased(next, payload as Bundle)
            else -> for (holder in target as CopyOnWriteArraySet<ListenerHolder>) {
                if (!holder.released) {
                    val event = next
                    if (event != -1) {
                        holder.flags.add(event)
                    }
                    holder.needsIteration = true
                    (payload as ListenerSet.Event<Any>).invoke(holder.listener)
                }
            }
        }
    }
}
