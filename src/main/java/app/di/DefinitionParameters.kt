package app.di

import kotlin.reflect.KClass

open class DefinitionParameters(@JvmField val parameters: MutableList<Any?> = ArrayList()) {
    @JvmField
    var index = 0

    open fun findFirstMatching(clazz: KClass<*>): Any? {
        if (this.parameters.isEmpty()) {
            return null
        }

        var matchingValue = this.parameters[this.index].takeIf { clazz.isInstance(it) }
        // The cursor moves only after a match at the cursor, and not once it has reached the last index of
        // the list.
        if (matchingValue != null && this.index < this.parameters.lastIndex) {
            this.index++
        }

        // If the value at the cursor does not match, the first matching value anywhere in the list
        // is returned and the cursor stays put.
        if (matchingValue == null) {
            matchingValue = this.parameters.firstOrNull { clazz.isInstance(it) }
        }

        return matchingValue
    }

    final override fun toString(): String {
        return "DefinitionParameters${this.parameters.toList()}"
    }
}
