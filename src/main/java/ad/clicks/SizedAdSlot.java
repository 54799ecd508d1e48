/*
 * An ad slot that also carries a fixed width and height, set once at construction.
 */
package ad.clicks;

public abstract class SizedAdSlot extends AdSlot {
    public final int width;
    public final int height;

    public SizedAdSlot(String slotId, String format, int width, int height) {
        super(slotId, format);
        this.width = width;
        this.height = height;
    }
}
