// Stand-in for AdMob Vungle adapter's ad factory, which no registry serves: only the members the app's files call.
package app.ads.vungle;

public class VungleAdFactory {
}
