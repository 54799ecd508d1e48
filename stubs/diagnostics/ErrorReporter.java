// Stand-in for a myTarget SDK internal (error reporter; reports nothing), which no registry serves: only the members the app's files call.
package diagnostics;

public final class ErrorReporter {
    public static void report(Throwable error, StringBuilder message, Object extra) {
    }
}
