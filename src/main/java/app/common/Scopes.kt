/*
 * Single helper that wraps Koin's internal getKoinScope, keeping the opt-in to its internal API in
 * one place.
 */
package app.common

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** The Koin scope a screen resolves its dependencies from. */
object Scopes {
    @OptIn(KoinInternalApi::class)
    fun scopeOf(component: ComponentCallbacks): Scope = component.getKoinScope()
}
