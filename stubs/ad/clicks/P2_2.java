// Stand-in for a myTarget SDK internal (banner), which no registry serves: only the members the app's files call.
package ad.clicks;

public class P2_2 {
    public StatHolder a = new StatHolder();
    public String A;
}
