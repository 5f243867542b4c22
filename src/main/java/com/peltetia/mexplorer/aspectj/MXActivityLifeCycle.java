/*
 * Hooks into the host app's activity creation and dialog display to set up the explorer and scan
 * what is on screen. The first intercepted activity onCreate initializes the application manager
 * and starts MXService. After each onCreate of an activity that is not the explorer's own, shared
 * automation state is cleared and the window's view tree is walked. Dialog and DialogFragment
 * shows get their decor views walked the same way. The topActivity gate lives on the one instance
 * returned by aspectOf, so setup runs once per process.
 */
package com.peltetia.mexplorer.aspectj;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import com.peltetia.mexplorer.automation.MXActivityManager;
import com.peltetia.mexplorer.automation.MXFunctionalityAdder;
import com.peltetia.mexplorer.manager.MXApplicationManager;
import com.peltetia.mexplorer.service.MXService;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Set;

import org.apache.cordova.CordovaActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class MXActivityLifeCycle {
	/**
	 * Empty until the first captured activity onCreate, then holds that activity's class name;
	 * nothing here clears it, so the setup block runs only once.
	 */
	String topActivity;
	/**
	 * Matches onCreate(Bundle) on any class outside the explorer's own packages, not just
	 * activities, which is why both advices check the target's type.
	 */
	@Pointcut("(execution(* onCreate(android.os.Bundle)) && !within(com.peltetia.mexplorer..*))")
	void captureOnCreate() {}
	@Before("captureOnCreate()")
	public void beforeCaptureOnCreate(JoinPoint joinPoint) {
		Log.d("mxservice", "captureOnCreate BEGIN");
		Object activity = joinPoint.getTarget();
		String className = activity.getClass().getName();
		Log.d("mxservice", "captureOnCreate, class name "+className);
		// Targets that are not activities, such as a fragment's onCreate(Bundle), are logged and
		// ignored.
		if(!(activity instanceof Activity) &&
				!(activity instanceof CordovaActivity) ) {
			Log.e("mxservice", "captureOnCreate ERROR, activity class name "+activity.getClass().getName());
			return;
		}
		Activity mActivity = (Activity)activity;
		// The application manager is initialized before the service start intent is sent.
		if( TextUtils.isEmpty(topActivity) ) {
			topActivity = mActivity.getClass().getName();
			MXApplicationManager.initWithApplication(mActivity.getApplication());
			//init the service
			Log.d("mxservice", "Calling starting MXService...");
			mActivity.startService(new Intent(mActivity, MXService.class));
		}
		Log.d("mxservice", "captureOnCreate END");
	}

	/**
	 * This advice also runs when onCreate throws, so the activity may be only partly built.
	 */
	@After("captureOnCreate()")
	public void afterCaptureOnCreate(JoinPoint joinPoint) {
		Object activity = joinPoint.getTarget();
		if(activity instanceof Activity) {
			Activity mActivity = (Activity)activity;
			boolean isImxActivity = MXApplicationManager.isMXActivity(mActivity);
			// The explorer's own activities are skipped so its UI is never scanned.
			if(!isImxActivity) {
				if(mActivity != null) {
					Intent i = mActivity.getIntent();
					// getCategories returns null when the launching intent carries no categories.
					Set<String> cats = i.getCategories();
					if(cats != null) {
						Iterator<String> it = cats.iterator();
						while(it.hasNext()) {
							String str = it.next();
							// The match ignores case, and the loop stops at the first match. The
							// launcher activity's thread gets the current StrictMode thread policy
							// rebuilt with permitAll, so later work on this thread is not flagged.
							if(str.compareToIgnoreCase("android.intent.category.LAUNCHER") == 0) {
								{
									StrictMode.ThreadPolicy old = StrictMode.getThreadPolicy();
									StrictMode.ThreadPolicy tp = new StrictMode.ThreadPolicy.Builder(old).permitAll().build();
									StrictMode.setThreadPolicy(tp);
								}
								Log.d("onCreate", "android.intent.category.LAUNCHER = " +mActivity.getClass().getCanonicalName());
								break;
							}
						}
					}
				}
				// Both cleanups run before the walk so the previous screen's state does not mix
				// with the new root view's.
				MXActivityManager.cleanup();
				MXFunctionalityAdder.cleanup();
				View v = mActivity.getWindow().getDecorView().getRootView();
				MXFunctionalityAdder.walkTree(v);
			}
		}
	}

	@Pointcut("call(* create())")
	void captureCreate() {}
	@AfterReturning(pointcut="captureCreate()", returning="d")
	public void afterReturningCaptureCreate(AlertDialog d) {
	}

	@Pointcut("execution(* onCreateDialog(int))")
	void captureOnCreateDialog() {}
	@AfterReturning(pointcut="captureOnCreateDialog()", returning="d")
	public void afterReturningCaptureOnCreateDialog(AlertDialog d) {
	}

	@Pointcut("call(* showDialog(int))")
	void captureShow() {}
	@AfterReturning(pointcut="captureShow()", returning="")
	public void afterReturningCaptureShow() {
	}
	

	@Pointcut("(target(p) && call(* show*(..)))")
	void capturePopShow(PopupWindow p) {}
	@AfterReturning(pointcut="capturePopShow(p)", returning="")
	public void afterReturningCapturePopShow(PopupWindow p) {
	}
	
	

	/**
	 * Binds the Dialog receiving any show* call made outside the explorer's packages.
	 */
	@Pointcut("(target(p) && (call(* show*(..)) && !within(com.peltetia.mexplorer..*)))")
	void captureDialogShow(Dialog p) {}
	@AfterReturning(pointcut="captureDialogShow(p)", returning="")
	public void afterReturningCaptureDialogShow(Dialog p) {
		// A dialog without a window has no view tree to walk.
		if(p.getWindow() != null) {
			View v = p.getWindow().getDecorView();
			MXFunctionalityAdder.walkTree(v);
		}
	}

	
	/**
	 * The bound target can be any object with a show(..) method, so the advice checks the type at
	 * run time.
	 */
	@Pointcut("(target(dialogFragment) && (call(* show(..)) && !within(com.peltetia.mexplorer..*)))")
	void captureDialogFragmentShow(Object dialogFragment) {}
	@AfterReturning(pointcut="captureDialogFragmentShow(dialogFragment)", returning="")
	public void afterReturningCaptureDialogFragmentShow(Object dialogFragment) {
		Class<?> cls = dialogFragment.getClass();
		// Climbs the superclass chain by name, so a DialogFragment from any package is found
		// without a compile-time dependency. For MyPicker extends some DialogFragment, the loop
		// stops at that superclass; for a plain class it reaches null.
		while(cls != null  && !cls.getName().endsWith(".DialogFragment")) {
			cls = cls.getSuperclass();
		}
		if(cls == null) {
			return; //no sign of DialogFragment being the super class, out of the clue.
		}
		try {
			// getMethod finds public methods, including inherited ones.
			Method getFragmentManager = dialogFragment.getClass().getMethod("getFragmentManager");
			Object fragmentManager = getFragmentManager.invoke(dialogFragment);
			Method executePendingTransactions = fragmentManager.getClass().getMethod("executePendingTransactions");
			// Flushing pending transactions lets the show transaction complete, so getDialog can
			// return the created dialog.
			executePendingTransactions.invoke(fragmentManager);
			Method getDialog = dialogFragment.getClass().getMethod("getDialog");
			Dialog dialog = (Dialog)getDialog.invoke(dialogFragment);
			if(dialog.getWindow() != null) {
				View v = dialog.getWindow().getDecorView();
				MXFunctionalityAdder.walkTree(v);
			}
		}catch (Exception e) {
			Log.e("eXplorer", "Unable to handle dialog fragment", e);
		}
	}

	@Pointcut("call(* show())")
	void captureShowAlert() {}
	@AfterReturning(pointcut="captureShowAlert()", returning="d")
	public void afterReturningCaptureShowAlert(AlertDialog d) {
	}

	/*
	 * The woven call sites (the build does not weave): the one instance, and the N-th advice as ajc
	 * names it.
	 */
	private static final MXActivityLifeCycle ajc$perSingletonInstance = new MXActivityLifeCycle();

	/**
	 * Returns the one shared instance, whose topActivity field therefore spans every activity.
	 */
	public static MXActivityLifeCycle aspectOf() {
		return ajc$perSingletonInstance;
	}

	public void ajc$before$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$1$6e7fd4b3(JoinPoint joinPoint) {
		beforeCaptureOnCreate(joinPoint);
	}

	public void ajc$after$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$2$6e7fd4b3(JoinPoint joinPoint) {
		afterCaptureOnCreate(joinPoint);
	}

	public void ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$3$ef4adc63(AlertDialog d) {
		afterReturningCaptureCreate(d);
	}

	public void ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$7$35d40fb6(Dialog p) {
		afterReturningCaptureDialogShow(p);
	}

	public void ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$8$abd07d04(Object dialogFragment) {
		afterReturningCaptureDialogFragmentShow(dialogFragment);
	}

	public void ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$9$b9aa367a(AlertDialog d) {
		afterReturningCaptureShowAlert(d);
	}
}
