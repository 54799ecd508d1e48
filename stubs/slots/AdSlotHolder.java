// Stand-in for a myTarget SDK internal (result holder), which no registry serves: only the members the app's files call.
package slots;

public class AdSlotHolder {
    public String result;
}
