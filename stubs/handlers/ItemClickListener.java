// Stand-in for a myTarget SDK internal (menu item click listener; does nothing here), which no registry serves: only the members the app's files call.
package handlers;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public ItemClickListener(Object owner, int position, int kind) {
    }

    @Override
    public void onClick(View view) {
    }
}
