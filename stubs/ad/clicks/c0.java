// Stand-in for a myTarget SDK internal (click listener), which no registry serves: only the members the app's files call.
package ad.clicks;

public class c0 {
    public void b() {
    }
}
