/*
 * Bundles what one ad request needs (the owning resolver, slot id, loader, request settings,
 * Android context and the listener to notify) into a record whose fields are all final and set
 * once in the constructor.
 */
package ad.clicks;

import android.content.Context;

import requests.RequestSettings;

public final class AdRequestJob {
    public final AdRequestContext listener;
    public final AdLoader loader;
    public final AdRequestResolver owner;
    public final Context context;
    public final RequestSettings settings;
    public final String slotId;

    public AdRequestJob(AdRequestResolver owner, String slotId, AdLoader loader, RequestSettings settings, Context context, AdRequestContext listener) {
        this.owner = owner;
        this.slotId = slotId;
        this.loader = loader;
        this.settings = settings;
        this.context = context;
        this.listener = listener;
    }
}
