// Stand-in for a library internal relay that hands a request code and a result to its receiver (unidentified library), which no registry serves: only the members the app's files call.
package state

import java.io.Serializable

interface ResultReceiver {
    fun deliver(code: Int, value: Serializable?)
}

class ResultRelay(val receiver: ResultReceiver)
