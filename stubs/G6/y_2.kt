// Stand-in for a media3 internal (the renderers source a Chartboost player factory hands over): only the type DependencyFactory uses.
package G6

class y_2
