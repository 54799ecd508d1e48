/*
 * Feeds a RecyclerView from a list of banner slots, creating one card view per holder from a
 * shared style holder and binding each slot's banner into it. Binding also sends the banner's
 * render statistics, but only the first time that banner is seen, tracked through the slot cache's
 * list of shown banners. Normal and failed recycling both clear the card, so it drops its
 * references to the old banner and its listener.
 */
package ad.clicks;

import mytarget.BackupAdCache;

import app.tabs.StateHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class BannerListAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final StateHolder styleProvider;

    public BannerListAdapter(ArrayList banners, StateHolder styleProvider) {
        super();
        this.items = banners;
        this.styleProvider = styleProvider;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BannerViewHolder holder = (BannerViewHolder) viewHolder;
        BannerSlot slot = (BannerSlot) items.get(position);
        // The holder keeps its slot, so the recycle callbacks can tell whether anything is bound;
        // the slot is also told its current position on every bind.
        holder.slot = slot;
        slot.position = position;
        BackupAdCache cache = slot.cache;
        ArrayList shownBanners = (ArrayList) cache.shownBanners;
        BannerSlotData banner = slot.banner;
        // Render stats go out once per banner. For example, scrolling a banner away and back binds
        // it twice, but its render URLs are sent only on the first bind, because after that it is
        // in the shown list.
        if (!shownBanners.contains(banner)) {
            BannerCarousel carousel = (BannerCarousel) cache.carousel;
            // These getClass() calls serve only as null checks, throwing if the carousel or the
            // host view is missing.
            carousel.getClass();
            ArrayList renderUrls = banner.statHolder.getUrls("render");
            View hostView = carousel.hostView;
            hostView.getClass();
            Context context = hostView.getContext();
            AdRequestResolver.sendStats(context, renderUrls);
            shownBanners.add(banner);
        }

        BannerCardView bannerView = holder.bannerView;

        bannerView.setBanner(banner);
        bannerView.setListener(slot);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The style holder supplies the Android context, colors and image cache that every card
        // shares; each new card fills the list's width and wraps its height.
        StateHolder style = styleProvider;
        style.getClass();
        BarColorSettings colors = (BarColorSettings) style.owner;
        ImageCache imageCache = (ImageCache) style.state;
        BannerCardView bannerView = new BannerCardView((Context) style.source, colors, imageCache);
        bannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BannerViewHolder(bannerView);
    }

    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder viewHolder) {
        BannerViewHolder holder = (BannerViewHolder) viewHolder;
        if (holder.slot != null) {
            BannerCardView bannerView = holder.bannerView;
            bannerView.setBanner(null);
            bannerView.setListener(null);
        }
        holder.slot = null;
        return super.onFailedToRecycleView(holder);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        BannerViewHolder holder = (BannerViewHolder) viewHolder;
        // Only a bound holder has a slot, so an unbound holder skips the clearing.
        if (holder.slot != null) {
            BannerCardView bannerView = holder.bannerView;
            bannerView.setBanner(null);
            bannerView.setListener(null);
        }
        holder.slot = null;
    }
}
