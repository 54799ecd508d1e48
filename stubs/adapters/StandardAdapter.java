// Stand-in for a myTarget SDK internal (standard ad adapter), which no registry serves: only the members the app's files call.
package adapters;

public class StandardAdapter {
}
