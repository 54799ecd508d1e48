// Stand-in for the dots indicator's pager abstraction, which no registry serves: only the members the app's files call.
package indicators;

import pages.PageListener;

public interface PagerSource {
    int currentItem();

    int getCount();

    void selectItem(int item);

    boolean hasItems();

    void attach(PageListener listener);

    void detach();
}
