// Stand-in for kotlin-reflect's internal protobuf parser (parses nothing), which Kotlin cannot reach as library API (kotlin-reflect internals): only the members the app's files call.
package Yb

import java.io.InputStream

class c_2 {
    fun b(input: InputStream, extensions: Any?): Any? = null
}
