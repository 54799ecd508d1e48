// Stand-in for a library internal (a session state holder), which no registry serves: only the members the app's files call (its constructor, GuidelineDependencies case 2).
package core

class SessionState
