// Stand-in for a Firebase components internal (context holder), which no registry serves: only the members the app's files call.
package contexts;

public class ContextHolder {
    public Object context;
}
