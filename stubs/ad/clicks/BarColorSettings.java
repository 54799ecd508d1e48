// Stand-in for a myTarget SDK internal (banner colours), which no registry serves: only the members the app's files call.
package ad.clicks;

public class BarColorSettings {
    public int ctaColor;
    public int ctaPressedColor;
    public int ctaTextColor;
    public int titleColor;
    public int backgroundColor;
    public int cardColor;
    public int textColor;
    public int linkColor;
    public int iconBackgroundColor;
    public float dividerHeight;
}
