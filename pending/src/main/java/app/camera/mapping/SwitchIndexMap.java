package app.camera.mapping;

import ads.bridge.Mode;

/**
 * Maps Mode ordinals to case numbers 1 to 8. The slots are fixed ordinals, so reordering Mode
 * changes which constant gets which case.
 */
public abstract class SwitchIndexMap {
    // Indexed directly by Mode ordinal.
    public static final int[] $EnumSwitchMapping$0 = new int[Mode.values().length];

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
