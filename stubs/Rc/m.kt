// Stand-in for a kotlinx.serialization-json internal (JsonNamesMap helpers), which is internal in the real library: only the member DependencyFactory calls.
package Rc

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json

object m {
    fun m(descriptor: SerialDescriptor, json: Json): Any? = null
}
