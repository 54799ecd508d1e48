/*
 * Holds one download request's settings in public fields and turns them into a media3 DataSpec.
 * build and buildRequest read the same fields in the same order, so both give equal specs. The
 * other open methods are hooks for subclasses: two return fixed results built with code 2, and the
 * rest do nothing.
 */
package app.download

import A.DeferredTask
import C4.AdError2
import ads.bridge.BridgeEvent
import app.dispatch.DispatchResult
import android.net.Uri
import androidx.media3.common.util.Assertions
import androidx.media3.datasource.DataSpec
import org.json.JSONObject
import java.io.File
import java.io.Serializable
import java.security.NoSuchAlgorithmException
import java.util.concurrent.atomic.AtomicInteger

open class DownloadRequest {
    @JvmField
    var cacheKey: String? = null
    @JvmField
    var uri: Comparable<*>? = null
    @JvmField
    var priority: Int = 0
    @JvmField
    var body: Serializable? = null
    @JvmField
    var headers: Any? = null
    @JvmField
    var rangeStart: Long = 0
    @JvmField
    var connectTimeout: Long = 0
    @JvmField
    var readTimeout: Long = 0
    @JvmField
    var retryCount: Int = 0

    @Throws(NoSuchAlgorithmException::class)
    open fun createRequestData(): DeferredTask {
        return DeferredTask(2, null, null, null)
    }

    open fun createResponseData(response: BridgeEvent?): DispatchResult {
        return DispatchResult(2, null, null)
    }

    open fun onProgress(uri: String, progress: Long) {

    }

    open fun onResponse(errorResponse: AdError2?, response: BridgeEvent?) {

    }

    open fun parseJson(obj: JSONObject?, msg: BridgeEvent?) {

    }

    /**
     * Stores the given values and gives body a new AtomicInteger. The range, timeout and retry
     * fields start at zero.
     */
    constructor(cacheKey: String?, uri: String, priority: Int, headers: File?) {
        this.cacheKey = cacheKey
        this.uri = uri
        this.priority = priority
        this.body = AtomicInteger()
        this.headers = headers
        this.rangeStart = 0
        this.connectTimeout = 0
        this.readTimeout = 0
        this.retryCount = 0
    }

    /**
     * rangeStart becomes the uri position offset, priority the HTTP method, connectTimeout the
     * position, readTimeout the length and retryCount the flags. uri must hold a Uri, body a
     * ByteArray or null, and headers a string map; otherwise the casts throw ClassCastException.
     */
    open fun build(): DataSpec {
        Assertions.checkStateNotNull(uri as Uri?, "The uri must be set.")

        return DataSpec.Builder().setUri(uri as Uri).setUriPositionOffset(rangeStart).setHttpMethod(priority)
            .setHttpBody(body as ByteArray?)
            .setHttpRequestHeaders(headers as Map<String, String>).setPosition(connectTimeout).setLength(readTimeout)
            .setKey(cacheKey).setFlags(retryCount).build()
    }

    open fun buildRequest(): DataSpec {
        Assertions.checkStateNotNull(uri as Uri?, "The uri must be set.")

        return DataSpec.Builder()
            .setUri(uri as Uri)
            .setUriPositionOffset(rangeStart)
            .setHttpMethod(priority)
            .setHttpBody(body as ByteArray?)
            .setHttpRequestHeaders(headers as Map<String, String>)
            .setPosition(connectTimeout)
            .setLength(readTimeout)
            .setKey(cacheKey)
            .setFlags(retryCount)
            .build()
    }

    /**
     * Leaves every field at its declared default of null or zero.
     */
    constructor()
}
