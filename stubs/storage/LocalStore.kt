// Stand-in for a library internal (a local key-value store), which no registry serves: only the members the app's files call (its constructor, GuidelineDependencies case 9).
package storage

class LocalStore
