/*
 * Bundles several roles into one class, picking the role by the kind value each constructor sets
 * and keeping that role's state in the untyped target, extra and aux slots. In the MediaCodec role
 * (kind 8), the codec overrides forward calls to the codec, and when B_2.a is below 21 the input
 * and output buffer arrays are cached in extra and aux. Other overrides cast target to a3_2 and
 * send ad statistics through StatsSender, or hand tracks and seek maps on to a Y0.p_2 output. Each
 * method assumes the instance was built by the matching constructor; a mismatched role fails its
 * cast with ClassCastException.
 */
package app.wrapper

import A4.Y0_2
import E1.I_2
import W6.B_2
import Y0.F_2
import android.content.Context
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.Surface
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import c6.C_2
import c6.D_2
import com.google.android.gms.ads.query.QueryInfo
import com.google.android.material.card.MaterialCardView
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import qb.J_2
import ad.clicks.N2_2
import ad.clicks.P2_2
import ad.clicks.StatsSender
import ad.clicks.a3_2
import ad.clicks.c0
import ad.clicks.j2_2
import ad.clicks.k3_2
import ad.clicks.n3_2
import ad.clicks.o3

class TaggedWrapper : androidx.viewbinding.ViewBinding, s6.s_2, u6.i_2, Y0.p_2, n3_2 {
    // Selects which of the roles of this class an instance plays.
    val kind: Int
    /**
     * Main object of the current role: a MediaCodec, an a3_2, a D_2 format, a layout root or
     * another delegate, depending on kind.
     */
    var target: Any? = null
    /**
     * Second slot; the codec role below 21 keeps the input buffer array here for f, and b stores
     * the W6.z_2 that e later reads.
     */
    var extra: Any? = null
    /**
     * Third slot; holds the output buffer array refreshed by j, the i6.s_2 track output used by e,
     * the SparseArray cache used by track, or a pool.
     */
    var aux: Any? = null

    // The ad choices menu (no-argument form): its actions list, listener and view references.
    @JvmField var actions: Any? = null
    @JvmField var listenerRef: java.lang.ref.WeakReference<*>? = null
    @JvmField var viewRef: java.lang.ref.WeakReference<*>? = null

    /**
     * The caller chooses kind and fills all three slots, so it must pass objects whose types match
     * what that kind's methods cast to.
     */
    constructor(
        kind: Int,
        target: Any?,
        extra: Any?,
        aux: Any?,
    ) {
        this.kind = kind
        this.target = target
        this.extra = extra
        this.aux = aux
    }

    /**
     * Acts only when the a3_2 has a non-null o and its l resolves to an o3; then it passes the
     * WebView, the close button wrapped as Pb.c_2 with 0 and 13 when one exists, and finally calls
     * h.
     */
    override fun a(view: WebView?) {
        val self = this.target as a3_2
        if (self.o != null) {
            val c_ = self.l?.get() as o3?
            if (c_ != null) {
                self.o.e(view)
                val closeButton = c_.getCloseButton()
                if (closeButton != null) {
                    self.o.f(Pb.c_2(closeButton, 0, 13))
                }
                self.o.h()
            }
        }
    }

    /**
     * The d flag is checked and set before anything else, so a repeated call returns early without
     * a second reward stat or listener call.
     */
    override fun b(context: Context?) {
        val rewardedView = this.target as a3_2
        if (rewardedView.d) {
            return
        }
        rewardedView.d = true
        rewardedView.b.d()
        StatsSender.sendStats(context, rewardedView.j.a.getStats("reward"))
        val listener = rewardedView.h
        if (listener != null) {
            listener.k(w9.i_2())
        }
    }

    /**
     * The limit parameter becomes the byte count and the parameter named size is passed as the
     * flags argument, with the offset fixed at 0.
     */
    override fun c(i: Int, limit: Int, size: Int, presentationTimeUs: Long) {
        val codec = this.target as MediaCodec
        codec.queueInputBuffer(i, 0, limit, presentationTimeUs, size)
    }

