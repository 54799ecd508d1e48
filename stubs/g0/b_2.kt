// Stand-in for an androidx datastore internal (PreferenceDataStoreSingletonDelegate), which is internal in the real library: only the name DependencyFactory reads.
package g0

class b_2(val b: String)
