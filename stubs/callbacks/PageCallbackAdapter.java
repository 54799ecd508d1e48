// Stand-in for the dots indicator's ViewPager2 page callback, which no registry serves: only the members the app's files call.
package callbacks;

import androidx.viewpager2.widget.ViewPager2;
import pages.PageListener;

public class PageCallbackAdapter extends ViewPager2.OnPageChangeCallback {
    public PageCallbackAdapter(PageListener listener, int kind) {
    }
}
