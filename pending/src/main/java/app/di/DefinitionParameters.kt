package app.di

import Xa.k_2
import Xa.l
import qb.d_2

open class DefinitionParameters(@JvmField val parameters: MutableList<Any?> = ArrayList()) {
    @JvmField
    var index = 0

    open fun findFirstMatching(clazz: d_2): Any? {
        if (this.parameters.isEmpty()) {
            return null
        }

        var matchingValue = this.parameters[this.index].takeIf { clazz.o(it) }
        // The cursor moves only after a match at the cursor, and not once it has reached l.J of
        // the list.
        if (matchingValue != null && this.index < l.J(this.parameters)) {
            this.index++
        }

        // If the value at the cursor does not match, the first matching value anywhere in the list
        // is returned and the cursor stays put.
        if (matchingValue == null) {
            matchingValue = this.parameters.firstOrNull { clazz.o(it) }
        }

        return matchingValue
    }

    final override fun toString(): String {
        return "DefinitionParameters${k_2.G0(this.parameters)}"
    }
}
