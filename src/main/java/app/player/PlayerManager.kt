package app.player

/** The preview page's player under the name FragmentDependencyLambda resolves. */
typealias PlayerManager = player.PlayerViewModel
