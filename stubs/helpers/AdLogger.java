// Stand-in for a myTarget SDK internal (string helper), which no registry serves: only the members the app's files call.
package helpers;

public final class AdLogger {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
