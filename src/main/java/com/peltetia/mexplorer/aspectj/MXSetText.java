/*
 * Before any setText(CharSequence) call made outside the explorer's packages, the target view is
 * flagged with MXAutomationManager so its next "enter_text" event is ignored.
 */
package com.peltetia.mexplorer.aspectj;

import android.view.View;

import com.peltetia.mexplorer.automation.MXAutomationManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class MXSetText {
	MXSetText() {}

	@Pointcut(value="(call(* setText(java.lang.CharSequence)) && !within(com.peltetia.mexplorer..*))")
	void ignoreSetText() {}
	@Before("ignoreSetText()")
	public void beforeIgnoreSetText(JoinPoint joinPoint) {
		Object target = joinPoint.getTarget();
		// The target may be a non-View with a setText(CharSequence) method, or null for a static
		// call, and both are skipped.
		if( target instanceof View ) {
			View v = (View) target;
			MXAutomationManager.ignoreNext(v,"enter_text");
		}
	}

	private static final MXSetText ajc$perSingletonInstance = new MXSetText();

	public static MXSetText aspectOf() {
		return ajc$perSingletonInstance;
	}

	public void ajc$before$com_peltetia_mexplorer_aspectj_MXSetText$1$4a6f0d1c(JoinPoint joinPoint) {
		beforeIgnoreSetText(joinPoint);
	}
}
