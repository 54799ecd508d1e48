// Stand-in for a myTarget SDK internal (request settings), which no registry serves: only the members the app's files call.
package requests;

public class RequestSettings {
}
