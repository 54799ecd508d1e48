// Stand-in for a myTarget SDK internal (mediation result), which no registry serves: only the members the app's files call.
package mediation;

public class MediationResult {
}
