/*
 * Shows a dialog that asks for email and password, sends them to the API when the login button is
 * tapped, and waits on App's bus for the ApiEvent.Login answer. That answer either shows its error
 * message inside the dialog or closes the dialog. The dialog is subscribed only between onStart
 * and onStop, so an answer posted while it is stopped does not reach it.
 */
package com.drabemex.ifixit.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drabemex.ifixit.App;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.user.LoginEvent;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;
import com.drabemex.ifixit.util.api.ApiEvent;
import com.squareup.otto.Subscribe;

/**
 * Email and password; logs in through the API (App then posts LoginEvent.Login), or shows the error.
 * Dismissing it without logging in posts LoginEvent.Cancel.
 */
public class LoginDialog extends DialogFragment {
    private View mView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because the Dialog takes the view through setContentView below;
        // mView is kept so login and onLogin can find the fields later.
        mView = getActivity().getLayoutInflater().inflate(R.layout.login_dialog, null);
        mView.findViewById(R.id.login_button).setOnClickListener(v -> login());
        Dialog dialog = new Dialog(getActivity());
        dialog.setTitle(R.string.login);
        dialog.setContentView(mView);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        App.getBus().register(this);
    }

    @Override
    public void onStop() {
        App.getBus().unregister(this);
        super.onStop();
    }

    private void login() {
        String email = ((EditText) mView.findViewById(R.id.login_email)).getText().toString();
        String password = ((EditText) mView.findViewById(R.id.login_password)).getText().toString();
        // The previous error is hidden before each new attempt, so an old message is not left
        // beside a new answer.
        mView.findViewById(R.id.login_error).setVisibility(View.GONE);
        Api.call(getActivity(), ApiCall.login(email, password));
    }

    @Subscribe
    public void onLogin(ApiEvent.Login event) {
        if (event.hasError()) {
            TextView error = (TextView) mView.findViewById(R.id.login_error);
            error.setText(event.getError().mMessage);
            error.setVisibility(View.VISIBLE);
        } else {
            // Api has taken the user, and App has posted LoginEvent.Login.
            dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs when the dialog is cancelled (back key or a touch outside), not on the dismiss()
        // after a successful login, so Cancel is posted only when the user gives up.
        super.onCancel(dialog);
        App.getBus().post(new LoginEvent.Cancel());
    }
}
