package com.drabemex.ifixit.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.view.MenuItem;
import com.drabemex.ifixit.App;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.user.LoginEvent;
import com.drabemex.ifixit.ui.gallery.GalleryActivity;
import com.drabemex.ifixit.ui.guide.create.GuideCreateActivity;
import com.drabemex.ifixit.ui.guide.view.GuideListActivity;
import com.drabemex.ifixit.ui.guide.view.OfflineGuidesActivity;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;

import java.util.ArrayList;
import java.util.List;

/**
 * A host screen with a menu drawer that lists the host screens and logging in or out; the home
 * button and the action-bar title open and close it.
 */
public class BaseMenuDrawerActivity extends BaseActivity {
    /** One entry of the drawer: a screen to open, or logging in or out when it has none. */
    public static class NavigationItem {
        final int mTitle;
        final Class<? extends Activity> mActivity;

        private NavigationItem(int title, Class<? extends Activity> activity) {
            mTitle = title;
            mActivity = activity;
        }

        @Override
        public String toString() {
            return App.get().getString(mTitle);
        }
    }

    private ListView mDrawer;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.menu_drawer);
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.content_frame));
        mDrawer = (ListView) findViewById(R.id.drawer_list);
        mDrawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                navigateMenuDrawer((NavigationItem) parent.getItemAtPosition(position));
            }
        });
        buildDrawer();
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void buildDrawer() {
        List<NavigationItem> items = new ArrayList<NavigationItem>();
        items.add(new NavigationItem(R.string.guides, GuideListActivity.class));
        items.add(new NavigationItem(R.string.my_guides, GuideCreateActivity.class));
        items.add(new NavigationItem(R.string.gallery, GalleryActivity.class));
        items.add(new NavigationItem(R.string.offline_guides, OfflineGuidesActivity.class));
        items.add(new NavigationItem(App.get().isUserLoggedIn() ? R.string.logout : R.string.login,
         null));
        mDrawer.setAdapter(new ArrayAdapter<NavigationItem>(this, R.layout.drawer_item, items));
    }

    public boolean isDrawerOpen() {
        return mDrawer.getVisibility() == View.VISIBLE;
    }

    public void toggleDrawer() {
        mDrawer.setVisibility(isDrawerOpen() ? View.GONE : View.VISIBLE);
    }

    /** Opens the item's screen, or logs in, or logs out whatever the site answers. */
    public void navigateMenuDrawer(NavigationItem item) {
        mDrawer.setVisibility(View.GONE);
        if (item.mActivity != null) {
            startActivity(new Intent(this, item.mActivity));
        } else if (App.get().isUserLoggedIn()) {
            Api.call(this, ApiCall.logout());
            App.get().logout();
        } else {
            openLoginDialogIfLoggedOut();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            toggleDrawer();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCustomMenuTitleClick(View v) {
        toggleDrawer();
    }

    @Override
    public void onLogin(LoginEvent.Login event) {
        buildDrawer();
    }

    @Override
    public void onLogout(LoginEvent.Logout event) {
        buildDrawer();
    }
}
