// Stand-in for a myTarget SDK internal (ad data), which no registry serves: only the members the app's files call.
package v9;

import ad.clicks.StatHolder;

public class l {
    public StatHolder a = new StatHolder();
    public String A;
}
