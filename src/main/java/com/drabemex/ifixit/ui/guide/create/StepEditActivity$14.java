/*
 * Dismiss listener bound to one StepEditActivity. When its dialog closes for any reason, it passes
 * false to the activity's access$602 hook and does nothing else.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.DialogInterface;

public class StepEditActivity$14 implements DialogInterface.OnDismissListener {
    public final StepEditActivity this$0;

    public StepEditActivity$14(StepEditActivity stepEditActivity) {
        this.this$0 = stepEditActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        StepEditActivity.access$602(this.this$0, false);
    }
}
