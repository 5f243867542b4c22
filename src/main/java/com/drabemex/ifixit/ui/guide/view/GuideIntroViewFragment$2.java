/*
 * Feeds a WebView's load progress into the hosting activity's progress indicator.
 * onProgressChanged scales the 0–100 value that WebView reports onto the 0–10000 range that
 * Activity.setProgress takes. Like its neighbour, every constructor and method first checks the
 * static $change and hands the call over when it is set. access$super exposes the WebChromeClient
 * and Object methods named in its switch to that replacement code through private super$ helpers.
 * Its exceptions go through rethrow$ unwrapped.
 */
package com.drabemex.ifixit.ui.guide.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class GuideIntroViewFragment$2 extends WebChromeClient {
    /**
     * A null value runs the bodies below. A set value takes every constructor and
     * onProgressChanged call through _access$dispatch. Being static and volatile, a swap affects
     * all instances and is seen across threads immediately.
     */
    public static transient volatile IncrementalChange $change;
    // Field names are kept as the compiler produced them; Instant Run looks them up by name.
    public final GuideIntroViewFragment this$0;
    /**
     * The activity whose progress is set on each update, fixed at construction.
     */
    public final Activity val$activity;

    /**
     * Constructor chosen by the replacement code, with a constructor signature in args[0]. One
     * hash copies the fragment and activity from args[1] and args[2], the other leaves both null.
     * Any other signature throws InstantReloadException with the signature, its hash and this
     * class's path.
     */
    GuideIntroViewFragment$2(Object[] args, InstantReloadException instantReloadException) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -476545386:
                this$0 = (GuideIntroViewFragment) args[1];
                val$activity = (Activity) args[2];
                break;
            case 342155603:
                this$0 = null;
                val$activity = null;
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/view/GuideIntroViewFragment$2"));
        }
    }

    public GuideIntroViewFragment$2(GuideIntroViewFragment guideIntroViewFragment, Activity activity) {
        IncrementalChange change = $change;
        // The final fields take the original arguments before dispatch, so a rewrite by init$args
        // reaches init$body only and never these fields.
        this$0 = guideIntroViewFragment;
        val$activity = activity;
        GuideIntroViewFragment guideIntroViewFragment2 = guideIntroViewFragment;
        Activity activity2 = activity;
        if (change != null) {
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = guideIntroViewFragment;
            args[2] = activity;
            // The replacement may overwrite slots 1 and 2 of the array in place; the values read
            // back afterwards are what init$body receives.
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/view/GuideIntroViewFragment;Landroid/app/Activity;)Ljava/lang/Object;", args);
            guideIntroViewFragment2 = (GuideIntroViewFragment) args[1];
            activity2 = (Activity) args[2];
        }
        if (change != null) {
            // Runs the replacement constructor body with this instance and the possibly rewritten
            // fragment and activity.
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/view/GuideIntroViewFragment$2;Lcom/drabemex/ifixit/ui/guide/view/GuideIntroViewFragment;Landroid/app/Activity;)V",
                    new Object[]{this, guideIntroViewFragment2, activity2});
        }
    }

    @Override
    public void onProgressChanged(WebView webView, int n) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onProgressChanged.(Landroid/webkit/WebView;I)V",
                    new Object[]{this, webView, new Integer(n)});
            // Returning here keeps the local setProgress from also running, so one update never
            // applies twice.
            return;
        }
        // Scaling example: n = 37 gives 3700 and n = 100 gives 10000. No clamping is applied, so
        // the value reported by WebView passes straight through after the multiply.
        this.val$activity.setProgress(n * 100);
    }

    /**
     * The switch keys on the hash of the full method signature string, so overloads with the same
     * name get separate cases. Each argument is cast to the helper's parameter type. Primitive
     * parameters arrive as Number or Boolean and are converted, boolean and int results are boxed,
     * and void helpers give null.
     */
    public static Object access$super(GuideIntroViewFragment$2 instance, String method, Object... args) {
        try {
            Object result;
            switch (method.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1906890964:
                    // The three long values may arrive as any Number subclass, since longValue
                    // reads each one; Integer or Long both work.
                    instance.super$onExceededDatabaseQuota((String) args[0], (String) args[1], ((Number) args[2]).longValue(),
                            ((Number) args[3]).longValue(), ((Number) args[4]).longValue(), (WebStorage.QuotaUpdater) args[5]);
                    result = null;
                    break;
                case -1829101419:
                    // The two-argument onShowCustomView overload; the one with a requested
                    // orientation has its own case further down.
                    instance.super$onShowCustomView((View) args[0], (WebChromeClient.CustomViewCallback) args[1]);
                    result = null;
                    break;
                case -1713855694:
                    instance.super$onRequestFocus((WebView) args[0]);
                    result = null;
                    break;
                case -1684247213:
                    instance.super$onCloseWindow((WebView) args[0]);
                    result = null;
                    break;
                case -1600833221:
                    instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1322870400:
                    {
                        // The JavaScript dialog callbacks return whether the client handled the
                        // dialog. That boolean is boxed so it can travel back as an Object.
                        boolean onJsAlert = instance.super$onJsAlert((WebView) args[0], (String) args[1], (String) args[2],
                                (JsResult) args[3]);
                        result = new Boolean(onJsAlert);
                        break;
                    }
                case -1257070524:
                    instance.super$onPermissionRequest((PermissionRequest) args[0]);
                    result = null;
                    break;
                case -1166127280:
                    instance.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -947229336:
                    instance.super$onReachedMaxAppCacheSize(((Number) args[0]).longValue(), ((Number) args[1]).longValue(),
                            (WebStorage.QuotaUpdater) args[2]);
                    result = null;
                    break;
                case -886172151:
                    // The Boolean in args[2] is unboxed into the boolean parameter, so a null
                    // there throws NullPointerException.
                    instance.super$onReceivedTouchIconUrl((WebView) args[0], (String) args[1], (Boolean) args[2]);
                    result = null;
                    break;
                case -808898598:
                    {
                        boolean onJsPrompt = instance.super$onJsPrompt((WebView) args[0], (String) args[1], (String) args[2],
                                (String) args[3], (JsPromptResult) args[4]);
                        result = new Boolean(onJsPrompt);
                        break;
                    }
                case -712101345:
                    instance.super$notifyAll();
                    result = null;
                    break;
                case -677402261:
                    instance.super$onReceivedIcon((WebView) args[0], (Bitmap) args[1]);
                    result = null;
                    break;
                case -650605876:
                    instance.super$onReceivedTitle((WebView) args[0], (String) args[1]);
                    result = null;
                    break;
                case -634514222:
                    {
                        boolean onConsoleMessage = instance.super$onConsoleMessage((ConsoleMessage) args[0]);
                        result = new Boolean(onConsoleMessage);
                        break;
                    }
                case -502027620:
                    {
                        boolean onJsConfirm = instance.super$onJsConfirm((WebView) args[0], (String) args[1], (String) args[2],
                                (JsResult) args[3]);
                        result = new Boolean(onJsConfirm);
                        break;
                    }
                case -280149427:
                    // This three-argument onConsoleMessage returns nothing, so the result is null.
                    // The ConsoleMessage overload above instead returns a boxed boolean.
                    instance.super$onConsoleMessage((String) args[0], ((Number) args[1]).intValue(), (String) args[2]);
                    result = null;
                    break;
                case -277469302:
                    instance.super$onGeolocationPermissionsHidePrompt();
                    result = null;
                    break;
                case -77271164:
                    instance.super$onShowCustomView((View) args[0], ((Number) args[1]).intValue(),
                            (WebChromeClient.CustomViewCallback) args[2]);
                    result = null;
                    break;
                case 14073824:
                    // The origin string and callback are passed unchanged to WebChromeClient's own
                    // geolocation prompt handling.
                    instance.super$onGeolocationPermissionsShowPrompt((String) args[0], (GeolocationPermissions.Callback) args[1]);
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 212969838:
                    {
                        boolean onJsBeforeUnload = instance.super$onJsBeforeUnload((WebView) args[0], (String) args[1],
                                (String) args[2], (JsResult) args[3]);
                        result = new Boolean(onJsBeforeUnload);
                        break;
                    }
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 384496945:
                    // Gives the replacement code the superclass onProgressChanged, which bypasses
                    // the scaling in this class's override.
                    instance.super$onProgressChanged((WebView) args[0], ((Number) args[1]).intValue());
                    result = null;
                    break;
                case 554160478:
                    instance.super$onHideCustomView();
                    result = null;
                    break;
                case 690369593:
                    {
                        boolean onShowFileChooser = instance.super$onShowFileChooser((WebView) args[0], (ValueCallback) args[1],
                                (WebChromeClient.FileChooserParams) args[2]);
                        result = new Boolean(onShowFileChooser);
                        break;
                    }
                case 1379123396:
                    {
                        boolean onJsTimeout = instance.super$onJsTimeout();
                        result = new Boolean(onJsTimeout);
                        break;
                    }
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1418183997:
                    instance.super$onPermissionRequestCanceled((PermissionRequest) args[0]);
                    result = null;
                    break;
                case 1418530578:
                    // The View or Bitmap from the superclass getter is returned as is, with no
                    // wrapping.
                    result = instance.super$getVideoLoadingProgressView();
                    break;
                case 1791450956:
                    {
                        // Both Boolean arguments are unboxed into the helper's boolean parameters,
                        // and the boolean result is boxed again.
                        boolean onCreateWindow = instance.super$onCreateWindow((WebView) args[0], (Boolean) args[1],
                                (Boolean) args[2], (Message) args[3]);
                        result = new Boolean(onCreateWindow);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2020177794:
                    result = instance.super$getDefaultVideoPoster();
                    break;
                case 2025021518:
                    result = instance.super$clone();
                    break;
                case 2041600269:
                    // The raw ValueCallback cast accepts a callback of any element type.
                    instance.super$getVisitedHistory((ValueCallback) args[0]);
                    result = null;
                    break;
                default:
                    // An unmatched method string ends here. The message carries the string, its
                    // hash and this class, which shows which signature had no case.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            method, Integer.valueOf(method.hashCode()),
                            "com/drabemex/ifixit/ui/guide/view/GuideIntroViewFragment$2"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Any throwable from a helper leaves as it is, including checked ones such as
            // InterruptedException from wait.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the erased type parameter checks nothing at run time, so checked throwables
        // escape without a throws clause. The return type exists only so callers can write throw
        // rethrow$(...).
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize,
            long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Each super$ helper calls WebChromeClient's own version, never an override in this class,
        // which is the whole point of routing through access$super.
        super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    private void super$onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }

    private void super$onRequestFocus(WebView view) {
        super.onRequestFocus(view);
    }

    private void super$onCloseWindow(WebView window) {
        super.onCloseWindow(window);
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private boolean super$onJsAlert(WebView view, String url, String message, JsResult jsResult) {
        return super.onJsAlert(view, url, message, jsResult);
    }

    private void super$onPermissionRequest(PermissionRequest request) {
        super.onPermissionRequest(request);
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }

    private void super$onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }

    private boolean super$onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult jsResult) {
        // The prompt result and default value go to the superclass unchanged, and its handled flag
        // is returned as is.
        return super.onJsPrompt(view, url, message, defaultValue, jsResult);
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private void super$onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    private void super$onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    private boolean super$onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    private boolean super$onJsConfirm(WebView view, String url, String message, JsResult jsResult) {
        return super.onJsConfirm(view, url, message, jsResult);
    }

    private void super$onConsoleMessage(String message, int lineNumber, String sourceId) {
        super.onConsoleMessage(message, lineNumber, sourceId);
    }

    private void super$onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }

    private void super$onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
        // This overload carries the requested orientation and is matched by its own signature
        // hash, apart from the two-argument one.
        super.onShowCustomView(view, requestedOrientation, callback);
    }

    private void super$onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private boolean super$onJsBeforeUnload(WebView view, String url, String message, JsResult jsResult) {
        return super.onJsBeforeUnload(view, url, message, jsResult);
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private void super$onProgressChanged(WebView view, int newProgress) {
        // Reached only through access$super. The progress value is not scaled here, unlike in the
        // public override.
        super.onProgressChanged(view, newProgress);
    }

    private void super$onHideCustomView() {
        super.onHideCustomView();
    }

    private boolean super$onShowFileChooser(WebView webView, ValueCallback filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams) {
        // The raw ValueCallback parameter matches the cast made in access$super.
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    private boolean super$onJsTimeout() {
        return super.onJsTimeout();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private void super$onPermissionRequestCanceled(PermissionRequest request) {
        super.onPermissionRequestCanceled(request);
    }

    private View super$getVideoLoadingProgressView() {
        return super.getVideoLoadingProgressView();
    }

    private boolean super$onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The flags come from the unboxed Boolean arguments in access$super, and the boolean
        // result is boxed there before it is returned.
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Bitmap super$getDefaultVideoPoster() {
        return super.getDefaultVideoPoster();
    }

    private Object super$clone() throws CloneNotSupportedException {
        // Delegates to the superclass clone; any CloneNotSupportedException it raises leaves
        // access$super through rethrow$.
        return super.clone();
    }

    private void super$getVisitedHistory(ValueCallback callback) {
        // The callback is handed to the superclass unchanged, and the case for it returns null to
        // the caller.
        super.getVisitedHistory(callback);
    }
}
