// Stand-in for appcompat's restricted MenuPresenter.Callback under the names its callers use, which no registry serves: only the members the app's files call.
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuPresenterCallback {
    void onSubMenuChanged(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onSubMenuOpened(MenuBuilder menu);
}
