// Stand-in for an SDK-internal callback registered on a listener registry (R8-merged; owner + kind), which no registry serves: only the members the app's files call.
package processing

class ProcessorCallback(val owner: Any?, val kind: Int)
