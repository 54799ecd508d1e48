// Stand-in for a Facebook SDK internal (in-app purchase auto-logging flag; off), which no registry serves: only the members the app's files call.
package purchases;

public final class AutoLogging {
    public static boolean isEnabled() {
        return false;
    }
}
