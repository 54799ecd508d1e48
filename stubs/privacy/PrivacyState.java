// Stand-in for a myTarget SDK internal (privacy state; no consent given, so only limited params are sent), which no registry serves: only the members the app's files call.
package privacy;

public class PrivacyState {
    public boolean isAllowed() {
        return false;
    }
}
