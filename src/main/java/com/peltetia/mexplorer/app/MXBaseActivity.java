/*
 * Base activity that applies the configured light or dark theme, binds to MXService from onStart
 * to onStop, and lets subclasses send bare what-code messages to the service. The binding goes
 * through a nested connection object that holds the activity weakly. That object stores the
 * service Messenger in a static field shared by all instances and forwards connect and disconnect
 * to the activity's own ServiceConnection methods, which subclasses override. sendMessage sends
 * only while bound and while that Messenger is set. The class also logs heap figures under memory
 * pressure and offers a recursive helper that releases images and backgrounds in a view tree.
 */
package com.peltetia.mexplorer.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.service.MXService;
import com.peltetia.mexplorer.util.MXDrawUtils;
import com.peltetia.mexplorer.util.MXEnum;
import com.peltetia.mexplorer.util.MXLog;

import java.lang.ref.WeakReference;

public class MXBaseActivity extends Activity implements ServiceConnection {

	/**
	 * Static, so every instance of this class and its subclasses shares one Messenger; only the
	 * nested connection callbacks set and clear it.
	 */
	protected static Messenger _message = null;
	/**
	 * True only after a bindService call succeeded and before unbindService runs; it gates both
	 * sendMessage and doUnbindService.
	 */
	private boolean isBinding = false;
	/**
	 * This object, not the activity, is passed to bindService and unbindService; it forwards
	 * callbacks back to the activity through a weak reference.
	 */
	final ServiceConnection _serviceConnection = new ActivityServiceConnection(MXBaseActivity.this);
	
	/* Service Connection */
	protected void sendMessage (int what) {
		// Both checks are needed: isBinding turns true when bindService returns, but the Messenger
		// appears only later in onServiceConnected, so calls made in between are dropped silently.
		if (isBinding && _message != null) {
			try {
				Message msg = Message.obtain(null, what);
				_message.send(msg);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			
		}
	}
	
	private void doBindService () {
		Intent intent = new Intent(this, MXService.class);
		// BIND_AUTO_CREATE starts MXService if it is not running; if binding fails, isBinding
		// stays false and later sendMessage and unbind calls do nothing.
		isBinding = bindService(intent, _serviceConnection, Context.BIND_AUTO_CREATE);
	}
	
	private void doUnbindService () {
		if (isBinding) {
			unbindService(_serviceConnection);
			isBinding = false;
		}
	}
	/* Service Connection End */
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so it is in place before the window content is
		// built; subclasses override setMXTheme to pick other styles.
		setMXTheme();
		super.onCreate(savedInstanceState);
	}
	
	protected void setMXTheme () {
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		if (MXConfigs.sharedInstance().getTheme() == MXEnum.MXTheme.MXThemeLight) {
			setTheme(R.style.MXTheme_Light);
		} else {
			setTheme(R.style.MXTheme_Dark);
		}
	}

	@Override public void onLowMemory() {
		MXLog.Log(MXLog.LogType.General, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		MXLog.Log(MXLog.LogType.General, ">>>>>>>>> Max Memory: " + Runtime.getRuntime().maxMemory());
		MXLog.Log(MXLog.LogType.General, ">>>>>>>>> Total Memory: " + Runtime.getRuntime().totalMemory());
		MXLog.Log(MXLog.LogType.General, ">>>>>>>>> Free Memory: " + Runtime.getRuntime().freeMemory());
		MXLog.Log(MXLog.LogType.General, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		super.onLowMemory();
	}

	@Override public void onTrimMemory(int level) {
		MXLog.Log(MXLog.LogType.General, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		MXLog.Log(MXLog.LogType.General, ">>>>>>>>> Max Memory: " + Runtime.getRuntime().maxMemory());
		MXLog.Log(MXLog.LogType.General, ">>>>>>>>> Total Memory: " + Runtime.getRuntime().totalMemory());
		MXLog.Log(MXLog.LogType.General, ">>>>>>>>> Free Memory: " + Runtime.getRuntime().freeMemory());
		MXLog.Log(MXLog.LogType.General, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		super.onTrimMemory(level);
	}
	
	/**
	 * Walks the tree depth first: image views go to MXDrawUtils, other leaf views lose their
	 * drawing cache and background. ViewGroups are only recursed into, so a layout holding an
	 * ImageView and a TextView keeps its own background while the image is recycled and the text
	 * view's background is cleared.
	 */
	protected void recycleView(View view) {
		if (view instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) view;
			for (int i = 0; i < vg.getChildCount(); i++) {
				this.recycleView(vg.getChildAt(i));
			}
		} else if (view instanceof ImageView) {
			MXDrawUtils.recycleImageView((ImageView) view);
		} else {
			view.destroyDrawingCache();
			// setBackground exists from Jelly Bean on; older releases need setBackgroundDrawable.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				view.setBackground(null);
			} else {
				view.setBackgroundDrawable(null);
			}
		}
	}
	
	void removeAllView (View view) {
		if (view instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup)view;
			for (int i = 0; i < vg.getChildCount(); i++) {
				removeAllView(vg.getChildAt(i));
			}
		}
	}
	
	/**
	 * Binding here and unbinding in onStop ties the connection to the visible period of the
	 * activity.
	 */
	@Override protected void onStart () {
		super.onStart();
		doBindService();
	}
	
	@Override protected void onStop () {
		doUnbindService();
		super.onStop();
	}
	
	@Override public void onServiceConnected(ComponentName name, IBinder service) {
		
	}

	@Override public void onServiceDisconnected(ComponentName name) {
		
	}
	
	private static class ActivityServiceConnection implements ServiceConnection {
		
		WeakReference<Activity> _weakReferenceActivity;
		
		public ActivityServiceConnection (Activity activityOwner) {
			_weakReferenceActivity = new WeakReference<Activity>(activityOwner);
		}
		
		@Override public void onServiceConnected(ComponentName className, IBinder service) {
			// Set before forwarding, so a subclass that calls sendMessage inside its own
			// onServiceConnected already finds the Messenger.
			_message = new Messenger(service);
			
			// If the activity has already been collected, only the Messenger is updated and
			// nothing is logged or forwarded.
			if (_weakReferenceActivity != null && _weakReferenceActivity.get() != null) {
				MXLog.Log(MXLog.LogType.MXService, _weakReferenceActivity.get().getClass().getSimpleName() + " attached to MXService");
				if (_weakReferenceActivity.get() instanceof ServiceConnection) {
					((ServiceConnection)_weakReferenceActivity.get()).onServiceConnected(className, service);
				}
			}
		}

		@Override public void onServiceDisconnected(ComponentName className) {
			// Cleared so sendMessage becomes a no-op until the service connects again.
			_message = null;
			
			if (_weakReferenceActivity != null && _weakReferenceActivity.get() != null) {
				MXLog.Log(MXLog.LogType.MXService, _weakReferenceActivity.get().getClass().getSimpleName() + " discontected to MXService");
				if (_weakReferenceActivity.get() instanceof ServiceConnection) {
					((ServiceConnection)_weakReferenceActivity.get()).onServiceDisconnected(className);
				}
			}
		}
		
	}
}
