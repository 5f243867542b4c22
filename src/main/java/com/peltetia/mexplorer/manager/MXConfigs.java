/*
 * Keeps the SDK's settings in one private preferences file behind a single lazily made instance.
 * Each getter reads its key on every call and falls back to a fixed default while the key is
 * missing, so nothing needs loading first; each setter commits straight away, so the value is on
 * disk when the call returns. Only the per-user settings are cached in memory, and only until the
 * saved user name changes. A capture profile is spread over several keys that share a prefix built
 * from its name.
 */
package com.peltetia.mexplorer.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;

import com.peltetia.mexplorer.model.MXGeneralSettings;
import com.peltetia.mexplorer.model.MXProfile;
import com.peltetia.mexplorer.model.MXProject;
import com.peltetia.mexplorer.util.MXContants;
import com.peltetia.mexplorer.util.MXEnum;
import com.peltetia.mexplorer.util.MXUtils;

/**
 * The SDK's settings, kept in SharedPreferences so they outlive the process: the test-management
 * server and its user, the eXplorer host, the working project, the capture profiles, the theme
 * and the editor's drawing defaults. The per-user settings are an MXGeneralSettings.
 */
public class MXConfigs {

    /**
     * The constructor opens the file by this name, so renaming it leaves every saved value behind.
     */
    static final String PREFERENCES_NAME = "mexplorer_configs";

    /**
     * These strings are the keys on disk; renaming one makes its getter return the default for
     * values saved before.
     */
    static final String KEY_QTEST_HOST = "qTestHost";
    static final String KEY_EXPLORER_HOST = "eXplorerHost";
    static final String KEY_EXPLORER_VERSION = "eXplorerVersion";
    static final String KEY_LOGIN_MODE = "loginMode";
    static final String KEY_USERNAME = "qTestUsername";
    static final String KEY_PASSWORD = "qTestPassword";
    static final String KEY_TOKEN = "token";
    static final String KEY_PROJECT_ID = "projectId";
    static final String KEY_PROJECT_NAME = "projectName";
    static final String KEY_SELECTED_PROFILE = "selectedProfileName";
    static final String KEY_SESSION_TITLE = "sessionTitle";
    static final String KEY_THEME = "theme";
    static final String KEY_BLUR_OPACITY = "blurOpacity";
    static final String KEY_TEXT_COLOR = "textColor";
    static final String KEY_FONT_SIZE = "fontSize";
    static final String KEY_SHAPE_COLOR = "shapeColor";
    static final String KEY_SHAPE_LINE_WIDTH = "shapeLineWidth";

    /**
     * A profile named X keeps each field under profile_X_ plus the field, for example
     * profile_X_type.
     */
    static final String PROFILE_PREFIX = "profile_";

    static final float DEFAULT_BLUR_OPACITY = 1.0f;
    static final float DEFAULT_FONT_SIZE = 18f;
    /**
     * In dp; getShapeLineWidth turns it into pixels for the screen, but a width passed to setShape
     * is stored as given.
     */
    static final float DEFAULT_SHAPE_LINE_WIDTH_DP = 4f;

    protected static MXConfigs _instance;

    protected Context _context;
    protected SharedPreferences _preferences;

    /**
     * Cache for getUserSettings, valid only for the user name in _userSettingsOwner.
     */
    protected MXGeneralSettings _userSettings;
    protected String _userSettingsOwner;

