/*
 * A field-less event type whose construction and inherited Object calls can be redirected through
 * the IncrementalChange held in the static $change field. Both constructors lead into initNoArgs
 * or initFromArgs. When $change is set, initNoArgs sends an init$args request and then an
 * init$body request to it; otherwise construction does nothing extra. access$super and the super$
 * helpers let replacement code reach Object's own methods, and rethrow$ lets checked exceptions
 * escape without being declared.
 */
package com.drabemex.ifixit.ui.guide.create;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class StepChangedEvent {
/**
 * Static and volatile, so one assignment applies to every instance and is visible to all threads;
 * null means no redirection.
 */
static public transient volatile com.android.tools.fd.runtime.IncrementalChange $change;

 public StepChangedEvent () {
initNoArgs();
;
}

 StepChangedEvent (Object[] args, com.android.tools.fd.runtime.InstantReloadException instantReloadException) {
initFromArgs(args, instantReloadException);
;
}

 // Routes Instant Run calls to the inherited Object methods, picked by signature hash
 public static Object access$super (StepChangedEvent event, String signature, Object... args) {
try {
 Object result;
 // A hash with no matching case falls to default and throws InstantReloadException, which the
 // catch below passes on unchanged through rethrow$.
 switch (signature.hashCode()) {
 case -2128160755:
 result = event.super$toString();
 break;
 case -1600833221:
 event.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
 result = null;
 break;
 case -1554832987:
 event.super$finalize();
 result = null;
 break;
 case -1166127280:
 event.super$notify();
 result = null;
 break;
 case -1021472056:
 event.super$wait(((Number) args[0]).longValue());
 result = null;
 break;
 case -712101345:
 event.super$notifyAll();
 result = null;
 break;
 case 201261558:
 result = event.super$getClass();
 break;
 case 244142972:
 event.super$wait();
 result = null;
 break;
 case 1403628309:
 {
 int hashCode = event.super$hashCode();
 // Primitive results are boxed because the method returns Object; void targets yield null instead.
 result = new Integer(hashCode);
 break;
 }
 case 1814730534:
 {
 boolean equals = event.super$equals(args[0]);
 result = new Boolean(equals);
 break;
 }
 case 2025021518:
 result = event.super$clone();
 break;
 default:
 throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepChangedEvent"));
 }
 return result;
} catch (Throwable undeclared) {
 throw rethrow$(undeclared);
}
}

 private void initNoArgs () {
IncrementalChange change = $change;
if (change != null) {
 Object[] args = new Object[ 1];
 args[0] = args;
 initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;",  args), null);

} else {
;
}
// The body request gets this instance and is sent only after the argument request above has been
// handled.
if (change != null) {
 Object[] args = new Object[ 1];
 args[0] = this;
 change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepChangedEvent;)V", args);
}
;
}

 private void initFromArgs (Object[] args, com.android.tools.fd.runtime.InstantReloadException instantReloadException) {
// The first element must be a String; its hash picks the action, and an unknown hash throws
// InstantReloadException.
switch (((String)args[0]).hashCode()) {
case -1968665286:
;
break;
case -314690759:
initNoArgs();
break;
default:
throw new com.android.tools.fd.runtime.InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",((String)args[0]), ((String)args[0]).hashCode(), "com/drabemex/ifixit/ui/guide/create/StepChangedEvent"));
}
;
}

 /**
  * The cast to T is erased, so the given Throwable is thrown as it is, checked or not, and callers
  * can write throw rethrow$(...) to end a path.
  */
 private static <T extends Throwable> RuntimeException rethrow$ (Throwable thrown) throws T {
throw (T) thrown;
}

 /**
  * Each super$ helper is private and calls Object's version directly, bypassing any override.
  */
 private String super$toString () {
return super.toString();
}

 private void super$wait (long timeout, int nanos) throws InterruptedException {
super.wait(timeout, nanos);
}

 private void super$finalize () throws Throwable {
super.finalize();
}

 private void super$notify () {
super.notify();
}

 private void super$wait (long timeout) throws InterruptedException {
super.wait(timeout);
}

 private void super$notifyAll () {
super.notifyAll();
}

 private Class super$getClass () {
return super.getClass();
}

 private void super$wait () throws InterruptedException {
super.wait();
}

 private int super$hashCode () {
return super.hashCode();
}

 private boolean super$equals (Object other) {
return super.equals(other);
}

 /**
  * Since this class does not implement Cloneable, Object.clone throws CloneNotSupportedException
  * here.
  */
 private Object super$clone () throws CloneNotSupportedException {
return super.clone();
}
}
