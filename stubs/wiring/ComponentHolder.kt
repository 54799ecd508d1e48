// Stand-in for a Chartboost SDK internal (a lazily built component holder), which no registry serves: only the member SwitchProviderLambda reads.
package wiring

class ComponentHolder(val component: Any?)
