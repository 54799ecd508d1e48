/*
 * Caches each Kotlin class's Java binary name, so repeat lookups reuse the stored string.
 */
package app.naming

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ClassNameCache {

    val cache = ConcurrentHashMap<KClass<*>, String>()

    fun getCachedJavaName(kClass: KClass<*>): String {
        return cache.getOrPut(kClass) {
            kClass.java.name
        }
    }
}
