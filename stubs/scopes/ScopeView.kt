// Stand-in for kotlin-reflect internals (a member scope), which are not public API: only the type SwitchProviderLambda uses.
package scopes

class ScopeView
