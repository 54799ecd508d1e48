// Stand-in for an ad SDK's internal network response class, which no registry serves: only the members the app's files call.
package ads.bridge;

public class BridgeEvent {
}
