/*
 * Keeps one floating spot window over the host activity's window, which the user drags and taps to
 * open a pie of buttons chosen from the active session and the static status. updateWindowManager
 * must be called with an activity before the spot can show. After that, opening the pie and
 * dragging act through that activity's WindowManager, and the pie is a second window placed around
 * the spot's params. Button clicks either change the session directly (stop, finish voice note) or
 * send a message to the service Messenger. Clock updates are posted to the main looper before they
 * touch the spot view.
 */
package com.peltetia.mexplorer.hotspot;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.hotspot.MXHotspotButton.MXHotspotButtonType;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.model.MXScreen;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.util.MXEnum;
import com.peltetia.mexplorer.util.MXMessage;
import com.peltetia.mexplorer.util.MXThemeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The floating hotspot over the host's screens: a spot (with the session's clock while it
 * records) that the user drags around and taps to open a pie of buttons; each button sends its
 * message to MXService.
 */
public class MXHotspot implements MXSession.MXTimerInterface {

    public enum MXHotspotStatus {
        None, Recording, Stopping, RecordingAudio
    }

    /**
     * Static, so it is shared by all code; the button handlers here set it, and buttonTypes and
     * the clock update read it, so RecordingAudio cuts the menu down to the finish-audio button
     * and freezes the session clock on the spot.
     */
    public static MXHotspotStatus status = MXHotspotStatus.None;

    /** The word on each button, in the order of MXHotspotButtonType; short enough for a button. */
    private static final String[] WORDS = { "New", "Stop", "Capture", "Edit", "Finish", "Info", "More", "Login",
            "Resume", "", "Done", "Close" };

    protected static MXHotspot _instance;

    private final Context _context;
    private final Messenger _service;
    /**
     * Main-looper handler, so the clock callbacks update the spot view on the UI thread.
     */
    private final Handler _handler = new Handler(Looper.getMainLooper());
    private final MXSpotView _spotView;
    /**
     * The spot window's position; openHotspot clamps its x and y and the drag code moves them, and
     * the spot keeps its position across hide and show.
     */
    private final WindowManager.LayoutParams _spotParams;
    private MXPieView _pieView;
    private WindowManager _windowManager;
    /**
     * _touchX and _touchY hold the last raw position used; _isDragged marks a touch that has
     * passed the click distance, so lifting it does not toggle the menu.
     */
    private float _touchX;
    private float _touchY;
    private boolean _isDragged;

    /**
     * Null while no hotspot is shown.
     */
    public static MXHotspot sharedInstance() {
        return _instance;
    }

    /**
     * Makes the one hotspot, whose buttons send their messages to the given service.
     */
    public static synchronized MXHotspot initWithContext(Context context, Messenger service) {
        // Later calls return the first instance and ignore their context and service.
        if (_instance == null) {
            _instance = new MXHotspot(context, service);
        }
        return _instance;
    }

