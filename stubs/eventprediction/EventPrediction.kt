// Stand-ins for Facebook SDK internals (MTML app-event prediction: click predictor, feature extractor, event logger; no features, nothing logged), which no registry serves: only the members the app's files call.
package eventprediction

import org.json.JSONObject

class ClickPredictor(val screenName: String)

object FeatureExtractor {
    fun extractFeatures(appName: String, viewTree: JSONObject?): FloatArray? = null

    fun buildDenseText(buttonText: String, screenName: String, appName: String): String = ""

    fun record(event: String, buttonText: String, features: FloatArray) {
    }
}

object EventLogger {
    fun process(pathId: String?, event: String) {
    }
}
