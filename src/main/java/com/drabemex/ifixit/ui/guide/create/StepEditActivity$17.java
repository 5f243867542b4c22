/*
 * Dismiss listener tied to one StepEditActivity. However its dialog closes, it only passes false
 * to the activity's access$602 hook.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.DialogInterface;

public class StepEditActivity$17 implements DialogInterface.OnDismissListener {
    public final StepEditActivity this$0;

    public StepEditActivity$17(StepEditActivity stepEditActivity) {
        this.this$0 = stepEditActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        StepEditActivity.access$602(this.this$0, false);
    }
}
