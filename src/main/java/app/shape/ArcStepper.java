/*
 * A Material corner treatment that draws the corner as a straight cut. The path starts at (0,
 * fraction × size), and a line runs to (fraction × size, 0), because sin 90° is 1 and sin 0° is 0;
 * for example, size 16 and fraction 0.5 give a cut from (0, 8) to (8, 0).
 */
package app.shape;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class ArcStepper extends CornerTreatment {
    @Override
    public final void getCornerPath(ShapePath request, float angle, float fraction, float size) {
        request.reset(0.0f, fraction * size, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        double sizeValue = size;
        double fractionValue = fraction;
        request.lineTo((float) (sin * sizeValue * fractionValue), (float) (Math.sin(Math.toRadians(0.0f)) * sizeValue * fractionValue));
    }
}
