// Stand-in for an ad SDK's internal error class (package C4), which no registry serves: only the members the app's files call.
package C4;

public class AdError2 {
}
