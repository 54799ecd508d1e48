// Stand-in for androidx navigation's internal observer lambda type that FunctionObserverAdapter wraps.
package app.callback

interface ObservedValueCallback : (Any?) -> Unit
