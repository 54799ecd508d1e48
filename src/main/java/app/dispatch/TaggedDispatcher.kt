/*
 * Bundles many unrelated roles into one class. The constructor picks the role, records it in
 * `kind`, and puts its state into the two untyped slots `first` and `second`. Each interface
 * method casts those slots back to whatever its matching constructor stored, so calling a method
 * on an instance built for a different role fails with a ClassCastException. The roles include
 * banner ad callbacks, an MPEG pack timestamp search, a protobuf extension writer, a
 * backup-then-write file opener, caches keyed by class and a Room tag query. Only `attach`,
 * `getUnmodifiableMap` and `writeEntries` change the slots after construction.
 */
package app.dispatch

import adapters.StandardAdapter
import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase_Impl
import banner.BannerListener
import banner.BannerView
import buffers.Bytes
import buffers.TextBuffer
import callbacks.PageCallbackAdapter
import classids.ClassIdMapper
import collections.CompactMap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener
import com.facebook.appevents.LoggerCore
import com.facebook.appevents.LoggerHandle
import com.facebook.applinks.Helpers
import com.google.ads.mediation.mytarget.MyTargetAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.mediation.MediationBannerListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import components.ComponentConfig
import components.ConfigProvider
import components.ContextComponent
import contexts.ContextHolder
import descriptors.ClassData
import descriptors.ClassDataSource
import drawables.AnimatedDrawableResource
import emoji.EditWatcher
import emoji.SpanFactory
import errors.AdLoadError
import events.BannerEvents
import files.Logs
import files.SyncingOutputStream
import finders.KotlinClassLookup
import indicators.PagerSource
import jobs.BoundTask
import json.JsonEscapes
import lambdas.BoundLambda
import loaders.ClassFinder
import loading.ResponseParser
import logging.AdLog
import media.ByteArrays
import media.ParsableBytes
import media.TimeAdjuster
import mediation.LoadingError
import mediation.MediationListener
import mediation.NetworkAdData
import mediation.StandardAdEngine
import mediation.StatSender
import metadata.MetadataVersion
import mpeg.PackBytes
import mpeg.PackHeaderReader
import names.ClassIdentifier
import output.CodedOutput
import pages.PageListener
import parsers.DefaultParserFactory
import playlist.MediaPlaylist
import playlist.MultivariantPlaylist
import playlist.ParserFactory
import playlist.PlaylistParser
import protobuf.ExtendableMessage
import protobuf.ExtensionDescriptor
import protobuf.FieldSet
import protobuf.FieldType
import protobuf.GroupMessage
import protobuf.SortedEntrySet
import purchases.AutoLogging
import reflection.LoadedKotlinClass
import reports.ReportController
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import runtime.ModuleRuntime
import seek.PeekableInput
import seek.SearchResult
import seek.TimestampSearcher
import serialization.ClassReferenceStore
import serialization.EntryFactory
import serialization.ParametrizedEntry
import serialization.ReferenceSlot
import serialization.SerializerCache
import serialization.TypeKey
import shield.CrashShield
import suppliers.ValueSupplier
import text.Strings
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.math.BigDecimal
import java.util.Collections
import java.util.Currency
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass
import kotlin.reflect.KType

