/*
 * Dismiss listener tied to one StepPortalFragment; every dismissal of the dialog passes that
 * fragment and false to StepPortalFragment.access$302.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.DialogInterface;

public class StepPortalFragment$1 implements DialogInterface.OnDismissListener {
    /**
     * Fragment given at construction.
     */
    public final StepPortalFragment this$0;

    public StepPortalFragment$1(StepPortalFragment stepPortalFragment) {
        this.this$0 = stepPortalFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        StepPortalFragment.access$302(this.this$0, false);
    }
}
