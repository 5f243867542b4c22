/*
 * Fullscreen splash screen that fades its main view from opaque to transparent over 800 ms each
 * time it starts, then finishes itself when the fade ends.
 */
package com.peltetia.mexplorer.app;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.util.MXEnum;

public class MXFlashActivity extends MXBaseActivity implements Animation.AnimationListener {
	
	View mainView;
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.mx_flash_layout);
		
		mainView = findViewById(R.id.mainView);
		
	}
	
	/**
	 * Replaces the base theme choice with the fullscreen styles, and skips the base class's
	 * transparent window background.
	 */
	@Override public void setMXTheme() {
		if (MXConfigs.sharedInstance().getTheme() == MXEnum.MXTheme.MXThemeLight) {
			setTheme(R.style.MXTheme_Light_Fullscreen);
		} else {
			setTheme(R.style.MXTheme_Dark_Fullscreen);
		}
	}
	
	@Override protected void onStart() {
		super.onStart();
		
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation.setDuration(800);
		// Keeps the view transparent after the fade instead of snapping back to opaque before
		// finish takes effect.
		alphaAnimation.setFillAfter(true);
		alphaAnimation.setAnimationListener(this);
		mainView.startAnimation(alphaAnimation);
	}
	
	/* Animation Listener Begin */
	@Override public void onAnimationEnd(Animation animation) {
		finish();
	}

	@Override public void onAnimationRepeat(Animation animation) {
		
	}

	@Override public void onAnimationStart(Animation animation) {
		
	}
	/* Animation Listener End */
	
}
