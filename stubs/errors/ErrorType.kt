// Stand-in for a Chartboost SDK internal (impression error types), which no registry serves: only the value SwitchProviderLambda uses.
package errors

enum class ErrorType { WEB_VIEW_PAGE_LOAD_TIMEOUT }