    override fun d(): MediaFormat {
        return (this.target as MediaCodec).outputFormat
    }

    /**
     * The adjusted time is c plus b when c is set, otherwise z_2.c(); both reads happen under the
     * adjuster's lock, and a sample is written only when both values are set.
     */
    override fun e(data: W6.t_2) {
        W6.b_2.i(this.extra as W6.z_2)
        val sdkInt = B_2.a
        val adjuster = this.extra as W6.z_2
        val timeAdjustment: Long
        synchronized(adjuster) {
            val lastTimestamp = adjuster.c
            // -9223372036854775807L marks an unset time
            timeAdjustment = if (lastTimestamp != -9223372036854775807L) lastTimestamp + adjuster.b else adjuster.c()
        }
        val adjuster2 = this.extra as W6.z_2
        val timeAdjustment2: Long
        synchronized(adjuster2) {
            timeAdjustment2 = adjuster2.b
        }
        if (timeAdjustment != -9223372036854775807L && timeAdjustment2 != -9223372036854775807L) {
            val format = this.target as D_2
            // The format is rebuilt only when the offset changed: with r 0 and b 1000, a copy with
            // o 1000 replaces target and is re-sent, so later calls with 1000 skip this step.
            if (timeAdjustment2 != format.r) {
                val proposedSkip = format.a()
                proposedSkip.o = timeAdjustment2
                val updatedFormat = D_2(proposedSkip)
                this.target = updatedFormat
                (this.aux as i6.s_2).a(updatedFormat)
            }
            // The whole payload is written, then one sample is committed at the adjusted time with
            // flag 1, offset 0 and null crypto data.
            val sampleSize = data.a()
            (this.aux as i6.s_2).b(sampleSize, data)
            (this.aux as i6.s_2).c(timeAdjustment, 1, sampleSize, 0, null)
        }
    }

    override fun endTracks() {
        (this.target as Y0.p_2).endTracks()
    }

    /**
     * When B_2.a is at least 21, the codec is asked directly; otherwise the array cached in extra
     * by the codec constructor is indexed.
     */
    override fun f(bufferIndex: Int): ByteBuffer? {
        if (B_2.a >= 21) {
            val codec = this.target as MediaCodec
            return codec.getInputBuffer(bufferIndex)
        }
        return (this.extra as Array<ByteBuffer>)[bufferIndex]
    }

    override fun flush() {
        (this.target as MediaCodec).flush()
    }

    override fun g(surface: Surface) {
        val codec = this.target as MediaCodec
        codec.setOutputSurface(surface)
    }

    /**
     * Kinds 0, 1, 2 and 4 hold a ConstraintLayout and kind 3 a MaterialCardView; every other kind
     * is cast to LinearLayout, so calling this on a non-view kind such as 8 throws.
     */
    override fun getRoot(): View {
        return when(kind) {
            0 -> (this.target as ConstraintLayout)
            1 -> (this.target as ConstraintLayout)
            2 -> (this.target as ConstraintLayout)
            3 -> (this.target as MaterialCardView)
            4 -> (this.target as ConstraintLayout)
            else -> (this.target as LinearLayout)
        }
    }

    override fun h(index: Int, renderTimestampNs: Long) {
        val codec = this.target as MediaCodec
        codec.releaseOutputBuffer(index, renderTimestampNs)
    }

    /**
     * A timeout of 0 makes this non-blocking; a negative result means no input buffer is free.
     */
    override fun i(): Int {
        val codec = this.target as MediaCodec
        return codec.dequeueInputBuffer(0L)
    }

    /**
     * -3 is MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED. The loop retries until an index or another
     * status returns, and below 21 it re-caches the output array in aux so that l indexes the
     * current buffers.
     */
    override fun j(bufferInfo: MediaCodec.BufferInfo): Int {
        var element: Int
        do {
            val mediaCodec: MediaCodec = this.target as MediaCodec
            val dequeueOutputBuffer = mediaCodec.dequeueOutputBuffer(bufferInfo, 0L)
            element = dequeueOutputBuffer
            if (element == -3 && B_2.a < 21) {
                this.aux = mediaCodec.outputBuffers
            }
        } while (element == -3)
        return element
    }

