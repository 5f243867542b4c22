package com.drabemex.ifixit.ui.guide.create;

import android.content.DialogInterface;

/** Discard, on changing step with changes pending: drops them and goes on to the step chosen. */
public class StepEditActivity$22 implements DialogInterface.OnClickListener {
    public final StepEditActivity this$0;

    public StepEditActivity$22(StepEditActivity stepEditActivity) {
        this.this$0 = stepEditActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.this$0.discardStep();
    }
}
