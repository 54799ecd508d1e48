// Stand-in for a library's internal bound lambda; kind 8 builds the Facebook app events logger handle.
package lambdas

import com.facebook.appevents.LoggerHandle

class BoundLambda(val owner: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = if (kind == 8) LoggerHandle() else null
}
