// Stand-in for a myTarget SDK internal (dialog slot of the AdChoices menu presenter), which no registry serves: only the members the app's files call.
package helpers;

public class DialogHelper {
}