    protected MXHotspot(Context context, Messenger service) {
        _context = context;
        _service = service;
        MXHotspotConstants.initialHotspotContants(context);
        _spotView = new MXSpotView(context);
        _spotView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return onSpotTouch(view, event);
            }
        });
        _spotParams = windowParams(MXHotspotConstants.SPOT_SIZE);
        // x stays 0, so the spot starts at the left edge, LARGE_PIE_SIZE pixels down.
        _spotParams.y = MXHotspotConstants.LARGE_PIE_SIZE;
    }

    public View getSpotView() {
        return _spotView;
    }

    public MXPieView getPieView() {
        return _pieView;
    }

    /**
     * Shows the spot over the activity, or takes it off when the activity goes.
     */
    public void updateWindowManager(Activity activity, boolean isShow) {
        if (isShow) {
            // hide runs before the manager is replaced, so the spot leaves the old activity's
            // window and is never added twice, which WindowManager rejects.
            hide();
            _windowManager = activity.getWindowManager();
            _windowManager.addView(_spotView, _spotParams);
            _spotView.updateSpotState();
        } else if (_windowManager == activity.getWindowManager()) {
            hide();
        }
    }

    /**
     * Takes the spot and its menu off the screen.
     */
    public void hide() {
        closeHotspot(false);
        // getParent is non-null only while the view is attached, so a second hide does not try to
        // remove it again.
        if (_windowManager != null && _spotView.getParent() != null) {
            _windowManager.removeViewImmediate(_spotView);
        }
    }

    /**
     * Closes the pie menu.
     */
    public void closeHotspot(boolean animated) {
        if (_pieView != null && _windowManager != null && _pieView.getParent() != null) {
            _windowManager.removeViewImmediate(_pieView);
        }
        _pieView = null;
    }

    public boolean isMenuOpen() {
        return _pieView != null;
    }

    /**
     * Opens the pie menu around the spot with the buttons that the session's state allows.
     */
    public void openHotspot() {
        // The pie is placed relative to the spot, so nothing opens while the spot is not shown.
        if (_windowManager == null || _spotView.getParent() == null) {
            return;
        }
        closeHotspot(false);
        Context theme = new ContextThemeWrapper(_context, MXConfigs.sharedInstance().getTheme()
                == MXEnum.MXTheme.MXThemeLight ? R.style.MXTheme_Light : R.style.MXTheme_Dark);
        List<View> buttons = new ArrayList<View>();
        for (MXHotspotButtonType type : buttonTypes()) {
            buttons.add(createButton(theme, new MXHotspotButton(type)));
        }
        // Up to four buttons use the small pie and more use the large one; e.g. no session gives
        // New or Login, Info, More, Close (4, small), and a recording session gives Stop, Capture,
        // Edit, Finish, Info, More, Close (7, large).
        boolean small = buttons.size() <= 4;
        int size = small ? MXHotspotConstants.SMALL_PIE_SIZE : MXHotspotConstants.LARGE_PIE_SIZE;
        _pieView = small ? new MXSmallPieView(_context) : new MXLargePieView(_context);
        _pieView.setButtons(buttons, size);
        // The pie centres on the spot; a spot too near an edge of the screen first moves in so
        // that the whole pie shows.
        DisplayMetrics screen = _context.getResources().getDisplayMetrics();
        // How far the pie reaches past the spot on each side.
        int inset = (size - MXHotspotConstants.SPOT_SIZE) / 2;
        // The spot's x is kept between inset and width - size + inset, so the pie's left edge (x -
        // inset) stays within 0 to width - size; e.g. a pie of 300 and a spot of 60 give inset
        // 120, and on a 1080-wide screen x is clamped to 120 to 900.
        _spotParams.x = Math.max(inset, Math.min(_spotParams.x, screen.widthPixels - size + inset));
        _spotParams.y = Math.max(inset, Math.min(_spotParams.y, screen.heightPixels - size + inset));
        // The clamp moves the spot itself, so its window is updated before the pie is added.
        _windowManager.updateViewLayout(_spotView, _spotParams);
        WindowManager.LayoutParams params = windowParams(size);
        params.x = _spotParams.x - inset;
        // The square pie window sits at the spot's position minus inset, so the two share a
        // centre.
        params.y = _spotParams.y - inset;
        _windowManager.addView(_pieView, params);
    }

    public void updateAudioTime(final int seconds) {
        _handler.post(new Runnable() {
            @Override
            public void run() {
                _spotView.updateTime(seconds);
            }
        });
    }

    /**
     * Brings the spot's clock and the open menu's buttons up to the session's state.
     */
    public void updateHotspotPieButton() {
        // Reopening the menu rebuilds the pie with the buttons for the current state.
        _spotView.updateSpotState();
        if (isMenuOpen()) {
            openHotspot();
        }
    }

    @Override
    public void updateSessionClock(final int clock) {
        _handler.post(new Runnable() {
            @Override
            public void run() {
                // while a voice note records, the clock shows its time left
                if (status != MXHotspotStatus.RecordingAudio) {
                    _spotView.updateTime(clock);
                }
            }
        });
    }

    /**
     * status is checked before the session. Voice-note recording shows only finish-audio. No
     * session shows New (or the login button without credentials), Info and More. A session shows
     * Stop or Continue, Capture while recording, Edit, Finish, Info and More. Close is added last
     * in every case.
     */
    List<MXHotspotButtonType> buttonTypes() {
        List<MXHotspotButtonType> types = new ArrayList<MXHotspotButtonType>();
        MXSession session = MXDataManager.sharedInstance().getActiveSession();
        if (status == MXHotspotStatus.RecordingAudio) {
            types.add(MXHotspotButtonType.MXHotspotButtonTypeCompleteAudio);
        } else if (session == null) {
            types.add(MXConfigs.sharedInstance().hasCredentials() ? MXHotspotButtonType.MXHotspotButtonTypeNew
                    : MXHotspotButtonType.MXHotspotButtonTypeNotLogin);
            types.add(MXHotspotButtonType.MXHotspotButtonTypeInfo);
            types.add(MXHotspotButtonType.MXHotspotButtonTypeMore);
        } else {
            types.add(session.isRecording() ? MXHotspotButtonType.MXHotspotButtonTypeStop
                    : MXHotspotButtonType.MXHotspotButtonTypeContinue);
            if (session.isRecording()) {
                types.add(MXHotspotButtonType.MXHotspotButtonTypeCapture);
            }
            types.add(MXHotspotButtonType.MXHotspotButtonTypeEdit);
            types.add(MXHotspotButtonType.MXHotspotButtonTypeComplete);
            types.add(MXHotspotButtonType.MXHotspotButtonTypeInfo);
            types.add(MXHotspotButtonType.MXHotspotButtonTypeMore);
        }
        types.add(MXHotspotButtonType.MXHotspotButtonTypeClose);
        return types;
    }

    /**
     * A button shows the drawable that the theme gives its attribute, with its word on one line.
     */
    private View createButton(Context theme, final MXHotspotButton hotspotButton) {
        Button button = new Button(theme);
        button.setBackgroundResource(
                MXThemeUtils.getDefaultResourceIdByAttribute(theme, hotspotButton.attributeId));
        // The label is picked by the enum ordinal, so WORDS needs an entry for every button type
        // in declaration order.
        button.setText(WORDS[hotspotButton.type.ordinal()]);
        button.setAllCaps(false);
        button.setSingleLine();
        button.setTextColor(Color.WHITE);
        button.setTextSize(10);
        button.setPadding(0, 0, 0, 0);
        button.setTag(hotspotButton);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(hotspotButton.type);
            }
        });
        return button;
    }

    void onButtonClick(MXHotspotButtonType type) {
        // Closing first means the updateHotspotPieButton calls below only refresh the spot, since
        // no menu is open by then.
        closeHotspot(true);
        MXSession session = MXDataManager.sharedInstance().getActiveSession();
        switch (type) {
            case MXHotspotButtonTypeNew:
            case MXHotspotButtonTypeNotLogin:
                sendMessage(MXMessage.MSG_SESSION_ACTIVITY_START);
                break;
            case MXHotspotButtonTypeStop:
                if (session != null) {
                    session.stopRecording();
                }
                status = MXHotspotStatus.Stopping;
                updateHotspotPieButton();
                break;
            case MXHotspotButtonTypeCapture:
                sendMessage(MXMessage.MSG_FORCE_TAKE_NEW_SCREEN);
                break;
            case MXHotspotButtonTypeEdit:
                sendMessage(MXMessage.MSG_EDITOR_ACTIVITY_START);
                break;
            case MXHotspotButtonTypeComplete:
                sendMessage(MXMessage.MSG_SHOW_COMPLETE_SESSION_DIALOG);
                break;
            case MXHotspotButtonTypeInfo:
                sendMessage(MXMessage.MSG_INFORMATION_ACTIVITY_START);
                break;
            case MXHotspotButtonTypeMore:
                sendMessage(MXMessage.MSG_SETTING_ACTIVITY_START);
                break;
            case MXHotspotButtonTypeContinue:
                sendMessage(MXMessage.MSG_CONTINUE_EXISTING_SESSION);
                break;
            case MXHotspotButtonTypeCompleteAudio:
                // Finishes the voice note and inserts it into the session's last screen, then
                // returns to Recording even when there is no screen.
                MXScreen screen = session != null ? session.getLastScreen() : null;
                if (screen != null) {
                    screen.stopRecordingAudio();
                    screen.insertAudio();
                }
                status = MXHotspotStatus.Recording;
                updateHotspotPieButton();
                break;
            default:
                break;
        }
    }

    private void sendMessage(int what) {
        try {
            // The message carries only its what code; a RemoteException, as when the service is
            // gone, is printed and the click is lost.
            _service.send(Message.obtain(null, what));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * A drag moves the spot; a touch that does not move opens or closes the menu.
     */
    private boolean onSpotTouch(View view, MotionEvent event) {
        // Raw coordinates are used because the window moves under the finger, which would shift
        // coordinates relative to the view.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                _touchX = event.getRawX();
                _touchY = event.getRawY();
                _isDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - _touchX;
                float dy = event.getRawY() - _touchY;
                // Once past the click distance, the touch stays a drag until the next down; each
                // move applies the change since the last event and resets the anchor.
                if (_isDragged || Math.hypot(dx, dy) > MXHotspotConstants.DETECT_CLICK_EVENT_DISTANCE) {
                    _isDragged = true;
                    closeHotspot(false);
                    // Clamped at 0 so the spot cannot go past the top or left; the right and
                    // bottom are not limited here.
                    _spotParams.x = Math.max(0, _spotParams.x + (int) dx);
                    _spotParams.y = Math.max(0, _spotParams.y + (int) dy);
                    _touchX = event.getRawX();
                    _touchY = event.getRawY();
                    if (_windowManager != null && _spotView.getParent() != null) {
                        _windowManager.updateViewLayout(_spotView, _spotParams);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!_isDragged) {
                    if (isMenuOpen()) {
                        closeHotspot(true);
                    } else {
                        openHotspot();
                    }
                }
                return true;
            default:
                // Other actions are left unhandled.
                return false;
        }
    }

    /**
     * TYPE_APPLICATION ties the windows to the activity, not focusable keeps key input with the
     * host, and not touch modal lets touches outside reach the host screen; TOP|LEFT makes x and y
     * offsets from the top-left corner.
     */
    private static WindowManager.LayoutParams windowParams(int size) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        return params;
    }
}
