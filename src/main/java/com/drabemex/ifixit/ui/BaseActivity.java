package com.drabemex.ifixit.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.drabemex.ifixit.App;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.drabemex.Site;
import com.drabemex.ifixit.model.user.LoginEvent;
import com.drabemex.ifixit.model.user.User;
import com.drabemex.ifixit.util.api.Api;
import com.peltetia.mexplorer.aspectj.MXActivityLifeCycle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Base of every host screen: listens on App's bus while it is in front (login, API results
 * addressed to this activity, site changes) and shows the site in a custom action-bar title.
 */
public class BaseActivity extends SherlockFragmentActivity {
    private static final String LOGIN_DIALOG = "LoginDialog";

    private int mActivityid;
    private Site mSite;
    private BaseActivity$1 mBusListener;
    private TextView mMenuTitle;
    private View mLoadingView;
    /** The login that this screen shows: the user logged in when it was last in front. */
    private User mUser;

    // The join point of onCreate's execution, which the SDK's woven onCreate advice receives.
    private static final Factory ajc$factory = new Factory("BaseActivity.java", BaseActivity.class);
    private static final JoinPoint.StaticPart ajc$tjp_0 = ajc$factory.makeSJP("method-execution",
            ajc$factory.makeMethodSig("4", "onCreate", "com.drabemex.ifixit.ui.BaseActivity", "android.os.Bundle",
                    "savedInstanceState", "", "void"), 30);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        MXActivityLifeCycle.aspectOf().ajc$before$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$1$6e7fd4b3(joinPoint);
        try {
            super.onCreate(savedInstanceState);
            mActivityid = Api.getActivityid(this);

            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(R.layout.menu_title);
            mMenuTitle = (TextView) actionBar.getCustomView().findViewById(R.id.menu_title);
            mMenuTitle.setOnClickListener(new BaseActivity$2(this));

            mBusListener = new BaseActivity$1(this);
            mUser = App.get().getCurrentUser();
        } finally {
            MXActivityLifeCycle.aspectOf().ajc$after$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$2$6e7fd4b3(joinPoint);
        }
    }

    /**
     * Only the screen in front is on the bus: it alone gets the answers and opens the login dialog;
     * answers that came while it was behind are held for it. The site, and the login, may have
     * changed meanwhile.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mSite = App.get().getSite();
        applySite();
        App.getBus().register(mBusListener);
        App.getBus().register(this);
        if (mUser != App.get().getCurrentUser()) {
            mUser = App.get().getCurrentUser();
            if (mUser != null) {
                onLogin(new LoginEvent.Login(mUser));
            } else {
                onLogout(new LoginEvent.Logout());
            }
        }
    }

    /** The held answers are handed over once the screen's fragments are on the bus too. */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        Api.setFrontActivity(this);
    }

    @Override
    protected void onPause() {
        mUser = App.get().getCurrentUser();
        Api.setFrontActivity(null);
        App.getBus().unregister(this);
        App.getBus().unregister(mBusListener);
        super.onPause();
    }

    static int access$000(BaseActivity activity) {
        return activity.mActivityid;
    }

    static Site access$102(BaseActivity activity, Site site) {
        activity.mSite = site;
        return site;
    }

    static void access$200(BaseActivity activity) {
        activity.applySite();
    }

    private void applySite() {
        mMenuTitle.setText(mSite.mTitle);
    }

    public void onLogin(LoginEvent.Login event) {
        // Screens that need the user override this.
    }

    public void onLogout(LoginEvent.Logout event) {
        // Screens that need the user override this.
    }

    public void onCancelLogin(LoginEvent.Cancel event) {
        // Screens that need the user override this.
    }

    public void onCustomMenuTitleClick(View v) {
        // Screens with a menu drawer open it here.
    }

    /** Opens the login dialog unless a user is logged in or the dialog is already shown. */
    public void openLoginDialogIfLoggedOut() {
        // A dialog shown just before (several calls refused at once) is found only once added.
        getSupportFragmentManager().executePendingTransactions();
        if (!App.get().isUserLoggedIn()
         && getSupportFragmentManager().findFragmentByTag(LOGIN_DIALOG) == null) {
            LoginDialog loginDialog = new LoginDialog();
            loginDialog.show(getSupportFragmentManager(), LOGIN_DIALOG);
            MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$8$abd07d04(loginDialog);
        }
    }

    /** Covers the view with the given id with a spinner and a message until hideLoading(). */
    public void showLoading(int containerId, String message) {
        hideLoading();
        ViewGroup container = (ViewGroup) findViewById(containerId);
        mLoadingView = getLayoutInflater().inflate(R.layout.loading, container, false);
        ((TextView) mLoadingView.findViewById(R.id.loading_text)).setText(message);
        container.addView(mLoadingView);
    }

    public void hideLoading() {
        if (mLoadingView != null) {
            ((ViewGroup) mLoadingView.getParent()).removeView(mLoadingView);
            mLoadingView = null;
        }
    }
}
