/*
 * A click action that first tries to open its link through the link opener and falls back to the
 * base action's handling when that returns false.
 */
package ad.clicks;

import android.content.Context;

import links.LinkOpener;

public final class UrlOpenerSlot extends ClickAction {
    public UrlOpenerSlot(String link, BannerData banner) {
        super(link, banner);
    }

    @Override
    public final boolean openUrl(Context context) {
        if (LinkOpener.open(context, (String) this.link, null, null, null)) {
            return true;
        }
        return super.openUrl(context);
    }
}
