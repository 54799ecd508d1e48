// Stand-in for a Chartboost SDK internal (the SDK start/click error with its code), which no registry serves: only the members the app's files call.
package sdkerrors

class SdkError(val code: Int, val exception: Exception?, val kind: Int)
