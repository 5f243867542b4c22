/*
 * Drives the SDK's screens end to end under Robolectric. Each test builds the host launcher and
 * binds the SDK service by hand, then opens SDK screens by tapping the hotspot and clicking a pie
 * button. It then checks the views, MXConfigs, the data manager and the recording server's
 * records. Controllers built for SDK screens are kept in screens so closeFinished and tearDown can
 * finish their lifecycles, and hostPaused records whether the host's activity sits paused beneath
 * them. Waits poll the main looper with a wall-clock deadline, and SdkReset runs around each test
 * so no singleton carries over.
 */
package com.peltetia.mexplorer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.drabemex.ifixit.App;
import com.drabemex.ifixit.ui.guide.view.GuideListActivity;
import com.peltetia.mexplorer.SdkReset;
import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.aspectj.MXActivityLifeCycle;
import com.peltetia.mexplorer.editor.view.MXPieChartActivity;
import com.peltetia.mexplorer.editor.view.MXTimeTypeDialog;
import com.peltetia.mexplorer.hotspot.MXHotspot;
import com.peltetia.mexplorer.hotspot.MXHotspotButton;
import com.peltetia.mexplorer.libs.wheel.MXWheelView;
import com.peltetia.mexplorer.manager.MXApplicationManager;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.service.MXService;
import com.peltetia.mexplorer.util.MXEnum;
import com.peltetia.mexplorer.util.MXMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.GuideSiteServer;
import server.RecordingServer;

