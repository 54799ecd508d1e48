/*
 * Builds and shows a dialog of AdChoices options, then carries out the option the user taps. show
 * wraps each option in a MenuAction of type 0 and maps it back to its option in associatedOptions.
 * It appends one type-1 action that becomes a drawn close button, and hands the remaining rows to
 * an OptionsAdapter inside an AdDialog. onActionClick receives the tapped action; type 1 and each
 * completed option end in dismiss. dismiss closes the dialog through the weak references stored on
 * the wrapper and view, then clears menu and associatedOptions so isShowing turns false.
 */
package ad.clicks;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.widget.ImageButton;

import app.wrapper.TaggedWrapper;
import click.ActionClickListener;
import display.DisplayUtils;
import logging.Logger;
import menu.MenuAction;
import navigation.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AdChoicesOptionsController {

    public final List options;
    /**
     * Held weakly so the controller does not keep the context alive; onActionClick gives up with a
     * log line once it has been collected.
     */
    public WeakReference contextRef;

    /**
     * Maps each MenuAction built in show to the AdChoicesOption it came from; onActionClick looks
     * options up here, and dismiss sets it to null.
     */
    public HashMap associatedOptions;
    /**
     * Non-null from early in show until dismiss; isShowing reports only this field.
     */
    public TaggedWrapper menu;
    public BannerLoader2 listener;

    public AdChoicesOptionsController(List options, AdRequestResolver advertisement) {
        this.options = options;
    }


    /**
     * Returns at once when there are no options. The menu field is set before the checks below, so
     * a later early return still leaves isShowing true until dismiss is called.
     */
    public final void show(Context context) {
        List<AdChoicesOption> options = this.options;
        if (options.size() == 0)
            return;

        TaggedWrapper menu = new TaggedWrapper();
        this.menu = menu;
        // creating actions
        this.contextRef = new WeakReference(context);
        // An existing map is reused, so entries from an earlier show stay alongside the new ones.
        associatedOptions = associatedOptions != null ? associatedOptions : new HashMap();
        ArrayList<MenuAction> actions = (ArrayList<MenuAction>) menu.actions;
        for (AdChoicesOption option : options) {
            MenuAction action = new MenuAction(option.title, 0);
            actions.add(action);
            associatedOptions.put(action, option);
        }
        // The type-1 action stands for closing: onActionClick treats type 1 as dismiss, and the
        // loop below turns it into the close button rather than a list row.
        actions.add(new MenuAction("", 1));
        // showing or not
        menu.listenerRef = new WeakReference<>(this);
        String message;
        if (actions.isEmpty()) {
            message = "AdChoicesOptionMenu: there are no actions, can't present.";
        } else if (menu.listenerRef == null) {
            message = "AdChoicesOptionMenu: there is no listener, can't present";
        } else {
            InterstitialAdLayout view = new InterstitialAdLayout(context, actions, (WeakReference) menu.listenerRef);
            menu.viewRef = new WeakReference<>(view);

            ArrayList<MenuAction> list = view.cards;
            // Because the close action is always appended, a list holding only that action means
            // no real option reached the view.
            if (list.size() == 0 || list.size() == 1 && list.get(0).type == 1) {
                Logger.log((Object) null, "AdChoicesOptionsView: there are no actions. Can't open dialog");
                return;
            }

            // Stops at the first action whose type is not 0, which is the close action added
            // above.
            for (MenuAction action : list) {
                if (action.type == 0)
                    continue;

                view.adData = action;
                ActionClickListener closeListener = new ActionClickListener(1, view, action);
                Context buttonContext = view.getContext();
                ImageButton button = new ImageButton(buttonContext);

                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                int adSize = DisplayUtils.dpToPx(1, buttonContext);
                // The icon is a 20dp square drawn with a 2dp stroke; for example at 3 px per dp
                // the bitmap is 60x60 px and the stroke is 6 px.
                int size = adSize * 20;
                int margin = adSize * 2;

                Bitmap bitmap = Bitmap.createBitmap(size, size, config);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setStrokeWidth(adSize * 2);
                paint.setAntiAlias(true);
                paint.setColor(-5131855);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStyle(Paint.Style.STROKE);


                // Draws a V from (1dp, 7dp) down to (10dp, 14dp) and back up to (19dp, 7dp), where
                // 7dp is the 2dp margin plus 5dp. At 3 px per dp the points are (3, 21), (30, 42)
                // and (57, 21).
                Path path = new Path();
                path.setFillType(Path.FillType.EVEN_ODD);
                path.moveTo(adSize * 1, margin + adSize * 5);
                path.lineTo(adSize * 10, adSize * 14);
                path.lineTo(adSize * 20 - adSize * 1, margin + adSize * 5);

                canvas.drawPath(path, paint);

                button.setImageBitmap(bitmap);
                DisplayUtils.setPressedBackground(button, -1, -3158065);

                button.setOnClickListener(closeListener);
                view.closeButton = button;
                view.addView(button);
                // The same listener goes on the button and on the whole view, so tapping either
                // runs the close action.
                view.setOnClickListener(closeListener);
                break;
            }
            MenuAction adData = view.adData;
            // Removing the close action keeps it out of the adapter rows; it is reachable only
            // through the button.
            if (adData != null)
                list.remove(adData);

            OptionsAdapter adapter = new OptionsAdapter(list, view.callbackRef);
            view.listView.setAdapter(adapter);
            try {
                Context adContext = view.getContext();
                Dialog dialog = new AdDialog(view, adContext);
                // dismiss later reads this reference and casts it to AdDialog to close the dialog.
                view.listenerRef = new WeakReference(dialog);
                dialog.show();
                return;
            } catch (final Throwable e) {
                e.printStackTrace();
                Logger.error((Object) null, "AdChoicesOptionsController: Unable to start adchoices dialog");
                // If the dialog cannot be shown, the error is logged and the view's listener is
                // detached; menu stays set.
                view.detachListener();
            }
            return;
        }
        // Reached only from the first two branches above; the third branch returns on every path.
        Logger.log((Object) null, message);
    }

    /**
     * Closes the dialog only while both the view and the dialog are still reachable through their
     * weak references. Either way the menu and option map are cleared, so later clicks on old
     * actions only log or return.
     */
    public final void dismiss() {
        TaggedWrapper menu = this.menu;

        if (menu == null)
            return;

        WeakReference<InterstitialAdLayout> contentRef = (WeakReference<InterstitialAdLayout>) menu.viewRef;

        if (contentRef == null) {
            Logger.log((Object) null, "AdChoicesOptionMenu: can't dismiss not existing view");
        } else {
            InterstitialAdLayout dialog = contentRef.get();
            if (dialog != null) {
                WeakReference dialogRef = dialog.listenerRef;
                if (dialogRef != null) {
                    AdDialog realDialog = (AdDialog) dialogRef.get();
                    if (realDialog != null)
                        realDialog.dismiss();
                }
            } else {
                Logger.log((Object) null, "AdChoicesOptionMenu: can't dismiss not existing or garbage-collected view");
            }
        }
        this.menu = null;
        associatedOptions = null;
    }

    public final boolean isShowing() {
        return this.menu != null;
    }

    /**
     * Type 1 is the close action. Every other action needs a live context and a mapped option;
     * each failed lookup logs and returns without dismissing.
     */
    public final void onActionClick(MenuAction action) {
        if (action.type == 1) {
            dismiss();
            return;
        }
        WeakReference contextRef = this.contextRef;
        if (contextRef == null) {
            Logger.log((Object) null, "AdChoicesOptionsController: there is no context, can't process action click");
            return;
        }
        Context context = (Context) contextRef.get();
        if (context == null) {
            Logger.log((Object) null, "AdChoicesOptionsController: there is no context, can't process action click");
            return;
        }
        HashMap associatedOptions = this.associatedOptions;
        if (associatedOptions == null) {
            Logger.log((Object) null, "AdChoicesOptionsController: there are no associatedOptions, can't process action click");
            return;
        }
        AdChoicesOption option = (AdChoicesOption) associatedOptions.get(action);
        if (option == null) {
            Logger.log((Object) null, "AdChoicesOptionsController: can't obtain option by menu action.");
            return;
        }

        // The tracking request is queued on AsyncRunner with the application context before the
        // action itself runs, so it is sent for copy and open options alike.
        String trackingUrl = option.trackingUrl;
        if (!TextUtils.isEmpty(trackingUrl) && !TextUtils.isEmpty(trackingUrl)) {
            Context applicationContext = context.getApplicationContext();
            AsyncRunner.execute(new com.facebook.o_2(trackingUrl, applicationContext));
        }
        // A "copy" option puts copyText on the clipboard under the label "copied id" and
        // dismisses, returning before clickUrl or the listener are looked at. A null copyText
        // still dismisses.
        if (option.actionType.equals("copy")) {
            String copyText = option.copyText;
            if (copyText != null) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("copied id", copyText);
                clipboard.setPrimaryClip(clip);
            }
            dismiss();
            return;
        }
        String clickUrl = option.clickUrl;
        if (!TextUtils.isEmpty(clickUrl)) {
            ViewUtils.open(context, clickUrl, null, null, null);
        }
        // The listener is told only when the option asks for it and a listener has been set.
        if (option.notifyListener) {
            BannerLoader2 listener = this.listener;
            if (listener != null)
                listener.onOptionChosen(context);
        }
        dismiss();
    }

}