    /**
     * Records the closedByUser stat for the given ad before the a3_2 runs c.
     */
    override fun k(adData: v9.l, context: Context?) {
        val rewardedView = this.target as a3_2
        StatsSender.sendStats(context, adData.a.getStats("closedByUser"))
        rewardedView.c()
    }

    /**
     * This is the output-side twin of f: the codec is asked directly at 21 and above, and the
     * array in aux is used below 21.
     */
    override fun l(bufferIndex: Int): ByteBuffer? {
        return if (B_2.a >= 21) {
            val codec = this.target as MediaCodec
            codec.getOutputBuffer(bufferIndex)
        } else {
            (this.aux as Array<ByteBuffer>)[bufferIndex]
        }
    }

    /**
     * Wraps this wrapper and the listener in N0.b_2 with 3, so frame callbacks run on the given
     * handler.
     */
    override fun m(onFrameRenderedListener: W0.e_2, handler: Handler) {
        val codec = this.target as MediaCodec
        val frameListener = N0.b_2(this, onFrameRenderedListener, 3)
        codec.setOnFrameRenderedListener(frameListener, handler)
    }

    /**
     * An empty or null url goes to k3_2.a; any other url goes to k3_2.b, so url!! cannot throw.
     * Both calls use the P2_2 in extra and 1, and c0.b() in aux runs afterwards in both cases.
     */
    override fun n(adData: v9.l?, url: String?, actionType: Int, context: Context?) {
        val k3Var = k3_2()
        val empty = TextUtils.isEmpty(url)
        val p2Var = this.extra as P2_2
        if (empty) {
            k3Var.a(p2Var, 1, context)
        } else {
            k3Var.b(p2Var, url!!, 1, context)
        }
        (this.aux as c0).b()
    }

    override fun o(adData: v9.l, actionType: String, context: Context?) {
        this.target as a3_2
        StatsSender.sendStats(context, adData.a.getStats(actionType))
    }

