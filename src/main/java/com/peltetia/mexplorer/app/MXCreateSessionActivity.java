/*
 * Hosts the new-session flow in one fragment container below a header bar. On a fresh start it
 * reads MXConfigs to choose between the login screen, project selection and the session screen.
 * After that it swaps fragments through pushFragment and popFragment and tracks the one it treats
 * as visible in _currentFragment. Fragments reach the header's buttons and title through the
 * getters and switch its look with transparentTitleBar and showTitleBar. The service is told about
 * attach, stop and a finished session through the base class's sendMessage codes.
 */
package com.peltetia.mexplorer.app;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.app.fragment.MXBaseFragment;
import com.peltetia.mexplorer.app.fragment.MXLoginFragment;
import com.peltetia.mexplorer.app.fragment.MXProjectSelectionFragment;
import com.peltetia.mexplorer.app.fragment.MXSessionFragment;
import com.peltetia.mexplorer.hotspot.MXHotspot;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.model.MXProject;
import com.peltetia.mexplorer.util.MXEnum;
import com.peltetia.mexplorer.util.MXThemeUtils;
import com.peltetia.mexplorer.util.MXUtils;

public class MXCreateSessionActivity extends MXBaseActivity {
	
	RelativeLayout _contentView;
	RelativeLayout _mainView;
	RelativeLayout _headerBar;
	Button _leftButton;
	Button _rightButton;
	TextView _titleTextView;
	FrameLayout _fragmentContent;
	

	MXProjectSelectionFragment _projectSelectionFragment;
	MXSessionFragment _sessionFragment;
	
	/**
	 * Set as soon as a transaction is queued, before the framework shows the fragment; used to
	 * hide the outgoing keyboard, by the show methods' guards and for saved state.
	 */
	MXBaseFragment _currentFragment;
	/**
	 * Project stored in the configuration when the first screen is chosen; a non-null value opens
	 * the session screen directly.
	 */
	MXProject _prevProject = null;
		

