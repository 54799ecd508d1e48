/*
 * Holds, in final fields, what one ad request needs: the adapter, metrics timer, host list,
 * resolver, reporter, Android context and completion callback. AdRequestResolver.fetchAd reads all
 * of them while loading.
 */
package ad.clicks;

import android.content.Context;

import load.LoadCompletion;
import metrics.RequestMetrics;

import java.util.ArrayList;

public final class AdRequestContext {

  public AdRequestContext(
      final com.unity3d.scar.adapter.common.h_2 adapter,
      final RequestMetrics timer,
      final ArrayList<String> hosts,
      final AdRequestResolver resolver,
      final SplashLoadAction reporter,
      final Context context,
      final LoadCompletion callback
  ) {
    this.adapter = adapter;
    this.timer = timer;
    this.hosts = hosts;
    this.resolver = resolver;
    this.reporter = reporter;
    this.context = context;
    this.callback = callback;
  }

  public final com.unity3d.scar.adapter.common.h_2 adapter;
  public final RequestMetrics timer;
  /**
   * fetchAd tries these host names in list order.
   */
  public final ArrayList<String> hosts;
  public final AdRequestResolver resolver;
  public final SplashLoadAction reporter;
  public final Context context;
  public final LoadCompletion callback;
}
