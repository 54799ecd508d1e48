// Stand-ins for an SDK-internal interceptor chain (R8-renamed), which no registry serves: only the members the app's files call.
package interceptor

import loading.LoadRequest

interface RequestInterceptor {
    fun intercept(chain: InterceptorChain, request: LoadRequest)
}

class InterceptorChain(val interceptors: List<RequestInterceptor>) {
    private var index = 0

    /** Hands [request] to the next interceptor, if any. */
    fun proceed(request: LoadRequest) {
        if (index < interceptors.size) {
            interceptors[index++].intercept(this, request)
        }
    }
}