	View _rootView;
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mx_create_session_activity_layout);
		
		_rootView = findViewById(R.id.rootView);
		
		_mainView = (RelativeLayout) findViewById(R.id.mainView);
		
		_headerBar = (RelativeLayout) findViewById(R.id.headerBar);
		
		_contentView = (RelativeLayout) findViewById(R.id.contentView);
		_titleTextView = (TextView) findViewById(R.id.titleTextView);
		_leftButton = (Button) findViewById(R.id.leftButton);
		_leftButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				popFragment();
			}
		});
		_rightButton = (Button)findViewById(R.id.rightButton);
		
		_fragmentContent = (FrameLayout) findViewById(R.id.fragmentContent);
		
		if (MXUtils.isTabletDevice()) {
			int headerBackground = MXThemeUtils.getDefaultResourceIdByAttribute(this, R.attr.mx_shape_corner_title_bar);
			_headerBar.setBackgroundResource(headerBackground);
			
			// Close the dialog-like activity when touching outside the main view
			_rootView.setOnTouchListener(new View.OnTouchListener() {
				@Override public boolean onTouch(View view, MotionEvent event) {
					boolean isOutSideView = false;
					if (MXUtils.isPointInsideView(event.getRawX(), event.getRawY(), _mainView) == false) {
						finish();
						isOutSideView = true;
					}
					return isOutSideView;
				}
			});
		}
		
		// On recreation the framework restores the fragments itself, so only the reference is
		// recovered, under the same key onSaveInstanceState writes. The two fragment fields stay
		// null in that case, so both show methods skip their work.
		if (savedInstanceState == null) {
			decideFirstFragment();
		} else {
			_currentFragment = (MXBaseFragment)getFragmentManager().getFragment(savedInstanceState, "save_fragment");
		}
	}
	

	/**
	 * sendMessage works here because the base connection stores the Messenger before forwarding
	 * this callback.
	 */
	@Override public void onServiceConnected(ComponentName name, IBinder service) {
		// Notify the service that this activity is connected
		sendMessage(0);
		super.onServiceConnected(name, service);
	}
	
	@Override protected void onStop() {
		// Notify the service that this activity is disconnected
		sendMessage(1);
		super.onStop();
	}
	
	@Override protected void onSaveInstanceState(Bundle outState) {
		// Any failure here is printed, and the rest of the state is still saved.
		try {
			getFragmentManager().putFragment(outState, "save_fragment", _currentFragment);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		super.onSaveInstanceState(outState);
	}
	
	void decideFirstFragment () {
		MXHotspot.sharedInstance().closeHotspot(false);
		
		MXConfigs configs = MXConfigs.sharedInstance();
		
		String eXplorerHost = configs.geteXplorerHost();
		String qAddress = configs.getqTestHost();
		
		MXEnum.MXLoginMode mxLoginMode = configs.getLoginMode();
		

		// A non-empty token skips every check. With an empty token, SSO mode always shows login.
		// Any other mode shows login if username, password, eXplorer host or qTest host is also
		// empty. Example: empty token, password mode, all four filled gives no login screen, and
		// the flow goes on to project choice.
		String token = configs.getToken();
		if (TextUtils.isEmpty(token)) {
			if (mxLoginMode == MXEnum.MXLoginMode.MXLoginModeSSO) {
				if (TextUtils.isEmpty(token)) {
					// Pushed without a back-stack entry, so the count stays 0 and Back or the left
					// button finishes the activity.
					pushFragment(new MXLoginFragment(), false, false);
					return;
				}
			} else {
				String username = configs.getqTestUsername();
				String password = configs.getqTestPassword();
				if (TextUtils.isEmpty(token) || TextUtils.isEmpty(username) || TextUtils.isEmpty(password)
						|| TextUtils.isEmpty(eXplorerHost) || TextUtils.isEmpty(qAddress)) {
					pushFragment(new MXLoginFragment(), false, false);
					return;
				}
			}
		}
		
		String previousProjectId = "";
		
		// Both fragments are created every time, so showProjectSelectionFragment and
		// showCreateSessionFragment can switch between them later.
		_sessionFragment = new MXSessionFragment();
		_projectSelectionFragment = new MXProjectSelectionFragment(this, previousProjectId);
		_prevProject = configs.getProject();
		if (_prevProject != null) {
			previousProjectId = _prevProject.projectId;
		}
		
		if (_prevProject != null) {
			// The first screen gets one back-stack entry; popFragment and onBackPressed treat a
			// count of 1 as nothing left to go back to.
			pushFragment(_sessionFragment, false, true);
		} else {
			pushFragment(_projectSelectionFragment, false, true);
		}
	}
	
	public void pushFragment(MXBaseFragment mxFragment, boolean animated, boolean addToBackStack) {
		FragmentManager fragmentManager = getFragmentManager();
		
		if (_currentFragment != null) {
			_currentFragment.hideKeyboard();
		}
		
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		if (animated) {
			// The last two animations play on pop, so going back reverses the slide.
			fragmentTransaction.setCustomAnimations(R.animator.mx_fragment_slide_right_enter,
					R.animator.mx_fragment_slide_left_exit,
					R.animator.mx_fragment_slide_left_enter,
					R.animator.mx_fragment_slide_right_exit);
		}
		// replace removes whatever the container held; the tag is the fragment's simple class
		// name.
		fragmentTransaction.replace(R.id.fragmentContent, mxFragment, mxFragment.getClass().getSimpleName());
		_currentFragment = mxFragment;

		if (addToBackStack) {
			fragmentTransaction.addToBackStack(null);
		}
		// commit is asynchronous; the container changes later, although _currentFragment was
		// already updated.
		fragmentTransaction.commit();
	}
	
	public void popFragment() {
		FragmentManager fragmentManager = getFragmentManager();
		// With one entry or none, popping would leave the container empty, so the activity
		// finishes instead. Example: session screen pushed first, count 1, so the left button
		// closes the activity.
		if (fragmentManager.getBackStackEntryCount() <= 1) {
			fragmentManager.popBackStack();
			finish();
		} else {
			// The immediate pop runs synchronously, so findFragmentById already returns the
			// fragment underneath.
			fragmentManager.popBackStackImmediate();
			_currentFragment = (MXBaseFragment) fragmentManager.findFragmentById(R.id.fragmentContent);
		}
	}

	@Override public void onBackPressed() {
		int entryCout = getFragmentManager().getBackStackEntryCount();
		// Same rule as popFragment: at one entry or none, Back closes the activity instead of
		// emptying the container.
		if (entryCout <= 1) {
			_currentFragment = null;
			finish();
		} else {
			// The activity pops the back stack at once, so the container already shows the fragment
			// under it.
			super.onBackPressed();
			_currentFragment = (MXBaseFragment) getFragmentManager().findFragmentById(R.id.fragmentContent);
		}
	}

	public Button getLeftButton() {
		return _leftButton;
	}
	
	public Button getRightButton() {
		return _rightButton;
	}

	public TextView getTitleTextView() {
		return _titleTextView;
	}
	
	public RelativeLayout getTitleBar() {
		return _headerBar;
	}
	
	public void transparentTitleBar () {
		// Separators are hidden by alpha rather than visibility, so they keep their space and
		// showTitleBar can restore them.
		_headerBar.setBackgroundColor(Color.TRANSPARENT);
		
		View _firstLineSeperator = _headerBar.findViewById(R.id.firstLine);
		if (_firstLineSeperator != null) {
			_firstLineSeperator.setAlpha(0);
		}
		
		View _secondLineSeperator = _headerBar.findViewById(R.id.secondLine);
		if (_secondLineSeperator != null) {
			_secondLineSeperator.setAlpha(0);
		}
	}
	
	public void showTitleBar () {		
		View _secondLineSeperator = _headerBar.findViewById(R.id.secondLine);
		if (_secondLineSeperator != null) {
			_secondLineSeperator.setAlpha(1);
		}
		
		View _firstLineSeperator = _headerBar.findViewById(R.id.firstLine);
		if (_firstLineSeperator != null) {
			_firstLineSeperator.setAlpha(1);
		}
		
		// Phones get the theme's title-bar color. Tablets get the rounded shape set in onCreate,
		// and the first separator is removed from layout.
		if (MXUtils.isTabletDevice() == false) {
			int color = MXThemeUtils.getDefaultResourceIdByAttribute(this, R.attr.mx_title_bar_color);
			_headerBar.setBackgroundResource(color);
		} else {
			int backgroundResource = MXThemeUtils.getDefaultResourceIdByAttribute(this, R.attr.mx_shape_corner_title_bar);
			_headerBar.setBackgroundResource(backgroundResource);
			_firstLineSeperator.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Show ProjectSelectionFragment
	 */
	public void showProjectSelectionFragment (String previousProjectId) {
		// Pushes selection on top with a back-stack entry, so popping returns to the screen that
		// was showing. The previous project id is handed over after the push.
		if (_sessionFragment != null && _currentFragment != _projectSelectionFragment) {
			pushFragment(_projectSelectionFragment, false, true);
			_projectSelectionFragment.setPreviousProjectId(previousProjectId);
		}
	}
	
	/**
	 * Show SessionFragment after Select Project
	 */
	public void showCreateSessionFragment (MXProject projectSelect) {
		if (_sessionFragment != null && _currentFragment != _sessionFragment) {
			FragmentManager fragmentManager = getFragmentManager();
			// Removes the selection entry to return to the session screen. The pop is
			// asynchronous, so onProjectChanged runs before it completes. When selection was the
			// first screen there is no session screen under it: it comes on top instead.
			if (fragmentManager.getBackStackEntryCount() > 1) {
				fragmentManager.popBackStack();
			} else {
				pushFragment(_sessionFragment, false, true);
			}
			
			_sessionFragment.onProjectChanged(projectSelect);
			
			// Set by hand because the pop above has not run yet, so findFragmentById would still
			// return the selection screen.
			_currentFragment = _sessionFragment;
		}
	}
	
	public void didCreateNewSessionFinished () {
		// Notify the service that a new session has been created
		sendMessage(3);
		// finish leads to onStop, which sends its own message and then unbinds.
		finish();
	}
}
