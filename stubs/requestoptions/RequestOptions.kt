// Stand-ins for Chartboost SDK internals (request mode and priority), which no registry serves: only the members the app's files call.
package requestoptions

enum class RequestMode { PRIMARY }

enum class RequestPriority { STANDARD }
