/*
 * Holds the settings for one ad banner: an item list, style, title, image slot and visibility
 * flags, plus a color set filled with defaults at construction. The color object is final, so
 * callers tune its fields in place rather than replacing it.
 */
package ad.clicks;

import java.util.ArrayList;

import slots.ImageResource;

public final class AdBannerSettings extends BannerContent {
    public BannerContent details;
    public int index;
    public final ArrayList items;
    public final BarColorSettings colors;
    public BannerStyle style;
    public String title;
    public ImageResource adSlot;
    public boolean visible;
    public boolean expanded;

    /**
     * A new banner starts visible and collapsed, with an empty item list.
     */
    public AdBannerSettings() {
        this.visible = true;
        this.expanded = false;
        this.items = new ArrayList();
        BarColorSettings barColorSettings = new BarColorSettings();
        // Colors are stored as Android packed color ints; the divider height is a float.
        barColorSettings.ctaColor = -16733198;
        barColorSettings.ctaPressedColor = -16746839;
        barColorSettings.ctaTextColor = -1;
        barColorSettings.titleColor = -16777216;
        barColorSettings.backgroundColor = -1;
        barColorSettings.cardColor = -1;
        barColorSettings.textColor = -16777216;
        barColorSettings.linkColor = -11176784;
        barColorSettings.iconBackgroundColor = -1;
        barColorSettings.dividerHeight = 0.5f;
        this.colors = barColorSettings;
    }
}
