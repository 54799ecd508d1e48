// Stand-in for a myTarget SDK internal (click handler holding its ad payload), which no registry serves: only the members the app's files call.
package ad.clicks;

public class ClickHandler {
    public Object payload;
}
