/*
 * Banner data extended with a flag that says whether the banner can be clicked.
 */
package ad.clicks;

public final class BannerSlotData extends BannerData {
    public boolean clickable;
}
