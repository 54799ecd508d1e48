// Stand-in for a myTarget SDK internal (MRAID HTML wrapper), which no registry serves: only the members the app's files call.
package ad.clicks;

public final class MraidHelper {
    public static String wrapHtml(String source) {
        return "<html><body style=\"margin:0\">" + source + "</body></html>";
    }
}
