// Stand-ins for myTracker's personalize client, request and response (nothing is requested or delivered), which no registry serves: only the members the app's files call.
package com.my.tracker.personalize

class PersonalizeRequest

class PersonalizeResponse

class PersonalizeApiClient {
    interface OnCompleteListener

    companion object {
        fun a(client: PersonalizeApiClient?, listener: OnCompleteListener?, request: PersonalizeRequest?, url: String?) {
        }

        fun c(client: PersonalizeApiClient?, listener: OnCompleteListener?, request: PersonalizeRequest?, response: PersonalizeResponse?) {
        }

        @JvmStatic
        fun b(client: PersonalizeApiClient?, url: String?, body: PersonalizeRequest?, handler: android.os.Handler?, listener: OnCompleteListener?) {
        }
    }
}
