// Stand-in for a myTarget SDK internal (video listener), which no registry serves: only the members the app's files call.
package ad.clicks;

public interface VideoListener {
}
