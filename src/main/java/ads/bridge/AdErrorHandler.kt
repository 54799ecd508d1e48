/*
 * Cleans up after a failed ad request. With kind 0 it first reports the error under a type picked
 * from the error's mapped value. Both branches then fail the show, log the cause's category, drop
 * the impression entry, detach the ad unit and reset the requesting flag, in that order.
 */
package ads.bridge

import ads.error.AdError
import ads.error.ErrorCategory
import kotlin.jvm.internal.Lambda

/**
 * Cleans up after a failed ad request; with [kind] 0 the error is first reported by its type.
 */
class AdErrorHandler(
    private val loader: AdLoader,
    private val request: AdRequest,
    private val kind: Int
) : Lambda<Unit>(2), (ErrorScope, AdError) -> Unit {
    override fun invoke(scope: ErrorScope, error: AdError) {
        when (kind) {
            0 -> {
                val payloadBody = request.payload
                // The mapping table is indexed by the enum ordinal: mapped values 1 and 2 report a
                // server error, 3 an unsupported OS version, and any other value a request error.
                when (ErrorTypeMapping.cases[error.type.ordinal]) {
                    1, 2 -> {
                        loader.reportError(error, ErrorType.SERVER_ERROR, payloadBody)
                    }
                    3 -> {
                        loader.reportError(error, OsErrorType.UNSUPPORTED_OS_VERSION, payloadBody)
                    }
                    else -> {
                        loader.reportError(error, ErrorType.REQUEST_ERROR, payloadBody)
                    }
                }

                val payload = request.payload
                loader.showFail(payload, null)
                loader.errorLog(request, scope.cause?.category() ?: ErrorCategory.INTERNAL)
                // This must run before adUnit is cleared on the next line, because the impression
                // id is read from it.
                loader.impressionTracker.remove(request.adUnit?.impressionId ?: "", payload)
                request.adUnit = null
                loader.isRequesting.set(false)
            }
            else -> {
                loader.showFail(request.payload, null)
                loader.errorLog(request, scope.cause?.category() ?: ErrorCategory.INTERNAL)
                loader.impressionTracker.remove(request.adUnit?.impressionId ?: "", request.payload)
                request.adUnit = null
                loader.isRequesting.set(false)
            }
        }
    }
}
