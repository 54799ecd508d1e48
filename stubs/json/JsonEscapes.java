// Stand-in for Moshi's JSON string escapes, which no registry serves: only the members the app's files call.
package json;

public final class JsonEscapes {
    public static final String[] REPLACEMENTS = new String[128];

    static {
        for (int i = 0; i < 32; i++) {
            REPLACEMENTS[i] = String.format("\\u%04x", i);
        }
        REPLACEMENTS['"'] = "\\\"";
        REPLACEMENTS['\\'] = "\\\\";
        REPLACEMENTS['\t'] = "\\t";
        REPLACEMENTS['\b'] = "\\b";
        REPLACEMENTS['\n'] = "\\n";
        REPLACEMENTS['\r'] = "\\r";
        REPLACEMENTS['\f'] = "\\f";
    }
}
