// Stand-in for a myTarget SDK internal (load result holder), which no registry serves: only the members the app's files call.
package result;

public class ResultHolder {
    public Object error;
}
