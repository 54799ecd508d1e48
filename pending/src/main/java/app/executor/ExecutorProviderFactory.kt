package app.executor

import A4.AdLoadCallback
import Bc.CoroutineUtils
import T7.BackgroundQualifier
import T7.IoQualifier
import T7.LightweightQualifier
import T7.UiQualifier
import U7.ComponentProvider
import U7.QualifiedKey

/**
 * Component factories that look up the Executor registered under a qualifier
 * and convert it with CoroutineUtils.
 */
class ExecutorProviderFactory(private val kind: Int) : ComponentProvider {
    /**
     * There is one shared provider per qualifier, and kind selects which Executor is looked up.
     */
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
     * Kinds 0, 1 and 2 map to the background, IO and lightweight qualifiers. Every other value
     * uses the UI qualifier.
     */
    override fun create(componentProvider: AdLoadCallback): Any {
        when(kind) {
            0->{
                // Each branch returns the registered Executor converted by
                // CoroutineUtils.toDispatcher, not the Executor itself.
                return componentProvider.get(
                    QualifiedKey(
                        BackgroundQualifier::class.java,
                        java.util.concurrent.Executor::class.java
                    )
                ).run {CoroutineUtils.toDispatcher(this)}
            }
            1->{
                return componentProvider.get(
                    QualifiedKey(
                        IoQualifier::class.java,
                        java.util.concurrent.Executor::class.java
                    )
                ).run {CoroutineUtils.toDispatcher(this)}
            }
            2->{
                return componentProvider.get(
                    QualifiedKey(
                        LightweightQualifier::class.java,
                        java.util.concurrent.Executor::class.java
                    )
                ).run {CoroutineUtils.toDispatcher(this)}
            }
            else->{
                // Reached for kind 3 and also for any unexpected kind.
                return componentProvider.get(
                    QualifiedKey(
                        UiQualifier::class.java,
                        java.util.concurrent.Executor::class.java
                    )
                ).run {CoroutineUtils.toDispatcher(this)}
            }
        }

    }
}
