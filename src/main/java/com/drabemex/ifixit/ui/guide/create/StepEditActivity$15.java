/*
 * Click handler for a dialog button that leaves without saving. It passes false to access$302,
 * dismisses the dialog, then calls finishEdit with the exit code given at construction.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.DialogInterface;

public class StepEditActivity$15 implements DialogInterface.OnClickListener {
    public final int val$exitCode;
    public final StepEditActivity this$0;

    public StepEditActivity$15(StepEditActivity stepEditActivity, int i) {
        this.this$0 = stepEditActivity;
        this.val$exitCode = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        StepEditActivity.access$302(this.this$0, false);
        dialogInterface.dismiss();
        // The dialog is dismissed before finishEdit runs.
        this.this$0.finishEdit(this.val$exitCode);
    }
}
