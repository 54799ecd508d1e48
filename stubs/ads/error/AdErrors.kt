// Stand-ins for Chartboost SDK internals (ad error and its category), which no registry serves: only the members the app's files call.
package ads.error

class AdError(val type: Type, message: String) : Exception(message) {
    enum class Type { SERVER_ERROR, NETWORK_FAILURE, UNSUPPORTED_OS, INTERNAL }
}

enum class ErrorCategory { INTERNAL, NETWORK }
