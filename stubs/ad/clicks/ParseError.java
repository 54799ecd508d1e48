// Stand-in for a myTarget SDK internal (parse error codes), which no registry serves: only the members the app's files call.
package ad.clicks;

public final class ParseError {
    public static final ParseError NO_BANNER = new ParseError("No banner");
    public static final ParseError INVALID_JSON = new ParseError("Invalid JSON");
    public static final ParseError NO_VAST = new ParseError("No VAST");
    public static final ParseError NO_RESPONSE = new ParseError("No response");
    public static final ParseError NO_MEDIATION = new ParseError("No mediation");
    public static final ParseError NO_URL = new ParseError("No url");
    public static final ParseError TOO_MANY_REDIRECTS = new ParseError("Too many redirects");
    public static final ParseError NO_SOURCE = new ParseError("No source");

    public final String message;

    public ParseError(String message) {
        this.message = message;
    }
}
