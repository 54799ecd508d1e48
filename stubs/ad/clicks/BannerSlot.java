// Stand-in for a myTarget SDK internal (banner carousel slot), which no registry serves: only the members the app's files call.
package ad.clicks;

import mytarget.BackupAdCache;

public class BannerSlot {
    public int position;
    public BackupAdCache cache;
    public BannerSlotData banner;
}
