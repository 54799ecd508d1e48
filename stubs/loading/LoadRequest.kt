// Stand-ins for an SDK-internal load request and its load step (R8-renamed), which no registry serves: only the members the app's files call.
package loading

import interceptor.InterceptorChain
import interceptor.RequestInterceptor

class LoadRequest

class LoadRequestStep(val request: LoadRequest, val index: Int) : RequestInterceptor {
    override fun intercept(chain: InterceptorChain, request: LoadRequest) {
        chain.proceed(request)
    }
}
