// Stand-in for an SDK-internal observer (R8-merged; wraps its owner), which no registry serves: only the members the app's files call.
package listeners

class ItemListener(val owner: Any?)
