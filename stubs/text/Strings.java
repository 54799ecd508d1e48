// Stand-in for a library's internal string helper, which no registry serves: only the members the app's files call.
package text;

import java.io.File;

public final class Strings {
    public static String prefixed(File file, String prefix) {
        return prefix + file;
    }
}
