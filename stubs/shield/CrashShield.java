// Stand-in for a Facebook SDK internal (crash shield; flags nothing), which no registry serves: only the members the app's files call.
package shield;

public final class CrashShield {
    public static boolean isObjectCrashing(Object object) {
        return false;
    }

    public static void handleThrowable(Object object, Throwable throwable) {
    }
}
