// Stand-in for a myTarget SDK internal (AdChoices icon view), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    public int fixedHeight;

    public AdChoicesView(Context context) {
        super(context);
    }

    public void setFixedHeight(int fixedHeight) {
        this.fixedHeight = fixedHeight;
    }
}
