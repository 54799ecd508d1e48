// Stand-in for kotlinx.serialization's internal parametrized serializer cache.
package serialization

import kotlin.reflect.KClass
import kotlin.reflect.KType

interface SerializerCache {
    fun get(key: KClass<Any>, types: ArrayList<KType>): Result<Any?>
}
