package app.fragment.lifecycle

object TagExtractor : (Wa.i_2) -> String {
    override fun invoke(entry: Wa.i_2): String {
        // Throws if b is null or not a String; nothing is converted.
        return entry.b as String
    }
}
