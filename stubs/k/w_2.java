// Stand-in for a myTarget SDK internal (carousel listener), which no registry serves: only the members the app's files call.
package k;

public class w_2 {
    public w_2(Object owner, int kind) {
    }
}