    protected MXConfigs(Context context) {
        _context = context;
        _preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Created on first use with the application context taken from MXApplicationManager.
     */
    public static synchronized MXConfigs sharedInstance() {
        // The method is synchronized, so two first calls on different threads still make one
        // instance.
        if (_instance == null) {
            _instance = new MXConfigs(MXApplicationManager.sharedInstance().getApplicationContext());
        }
        return _instance;
    }

    // Test-management server and its user

    public String getqTestHost() {
        return _preferences.getString(KEY_QTEST_HOST, "");
    }

    public void setqTestHost(String host) {
        // commit writes synchronously and its success result is not checked; the same holds for
        // every setter here.
        _preferences.edit().putString(KEY_QTEST_HOST, host).commit();
    }

    public MXEnum.MXLoginMode getLoginMode() {
        // Normal login until a login mode has been saved.
        return MXEnum.MXLoginMode.fromInt(_preferences.getInt(KEY_LOGIN_MODE, MXEnum.MXLoginMode.MXLoginModeNormal.intValue()));
    }

    public String getqTestUsername() {
        return _preferences.getString(KEY_USERNAME, "");
    }

    public String getqTestPassword() {
        return _preferences.getString(KEY_PASSWORD, "");
    }

    public String getToken() {
        return _preferences.getString(KEY_TOKEN, "");
    }

    /**
     * Keeps what a login gives: its mode, the user, the password and the token. The logins pass an
     * empty password, so none is kept.
     */
    public void setLogin(MXEnum.MXLoginMode mode, String username, String password, String token) {
        // All four values go in one commit, so a reader never sees the new user with the old
        // token.
        _preferences.edit().putInt(KEY_LOGIN_MODE, mode.intValue()).putString(KEY_USERNAME, username)
                .putString(KEY_PASSWORD, password).putString(KEY_TOKEN, token).commit();
    }

    /**
     * True with a token, or with both a user name and a password.
     */
    public boolean hasCredentials() {
        // For example a saved token alone is enough, while a user name with an empty password is
        // not.
        return !TextUtils.isEmpty(getToken())
                || (!TextUtils.isEmpty(getqTestUsername()) && !TextUtils.isEmpty(getqTestPassword()));
    }

    /**
     * The settings of the user now logged in, loaded from that user's own preferences; never null.
     */
    public synchronized MXGeneralSettings getUserSettings() {
        // Read on each call so a login as another user is noticed.
        String user = getqTestUsername();
        // A new MXGeneralSettings is loaded on first use and whenever the saved user name differs
        // from the one the cache was loaded for.
        if (_userSettings == null || !user.equals(_userSettingsOwner)) {
            _userSettings = new MXGeneralSettings(_context);
            _userSettings.loadSettings(user);
            _userSettingsOwner = user;
        }
        return _userSettings;
    }

    // eXplorer server

    public String geteXplorerHost() {
        return _preferences.getString(KEY_EXPLORER_HOST, "");
    }

    public String geteXplorerVersion() {
        return _preferences.getString(KEY_EXPLORER_VERSION, "");
    }

    public void seteXplorerHost(String host, String version) {
        // Host and version are written together in one commit.
        _preferences.edit().putString(KEY_EXPLORER_HOST, host).putString(KEY_EXPLORER_VERSION, version).commit();
    }

    // Working project and session

    /**
     * The working project, or null while none is chosen.
     */
    public MXProject getProject() {
        String projectId = _preferences.getString(KEY_PROJECT_ID, null);
        // An empty id counts as no project, just like a missing one.
        if (TextUtils.isEmpty(projectId)) {
            return null;
        }
        MXProject project = new MXProject();
        project.projectId = projectId;
        // May be null when an id was saved without a name.
        project.name = _preferences.getString(KEY_PROJECT_NAME, null);
        return project;
    }

    public void setProject(MXProject project) {
        SharedPreferences.Editor editor = _preferences.edit();
        // Null removes both keys, after which getProject returns null.
        if (project == null) {
            editor.remove(KEY_PROJECT_ID).remove(KEY_PROJECT_NAME);
        } else {
            editor.putString(KEY_PROJECT_ID, project.projectId).putString(KEY_PROJECT_NAME, project.name);
        }
        editor.commit();
    }

    public void setSessionTitle(String title) {
        _preferences.edit().putString(KEY_SESSION_TITLE, title).commit();
    }

    // Capture profiles

    /**
     * One of the MXContants profile names; the regular profile until another is chosen.
     */
    public String getSelectedProfileName() {
        return _preferences.getString(KEY_SELECTED_PROFILE, MXContants.MX_PROFILE_REGULAR_NAME);
    }

    public void setSelectedProfileName(String name) {
        _preferences.edit().putString(KEY_SELECTED_PROFILE, name).commit();
    }

    public MXProfile getSelectedProfile() {
        return getProfile(getSelectedProfileName());
    }

    /**
     * The profile saved under the name, or the name's default profile while none is saved.
     */
    public MXProfile getProfile(String name) {
        String prefix = PROFILE_PREFIX + name + "_";
        // The id key alone tells whether the profile was ever saved; without it the built-in
        // default for the name is returned and nothing is written.
        if (!_preferences.contains(prefix + "id")) {
            return MXProfile.defaultProfileByName(name);
        }
        MXProfile profile = new MXProfile();
        // The key exists here, so the fallback id is never taken.
        profile.setId(_preferences.getString(prefix + "id", profile.getId()));
        profile.setName(name);
        // A field missing beside a saved id takes these defaults: type 0, quality 1, each flag
        // true and an interval of 0.
        profile.setType(MXProfile.MXProfileType.fromInt(_preferences.getInt(prefix + "type", 0)));
        profile.setImageQuality(MXProfile.MXImageQuality.fromInt(_preferences.getInt(prefix + "imageQuality", 1)));
        profile.setCaptureUserAction(_preferences.getBoolean(prefix + "captureUserAction", true));
        profile.setUpdateScreenOnTouch(_preferences.getBoolean(prefix + "updateOnTouch", true));
        profile.setUpdateScreenOnStop(_preferences.getBoolean(prefix + "updateOnStop", true));
        profile.setCaptureScreenDuration(_preferences.getLong(prefix + "captureInterval", 0));
        return profile;
    }

    public void saveProfile(MXProfile profile) {
        // Keys come from the profile's name, so a profile under a new name gets a separate set
        // while the old set stays.
        String prefix = PROFILE_PREFIX + profile.getName() + "_";
        _preferences.edit()
                .putString(prefix + "id", profile.getId())
                .putInt(prefix + "type", profile.getType().intValue())
                .putInt(prefix + "imageQuality", profile.getImageQuality().intValue())
                .putBoolean(prefix + "captureUserAction", profile.isCaptureUserAction())
                .putBoolean(prefix + "updateOnTouch", profile.isUpdateScreenOnTouch())
                .putBoolean(prefix + "updateOnStop", profile.isUpdateScreenOnStop())
                .putLong(prefix + "captureInterval", profile.getCaptureScreenDuration())
                .commit();
    }

    // Look and editor defaults

    public MXEnum.MXTheme getTheme() {
        // Dark theme until another is saved.
        return MXEnum.MXTheme.fromInt(_preferences.getInt(KEY_THEME, MXEnum.MXTheme.MXThemeDark.intValue()));
    }

    public float getBlurOpacity() {
        return _preferences.getFloat(KEY_BLUR_OPACITY, DEFAULT_BLUR_OPACITY);
    }

    public int getTextColor() {
        // Text and shape colours default to red.
        return _preferences.getInt(KEY_TEXT_COLOR, Color.RED);
    }

    public float getFontSize() {
        return _preferences.getFloat(KEY_FONT_SIZE, DEFAULT_FONT_SIZE);
    }

    public int getShapeColor() {
        return _preferences.getInt(KEY_SHAPE_COLOR, Color.RED);
    }

    public float getShapeLineWidth() {
        // The default is worked out on each call from the screen density, so it is only a default
        // and is never stored.
        return _preferences.getFloat(KEY_SHAPE_LINE_WIDTH, MXUtils.convertDpToPixel(_context, DEFAULT_SHAPE_LINE_WIDTH_DP));
    }

    // Set by the editor's setting dialogs; the next annotation takes them.

    public void setBlurOpacity(float opacity) {
        _preferences.edit().putFloat(KEY_BLUR_OPACITY, opacity).commit();
    }

    /**
     * Font size and text colour are saved together in one commit.
     */
    public void setText(float fontSize, int color) {
        _preferences.edit().putFloat(KEY_FONT_SIZE, fontSize).putInt(KEY_TEXT_COLOR, color).commit();
    }

    public void setShape(float lineWidth, int color) {
        _preferences.edit().putFloat(KEY_SHAPE_LINE_WIDTH, lineWidth).putInt(KEY_SHAPE_COLOR, color).commit();
    }
}
