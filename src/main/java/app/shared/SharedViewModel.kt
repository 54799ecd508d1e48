package app.shared

/** The preview page's second player holder under the name FragmentDependencyLambda resolves. */
typealias SharedViewModel = player.PlayerViewModel
