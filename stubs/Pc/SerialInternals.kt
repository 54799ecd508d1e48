// Stand-ins for kotlinx.serialization internals (CacheEntry, EnumSerializer, EnumDescriptor,
// PluginGeneratedSerialDescriptor), which are internal in the real library: only the members
// DependencyFactory uses.
package Pc

import kotlinx.serialization.KSerializer

class j_2(val serializer: KSerializer<*>?)

class z_2(val a: Array<out Enum<*>>)

open class e0(val serialName: String) {
    val names = ArrayList<String>()

    fun j(name: String, isOptional: Boolean) {
        names.add(name)
    }
}

class y_2(serialName: String, val size: Int) : e0(serialName)
