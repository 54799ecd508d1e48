// Stand-in for a myTarget SDK internal (ad request URL and body), which no registry serves: only the members the app's files call.
package ad.clicks;

public class AdRequestData {
    public final String url;
    public final String body;

    public AdRequestData(String url, String body) {
        this.url = url;
        this.body = body;
    }
}
