/*
 * Wraps one of two function types as an Observer. onChanged casts the delegate according to kind
 * and forwards each value, while equals and hashCode follow the delegate, so two adapters around
 * the same function match.
 */
package app.fragment.lifecycle

import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import app.callback.ObservedValueCallback
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as an [Observer]; [kind] selects which function type is wrapped.
 */
class FunctionObserverAdapter<T>(
    val kind: Int,
    val delegate: Function1<*, *>,
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        when (kind) {
            0 -> (delegate as ViewLifecycleObserver).invoke(value as LifecycleOwner?)
            else -> (delegate as ObservedValueCallback).invoke(value)
        }
    }

    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> delegate as ViewLifecycleObserver
            else -> delegate as ObservedValueCallback
        }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false

        // Any Observer that is also a FunctionAdapter matches when the delegate it exposes equals
        // this one.
        return delegate == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }
}
