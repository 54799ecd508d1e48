// Stand-in for Glide's animated drawable resource, which no registry serves: only the members the app's files call.
package drawables;

import android.graphics.drawable.AnimatedImageDrawable;

public class AnimatedDrawableResource {
    public final AnimatedImageDrawable drawable;

    public AnimatedDrawableResource(AnimatedImageDrawable drawable, int kind) {
        this.drawable = drawable;
    }
}
