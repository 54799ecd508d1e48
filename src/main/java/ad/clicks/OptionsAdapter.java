/*
 * Supplies the rows of the options list: each MenuAction becomes a one-line, start-aligned Button
 * that shows its title and reports clicks through an ItemClickListener built with the adapter and
 * the row's position. The first row gets rounded top corners, and every row swaps a white
 * background for a grey one while pressed, with a ripple on top.
 */
package ad.clicks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import display.DisplayUtils;
import handlers.ItemClickListener;
import menu.MenuAction;
import units.DimensionConverter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class OptionsAdapter extends BaseAdapter {

    public final ArrayList options;
    /**
     * Held weakly so the adapter does not keep its target alive.
     */
    public final WeakReference listener;

    public OptionsAdapter(ArrayList options, WeakReference listener) {
        this.options = options;
        this.listener = listener;
    }

    @Override
    public final int getCount() {
        return options.size();
    }

    @Override
    public final Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids hold only while the list is unchanged.
        return position;
    }

    @Override
    public final View getView(int viewPosition, View convertView, ViewGroup parent) {
        // A new Button is built on every call and convertView is never reused; the options list
        // must hold MenuAction objects or the cast fails.
        ItemClickListener listener = new ItemClickListener(this, viewPosition, 2);
        MenuAction action = (MenuAction) options.get(viewPosition);
        String title = action.title;
        boolean isFirst = viewPosition == 0;

        Context context = parent.getContext();
        GradientDrawable.Orientation vertical = GradientDrawable.Orientation.TOP_BOTTOM;
        Button button = new Button(context);
        button.setOnClickListener(listener);
        // 24dp of horizontal padding converted to pixels; top and bottom padding keep the button's
        // defaults.
        int paddingHorizontal = (int) DimensionConverter.applyDimension(context, TypedValue.COMPLEX_UNIT_DIP, (float) 24);
        button.setPadding(paddingHorizontal, button.getPaddingTop(), paddingHorizontal, button.getPaddingBottom());
        button.setAllCaps(false);
        button.setStateListAnimator(null);
        button.setLines(1);
        button.setTextColor(Color.BLACK);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setTypeface(null, Typeface.NORMAL);
        button.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        button.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        GradientDrawable defaultDrawable = new GradientDrawable(vertical, new int[]{Color.WHITE, Color.WHITE});
        GradientDrawable highlightedDrawable = new GradientDrawable(vertical, new int[]{-3158065, -3158065});
        if (isFirst) {
            int cornerRadius = (int) DimensionConverter.applyDimension(context, TypedValue.COMPLEX_UNIT_DIP, (float) 8);
            // setCornerRadii takes x/y pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the top two corners get the 8dp radius.
            float[] proper = new float[]{(float) cornerRadius, (float) cornerRadius, (float) cornerRadius, (float) cornerRadius, (float) 0, (float) 0, (float) 0, (float) 0};
            defaultDrawable.setCornerRadii(proper);
            highlightedDrawable.setCornerRadii(proper);
        }

        StateListDrawable background = new StateListDrawable();
        // The pressed state is added before the wildcard because StateListDrawable uses the first
        // entry that matches; in the other order the white drawable would always win.
        background.addState(new int[]{android.R.attr.state_pressed}, highlightedDrawable);
        background.addState(StateSet.WILD_CARD, defaultDrawable);
        ColorStateList rippleColor = new ColorStateList(new int[][]{{android.R.attr.state_pressed}, StateSet.WILD_CARD},
                new int[]{DisplayUtils.toRippleColor(-3158065), DisplayUtils.toRippleColor(Color.WHITE)});
        button.setBackground(new RippleDrawable(rippleColor, background, null));
        button.setText(title);
        return button;
    }
}
