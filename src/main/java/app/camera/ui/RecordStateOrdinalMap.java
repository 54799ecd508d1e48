/*
 * A static table giving each RecordState ordinal a case number from 1 to 6, in the order IDLE,
 * TIMER, RECORDING, SAVING, FINISHED, ERROR, so a switch over record state can branch on small
 * constants. Unassigned slots stay 0, and a NoSuchFieldError for one constant skips only that
 * assignment.
 */
package app.camera.ui;

import com.veltelix.pirates.face.delay.domain.model.record.RecordState;

public abstract class RecordStateOrdinalMap {
    public static final int[] $EnumSwitchMapping$0 = new int[RecordState.values().length];

    static {
        try {
            $EnumSwitchMapping$0[RecordState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[RecordState.TIMER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[RecordState.RECORDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[RecordState.SAVING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[RecordState.FINISHED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[RecordState.ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
