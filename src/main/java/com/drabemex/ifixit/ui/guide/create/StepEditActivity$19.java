/*
 * Saves the step the pager shows when the Save button is tapped; save itself sends nothing if that
 * step has no pending changes.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.view.View;

/** The Save button: sends the step shown. */
public class StepEditActivity$19 implements View.OnClickListener {
    public final StepEditActivity this$0;

    public StepEditActivity$19(StepEditActivity stepEditActivity) {
        this.this$0 = stepEditActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.this$0.save(this.this$0.getCurrentStep());
    }
}
