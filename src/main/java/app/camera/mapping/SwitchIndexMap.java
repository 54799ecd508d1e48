package app.camera.mapping;

import com.otaliastudios.cameraview.gesture.GestureAction;

/**
 * Maps GestureAction ordinals to case numbers 1 to 8. The slots are fixed ordinals, so
 * reordering GestureAction changes which constant gets which case.
 */
public abstract class SwitchIndexMap {
    // Indexed directly by GestureAction ordinal.
    public static final int[] $EnumSwitchMapping$0 = new int[GestureAction.values().length];

    static {
        try {
            $EnumSwitchMapping$0[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[7] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[0] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[2] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[4] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[5] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
