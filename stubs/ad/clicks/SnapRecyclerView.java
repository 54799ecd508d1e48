// Stand-in for a myTarget SDK internal (carousel RecyclerView), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class SnapRecyclerView extends RecyclerView {
    public SnapRecyclerView(Context context) {
        super(context);
    }
}
