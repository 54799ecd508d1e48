// Stand-in for a myTarget SDK internal (carousel view), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.view.View;

public interface N2_2 {
    void setCarouselListener(Object listener);

    int[] getNumbersOfCurrentShowingCards();

    View getView();
}
