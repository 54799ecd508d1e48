// Stand-in for a myTarget SDK internal (banner view listener), which no registry serves: only the members the app's files call.
package ad.clicks;

public interface BannerLoader2 {
    default void onOptionChosen(android.content.Context context) {
    }
}
