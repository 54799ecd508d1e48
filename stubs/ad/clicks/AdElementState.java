// Stand-in for a myTarget SDK internal (ad element state), which no registry serves: only the members the app's files call.
package ad.clicks;

public class AdElementState extends AdItem {
}
