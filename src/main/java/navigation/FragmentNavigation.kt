package navigation

import androidx.fragment.app.Fragment
import extensions.logEvent as logFragmentEvent
import extensions.popBackStack

/** Logs [name] for [fragment] (the switch classes' call form). */
fun logEvent(fragment: Fragment, name: String, params: Map<String, Any?>?) = fragment.logFragmentEvent(name, params)

/** Goes back from [fragment], to [destinationId] when given. */
fun popBack(fragment: Fragment, destinationId: Int?) = fragment.popBackStack(destinationId)
