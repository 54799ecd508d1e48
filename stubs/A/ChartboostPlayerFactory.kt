// Stand-in for a Chartboost SDK internal (its ExoPlayer factory), which no registry serves: only the fields DependencyFactory reads.
package A

class c_2(val f: Any?, val c: Any?, val d: Any?)
