// Stand-ins for Facebook SDK internals (on-device model manager and its tasks; predicts nothing), which no registry serves: only the members the app's files call.
package predictionmodels

enum class ModelTask { MTML_APP_EVENT_PREDICTION }

object ModelManager {
    fun predict(task: ModelTask, dense: Array<FloatArray>, texts: Array<String>): Array<String>? = null
}
