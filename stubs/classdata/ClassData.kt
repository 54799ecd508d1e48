// Stand-in for kotlin-reflect internals (a class's lazily read data), which are not public API: only the member SwitchProviderLambda reads.
package classdata

class ClassData(val members: Lazy<Any?>)
