// Stand-in for an ad SDK's internal (loaded ad), which no registry serves: only the members the app's files call.
package loaded;

public class LoadedAd {
}
