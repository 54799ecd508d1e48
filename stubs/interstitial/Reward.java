// Stand-in for a myTarget SDK internal (reward), which no registry serves: only the members the app's files call.
package interstitial;

public class Reward {
}