class TaggedDispatcher :
    BannerListener,
    TimestampSearcher,
    ParserFactory,
    SerializerCache,
    ClassDataSource,
    ValueSupplier,
    SuccessContinuation<Boolean, Any>,
    androidx.viewbinding.ViewBinding,
    PagerSource {
    /**
     * Set once per constructor. Only the banner callbacks and `getRoot` read it. The callbacks
     * take the 3 branch for one adapter style and the other branch for every other value.
     */
    val kind: Int
    /**
     * Holds the role's primary object. `attach` overwrites it with the page callback, so it is
     * mutable after construction.
     */
    var first: Any? = null
    /**
     * Holds the role's secondary object. `getUnmodifiableMap` fills it lazily and `writeEntries`
     * uses it as a cursor that moves forward to null.
     */
    var second: Any? = null

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Leaves `second` null, so this form suits only roles that never read it.
     */
    constructor(first: Any?, kind: Int) {
        this.kind = kind
        this.first = first
    }

    // The flag only tells this constructor apart from the others
    constructor(second: Any?, flag: Boolean, first: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Kind 29 pairs a per-class factory with the concurrent map that `getOrCreateByClass` caches
     * into.
     */
    constructor(factory: (Class<*>) -> Any?) {
        kind = 29
        first = factory
        second = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Kind 0 keeps the database in `first` for `getTagsForWorkSpec`, and a tag inserter bound to
     * the same database in `second`.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        first = database
        second = TagInserter(database, 6)
        TagStatement(database, 19)
    }

    /**
     * Kind 27 keeps only the root and the divider. `getRoot` later returns the root.
     */
    constructor(root: ConstraintLayout, image: ImageView, divider: View, label: TextView) {
        kind = 27
        first = root
        second = divider
    }

    /**
     * Kind 18 defers building `second` to the first read of the lazy. `trackPurchaseRevenue` reads
     * it as a `Lazy`, so that method needs a kind 18 instance.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            18 -> {
                first = context
                second = lazy(BoundLambda(this, 8))
            }
            else -> {
                first = context
                second = null
            }
        }
    }

    /**
     * Kind 14 derives the backup by appending ".bak", so "data/state.json" pairs with
     * "data/state.json.bak". `openAtomicFile` uses both.
     */
    constructor(file: File) {
        kind = 14
        first = file
        second = File(file.path + ".bak")
    }

    /**
     * Kind 26 leaves `first` null until `attach` stores the page callback there.
     */
    constructor(pager: ViewPager2) {
        kind = 26
        second = pager
    }

    /**
     * Kind 4 feeds `search` and `onSeekFinished`. `search` refills the buffer on every call.
     */
    constructor(adjuster: TimeAdjuster) {
        kind = 4
        first = adjuster
        second = ParsableBytes()
    }

    /**
     * Kind 23 leaves both slots null. Kind 25 gets an atomic reference and a compact map. Any
     * other kind starts with an empty HashMap that `getUnmodifiableMap` later snapshots.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            23 -> {}
            25 -> {
                first = AtomicReference<Any?>()
                second = CompactMap(0)
            }
            else -> first = HashMap<Any?, Any?>()
        }
    }

    /**
     * The stored kind is always 28, whatever argument is passed, and `name` is not kept. A null
     * list becomes an empty list. Otherwise `first` is a read-only view over `items`, not a copy,
     * so later changes to `items` still show through.
     */
    constructor(kind: Int, name: String?, items: ArrayList<*>?, payload: ByteArray?) {
        this.kind = 28
        first = if (items == null) Collections.emptyList<Any?>() else Collections.unmodifiableList(items)
        second = payload
    }

    /**
     * Kind 9 pairs the compute function with a per-class reference store that the two-argument
     * `get` caches into.
     */
    constructor(compute: (KClass<Any>, List<KType>) -> Any?) {
        kind = 9
        first = compute
        second = ClassReferenceStore()
    }

    /**
     * Kind 24 registers the watcher on the field, so it sees every edit from now on. It then
     * installs one factory that all such fields share.
     */
    constructor(editText: EditText) {
        kind = 24
        first = editText
        val watcher = EditWatcher(editText)
        second = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked locking builds at most one factory even when several threads race. The
        // unlocked check lets later calls skip the lock.
        if (SpanFactory.instance == null) {
            val lock = SpanFactory.lock
            synchronized(lock) {
                if (SpanFactory.instance == null) {
                    val factory = SpanFactory()
                    try {
                        // Loads the class without initializing it. If the load fails,
                        // `watcherClass` keeps its previous value and the factory is still
                        // installed.
                        SpanFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            SpanFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // The watcher class is optional
                    }
                    SpanFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(SpanFactory.instance)
    }

    /**
     * Kind 16 keeps the iterator in `first` and the next pending entry in `second`. `second` stays
     * null when there are no extensions, so `writeEntries` then returns at once.
     */
    constructor(message: ExtendableMessage) {
        this.kind = 16
        val extensions = message.extensions
        // `writeEntries` stops at the first entry whose number is not below its bound, so it
        // relies on this set iterating in ascending field-number order.
        val iterator = (extensions.fields.entries as SortedEntrySet).iterator()
        first = iterator
        if (iterator.hasNext()) {
            second = iterator.next() as Map.Entry<*, *>
        }
    }

    /**
     * Caches results in two levels: first a per-class entry in the reference store, then a map
     * keyed by the list of type arguments. Because `runCatching` wraps the call, a failure is
     * cached as a failed `Result` and returned on later calls without computing again.
     */
    override fun get(key: KClass<Any>, types: ArrayList<KType>): Result<Any?> {
        val slot = (second as ClassReferenceStore).get(key.java) as ReferenceSlot
        val current = slot.reference.get()
        // When the slot's reference yields null, `getOrSet` installs a fresh entry built by the
        // factory. Anything cached before is not reused.
        val entry = (current ?: slot.getOrSet(EntryFactory(0))) as ParametrizedEntry
        // Lists compare element by element, so two calls with equal type-argument lists land on
        // the same cache entry.
        val keys = types.map { TypeKey(it) }
        @Suppress("UNCHECKED_CAST")
        val cache = entry.cache as ConcurrentHashMap<Any, Result<Any?>>
        var cached = cache[keys]
        if (cached == null) {
            @Suppress("UNCHECKED_CAST")
            val computed = runCatching {
                (first as (KClass<Any>, List<KType>) -> Any?).invoke(key, types)
            }
            // Two threads may both compute. `putIfAbsent` returns the earlier stored value if
            // another thread won, so both callers get the same `Result`. Otherwise it returns null
            // and the new value is used.
            cached = cache.putIfAbsent(keys, computed) ?: computed
        }
        return cached
    }

    /**
     * Points the buffer at an empty array, so bytes peeked before the seek are not reused.
     */
    override fun onSeekFinished() {
        val empty = ByteArrays.EMPTY
        val buffer = second as ParsableBytes
        buffer.reset(empty, empty.size)
    }

    /**
     * In kind 3, the engine's current adapter must be this very adapter (identity), so clicks from
     * an adapter the engine has replaced are ignored. A click stat is sent only when the engine
     * has a context. Other kinds report click, opened and left-application, in that order.
     */
    override fun onClick() {
        when (kind) {
            3 -> {
                AdLog.debug(null, "MyTargetStandardAdAdapter: Ad clicked")
                val listener = first as MediationListener
                val engine = listener.engine as StandardAdEngine
                if (engine.currentAdapter === second as StandardAdapter) {
                    val context = engine.context()
                    if (context != null) {
                        StatSender.send(context, (listener.networkData as NetworkAdData).stats.forEvent("click"))
                    }
                    val events = engine.listener as BannerEvents?
                    events?.notifyClick()
                }
            }
            else -> {
                Log.d("MyTargetAdapter", "Banner mediation Ad clicked.")
                val adapter = second as MyTargetAdapter
                val bannerListener = first as MediationBannerListener
                bannerListener.onAdClicked(adapter)
                bannerListener.onAdOpened(adapter)
                bannerListener.onAdLeftApplication(adapter)
            }
        }
    }

    /**
     * Returns null when no class is found for the id. Otherwise the runtime reads the class data
     * from the found class.
     */
    override fun findClassData(classId: ClassIdentifier): ClassData? {
        val runtime = second as ModuleRuntime
        val version = MetadataVersion.DEFAULT
        val kotlinClass: LoadedKotlinClass =
            KotlinClassLookup.findKotlinClass(first as ClassFinder, classId, version) ?: return null
        ClassIdMapper.classIdOf(kotlinClass.klass).equals(classId)
        return runtime.readClassData(kotlinClass)
    }

    /**
     * Wraps the default parser so its output is filtered by the list kept in `second`.
     */
    override fun createParser(): ResponseParser {
        return FilteringParser(9, (first as DefaultParserFactory).createParser(), second as List<*>)
    }

    /**
     * Kind 3 forwards the loading error together with this adapter. Other kinds turn the message
     * into an AdError with code 100 before reporting the failure.
     */
    override fun onNoAd(error: AdLoadError) {
        when (kind) {
            3 -> {
                AdLog.debug(null, "MyTargetStandardAdAdapter: No ad (" + (error as LoadingError).message + ")")
                (first as MediationListener).onNoAd(error, second as StandardAdapter)
            }
            else -> {
                val adError = AdError(100, (error as LoadingError).message, "com.my.target.ads")
                Log.e("MyTargetAdapter", adError.message)
                val adapter = second as MyTargetAdapter
                (first as MediationBannerListener).onAdFailedToLoad(adapter, adError)
            }
        }
    }

    /**
     * Kind 3 acts only for the engine's current adapter. It marks the network loaded, clears the
     * container so only the new banner remains, then tells the banner's listener.
     */
    override fun onLoad(view: BannerView) {
        when (kind) {
            3 -> {
                AdLog.debug(null, "MyTargetStandardAdAdapter: Ad loaded")
                val listener = first as MediationListener
                val engine = listener.engine as StandardAdEngine
                if (engine.currentAdapter === second as StandardAdapter) {
                    val networkData = listener.networkData as NetworkAdData
                    AdLog.debug(
                        null,
                        "MediationStandardAdEngine: Data from " + networkData.networkName + " ad network loaded successfully"
                    )
                    engine.onNetworkLoaded(networkData, true)
                    val params = RelativeLayout.LayoutParams(-1, -2)
                    params.addRule(13)
                    view.layoutParams = params
                    val container: ViewGroup = engine.container as BannerView
                    container.removeAllViews()
                    container.addView(view)
                    val events = engine.listener as BannerEvents?
                    events?.notifyLoad()
                }
            }
            else -> {
                Log.d("MyTargetAdapter", "Banner mediation Ad loaded.")
                (first as MediationBannerListener).onAdLoaded(second as MyTargetAdapter)
            }
        }
    }

    /**
     * The next four pager methods apply to kind 26 and read the pager from `second`.
     */
    override fun currentItem(): Int = (second as ViewPager2).currentItem

    /**
     * Builds a new component on every call and caches nothing, so each caller gets its own
     * instance.
     */
    override fun get(): Any {
        val context = (first as ContextHolder).context as Context
        val config = (second as ConfigProvider).get()
        return ContextComponent(context, config as ComponentConfig)
    }

    /**
     * Returns 0 while the pager has no adapter.
     */
    override fun getCount(): Int {
        val adapter = (second as ViewPager2).adapter
        return adapter?.itemCount ?: 0
    }

    /**
     * Both branches cast `first`, so every kind used here must have stored a ConstraintLayout
     * there.
     */
    override fun getRoot(): View {
        return when (kind) {
            20 -> first as ConstraintLayout
            else -> first as ConstraintLayout
        }
    }

    /**
     * The `true` argument asks the pager to animate the move.
     */
    override fun selectItem(item: Int) {
        (second as ViewPager2).setCurrentItem(item, true)
    }

    /**
     * False both when no adapter is set and when the adapter is empty.
     */
    override fun hasItems(): Boolean {
        val pager = second as ViewPager2
        val adapter = pager.adapter
        return (adapter?.itemCount ?: 0) > 0
    }

    /**
     * Uses the same filter list as the no-argument `createParser`, but parses against the given
     * multivariant playlist and the previous media playlist.
     */
    override fun createParser(multivariant: MultivariantPlaylist, previous: MediaPlaylist?): ResponseParser {
        val parser = PlaylistParser(multivariant, previous)
        val streamKeys = second as List<*>
        return FilteringParser(9, parser, streamKeys)
    }

    /**
     * Follows the same current-adapter check as `onClick`, but sends the show stat and calls
     * `notifyShow`. Other kinds only log.
     */
    override fun onShow() {
        when (kind) {
            3 -> {
                AdLog.debug(null, "MyTargetStandardAdAdapter: Ad shown")
                val listener = first as MediationListener
                val engine = listener.engine as StandardAdEngine
                if (engine.currentAdapter === second as StandardAdapter) {
                    val context = engine.context()
                    if (context != null) {
                        StatSender.send(context, (listener.networkData as NetworkAdData).stats.forEvent("show"))
                    }
                    val events = engine.listener as BannerEvents?
                    events?.notifyShow()
                }
            }
            else -> Log.d("MyTargetAdapter", "Banner mediation Ad show.")
        }
    }

    /**
     * Stores the callback in `first` so `detach` can unregister it. After a second `attach`,
     * `detach` reaches only the latest callback.
     */
    override fun attach(listener: PageListener) {
        val callback = PageCallbackAdapter(listener, 5)
        first = callback
        (second as ViewPager2).registerOnPageChangeCallback(callback)
    }

    /**
     * Does nothing if `attach` was never called.
     */
    override fun detach() {
        val callback = first as PageCallbackAdapter?
        if (callback != null) {
            (second as ViewPager2).unregisterOnPageChangeCallback(callback)
        }
    }

    // Scans the peeked bytes for pack headers and compares their SCR timestamps with the target
    override fun search(input: PeekableInput, targetTimestamp: Long): SearchResult {
        // Limits the window to at most 20000 bytes from the current position. With length 15000
        // and position 12000 it peeks 3000 bytes.
        val inputPosition = input.position
        val bytesToSearch = Math.min(20000L, input.length - inputPosition).toInt()
        val buffer = second as ParsableBytes
        buffer.reset(bytesToSearch)
        // Peeking does not advance the input, so every returned position is built as
        // `inputPosition` plus an offset into the buffer.
        input.peekFully(buffer.data, 0, bytesToSearch, false)
        var lastPackEnd = -1
        var lastTimestampOffset = -1
        // This value means no timestamp has been seen yet. Packs whose SCR reads as this value are
        // never used for comparison.
        var lastTimestamp = -9223372036854775807L
        while (buffer.bytesLeft() >= 4) {
            // Slides one byte at a time until the 4-byte value at the position is 442, which the
            // loop treats as a pack header.
            if (PackBytes.peekInt(buffer.position, buffer.data) != 442) {
                buffer.skip(1)
                continue
            }
            buffer.skip(4)
            val scrValue = PackHeaderReader.readScrValue(buffer)
            if (scrValue != -9223372036854775807L) {
                val timestamp = (first as TimeAdjuster).adjust(scrValue)
                // Overshoot. If this is the first usable pack, the result carries -1 and this
                // timestamp. Otherwise it points at the previous pack's recorded offset.
                if (timestamp > targetTimestamp) {
                    return if (lastTimestamp == -9223372036854775807L) {
                        SearchResult(-1, timestamp, inputPosition)
                    } else {
                        SearchResult(0, -9223372036854775807L, inputPosition + lastTimestampOffset)
                    }
                }
                // Anything within 100000 below the target counts as a hit. With a target of 500000
                // and a timestamp of 450000, 550000 exceeds the target, so the buffer's current
                // position is returned.
                if (100000L + timestamp > targetTimestamp) {
                    val offset = inputPosition + buffer.position
                    return SearchResult(0, -9223372036854775807L, offset)
                }
                lastTimestampOffset = buffer.position
                lastTimestamp = timestamp
            }
            // Walks to the end of this pack. It skips 9 bytes and reads a stuffing length from the
            // low 3 bits (0 to 7). If the next value is 443, it skips a 2-byte-length block. Then
            // it skips packets while the high three bytes equal 1 and the value is neither 442 nor
            // 441. Any truncated field sends the position to the limit.
            val limit = buffer.limit
            run skipToPackEnd@{
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit)
                } else {
                    buffer.skip(9)
                    val stuffingLength = buffer.readUnsignedByte() and 7
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit)
                    } else {
                        buffer.skip(stuffingLength)
                        if (buffer.bytesLeft() >= 4) {
                            if (PackBytes.peekInt(buffer.position, buffer.data) == 443) {
                                buffer.skip(4)
                                val headerLength = buffer.readUnsignedShort()
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit)
                                    return@skipToPackEnd
                                }
                                buffer.skip(headerLength)
                            }
                            while (buffer.bytesLeft() >= 4) {
                                val startCode = PackBytes.peekInt(buffer.position, buffer.data)
                                if (startCode == 442 || startCode == 441 || startCode ushr 8 != 1) {
                                    break
                                }
                                buffer.skip(4)
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit)
                                    break
                                }
                                val packetLength = buffer.readUnsignedShort()
                                // Clamps to the limit, so a packet length running past the window
                                // ends the walk instead of overrunning.
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength))
                            }
                        } else {
                            buffer.setPosition(limit)
                        }
                    }
                }
            }
            // Records where the last walked pack ended. The final result uses this when no
            // overshoot was found.
            lastPackEnd = buffer.position
        }
        // The window ran out without passing the target. The result carries -2, the last timestamp
        // and the end of the last pack, or NO_RESULT if no pack gave a usable timestamp.
        return if (lastTimestamp != -9223372036854775807L) {
            SearchResult(-2, lastTimestamp, inputPosition + lastPackEnd)
        } else {
            SearchResult.NO_RESULT
        }
    }

    /**
     * Concurrent callers may each run the factory, but `putIfAbsent` keeps the first stored value
     * and every caller returns that one.
     */
    fun getOrCreateByClass(key: Class<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        val cache = second as ConcurrentHashMap<Any?, Any?>
        var value = cache[key]
        if (value == null) {
            @Suppress("UNCHECKED_CAST")
            value = (first as (Class<*>) -> Any?).invoke(key)
            val previous = cache.putIfAbsent(key, value)
            if (previous != null) {
                value = previous
            }
        }
        return value
    }

    /**
     * Synchronized so the snapshot is built once. It copies `first` at the first call, so later
     * changes to `first` do not reach the returned map.
     */
    @Synchronized
    fun getUnmodifiableMap(): Map<*, *> {
        if (second as Map<*, *>? == null) {
            second = Collections.unmodifiableMap(HashMap<Any?, Any?>(first as Map<*, *>))
        }
        return second as Map<*, *>
    }

    /**
     * A null id is bound as NULL. In SQL, `=` never matches NULL, so that case yields an empty
     * list.
     */
    fun getTagsForWorkSpec(workSpecId: String?): ArrayList<String?> {
        val query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1)
        if (workSpecId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, workSpecId)
        }
        val database: RoomDatabase = first as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        // The `finally` block closes the cursor and releases the query even if reading a row
        // throws.
        val tags = try {
            val list = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
        return tags
    }

    /**
     * Converts micros to currency units, so 1,250,000 micros becomes 1.25. Building the BigDecimal
     * from the string keeps "1.25" instead of the exact binary value of the double.
     */
    fun trackPurchaseRevenue(adValue: AdValue) {
        val amount = adValue.valueMicros.toDouble() / 1000000
        // `Currency.getInstance` throws for an unrecognised currency code, and nothing is logged
        // in that case.
        val currency = Currency.getInstance(adValue.currencyCode)
        val logger = (second as Lazy<*>).value as LoggerHandle
        val decimal = BigDecimal(amount.toString())
        val core = logger.impl
        // A throwable from the logging core goes to `handleThrowable` instead of propagating, and
        // the debug line below runs either way.
        if (!CrashShield.isObjectCrashing(core)) {
            try {
                if (!CrashShield.isObjectCrashing(core)) {
                    try {
                        if (AutoLogging.isEnabled()) {
                            Log.w(
                                LoggerCore.TAG,
                                "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events"
                            )
                        }
                        core.logPurchase(decimal, currency, null, false)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(core, e)
                    }
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(core, e)
            }
        }
        val currencyCode = currency.currencyCode
        Log.d("FacebookRevenue", "Revenue - Facebook - $amount $currencyCode")
    }

    /**
     * Submits a task bound to this instance and the incoming result on the controller's worker,
     * and returns that task.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(result: Boolean?): Task<Any> {
        return (second as ReportController).worker.submit(BoundTask(1, this, result)) as Task<Any>
    }

    /**
     * If the file exists and has no backup, it is renamed to the backup; a failed rename is only
     * logged. If a backup already exists, the current file is deleted so the backup is kept.
     */
    @Throws(IOException::class)
    fun openAtomicFile(): SyncingOutputStream {
        val file = first as File
        if (file.exists()) {
            val backup = second as File
            if (!backup.exists()) {
                if (!file.renameTo(backup)) {
                    Logs.warn("AtomicFile", "Couldn't rename file $file to backup file $backup")
                }
            } else {
                file.delete()
            }
        }
        // On FileNotFoundException it creates the parent directories and tries once more. `mkdirs`
        // also returns false when the directory already exists, so the code then throws without
        // retrying.
        val stream = try {
            SyncingOutputStream(file, 0)
        } catch (e: FileNotFoundException) {
            val parentFile = file.parentFile
            if (parentFile == null || !parentFile.mkdirs()) {
                throw IOException(Strings.prefixed(file, "Couldn't create "), e)
            }
            try {
                SyncingOutputStream(file, 0)
            } catch (e1: FileNotFoundException) {
                throw IOException(Strings.prefixed(file, "Couldn't create "), e1)
            }
        }
        return stream
    }

    // Writes every pending extension whose field number is below the given one
    fun writeEntries(fieldNumber: Int, output: CodedOutput) {
        // `second` is the cursor. With pending numbers 3, 7 and 12 and a bound of 10, entries 3
        // and 7 are written and `second` is left at 12.
        while (true) {
            val current = second as Map.Entry<*, *>?
            if (current == null || (current.key as ExtensionDescriptor).number >= fieldNumber) {
                return
            }
            val descriptor = (second as Map.Entry<*, *>).key as ExtensionDescriptor
            val value = (second as Map.Entry<*, *>).value
            val type = descriptor.type
            val repeated = descriptor.repeated
            val number = descriptor.number
            // Each element of a repeated field gets its own tag. Groups are bracketed by tags with
            // wire types 3 and 4 instead of a single typed tag.
            if (repeated) {
                for (element in value as List<*>) {
                    if (type == FieldType.GROUP) {
                        val group = element as GroupMessage
                        output.writeTag(number, 3)
                        group.writeTo(output)
                        output.writeTag(number, 4)
                        continue
                    }
                    output.writeTag(number, type.wireType)
                    FieldSet.writeElementNoTag(output, type, element)
                }
            } else if (type == FieldType.GROUP) {
                val group = value as GroupMessage
                output.writeTag(number, 3)
                group.writeTo(output)
                output.writeTag(number, 4)
            } else {
                output.writeTag(number, type.wireType)
                FieldSet.writeElementNoTag(output, type, value)
            }
            // Moves to the next entry, or sets null once the iterator is exhausted, so later calls
            // return at once.
            val iterator = first as Iterator<*>
            if (iterator.hasNext()) {
                second = iterator.next() as Map.Entry<*, *>
                continue
            }
            second = null
        }
    }

    companion object {
        /**
         * The header listener receives the target width, height and options. Any decoded result
         * that is not animated is rejected with an IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: Options
        ): AnimatedDrawableResource {
            val drawable = ImageDecoder.decodeDrawable(source, DefaultOnHeaderDecodedListener(width, height, options))
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return AnimatedDrawableResource(drawable, 2)
        }

        // Encodes each name as a quoted, escaped JSON string
        @JvmStatic
        fun optionsOf(vararg names: String): TaggedDispatcher {
            try {
                val encoded = arrayOfNulls<Bytes>(names.size)
                val buffer = TextBuffer()
                for (i in names.indices) {
                    val name = names[i]
                    val replacements = JsonEscapes.REPLACEMENTS
                    buffer.writeByte(34)
                    val length = name.length
                    var last = 0
                    for (j in 0 until length) {
                        val ch = name[j]
                        val replacement: String
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code] ?: continue
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (ch != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        if (last < j) {
                            buffer.writeUtf8Range(last, j, name)
                        }
                        buffer.writeUtf8(replacement)
                        last = j + 1
                    }
                    if (last < length) {
                        buffer.writeUtf8Range(last, length, name)
                    }
                    buffer.writeByte(34)
                    // Consumes one byte before reading the rest, so each stored entry leaves out
                    // the opening quote and keeps the escaped name and the closing quote.
                    buffer.readByte()
                    encoded[i] = buffer.readBytes(buffer.size)
                }
                // Kind 8 keeps a copy of the names array and the options built from the encoded
                // entries. An IOException from the in-memory buffer is turned into an
                // AssertionError.
                return TaggedDispatcher(8, names.clone(), Helpers.selectOptions(encoded))
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }
    }
}
