package com.drabemex.ifixit.ui.guide.create;

import android.view.View;

/** The Delete button: asks before the step goes. */
public class StepEditActivity$21 implements View.OnClickListener {
    public final StepEditActivity this$0;

    public StepEditActivity$21(StepEditActivity stepEditActivity) {
        this.this$0 = stepEditActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.this$0.confirmDelete();
    }
}
