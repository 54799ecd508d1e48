/*
 * A static table that turns each FilterType ordinal into a case number from 1 to 6, in the order
 * FACE_DELAY through CROP_CHALLENGE, for switching on filter type. Slots not assigned stay 0, and
 * each assignment sits in its own try, so a NoSuchFieldError for one constant leaves the others
 * filled.
 */
package app.camera.ui;

import com.veltelix.pirates.face.delay.domain.model.filter.FilterType;

public abstract class FilterTypeOrdinalMap {
    public static final int[] $EnumSwitchMapping$0 = new int[FilterType.values().length];

    static {
        try {
            $EnumSwitchMapping$0[FilterType.FACE_DELAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[FilterType.VERTICAL_TIME_WARP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[FilterType.HORIZONTAL_TIME_WARP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[FilterType.VERTICAL_WATERFALL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[FilterType.HORIZONTAL_WATERFALL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[FilterType.CROP_CHALLENGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
