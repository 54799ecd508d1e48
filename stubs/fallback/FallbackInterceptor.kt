// Stand-in for an SDK-internal request interceptor (the fallback step of a load chain), which no registry serves: only the members the app's files call.
package fallback

import interceptor.InterceptorChain
import interceptor.RequestInterceptor
import loading.LoadRequest

class FallbackInterceptor(val index: Int) : RequestInterceptor {
    override fun intercept(chain: InterceptorChain, request: LoadRequest) {}
}
