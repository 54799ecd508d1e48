/*
 * Adapts several callback interfaces onto the one object in c, casting it per method. That object
 * is a FlagSetBuilder for addIf, a window delegate for the menu callbacks, a
 * PackageFragmentProvider for class lookup, a LoadTask for load completion, or an ImmutableList of
 * default formats for caption parsing. Each instance must hold the object matching the methods it
 * is used with. The Int b only decides, in onAdLoaded, whether the task's ad is cast to a LoadedAd
 * (8) or a PreparedAd (any other value) before it is cached under the request key.
 */
package app.ads.handler

import ad.clicks.LoadListener

import adload.AdLoadListener
import adload.AdRequest

import cache.AdCache

import com.google.common.collect.ImmutableList

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt

import loaded.LoadedAd

import loading.LoadTask

import media.Format
import media.FormatBuilder

import androidx.appcompat.view.menu.MenuBuilder
import menu.MenuPresenterCallback

import kotlin.reflect.jvm.internal.impl.name.ClassId

import prepared.PreparedAd

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder

import text.Charsets

import androidx.media3.extractor.ts.TsPayloadReader.EsInfo

import util.FlagSetBuilder
import androidx.media3.common.util.ParsableByteArray

import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class MultiEventHandler(
    @JvmField val c: Any,
    @JvmField val b: Int
) : MenuPresenterCallback, ClassDataFinder, LoadListener, AdLoadListener {

    /**
     * Starts with a new FlagSetBuilder(1) as c and selector 4, which is the form addIf expects.
     */
    constructor() : this(FlagSetBuilder(1), 4)

    /**
     * Adds the flag only when the condition holds, so callers pass conditions instead of branching
     * themselves.
     */
    fun addIf(flag: Int, condition: Boolean) {
        val builder = c as FlagSetBuilder
        if (condition) {
            builder.add(flag)
        }
    }

    override fun onSubMenuChanged(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        var parentMenu = menu

        // A change is handled against the root menu. When it came from a submenu, the owning panel
        // gets the panel-closed callback with the root menu and is then closed unconditionally.
        // Otherwise the panel closes only as allMenusAreClosing says.
        val rootMenu = parentMenu.getRootMenu()
        val changed = rootMenu !== parentMenu
        if (changed) {
            parentMenu = rootMenu
        }

        (c as WindowDelegate).let {
            val panels = it.panels
            var panel: PanelState? = null
            // A null panel array counts as empty and null slots are skipped. With no matching
            // panel, nothing is closed.
            for (i in 0 until (panels?.size ?: 0)) {
                val candidate = panels!![i]
                if (candidate != null && candidate.menu === parentMenu) {
                    panel = candidate
                    break
                }
            }
            panel?.let { panelState ->
                if (changed) {
                    it.callOnPanelClosed(panelState.featureId, panelState, rootMenu)
                    it.closePanel(panelState, true)
                } else {
                    it.closePanel(panelState, allMenusAreClosing)
                }
            }
        }
    }

    override fun onSubMenuOpened(menu: MenuBuilder): Boolean {
        val subMenu = menu
        // Only the root menu is reported to the window callback
        if (subMenu !== subMenu.getRootMenu()) return true
        val delegate = c as WindowDelegate
        // Without an action bar, the open is accepted but not reported.
        if (!delegate.hasActionBar) {
            return true
        }
        val callback = delegate.window.callback
        // The callback is skipped once the delegate is destroyed. True is returned in every case.
        if (callback != null && !delegate.isDestroyed) {
            callback.onMenuOpened(108, subMenu)
        }
        return true
    }

    override fun findClassData(classId: ClassId): ClassData? {
        val name = classId.packageFqName
        // Asks each fragment of the class's package, in order, and returns the first class data
        // found by a DeserializedPackageFragment. Other fragment kinds are skipped, and null means
        // no fragment knows the class.
        for (fragment in PackageFragmentProviderKt.packageFragments(c as PackageFragmentProvider, name)) {
            if (fragment is DeserializedPackageFragment) {
                val classData = fragment.classDataFinder.findClassData(classId)
                if (classData != null) {
                    return classData
                }
            }
        }
        return null
    }

    override fun onAdLoaded() {
        when (b) {
            8 -> {
                // Stores the finished ad in the cache's concurrent map under the request key, so a
                // later ad with the same key replaces the earlier one.
                val task = c as LoadTask
                @Suppress("UNCHECKED_CAST")
                ((task.cache as AdCache).ads as ConcurrentHashMap<Any, Any>).put((task.request as AdRequest).key, task.ad as LoadedAd)
            }
            else -> {
                val task = c as LoadTask
                @Suppress("UNCHECKED_CAST")
                ((task.cache as AdCache).ads as ConcurrentHashMap<Any, Any>).put((task.request as AdRequest).key, task.ad as PreparedAd)
            }
        }
    }

    // Reads the caption service descriptors (tag 134), falling back to the default list
    fun parseCaptionServices(esInfo: EsInfo): List<*> {
        // Walks the descriptor bytes as records of tag, length and payload. The list in c is
        // returned unchanged when no tag-134 record is present.
        val userData = ParsableByteArray(esInfo.descriptorBytes as ByteArray)
        var captionServices: List<*> = c as ImmutableList<*>
        while (userData.bytesLeft() > 0) {
            val countryCode: Int = userData.readUnsignedByte()
            val providerCode: Int = userData.readUnsignedByte()
            // endByte is measured from just after the length byte, so setPosition(endByte) skips
            // the rest of any record, including payload bytes left unread.
            val endByte = userData.position + providerCode
            if (countryCode == 134) {
                val services = ArrayList<Format>()
                // A later tag-134 record replaces any earlier list rather than adding to it.
                captionServices = services
                // Only the low five bits give the service count, so a byte of 0xE3 yields 3
                // services.
                val ccCount: Int = userData.readUnsignedByte() and 0x1f

                for (i in 0 until ccCount) {
                    val type: String = userData.readString(3, Charsets.LANGUAGE_CODE)
                    val flags = userData.readUnsignedByte()
                    // Example: flags 0xC5 has the top bit set, so it gives CEA-708 with channel
                    // value 0x05. Flags 0x15 has the top bit clear, so it gives CEA-608 with
                    // channel value 1.
                    val isDtvCc = (flags and 0x80) != 0
                    val cea708CcValidFlags: Int
                    val sampleMimeType: String
                    if (isDtvCc) {
                        sampleMimeType = "application/cea-708"
                        cea708CcValidFlags = flags and 0x3F
                    } else {
                        sampleMimeType = "application/cea-608"
                        cea708CcValidFlags = 1
                    }
                    val authority: Byte = userData.readUnsignedByte().toByte()
                    userData.skipBytes(1)

                    var initializationData: List<ByteArray>? = null
                    if (isDtvCc) {
                        // For CEA-708 only, the 0x40 bit of the authority byte becomes a one-byte
                        // initialization value: 1 when the bit is set, 0 otherwise.
                        initializationData = Collections.singletonList(if ((authority.toInt() and 0x40) != 0) byteArrayOf(1) else byteArrayOf(0))
                    }
                    val format = FormatBuilder()
                    format.sampleMimeType = sampleMimeType
                    format.language = type
                    format.accessibilityChannel = cea708CcValidFlags
                    format.initializationData = initializationData
                    services.add(Format(format))
                }
            }
            userData.setPosition(endByte)
        }
        return captionServices
    }
}
