// Stand-in for a myTarget SDK internal (ad request with its playback options), which no registry serves: only the members the app's files call.
package ad.clicks;

import app.wrapper.TaggedWrapper;
import java.util.ArrayList;
import tracking.EventTracker;

public class AdRequest {
    public String sourceUrl;
    public String sourceName;
    public String adTagId;
    public String sourceLabel;
    public int redirectDepth;
    public int additionalId;
    public boolean doAfter;
    public int emptyResponseId = -1;
    public boolean isMidrollPoint;
    public ArrayList extensions;
    public ArrayList<Creative> creatives;
    public TaggedWrapper omWrapper;
    public TaggedWrapper adChoices;
    public Boolean allowClose;
    public Boolean hasPause;
    public Boolean allowSeek;
    public Boolean allowSkip;
    public Boolean allowTrackChange;
    public Boolean directLink;
    public Boolean openInBrowser;
    public Boolean allowReplay;
    public Boolean allowBackButton;
    public Boolean automute;
    public Boolean autoplay;
    public Boolean logErrors;
    public float allowCloseDelay = -1.0f;
    public int style = -1;
    public int clickArea = -1;
    public float point = -1.0f;
    public float pointP = -1.0f;
    public final EventTracker tracker = new EventTracker();
    public final ArrayList<AdRequest> additionalRequests = new ArrayList<>();
    public final ArrayList serviceStatistics = new ArrayList();

    public AdRequest(String url, String sourceName) {
        this.sourceUrl = url;
        this.sourceName = sourceName;
    }
}
