// Stand-in for a myTarget SDK internal (ad), which no registry serves: only the members the app's files call.
package adapters;

public class Ad {
}
