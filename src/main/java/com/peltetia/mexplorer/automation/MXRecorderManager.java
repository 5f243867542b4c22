package com.peltetia.mexplorer.automation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.peltetia.mexplorer.automation.recordResult.MXInsertActionResult;
import com.peltetia.mexplorer.automation.recordResult.MXRecordResultBase;
import com.peltetia.mexplorer.manager.MXApplicationManager;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.model.MXAction;
import com.peltetia.mexplorer.model.MXProfile;
import com.peltetia.mexplorer.model.MXRecordingData;
import com.peltetia.mexplorer.model.MXScreen;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.util.MXDrawUtils;
import com.peltetia.mexplorer.util.MXUtils;

import java.lang.ref.WeakReference;

/**
 * Turns what the user does into screens of the active session: each recorded action goes into the
 * current screen as an annotation, with a new screen when there is none yet or the record
 * parameters ask for one.
 */
public class MXRecorderManager {

    private static MXRecorderManager _instance;

    private String _browserURL;
    private String _browserTitle;
    private Bitmap _beginTouchBitmap;
    private boolean _isInRecord;
    private WeakReference<View> _focusedView;
    private String _focusedText;

    public static synchronized MXRecorderManager sharedInstance() {
        if (_instance == null) {
            _instance = new MXRecorderManager();
        }
        return _instance;
    }

    public String getBrowserURL() {
        return _browserURL;
    }

    public void setBrowserURL(String browserURL) {
        _browserURL = browserURL;
    }

    public String getBrowserTitle() {
        return _browserTitle;
    }

    public void setBrowserTitle(String browserTitle) {
        _browserTitle = browserTitle;
    }

    /**
     * True when the screen being recorded shows a WebView.
     */
    public boolean hasWebView() {
        Activity activity = MXApplicationManager.sharedInstance().getRecordingActivity();
        return activity != null && activity.getWindow() != null
                && containsWebView(activity.getWindow().getDecorView());
    }

    /**
     * The recorded screen (or the given activity) at half size, or null when there is none.
     */
    public Bitmap takeScreenshot(Activity activity) {
        Activity recording = MXApplicationManager.sharedInstance().getRecordingActivity();
        Bitmap cached = _isInRecord ? _beginTouchBitmap : null;
        if (activity == null || activity == recording) {
            // While record puts a touch's action in: the screen as it was when that touch began.
            if (cached != null) {
                _beginTouchBitmap = null;
                return cached;
            }
            activity = recording;
        }
        return MXDrawUtils.takeBitmapFromActivity(activity);
    }

    /**
     * Keeps the screen as it is when a touch begins, for the screen that the touch's action starts;
     * dropped when that action's record ends.
     */
    public void cacheBeginTouchBitmap() {
        if (isRecording()) {
            _beginTouchBitmap = MXDrawUtils.takeBitmapFromActivity(
                    MXApplicationManager.sharedInstance().getRecordingActivity());
        }
    }

    /**
     * A text field got the focus: the text typed into the field left before is recorded.
     */
    public void onFocusChange(View view) {
        View previous = _focusedView != null ? _focusedView.get() : null;
        if (previous != view) {
            recordTextInput(view);
            _focusedView = new WeakReference<View>(view);
            _focusedText = MXUtils.getStringFromView(view);
        }
    }

    /**
     * Records the text typed into the focused field as "enter_text", when it changed since the
     * field got the focus and the action is not on that field.
     */
    private void recordTextInput(View actedOn) {
        View field = _focusedView != null ? _focusedView.get() : null;
        if (field == null || field == actedOn) {
            return;
        }
        _focusedView = null;
        if (!TextUtils.equals(_focusedText, MXUtils.getStringFromView(field))) {
            MXAutomationManager.record("enter_text", field, null, null);
        }
    }

    /**
     * Puts an action that an automator recorded into the active session while it records: an
     * annotation described by MXAction.parseAction in the current screen, or an update of an
     * action or screen recorded before. Null when nothing was recorded (no session records, its
     * profile does not capture user actions, or the action tells nothing).
     */
    public MXRecordResultBase record(String actionName, MXRecordingData data, MXRecordParam param) {
        boolean wasInRecord = _isInRecord;
        _isInRecord = true;
        try {
            return recordAction(actionName, data, param);
        } finally {
            _isInRecord = wasInRecord;
            if (!wasInRecord) {
                _beginTouchBitmap = null;
            }
        }
    }

    private MXRecordResultBase recordAction(String actionName, MXRecordingData data, MXRecordParam param) {
        MXSession session = MXDataManager.sharedInstance().getActiveSession();
        if (!isRecording() || data == null || !session.getProfile().isCaptureUserAction()) {
            return null;
        }
        if (!"enter_text".equals(actionName)) {
            recordTextInput(data.getView());
        }
        MXAction action = MXAction.parseAction(data);
        if (action == null) {
            return null;
        }
        MXRecordParam.RecordAction recordAction = param != null ? param.getRecordAction()
                : MXRecordParam.RecordAction.RA_NONE;
        switch (recordAction) {
            case RA_UPDATE_ACTION_DESCRIPTION_REPLACE_SCREEN:
                session.updateScreenShot();
                // the description too
            case RA_UPDATE_ACTION_DESCRIPTION:
                session.updateAnnotionDescriptionById(param.getScreenId(), param.getActionId(),
                        action.description, action.getMetaData());
                return new MXInsertActionResult(param.getActionId(), param.getScreenId());
            case RA_RELACE_SCREEN:
                session.updateScreenShot();
                return new MXInsertActionResult(param.getActionId(), param.getScreenId());
            default:
                break;
        }
        MXScreen screen = session.getLastScreen();
        if (screen == null || recordAction == MXRecordParam.RecordAction.RA_FORCE_NEW_SCREEN
                || recordAction == MXRecordParam.RecordAction.RA_TRY_NEW_SCREEN) {
            MXScreen newScreen = session.newScreen(MXApplicationManager.sharedInstance().getRecordingActivity(),
                    recordAction == MXRecordParam.RecordAction.RA_FORCE_NEW_SCREEN);
            screen = newScreen != null ? newScreen : screen;
        }
        if (screen == null || screen.insertAction(action) < 0) {
            return null;
        }
        return new MXInsertActionResult(action.id, screen.screenId);
    }

    private static boolean isRecording() {
        MXSession session = MXDataManager.sharedInstance().getActiveSession();
        return session != null && session.isRecording();
    }

    /**
     * Starts a new screen of the active session while it records, unless its profile is manual
     * (a manual session takes screens only on Capture).
     */
    public void automateTakeNewScreen() {
        MXSession session = MXDataManager.sharedInstance().getActiveSession();
        if (session != null && session.getProfile().getType() != MXProfile.MXProfileType.MXProfileTypeManual) {
            recordTextInput(null);
            session.newScreen(MXApplicationManager.sharedInstance().getRecordingActivity(), false);
        }
    }

    private static boolean containsWebView(View view) {
        if (view instanceof WebView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsWebView(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
