// Stand-in for an ad SDK's internal logger, which no registry serves: only the members the app's files call.
package qb;

public final class J_2 {
    public static void L(Object tag, String message) {
    }
}
