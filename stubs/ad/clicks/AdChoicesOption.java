// Stand-in for a myTarget SDK internal (ad choices option), which no registry serves: only the members the app's files call.
package ad.clicks;

public class AdChoicesOption {
    public String title;
    public String trackingUrl;
    public String actionType = "";
    public String copyText;
    public String clickUrl;
    public boolean notifyListener;
}
