package com.facebook.appevents

import ads.fullscreen.BackupAdManager
import android.app.Activity
import android.os.Handler
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.lang.reflect.Modifier
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's own holder under a Facebook SDK package name: the static helpers
 * that the app's files call on it.
 */
object m {
    /**
     * Shows the native ad of placement [key] in [container] (the onboarding pages), through the
     * app's ad layer. [layoutRes] is the page's native layout; the ad layer lays the native out by
     * its placement, so it is not passed on.
     */
    @JvmStatic
    fun C(activity: Activity, fragment: Fragment, handler: Handler, container: ViewGroup, key: String, layoutRes: Int?) {
        BackupAdManager.getInstance(activity).showNativeAd(fragment, handler, key, container)
    }

    /** kotlinx.serialization's buildSerialDescriptor. */
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun i(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor>,
        builder: (ClassSerialDescriptorBuilder) -> Unit,
    ): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters) { builder(this) }

    /**
     * The JSON form of [obj]: maps, lists, arrays, strings, numbers and booleans as JSON, any other
     * object as a JSONObject of its instance fields; null fields are left out.
     */
    @JvmStatic
    fun I(obj: Any?): Any? = when (obj) {
        null -> JSONObject.NULL
        is String, is Number, is Boolean, is Char -> obj
        is Enum<*> -> obj.name
        is Map<*, *> -> JSONObject().also { json ->
            obj.forEach { (key, value) -> if (value != null) json.put(key.toString(), I(value)) }
        }
        is Iterable<*> -> JSONArray().also { json -> obj.forEach { json.put(I(it)) } }
        is Array<*> -> JSONArray().also { json -> obj.forEach { json.put(I(it)) } }
        else -> JSONObject().also { json ->
            var type: Class<*>? = obj.javaClass
            while (type != null && type != Any::class.java) {
                for (field in type.declaredFields) {
                    if (Modifier.isStatic(field.modifiers) || field.isSynthetic) continue
                    field.isAccessible = true
                    val value = field.get(obj) ?: continue
                    if (!json.has(field.name)) json.put(field.name, I(value))
                }
                type = type.superclass
            }
        }
    }
}
