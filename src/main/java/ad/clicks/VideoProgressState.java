/*
 * Mutable AdElementState holding a video's progress value, a label and a muted flag.
 */
package ad.clicks;

public final class VideoProgressState extends AdElementState {
    public float progress;
    public String label;
    public boolean muted;
}
