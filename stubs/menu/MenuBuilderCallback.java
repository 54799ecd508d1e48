// Stand-in for appcompat's restricted MenuBuilder.Callback of Toolbar under the names its callers use, which no registry serves: only the members the app's files call.
package menu;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuBuilderCallback {
    void onMenuPrepared(MenuBuilder menu);

    boolean onToolbarItemSelected(MenuBuilder menu, MenuItem item);
}
