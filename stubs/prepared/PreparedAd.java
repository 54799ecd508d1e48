// Stand-in for an ad SDK's internal (prepared ad), which no registry serves: only the members the app's files call.
package prepared;

public class PreparedAd {
}