    /**
     * The crypto info comes from field i of the buffer; the offset and flags are both 0.
     */
    override fun p(index: Int, buffer: D0.c_2, presentationTimeUs: Long) {
        val codec = this.target as MediaCodec
        val cryptoInfo = buffer.i
        codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, 0)
    }

    override fun q(adData: v9.l, context: Context?) {
        StatsSender.sendStats(context, adData.a.getStats("closedByUser"))
        (this.target as a3_2).c()
    }

    override fun r(seekMap: Y0.z_2) {
        (this.target as Y0.p_2).r(seekMap)
    }

    /**
     * Clears the cached buffer arrays before releasing the codec, so the wrapper cannot serve
     * codec calls afterwards.
     */
    override fun release() {
        this.extra = null
        this.aux = null
        (this.target as MediaCodec).release()
    }

    /**
     * Each pending interval in k whose time falls within the played span is removed and sent in
     * one batch, so it fires at most once.
     */
    override fun s(
        clippedRangeLeft: Float,
        clippedRangeRight: Float,
        context: Context?
    ) {
        val self = this.target as a3_2
        if (self.k.isEmpty()) {
            return
        }
        // The span is measured from the left edge; for example, left 2 and right 10 give 8.
        val toPlay = clippedRangeRight - clippedRangeLeft
        val intervals = ArrayList<v9.k_2>()
        self.k.iterator().apply {
            while (hasNext()) {
                val next = next() as v9.k_2
                var time = next.d
                // A negative time falls back to a percentage of the range end
                if (time < 0f) {
                    val percent = next.e
                    if (percent >= 0f) {
                        // With right 10 and percent 50, time is 5, which lies in 0..8 and is sent.
                        // A time that stays negative falls outside the range and remains in the
                        // list.
                        time = clippedRangeRight / 100.0f * percent
                    }
                }
                if (time in 0f..toPlay) {
                    intervals.add(next)
                    remove()
                }
            }
        }
        StatsSender.sendStats(context, intervals)
    }

    override fun setVideoScalingMode(scalingMode: Int) {
        val codec: MediaCodec = this.target as MediaCodec
        codec.setVideoScalingMode(scalingMode)
    }

    /**
     * The error stat and error.c run only when the a3_2 has a context in i; c() on the a3_2 runs
     * in either case.
     */
    override fun t(error: Y0_2?) {
        val self = this.target as a3_2
        val context: Context? = self.i
        if (context != null) {
            val adData = (this.extra as P2_2).a
            StatsSender.sendStats(context, adData.getStats("error"))
            error!!.c(context)
        }
        self.c()
    }

    /**
     * Any previous v9.m in m gets f() before a new one, built from j's b and a with true, replaces
     * it; d(container) runs only when the c flag is set.
     */
    override fun u(adData: v9.l, container: View?) {
        J_2.L(
            null,
            "InterstitialAdHtmlEngine\$InterstitialWebViewPresenterListener: Ad shown, banner Id = " + (this.extra as P2_2).A
        )
        val self = this.target as a3_2
        self.m?.f()
        val b = v9.m(self.j.b, self.j.a, true)
        self.m = b
        if (self.c) {
            b.d(container)
        }
        J_2.L(null, "InterstitialAdHtmlEngine: Ad shown, banner Id = " + adData.A)
    }

    override fun v(index: Int, render: Boolean) {
        val codec = this.target as MediaCodec
        codec.releaseOutputBuffer(index, render)
    }

    override fun a(newCodecEndTimeUs: Bundle) {
        val codec = this.target as MediaCodec
        codec.setParameters(newCodecEndTimeUs)
    }

    /**
     * Stores the adjuster for e, opens a track of type 5 under i_2.e, keeps it in aux and sends it
     * target's initial format. This must run before e, which casts both slots.
     */
    override fun b(
        format: W6.z_2?,
        k_2: i6.k_2,
        i_2: I_2
    ) {
        this.extra = format

        i_2.a()
        i_2.b()
        val outputTrack = k_2.track_2(i_2.e, 5)
        this.aux = outputTrack
        outputTrack.a(this.target as D_2)
    }

    /**
     * aux starts as an empty list.
     */
    constructor(extra: String?, target: String?) {
        kind = 15
        this.extra = extra
        this.target = target
        aux = ArrayList<Any>()
    }

    constructor(
        extraData: z9.d_2,
        extraString: String
    ) {
        kind = 12
        target = extraData
        extra = extraString
    }

    constructor(
        textContainer: MaterialCardView,
        app4Icon: ImageView,
        app4Txt: TextView
    ) {
        kind = 3
        target = textContainer
        aux = app4Icon
        extra = app4Txt
    }

    constructor(
        logger: t1.f_2,
        scope: Dd.a_2,
        posLight: Ad.a_2?
    ) {
        kind = 18
        target = logger
        extra = scope
        aux = posLight
    }

    /**
     * The SparseArray in aux caches the wrapped tracks that track returns.
     */
    constructor(callback: Y0.p_2, formatSupport: v1.j_2) {
        kind = 11
        target = callback
        extra = formatSupport
        aux = SparseArray<v1.m>()
    }

    /**
     * Sets the carousel listener, then collects the ads at the currently showing card numbers and
     * sends a show stat for each; numbers outside the list's indices, such as 5 with three
     * entries, are skipped.
     */
    constructor(videoOnly: ArrayList<*>, sponsoredType: N2_2) {
        kind = 14
        extra = ArrayList<j2_2>()
        target = sponsoredType
        sponsoredType.setCarouselListener(k.w_2(this, 5))
        sponsoredType.getNumbersOfCurrentShowingCards().forEach {
            if (it < videoOnly.size && it >= 0) {
                val adData = videoOnly[it] as j2_2
                (this.extra as ArrayList<j2_2>).add(adData)
                val data1 = adData.a.getStats("show")
                StatsSender.sendStats(sponsoredType.getView().context, data1)
            }
        }
    }

    /**
     * The D_2 built here, with k set, is the initial format that b sends to the track and that e
     * may replace.
     */
    constructor(localDataSourceFactory: String?) {
        kind = 7
        val builder = C_2()
        builder.k = localDataSourceFactory
        target = D_2(builder)
    }

    constructor(argumentRange: pb.c_2, componentRequestCallback: Array<Method?>?, componentResponseCallback: Method?) {
        kind = 10
        target = argumentRange
        extra = componentRequestCallback
        aux = componentResponseCallback
    }

    constructor(factoryPool: U.c_2<Any>, factory: s4.b_2, extraString: s4.d_2) {
        kind = 6
        aux = factoryPool
        target = factory
        extra = extraString
    }

    /**
     * Below 21, the buffer arrays are fetched once here, and j refreshes the output array when it
     * changes.
     */
    constructor(mediaCodec: MediaCodec) {
        kind = 8
        target = mediaCodec
        if (B_2.a < 21) {
            extra = mediaCodec.inputBuffers
            aux = mediaCodec.outputBuffers
        }
    }

    constructor(
        classifierDescriptor: zb.h_2,
        arguments: List<*>,
        parent: TaggedWrapper?
    ) {
        kind = 19
        target = classifierDescriptor
        extra = arguments
        aux = parent
    }

    /**
     * target is u7.e_2 from level 34, u7.c_2 on 33, and null below that.
     */
    constructor(handler: u7.b_2?, view: View?) {
        kind = 9
        val sdkInt = Build.VERSION.SDK_INT
        target = if (sdkInt >= 34) u7.e_2() else if (sdkInt >= 33) u7.c_2() else null
        extra = handler
        aux = view
    }

    /**
     * actions and target refer to the same list, so changes made through one are visible through
     * the other.
     */
    constructor() {
        kind = 13
        target = ArrayList<Any>()
        actions = target
        extra = null
    }

    /**
     * Takes from the pool and falls back to the factory when the pool returns null; an s4.c_2 has
     * its verifier's a flag cleared, which releaseToPool sets again.
     */
    fun acquireFromPool(): Any? {
        val self = this.aux as U.c_2<Any>
        var element = self.a()
        if (element == null) {
            val factory = this.target as s4.b_2
            element = factory.a()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new ${element!!.javaClass}")
            }
        }
        if (element is s4.c_2) {
            val verifier = (element as s4.c_2).e()
            verifier.a = false
        }
        return element
    }

    /**
     * Sets the verifier flag, hands n to s4.d_2.c, then returns the result of the pool's c.
     */
    fun releaseToPool(n: Any): Boolean {
        if (n is s4.c_2) {
            val verifier = (n as s4.c_2).e()
            verifier.a = true
        }
        (this.extra as s4.d_2).c(n)
        return (this.aux as U.c_2<Any>).c(n)
    }

    override fun a() {
        (this.target as a3_2).c()
    }

    /**
     * Only type 3 tracks are wrapped in v1.m, once per id; a second call with (2, 3) returns the
     * cached wrapper, while other types go straight to the output.
     */
    override fun track(i: Int, i10: Int): F_2 {
        val output = this.target as Y0.p_2
        if (i10 != 3) {
            return output.track(i, i10)
        }
        val sparseArray: SparseArray<v1.m> = this.aux as SparseArray<v1.m>
        val cached: v1.m? = sparseArray.get(i)
        return cached ?: v1.m(output.track(i, i10), this.extra as v1.j_2?).also {
            sparseArray.put(i, it)
        }
    }

    /**
     * Maps filePath to queryId in the aux map and to queryInfo in the extra storage when it is
     * present, then calls e on the Pb.c_2 in target.
     */
    fun putQueryInfo(filePath: String?, queryId: String?, queryInfo: QueryInfo) {
        ((this.aux as va.b_2).a as HashMap<String?, String?>).put(filePath, queryId)
        val storage = this.extra as k.n_2?
        if (storage != null) {
            (storage.c as ConcurrentHashMap<String?, QueryInfo>).put(filePath, queryInfo)
        }
        (this.target as Pb.c_2).e()
    }
}
