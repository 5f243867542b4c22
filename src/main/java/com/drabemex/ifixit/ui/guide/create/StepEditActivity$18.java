/*
 * Lookup table from a ConfirmSave constant's ordinal to a fixed switch case number. NEW_STEP maps
 * to 1, NEXT_STEP to 2, and any other constant stays at 0.
 */
package com.drabemex.ifixit.ui.guide.create;

public class StepEditActivity$18 {
    public static final int[] $SwitchMap$com$drabemex$ifixit$ui$guide$create$StepEditActivity$ConfirmSave = new int[StepEditActivity.ConfirmSave.values().length];

    static {
        // Each entry is guarded separately, so a constant missing at run time leaves its slot at 0
        // instead of failing class setup.
        try {
            $SwitchMap$com$drabemex$ifixit$ui$guide$create$StepEditActivity$ConfirmSave[StepEditActivity.ConfirmSave.NEW_STEP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$drabemex$ifixit$ui$guide$create$StepEditActivity$ConfirmSave[StepEditActivity.ConfirmSave.NEXT_STEP.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
    }
}
