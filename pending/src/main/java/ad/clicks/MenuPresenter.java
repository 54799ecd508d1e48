package ad.clicks;

import ads.bridge.AdLoadCallback;

import app.wrapper.TaggedWrapper;

import helpers.DialogHelper;

/**
 * Adds a DialogHelper slot to AdLoadCallback. The constructor just forwards both arguments.
 */
public final class MenuPresenter extends AdLoadCallback {


    public DialogHelper dialogHelper;

    public MenuPresenter(TaggedWrapper bidToken2, ClickHandler banner1LoadListener2) {
        super(bidToken2, banner1LoadListener2);
    }
}