/**
 * The SDK's screens, opened from the hotspot over the host's launcher, against the stand-in
 * recording server: log in, projects, sessions, profiles, settings, auto-start, information, the
 * time-type pie and the splash. With -Drobolectric.graphicsMode=NATIVE (x86 and Macs), each screen is
 * also drawn to target/screens/sdk_*.png.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkScreensTest {

    private Application app;
    private GuideSiteServer site;
    private RecordingServer server;
    private MXService service;
    private ActivityController<GuideListActivity> host;
    /**
     * True from the first open until closeFinished resumes the host. open pauses the host only
     * when this is false, so pause and resume stay paired across several stacked screens.
     */
    private boolean hostPaused;
    /**
     * Every controller built by open, in order of opening. Entries are never removed, so
     * closeFinished and tearDown check isDestroyed before driving a controller again.
     */
    private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();
    /**
     * Taken in startApp after the service has run. setTheAutoStartProjectOnItsWheel calls startApp
     * again after SdkReset, and that refreshes this field.
     */
    private MXConfigs configs;
    private SensorManager sensors;

    @Before
    public void launch() throws Exception {
        app = RuntimeEnvironment.getApplication();
        site = new GuideSiteServer();
        // Points the host app's API base at the local guide site server before any host activity
        // is built, so the launcher's requests reach that server.
        PreferenceManager.getDefaultSharedPreferences(App.get()).edit()
                .putString(App.PREF_API_BASE, site.getApiBase()).commit();
        server = new RecordingServer();
        // The user used throughout: password "secret" for the normal login, and the third argument
        // as the SSO token that logInWithAnSsoToken types.
        server.addUser("ann", "secret", "sso-ann");
        server.addProject("42", "Shop");
        server.addProject("7", "Archive");
        server.addProject("8", "Beta");
        server.grant("ann", "42", true, true);
        // Project 7 gets false as the second grant flag while Shop and Beta get true, and the
        // tests expect only "[Shop, Beta]" in the user's list and two rows in the project picker.
        server.grant("ann", "7", true, false);
        server.grant("ann", "8", true, true);
        // Both time types belong to project 42 only. switchTheTimeTypeOnThePie expects exactly
        // these two buttons, with the first one selected.
        server.addType("42", "time_types", "t1", "Design", "#00ff00");
        server.addType("42", "time_types", "t2", "Testing", "#0000ff");
        // The single planned session that startAPlannedSession waits for. Its last argument is the
        // planned duration in seconds, 1800 being half an hour.
        server.planSession("42", "Smoke test", "Every page once", "1800");

        // Runs before any SDK class is touched, so singletons left by another test class cannot
        // leak into this one.
        SdkReset.reset();
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Gives the shadow sensor manager an accelerometer, so that shake() finds one through
        // getDefaultSensor.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        startApp();
    }

    /** The app starts: its launcher, and the SDK's service, run by hand as the device would run it. */
    private void startApp() {
        // The service is created by hand. The binder registered for its component name is what any
        // bindService call for MXService receives, since Robolectric starts no services by itself.
        service = Robolectric.setupService(MXService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MXService.class),
                service.onBind(null));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() drives create, start, resume and visible, as a launch from the launcher would.
        host = Robolectric.buildActivity(GuideListActivity.class, launcher).setup();
        hostPaused = false;
        // getNextStartedService pops the start request the app recorded while the launcher came
        // up, and it is delivered here with start id 1. This only works after the host is built.
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        // Lets the work posted by the service's start run before the configs are read.
        idle();
        configs = MXConfigs.sharedInstance();
    }

    @After
    public void tearDown() throws Exception {
        // Screens still alive, for example ones the test never closed, are paused, stopped and
        // destroyed. Already destroyed ones are skipped, since driving a destroyed controller
        // again is not allowed.
        for (ActivityController<?> controller : screens) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // A session left active by the test is cleaned up before the servers stop.
        MXSession session = MXDataManager.sharedInstance().getActiveSession();
        if (session != null) {
            session.cleanup();
        }
        server.stop();
        site.stop();
        // Resets again after the servers stop, so the next test, in any class, starts from fresh
        // SDK singletons.
        SdkReset.reset();
    }

    @Test
    public void logInWrongPasswordThenRight() throws Exception {
        Activity login = fromHotspot("NotLogin", MXCreateSessionActivity.class);
        snap(login, "login");
        typeLogin(login, "guess");
        // The failure alert appears only once the server has answered, so the probe is polled.
        // Until the fragment exists, the cast of null gives null and the wait goes on.
        DialogFragment alert = awaitValue(new Probe<DialogFragment>() {
            @Override
            public DialogFragment get() {
                return (DialogFragment) login.getFragmentManager().findFragmentByTag("dialog");
            }
        });
        assertEquals(login.getString(R.string.str_LoginQtestFailed),
                text(alert.getView(), R.id.messageTextView));
        // A failed login must not store credentials.
        assertFalse(configs.hasCredentials());
        // The app's process dies behind the alert: the screen comes back, and the alert, whose
        // words were never saved, does not.
        ActivityController<?> shown = screens.get(screens.size() - 1);
        Bundle state = new Bundle();
        // Pause comes before saveInstanceState, as the platform orders them. The bundle holds what
        // a process death would keep.
        shown.pause().saveInstanceState(state);
        ActivityController<MXCreateSessionActivity> again =
                Robolectric.buildActivity(MXCreateSessionActivity.class, login.getIntent()).setup(state);
        idle();
        // The alert fragment is not restored from the saved state.
        assertNull(again.get().getFragmentManager().findFragmentByTag("dialog"));
        again.pause().stop().destroy();
        // The rebuilt copy is torn down and the original screen is resumed, so the rest of the
        // test works on the first login screen with its alert still up.
        shown.resume();
        // The alert's right button dismisses it, which lets the second attempt run on the same
        // screen.
        alert.getView().findViewById(R.id.rightButton).performClick();

        typeLogin(login, "secret");
        awaitFinishing(login);
        // After the right password, the credentials are saved, Shop becomes the working project,
        // and the project list holds only projects granted with true as their second flag.
        assertTrue(configs.hasCredentials());
        assertEquals("Shop", configs.getProject().name);
        assertEquals("[Shop, Beta]", configs.getUserSettings().getUserProjectList().toString());
    }

    @Test
    public void logInWithAnSsoToken() throws Exception {
        Activity login = fromHotspot("NotLogin", MXCreateSessionActivity.class);
        ((TextView) login.findViewById(R.id.qTestUserEditText)).setText("ann");
        ((TextView) login.findViewById(R.id.qTestPassEditText)).setText("secret");
        ((RadioButton) login.findViewById(R.id.SSOUser)).setChecked(true);
        // Checking the SSO radio button hides the password field.
        assertFalse(login.findViewById(R.id.qTestPassEditText).isShown());
        // A user and password do not count for the token that the SSO login takes.
        assertFalse(login.findViewById(R.id.loginBtn).isEnabled());
        ((TextView) login.findViewById(R.id.qTestHostEditText)).setText(server.getBase());
        ((TextView) login.findViewById(R.id.ssoToken)).setText("sso-ann");
        // Clicking works only after host and token are filled, because the button stays disabled
        // with user and password alone.
        login.findViewById(R.id.loginBtn).performClick();
        awaitFinishing(login);
        assertEquals(MXEnum.MXLoginMode.MXLoginModeSSO, configs.getLoginMode());
        assertEquals("ann", configs.getqTestUsername());
    }

    @Test
    public void pickAWorkingProject() throws Exception {
        Activity screen = loggedInSessionScreen();
        TextView title = (TextView) screen.findViewById(R.id.titleTextView);
        // Right after login, the working project is Shop, the first project the user was granted,
        // and the title shows it.
        assertEquals("Shop", title.getText().toString());
        // Tapping the title opens the project picker.
        title.performClick();
        idle();
        ListView projects = (ListView) screen.findViewById(R.id.projectList);
        // Two rows, Shop and Beta, because project 7 is not offered.
        assertEquals(2, projects.getCount());
        snap(screen, "projects");
        // The list has child views only because snap above laid the screen out. Row 1 is Beta, and
        // its id 8 is checked once the title changes.
        projects.performItemClick(projects.getChildAt(1), 1, 0);
        await(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "Beta".contentEquals(title.getText());
            }
        });
        assertEquals("8", configs.getProject().projectId);
        assertTrue(screen.findViewById(R.id.plannedSessionList).isShown());

        // Logged in with no working project: selection comes first, then the session screen.
        screen.finish();
        // With no working project, pressing New shows the project picker first.
        configs.setProject(null);
        screen = fromHotspot("New", MXCreateSessionActivity.class);
        projects = (ListView) screen.findViewById(R.id.projectList);
        // A freshly opened screen has no list children until it is measured and laid out, so
        // getChildAt(0) would be null.
        layout(screen);
        // Row 0 is Shop. Choosing it switches the screen to the planned-session list.
        projects.performItemClick(projects.getChildAt(0), 0, 0);
        TextView shop = (TextView) screen.findViewById(R.id.titleTextView);
        await(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "Shop".contentEquals(shop.getText());
            }
        });
        idle();
        assertTrue(screen.findViewById(R.id.plannedSessionList).isShown());
    }

    @Test
    public void createASessionAndRecordingStarts() throws Exception {
        Activity screen = loggedInSessionScreen();
        screen.findViewById(R.id.tabCreateNew).performClick();
        Button create = (Button) screen.findViewById(R.id.createButton);
        // The create button stays disabled until the title is filled.
        assertFalse(create.isEnabled());
        ((TextView) screen.findViewById(R.id.titleEditText)).setText("Checkout");
        ((TextView) screen.findViewById(R.id.descriptionEditText)).setText("Pay with a card");
        ((TextView) screen.findViewById(R.id.plannedDurationHourText)).setText("1");
        ((TextView) screen.findViewById(R.id.plannedDurationMinuteText)).setText("30");
        snap(screen, "create_session");
        // Creating finishes the screen and starts recording; idle lets the posted start work run.
        create.performClick();
        awaitFinishing(screen);
        idle();

        MXSession session = MXDataManager.sharedInstance().getActiveSession();
        assertTrue(session.isRecording());
        assertEquals(MXHotspot.MXHotspotStatus.Recording, MXHotspot.status);
        assertEquals("Checkout", server.getSession(session.serverId).getString("title"));
        assertEquals("Pay with a card", server.getSession(session.serverId).getString("desc"));
        assertEquals("5400", session.plannedDurationString);
        // The splash shows once as recording starts.
        assertEquals(MXFlashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Completed on the server, the session is cleared and the hotspot offers New again.
        fromHotspot("Complete", null);
        // Completion goes through the server, so the test waits until the data manager drops the
        // active session.
        await(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return MXDataManager.sharedInstance().getActiveSession() == null;
            }
        });
        assertEquals("completed", server.getSession(session.serverId).getString("status"));
        // Tapping the spot opens the pie, and its first button is New once no session is active.
        tap(MXHotspot.sharedInstance().getSpotView());
        assertEquals("New", ((Button) MXHotspot.sharedInstance().getPieView().getChildAt(0)).getText().toString());
    }

    @Test
    public void aCompletionThatFailsOffersTheRetry() throws Exception {
        MXSession session = recordingSession();
        // A captured screen gives the session pending content, which the retry later uploads as an
        // update.
        fromHotspot("Capture", null);
        // Someone else completed the session on the server meanwhile. The SDK's first status poll sees it
        // and the SDK tells one poll (10 s) later. The poll's answer comes on the main looper, which the
        // wait runs all the while: answered only after a second poll went out, it would read as success.
        server.getSession(session.serverId).put("status", "completed");
        fromHotspot("Complete", null);
        final String retry = app.getString(com.drabemex.ifixit.R.string.mx_retry_upload_session);
        DialogFragment alert = awaitValue(new Probe<DialogFragment>() {
            @Override
            public DialogFragment get() {
                DialogFragment dialog = (DialogFragment) host.get().getFragmentManager().findFragmentByTag("dialog");
                // Before the host's dialog exists, dialog is null and getView throws. awaitValue
                // counts that as not there yet, and so does a dialog with other words, which
                // returns null.
                return retry.equals(text(dialog.getView(), R.id.messageTextView)) ? dialog : null;
            }
        }, 10000 + 10000);
        // The right button takes the retry.
        alert.getView().findViewById(R.id.rightButton).performClick();
        // The retry uploads the pending session again: its captured screen makes it an update.
        await(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The retry is seen on the server when the session record gains an is_planned key.
                return server.getSession(session.serverId).has("is_planned");
            }
        });
    }

    @Test
    public void startAPlannedSession() throws Exception {
        Activity screen = loggedInSessionScreen();
        ListView planned = (ListView) screen.findViewById(R.id.plannedSessionList);
        // The planned list fills only after the server answers, so its count is polled.
        await(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return planned.getCount() == 1;
            }
        });
        // Laid out so the list has a child row to read and click.
        layout(screen);
        assertEquals("Smoke test", text(planned.getChildAt(0), R.id.sessionName));
        snap(screen, "planned_sessions");
        planned.performItemClick(planned.getChildAt(0), 0, 0);
        awaitFinishing(screen);
        idle();

        MXSession session = MXDataManager.sharedInstance().getActiveSession();
        assertEquals("Smoke test", session.title);
        assertTrue(session.isRecording());
        // Starting a planned session marks it running on the server, as well as recording locally.
        assertEquals("running", server.getSession(session.serverId).getString("status"));
    }

    @Test
    public void chooseACaptureProfileAndItsOptions() throws Exception {
        Activity screen = loggedInSessionScreen();
        // The right button opens the capture profiles. The one-second idleFor runs posts delayed
        // up to a second, which a plain idle would leave queued.
        screen.findViewById(R.id.rightButton).performClick();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ExpandableListView options = (ExpandableListView) screen.findViewById(R.id.listView);
        layout(screen);
        assertEquals("Capture user actions", text(options.getChildAt(0), R.id.propertyName));
        ((ToggleButton) options.getChildAt(0).findViewById(R.id.toggleButton)).performClick();
        // The first option's toggle switches capture of user actions off in the regular profile.
        assertFalse(configs.getProfile("MX_PROFILE_REGULAR_NAME").isCaptureUserAction());

        screen.findViewById(R.id.tabGame).performClick();
        // The Game tab selects the game profile at once, as the stored selected name shows.
        assertEquals("MX_PROFILE_GAME_NAME", configs.getSelectedProfileName());
        layout(screen);
        // Clicking the first option row opens its wheel. The 200 ms idleFor lets delayed work,
        // such as an animation, finish before the wheel is measured.
        options.performItemClick(options.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        MXWheelView wheel = (MXWheelView) screen.findViewById(R.id.wheelView);
        assertTrue(wheel.isShown());
        layout(screen);
        snap(screen, "profiles");
        int seconds = wheel.getCurrentItem();
        // A drag from the wheel's middle up to 0.8 of its width and 0.2 of its height moves it
        // forward by two items. The new value is then stored in milliseconds: with a start of 5,
        // the profile holds 7000.
        drag(wheel, 0.8f, 0.2f);
        assertEquals(seconds + 2, wheel.getCurrentItem());
        assertEquals((seconds + 2) * 1000, configs.getProfile("MX_PROFILE_GAME_NAME").getCaptureScreenDuration());
        // A second click on the same row closes the wheel, and the row shows the new value in
        // seconds.
        options.performItemClick(options.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        layout(screen);
        assertFalse(wheel.isShown());
        assertEquals((seconds + 2) + " second(s)", text(options.getChildAt(0), R.id.propertyValue));
    }

    @Test
    public void settingsToggleShakeAndLogOut() throws Exception {
        logIn();
        Activity settings = fromHotspot("More", MXSettingsActivity.class);
        ListView rows = (ListView) settings.findViewById(R.id.listView);
        layout(settings);
        assertEquals("ann", text(settings, R.id.userName));
        // While settings are open the hotspot's spot is detached from its window.
        assertFalse(MXHotspot.sharedInstance().getSpotView().isAttachedToWindow());
        // Row 0 is auto-start, off for a new user. Row 1's toggle below turns shake on.
        assertEquals("OFF", text(rows.getChildAt(0), R.id.settingState));
        snap(settings, "settings");
        ((ToggleButton) rows.getChildAt(1).findViewById(R.id.toggleButton)).performClick();
        assertTrue(configs.getUserSettings().isToggleShakeEnable());
        settings.findViewById(R.id.closeButton).performClick();
        // closeFinished destroys the finished settings screen and resumes the host, which brings
        // the hotspot back before the shake.
        closeFinished();
        // Shaking hides the hotspot and, a second later, shows it again.
        View spot = MXHotspot.sharedInstance().getSpotView();
        shake();
        assertFalse(spot.isAttachedToWindow());
        // Real time passes between the two shakes. idle() runs only tasks already due and moves no
        // clock forward.
        Thread.sleep(1000);
        shake();
        assertTrue(spot.isAttachedToWindow());

        settings = fromHotspot("More", MXSettingsActivity.class);
        // Logout asks first. The confirm dialog's right button logs out, finishes settings and
        // clears the credentials.
        settings.findViewById(R.id.logoutButton).performClick();
        idle();
        DialogFragment confirm = (DialogFragment) settings.getFragmentManager().findFragmentByTag("dialog");
        assertEquals(settings.getString(R.string.str_msg_logout), text(confirm.getView(), R.id.messageTextView));
        confirm.getView().findViewById(R.id.rightButton).performClick();
        idle();
        assertTrue(settings.isFinishing());
        assertFalse(configs.hasCredentials());
        closeFinished();
        tap(MXHotspot.sharedInstance().getSpotView());
        // Back at the host, the hotspot offers only its NotLogin button first.
        assertEquals(MXHotspotButton.MXHotspotButtonType.MXHotspotButtonTypeNotLogin,
                ((MXHotspotButton) MXHotspot.sharedInstance().getPieView().getChildAt(0).getTag()).type);
    }

    @Test
    public void setTheAutoStartProjectOnItsWheel() throws Exception {
        logIn();
        Activity settings = fromHotspot("More", MXSettingsActivity.class);
        layout(settings);
        ((ListView) settings.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.moreBtn).performClick();
        Activity always = started(MXSettingAlwaysOnProjectActivity.class);
        ((ToggleButton) always.findViewById(R.id.toggleButton)).performClick();
        TextView project = (TextView) always.findViewById(R.id.projectName);
        assertEquals("Shop", project.getText().toString());
        project.performClick();
        layout(always);
        snap(always, "always_on");
        // The wheel is found by tag in the whole window. A drag from its middle to 0.3 of its
        // height moves it one project on, from Shop to Beta.
        drag(always.getWindow().getDecorView().findViewWithTag("wheelView"), 0.5f, 0.3f);
        assertEquals("Beta", project.getText().toString());
        assertTrue(configs.getUserSettings().isAutoStartEnable());
        set(configs, "_userSettings", null);
        assertEquals("8", configs.getUserSettings().getProjectId());
        assertTrue(configs.getUserSettings().isAutoStartEnable());

        // The app starts again: a session starts in that project and records.
        server.addType("8", "time_types", "t3", "Review", "#ff0000");
        SdkReset.reset();
        // SdkReset and startApp stand for a fresh process: new singletons, a new service and a new
        // host. The session then starts without any tap.
        startApp();
        MXSession session = awaitValue(new Probe<MXSession>() {
            @Override
            public MXSession get() {
                // getActiveSession is null until the auto-start has run. The NullPointerException
                // this throws is caught by awaitValue and counts as not yet.
                return MXDataManager.sharedInstance().getActiveSession().isRecording()
                        ? MXDataManager.sharedInstance().getActiveSession() : null;
            }
        });
        assertEquals("8", session.projectId);
        assertEquals("running", server.getSession(session.serverId).getString("status"));
    }

    @Test
    public void informationShowsTheRunningSession() throws Exception {
        recordingSession();
        Activity info = fromHotspot("Info", MXInformationActivity.class);
        ExpandableListView list = (ExpandableListView) info.findViewById(R.id.listView);
        layout(info);
        // Rows interleave groups and items: 0 is the user group and 4 the session group, so rows 5
        // and 6 are the session's project and title.
        assertEquals("USER INFORMATION", text(list.getChildAt(0), R.id.groupName));
        assertEquals("SESSION INFORMATION", text(list.getChildAt(4), R.id.groupName));
        assertEquals("Shop", text(list.getChildAt(5), R.id.infoValue));
        assertEquals("Checkout", text(list.getChildAt(6), R.id.infoValue));
        snap(info, "information");
        // The location that Info asks the device for is declared.
        assertTrue(Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void switchTheTimeTypeOnThePie() throws Exception {
        MXSession session = recordingSession();
        // The editor's time-line button opens the pie.
        Activity pie = open(MXPieChartActivity.class, new Intent(app, MXPieChartActivity.class));
        TextView percent = (TextView) pie.findViewById(R.id.percentText);
        // With recording just started, the percentage shows 0 and the timeline holds two entries.
        assertEquals("0 %", percent.getText().toString());
        assertEquals(2, session.get_pieChartTimeLine().size());
        percent.performClick();
        idle();
        MXTimeTypeDialog dialog = (MXTimeTypeDialog) pie.getFragmentManager().findFragmentByTag("dialog");
        ViewGroup buttons = (ViewGroup) dialog.getView().findViewById(R.id.buttonsLayout);
        assertEquals(2, buttons.getChildCount());
        assertTrue(buttons.getChildAt(0).isSelected());
        // Picking the second time type adds a timeline entry, giving three. Entry 1 and the
        // session's current time type become t2.
        buttons.getChildAt(1).performClick();
        idle();
        assertEquals(3, session.get_pieChartTimeLine().size());
        assertEquals("t2", session.get_pieChartTimeLine().get(1).getTimeTypeId());
        assertEquals("t2", session.timeLine.timeTypeId);
        // Recording is stopped before percentages are computed, so no later tick changes them.
        session.stopRecording();
        idle();
        // 540 of 5400 seconds is 540 / 5400 = 10 %, and the other entry gets the remaining 90 %.
        session.getPieChartData().calculatePercentTimeType(540, 5400);
        assertEquals("10 %", percent.getText().toString());
        assertEquals(10f, session.get_pieChartTimeLine().get(1).getEntryData().getVal(), 0.01f);
        assertEquals(90f, session.get_pieChartTimeLine().get(2).getEntryData().getVal(), 0.01f);
        snap(pie, "pie");
    }

    @Test
    public void theSplashFadesAndCloses() throws Exception {
        // The flash message is sent straight to the service's messenger, as the SDK does when
        // recording starts.
        new Messenger(service.onBind(null)).send(Message.obtain(null, MXMessage.MSG_FLASH_ACTIVITY_START));
        idle();
        Activity splash = started(MXFlashActivity.class);
        // The fade animation set on the main view lasts 800 ms.
        assertEquals(800, splash.findViewById(R.id.mainView).getAnimation().getDuration());
        snap(splash, "splash");
        // The fade runs as the screen is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        snap(splash, "splash");
        // Idling runs what the fade's end posted, which leaves the splash finishing.
        idle();
        assertTrue(splash.isFinishing());
    }

    // Helpers: the user's way through the screens.

    private void typeLogin(Activity login, String password) {
        ((TextView) login.findViewById(R.id.qTestHostEditText)).setText(server.getBase());
        ((TextView) login.findViewById(R.id.qTestUserEditText)).setText("ann");
        ((TextView) login.findViewById(R.id.qTestPassEditText)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
    }

    /**
     * Logs in with the right password from a fresh login screen and waits until that screen
     * finishes.
     */
    private void logIn() throws Exception {
        Activity login = fromHotspot("NotLogin", MXCreateSessionActivity.class);
        typeLogin(login, "secret");
        awaitFinishing(login);
    }

    /**
     * Logs in, then opens the session screen from New. The extra idle lets its first load run
     * before the caller looks at it.
     */
    private Activity loggedInSessionScreen() throws Exception {
        logIn();
        Activity screen = fromHotspot("New", MXCreateSessionActivity.class);
        idle();
        return screen;
    }

    /**
     * Creates a session titled Checkout with no description or duration. The title alone enables
     * the create button. Returns the active session once it records.
     */
    private MXSession recordingSession() throws Exception {
        Activity screen = loggedInSessionScreen();
        screen.findViewById(R.id.tabCreateNew).performClick();
        ((TextView) screen.findViewById(R.id.titleEditText)).setText("Checkout");
        screen.findViewById(R.id.createButton).performClick();
        awaitFinishing(screen);
        idle();
        return MXDataManager.sharedInstance().getActiveSession();
    }

    private void shake() {
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Two readings, 0 then 12 on x and y: the jump between two readings is what the shake
        // listener gets to see.
        for (float g : new float[]{0f, 12f}) {
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accelerometer, new float[]{g, g, 0f}).build());
        }
        idle();
    }

    private Activity fromHotspot(String button, Class<? extends Activity> screen) throws Exception {
        // Finished screens are closed first, so the host is resumed and the hotspot is attached
        // before the tap.
        closeFinished();
        tap(MXHotspot.sharedInstance().getSpotView());
        ViewGroup pie = MXHotspot.sharedInstance().getPieView();
        for (int i = 0; i < pie.getChildCount(); i++) {
            // A button is matched by its type's enum name, which is the prefix plus the label.
            // Every match is clicked, and a label with no match clicks nothing.
            if (((MXHotspotButton) pie.getChildAt(i).getTag()).type.name().equals("MXHotspotButtonType" + button)) {
                pie.getChildAt(i).performClick();
            }
        }
        idle();
        // null means the button starts no screen. Otherwise the next started intent must name the
        // given class.
        return screen != null ? started(screen) : null;
    }

    /** Screens that finished go and the host's screen comes back. */
    private void closeFinished() {
        for (ActivityController<?> controller : screens) {
            // Each finishing screen is paused, the host is resumed, and then the screen is stopped
            // and destroyed, in the order of a real back navigation. hostPaused is reset once, so
            // a second finishing screen does not resume the host again.
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                controller.pause();
                if (hostPaused) {
                    host.resume();
                    hostPaused = false;
                }
                controller.stop().destroy();
            }
        }
        idle();
    }

    private <T extends Activity> T started(Class<T> screen) {
        // Pops the oldest intent not yet taken. Asserting its class guards against reading an
        // intent left by another step.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** An SDK screen comes over the host's screen. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The host is paused only for the first screen on top of it. Later screens stack without
        // pausing it again.
        if (!hostPaused) {
            host.pause();
            hostPaused = true;
        }
        // The controller is kept before the caller sees the activity, so tearDown can destroy it
        // even if the test fails.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        idle();
        return controller.get();
    }

    private static String text(Object parent, int id) {
        // The id is looked up in an activity or under a view. Any other parent fails the cast, and
        // a missing or non-text view throws.
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // A fixed 480 by 800 pixels, measured exactly. Lists then create their child rows, and
        // snapshots all have the same size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    /** Draws the screen (with native graphics: into target/screens/sdk_name.png). */
    private static void snap(Activity activity, String name) throws Exception {
        layout(activity);
        View decor = activity.getWindow().getDecorView();
        // Without native graphics the decor still draws to an empty canvas, so each view's drawing
        // code runs, but nothing is written.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            decor.draw(new Canvas());
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // PNG is lossless, so the quality argument 100 has no effect on the file.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "sdk_" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void tap(View view) {
        // A tap is a drag that ends where it began, at the centre of the view.
        drag(view, 0.5f, 0.5f);
    }

    /** A finger down at the middle of the view and up at (x, y), as fractions of its size. */
    private static void drag(View view, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        // The coordinates are relative to the view's size. A view not yet laid out has size 0, so
        // all three events land at (0, 0).
        int w = view.getWidth();
        int h = view.getHeight();
        // Down, move and up are 100 ms apart in event time, all dispatched straight to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 2f, h / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, w * toX, h * toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, w * toX, h * toY, 0));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A probe may return null or throw while the awaited state does not exist yet. awaitValue
     * treats both as not ready.
     */
    private interface Probe<T> {
        T get() throws Exception;
    }

    private static void await(final BooleanSupplier condition) throws InterruptedException {
        awaitValue(new Probe<Boolean>() {
            @Override
            public Boolean get() {
                // false maps to null, the not-yet value of awaitValue.
                return condition.getAsBoolean() ? Boolean.TRUE : null;
            }
        });
    }

    private static void awaitFinishing(final Activity activity) throws InterruptedException {
        await(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return activity.isFinishing();
            }
        });
    }

    private static <T> T awaitValue(Probe<T> probe) throws InterruptedException {
        return awaitValue(probe, 10000);
    }

    private static <T> T awaitValue(Probe<T> probe, long millis) throws InterruptedException {
        // The deadline is in wall-clock time, so both the looper work and other threads' work
        // count against it. The default is 10 000 ms.
        long deadline = System.currentTimeMillis() + millis;
        while (true) {
            try {
                T value = probe.get();
                if (value != null) {
                    return value;
                }
            } catch (Exception ignored) {
                // not there yet
            }
            // The deadline is checked after a failed probe, so a value that is ready on time is
            // always returned.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Runs whatever was posted to the main looper, then sleeps 5 ms so work on other
            // threads can move on before the next probe.
            idle();
            Thread.sleep(5);
        }
    }

    /**
     * Same lookup as in SdkReset: a Class target sets a static field, anything else an instance
     * field declared on its own runtime class.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Class<?> klass = target instanceof Class ? (Class<?>) target : target.getClass();
        Field f = klass.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target instanceof Class ? null : target, value);
    }
}
