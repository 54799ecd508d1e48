/*
 * Constant state shared by shape drawables, holding the shape model, elevation overlay, radius,
 * tints, tint mode, rect, scale, translation, alpha, offset, blend mode and paint style.
 * newDrawable gives this same object to each new ShapeStateDrawable and sets its dirty flag, while
 * the copy constructor builds a separate state from another one.
 */
package app.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.elevation.ElevationOverlayProvider;
import com.google.android.material.shape.ShapeAppearanceModel;

public class ShapeDrawableState extends Drawable.ConstantState {

    public ShapeAppearanceModel backupAdManager;

    public ElevationOverlayProvider overlay;
    public float radius;
    public ColorStateList tint = null;
    public ColorStateList tintList = null;
    public ColorStateList backgroundTintList = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public Rect rect = null;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float translationX = 0.0f;
    public float translationY = 0.0f;
    public int alpha = 255;
    public int offset = 0;
    public int blendMode = 0;
    public Paint.Style style = Paint.Style.FILL_AND_STROKE;

    /**
     * Starts with no elevation overlay and radius 0; every other field keeps its declared default.
     */
    public ShapeDrawableState(ShapeAppearanceModel admanager) {
        this.backupAdManager = admanager;
        this.overlay = null;
    }

    public ShapeDrawableState(ShapeDrawableState drawableState) {
        this.backupAdManager = drawableState.backupAdManager;
        this.overlay = drawableState.overlay;
        this.radius = drawableState.radius;
        this.tint = drawableState.tint;
        this.tintList = drawableState.tintList;
        this.backgroundTintList = drawableState.backgroundTintList;
        this.tintMode = drawableState.tintMode;
        this.alpha = drawableState.alpha;
        this.scaleX = drawableState.scaleX;
        this.offset = drawableState.offset;
        this.scaleY = drawableState.scaleY;
        this.translationX = drawableState.translationX;
        this.translationY = drawableState.translationY;
        this.blendMode = drawableState.blendMode;
        this.style = drawableState.style;
        // Every other field is copied by value or by reference, but the rect gets its own Rect, so
        // changing one state's rect leaves the other's alone; a null rect stays null.
        if (drawableState.rect != null) {
            this.rect = new Rect(drawableState.rect);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        // 0 reports that this state depends on no configuration changes.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        ShapeStateDrawable drawable = new ShapeStateDrawable(this);
        drawable.dirty = true;
        return drawable;
    }
}
