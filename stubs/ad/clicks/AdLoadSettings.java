// Stand-in for a myTarget SDK internal (ad load settings), which no registry serves: only the members the app's files call.
package ad.clicks;

public class AdLoadSettings {
}
