// Stand-in for a myTarget SDK internal (provider base), which no registry serves: only the members the app's files call.
package base;

public class BaseProvider {
    public BaseProvider(int kind) {
    }
}
