// Stand-in for a Chartboost SDK internal (result source), which no registry serves: only the members the app's files call.
package results;

public class ResultSource {
}
