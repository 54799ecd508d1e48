// Stand-in for a myTarget SDK internal (VAST reader; reads the XML structure and skips every element's content), which no registry serves: only the members the app's files call.
package ad.clicks;

import app.wrapper.TaggedWrapper;
import java.util.ArrayList;
import org.xmlpull.v1.XmlPullParser;

public class VastParser {
    public final AdConfig config;
    public final AdRequest request;
    public final ArrayList<VastAd> ads = new ArrayList<>();
    public final ArrayList extensions = new ArrayList();
    public final ArrayList<Creative> creatives = new ArrayList<>();
    public final ArrayList trackers = new ArrayList();
    public final ArrayList pending = new ArrayList();
    public boolean isWrapper;
    public AdRequest wrapperRequest;
    public TaggedWrapper wrapper;
    public String defaultSource = "";

    public VastParser(AdConfig config, AdRequest request) {
        this.config = config;
        this.request = request;
    }

    /** The current event; Integer.MIN_VALUE when the parser fails. */
    public static int nextEvent(XmlPullParser xpp) {
        try {
            return xpp.getEventType();
        } catch (Throwable t) {
            return Integer.MIN_VALUE;
        }
    }

    /** Moves to the next tag (text is passed over) and returns its event. */
    public static int nextChild(XmlPullParser xpp) {
        try {
            int event = xpp.next();
            while (event == XmlPullParser.TEXT) event = xpp.next();
            return event;
        } catch (Throwable t) {
            return Integer.MIN_VALUE;
        }
    }

    public static int advance(XmlPullParser xpp) {
        try {
            return xpp.next();
        } catch (Throwable t) {
            return Integer.MIN_VALUE;
        }
    }

    public static String readText(XmlPullParser xpp) {
        try {
            return xpp.nextText().trim();
        } catch (Throwable t) {
            return null;
        }
    }

    /** Passes over the element at a start tag, up to its end tag. */
    public static void skipElement(XmlPullParser xpp) {
        try {
            if (xpp.getEventType() != XmlPullParser.START_TAG) return;
            int depth = 1;
            while (depth > 0) {
                int event = xpp.next();
                if (event == XmlPullParser.START_TAG) depth++;
                else if (event == XmlPullParser.END_TAG) depth--;
                else if (event == XmlPullParser.END_DOCUMENT) return;
            }
        } catch (Throwable ignored) {
        }
    }

    public void parseImpression(XmlPullParser xpp) {
        skipElement(xpp);
    }

    public void parseCreatives(XmlPullParser xpp) {
        skipElement(xpp);
    }

    public void parseExtensions(XmlPullParser xpp) {
        skipElement(xpp);
    }

    public void parseVerifications(XmlPullParser xpp) {
        skipElement(xpp);
    }

    public void addTracking(String event, String url, VastAd ad) {
    }
}
