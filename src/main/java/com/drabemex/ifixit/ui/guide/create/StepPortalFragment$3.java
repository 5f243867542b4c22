/*
 * Dialog click listener that passes false to access$302, shows the host activity's loading state,
 * then sends the ApiCall.deleteStep request through Api.call.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.DialogInterface;

import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;

public class StepPortalFragment$3 implements DialogInterface.OnClickListener {
    public final StepPortalFragment this$0;

    public StepPortalFragment$3(StepPortalFragment stepPortalFragment) {
        this.this$0 = stepPortalFragment;
    }

    @Override
    public void onClick(DialogInterface dlg, int id) {
        StepPortalFragment.access$302(this.this$0, false);
        ((StepsActivity) this.this$0.getActivity()).showLoading();
        // The guide id comes from access$100's result, and the step argument from access$400.
        Api.call(this.this$0.getActivity(), ApiCall.deleteStep(StepPortalFragment.access$100(this.this$0).getGuideid(), StepPortalFragment.access$400(this.this$0)));
        // Cancelling also fires any cancel and dismiss listeners set on the dialog.
        dlg.cancel();
    }
}
