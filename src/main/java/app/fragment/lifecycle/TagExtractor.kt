package app.fragment.lifecycle

object TagExtractor : (Pair<String, Boolean>) -> String {
    override fun invoke(entry: Pair<String, Boolean>): String {
        // Returns the pending operation's fragment tag.
        return entry.first
    }
}
