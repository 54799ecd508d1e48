// Stand-in for a myTarget SDK internal (ad slot), which no registry serves: only the members the app's files call.
package ad.clicks;

public class AdSlot {
    public final String slotId;
    public final String format;

    public AdSlot(String slotId, String format) {
        this.slotId = slotId;
        this.format = format;
    }
}
