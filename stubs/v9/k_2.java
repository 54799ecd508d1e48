// Stand-in for a myTarget SDK internal (progress statistic), which no registry serves: only the members the app's files call.
package v9;

public class k_2 {
    public float d;
    public float e;
}
