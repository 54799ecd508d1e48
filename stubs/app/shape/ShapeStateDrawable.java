// Stand-in for material's MaterialShapeDrawable built from its internal state (that constructor and
// the dirty flag are not public): a MaterialShapeDrawable over the state's shape model.
package app.shape;

import com.google.android.material.shape.MaterialShapeDrawable;

public class ShapeStateDrawable extends MaterialShapeDrawable {
    public boolean dirty;

    /**
     * Only the shape model carries over; the rest stays default.
     */
    public ShapeStateDrawable(ShapeDrawableState state) {
        super(state.backupAdManager);
    }
}
