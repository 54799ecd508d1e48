// Stand-in for a Chartboost SDK internal (show error codes), which no registry serves: only the members the app's files call.
package aderror

enum class ShowError { INTERNET_UNAVAILABLE_AT_SHOW, NO_AD_FOUND, ASSET_MISSING }
