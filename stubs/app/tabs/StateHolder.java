// Stand-in for a myTarget SDK internal (carousel style holder), which no registry serves: only the members the app's files call.
package app.tabs;

public class StateHolder {
    public Object owner;
    public Object state;
    public Object source;
}
