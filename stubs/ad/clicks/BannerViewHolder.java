// Stand-in for a myTarget SDK internal (banner carousel row holder), which no registry serves: only the members the app's files call.
package ad.clicks;

import androidx.recyclerview.widget.RecyclerView;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    public final BannerCardView bannerView;
    public BannerSlot slot;

    public BannerViewHolder(BannerCardView bannerView) {
        super(bannerView);
        this.bannerView = bannerView;
    }
}
