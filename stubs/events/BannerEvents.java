// Stand-in for a myTarget SDK internal (banner events), which no registry serves: only the members the app's files call.
package events;

public interface BannerEvents {
    void notifyClick();

    void notifyLoad();

    void notifyShow();
}
