// Stand-in for a myTarget SDK internal (image ad content), which no registry serves: only the members the app's files call.
package ad.clicks;

import java.util.ArrayList;

public class ImageAd extends AdItem {
    public final ArrayList images = new ArrayList();
}
