/*
 * Supplies coroutine dispatchers to Firebase's component system, with one shared factory for each
 * executor qualifier. The four instances differ only in kind, which create maps to a qualifier
 * annotation: 0 to Background, 1 to Blocking, 2 to Lightweight, and any other value to UiThread.
 * An Executor must already be registered in the ComponentContainer under the matching qualifier
 * for the lookup to succeed.
 */
package app.executor

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Component factories that look up the Executor registered under a qualifier
 * and convert it to a coroutine dispatcher.
 */
class ExecutorProviderFactory(private val kind: Int) : ComponentFactory<Any> {
    companion object {
        @JvmField
        val backgroundExecutorProvider = ExecutorProviderFactory(0)

        @JvmField
        val ioExecutorProvider = ExecutorProviderFactory(1)

        @JvmField
        val lightExecutorProvider = ExecutorProviderFactory(2)

        @JvmField
        val uiExecutorProvider = ExecutorProviderFactory(3)
    }
    /**
     * kind is fixed at construction, so each instance always returns a dispatcher for the same
     * qualifier; for example, ioExecutorProvider, with kind 1, always takes the Blocking branch.
     */
    override fun create(componentProvider: ComponentContainer): Any {
        when(kind) {
            0->{
                // Each branch returns the registered Executor converted by
                // asCoroutineDispatcher, not the Executor itself.
                return componentProvider.get(
                    Qualified.qualified(
                        Background::class.java,
                        java.util.concurrent.Executor::class.java
                    )
                ).run {asCoroutineDispatcher()}
            }
            1->{
                return componentProvider.get(
                    Qualified.qualified(
                        Blocking::class.java,
                        java.util.concurrent.Executor::class.java
                    )
                ).run {asCoroutineDispatcher()}
            }
            2->{
                return componentProvider.get(
                    Qualified.qualified(
                        Lightweight::class.java,
                        java.util.concurrent.Executor::class.java
                    )
                ).run {asCoroutineDispatcher()}
            }
            else->{
                // This branch handles 3 and any other value, so an unexpected kind yields a
                // UiThread dispatcher rather than an error.
                return componentProvider.get(
                    Qualified.qualified(
                        UiThread::class.java,
                        java.util.concurrent.Executor::class.java
                    )
                ).run {asCoroutineDispatcher()}
            }
        }

    }
}
