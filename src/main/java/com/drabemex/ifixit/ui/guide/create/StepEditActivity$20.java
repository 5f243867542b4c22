package com.drabemex.ifixit.ui.guide.create;

import android.view.View;

/** The Add step button: with changes pending it asks to save them first. */
public class StepEditActivity$20 implements View.OnClickListener {
    public final StepEditActivity this$0;

    public StepEditActivity$20(StepEditActivity stepEditActivity) {
        this.this$0 = stepEditActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (StepEditActivity.access$300(this.this$0)) {
            this.this$0.confirmSave(StepEditActivity.ConfirmSave.NEW_STEP);
        } else {
            this.this$0.addStep();
        }
    }
}
