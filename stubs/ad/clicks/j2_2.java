// Stand-in for a myTarget SDK internal (carousel card), which no registry serves: only the members the app's files call.
package ad.clicks;

public class j2_2 {
    public StatHolder a = new StatHolder();
}
