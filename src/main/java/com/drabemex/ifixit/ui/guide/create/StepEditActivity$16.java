/*
 * Click handler for a dialog's confirming button. It passes true to access$302, saves using the
 * value returned by access$100, dismisses the dialog, then chooses where to go next.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.DialogInterface;

public class StepEditActivity$16 implements DialogInterface.OnClickListener {
    public final StepEditActivity this$0;

    public StepEditActivity$16(StepEditActivity stepEditActivity) {
        this.this$0 = stepEditActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        StepEditActivity.access$302(this.this$0, true);
        this.this$0.save(StepEditActivity.access$100(this.this$0));
        dialogInterface.dismiss();
        // When access$1100 returns 1, the step view opens; any other value, such as 2, goes to
        // access$1200 instead.
        if (StepEditActivity.access$1100(this.this$0) == 1) {
            this.this$0.navigateToStepView();
        } else {
            StepEditActivity.access$1200(this.this$0);
        }
    }
}
