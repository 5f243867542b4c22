/*
 * After app code outside the tool's package calls any setOn...Listener method on an object, the
 * advice looks up an automator for that object and has it install its default listeners. The
 * single static instance, returned by aspectOf, is the one that runs the advice.
 */
package com.peltetia.mexplorer.aspectj;

import com.peltetia.mexplorer.automation.MXAutomationManager;
import com.peltetia.mexplorer.automation.automator.MXAutomatorInterface;

import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class MXSetListener {
	MXSetListener() {}

	/**
	 * Listener calls from the tool's own package are excluded, so listeners installed by the
	 * automator do not re-enter this advice.
	 */
	@Pointcut(value="(target(v) && (call(void setOn*Listener(..)) && !within(com.peltetia.mexplorer..*)))")
	void setListener(Object v) {}
	@After("setListener(v)")
	public void afterSetListener(Object v) {
		
		// A null automator means the target has no matching automator, so the call is left alone.
		MXAutomatorInterface automator = MXAutomationManager.findAutomator(v);
		if(automator != null)
			automator.installDefaultListeners();
	}

	private static final MXSetListener ajc$perSingletonInstance = new MXSetListener();

	public static MXSetListener aspectOf() {
		return ajc$perSingletonInstance;
	}

	public void ajc$after$com_peltetia_mexplorer_aspectj_MXSetListener$1$bfeaeda5(Object v) {
		afterSetListener(v);
	}
}
