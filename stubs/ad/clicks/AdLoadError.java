// Stand-in for a myTarget SDK internal (ad load error), which no registry serves: only the members the app's files call.
package ad.clicks;

public class AdLoadError {
    public static final AdLoadError NO_RESPONSE = new AdLoadError("No response");
    public static final AdLoadError FORBIDDEN = new AdLoadError("Forbidden");
    public static final AdLoadError NOT_FOUND = new AdLoadError("Not found");
    public static final AdLoadError TIMEOUT = new AdLoadError("Timeout");
    public static final AdLoadError SERVER_ERROR = new AdLoadError("Server error");
    public static final AdLoadError INVALID_RESPONSE = new AdLoadError("Invalid response");

    public final String message;

    public AdLoadError() {
        this(null);
    }

    public AdLoadError(String message) {
        this.message = message;
    }
}
