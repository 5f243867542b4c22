/*
 * Dialog click listener for one StepPortalFragment; any click passes false to access$302, then
 * null to access$402, both with that fragment.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.DialogInterface;

public class StepPortalFragment$2 implements DialogInterface.OnClickListener {
    public final StepPortalFragment this$0;

    public StepPortalFragment$2(StepPortalFragment stepPortalFragment) {
        this.this$0 = stepPortalFragment;
    }

    @Override
    public void onClick(DialogInterface dlg, int id) {
        StepPortalFragment.access$302(this.this$0, false);
        StepPortalFragment.access$402(this.this$0, null);
    }
}
