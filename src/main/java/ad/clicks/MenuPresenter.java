package ad.clicks;


import app.wrapper.TaggedWrapper;

import helpers.DialogHelper;

/**
 * Adds a DialogHelper slot to TargetLoadCallback. The constructor just forwards both arguments.
 */
public final class MenuPresenter extends TargetLoadCallback {


    public DialogHelper dialogHelper;

    public MenuPresenter(TaggedWrapper bidToken2, ClickHandler banner1LoadListener2) {
        super(bidToken2, banner1LoadListener2);
    }
}
