package ad.clicks;


import app.wrapper.TaggedWrapper;

import helpers.DialogHelper;

/**
 * Adds a DialogHelper slot to TargetLoadCallback. The constructor just forwards both arguments.
 */
public final class MenuPresenter extends TargetLoadCallback {


    public DialogHelper dialogHelper;

    public MenuPresenter(TaggedWrapper wrapper, ClickHandler handler) {
        super(wrapper, handler);
    }
}
