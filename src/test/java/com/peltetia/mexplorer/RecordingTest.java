/*
 * Drives the host guide app under Robolectric with the recording SDK attached, against a local
 * GuideSiteServer. launch points the app at that server and resets the SDK. It then binds the
 * SDK's MXService instance by hand, opens the launcher activity and waits for its guide list to
 * fill. A test that records calls startSession, performs touches through tap and drag, and reads
 * what was stored through MXDataManager with recorded and screenNames. Host listeners append to
 * appCalls, so a test can check that the host's own callbacks still ran beside the recording.
 * tearDown cleans up the session if one was made, stops the server and resets the SDK again.
 */
package com.peltetia.mexplorer;

import static com.drabemex.ifixit.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import com.drabemex.ifixit.App;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.ui.guide.view.GuideListActivity;
import com.drabemex.ifixit.ui.guide.view.GuideViewActivity;
import com.peltetia.mexplorer.app.MXInformationActivity;
import com.peltetia.mexplorer.aspectj.MXActivityLifeCycle;
import com.peltetia.mexplorer.aspectj.MXSetText;
import com.peltetia.mexplorer.automation.MXAutomationManager;
import com.peltetia.mexplorer.automation.MXRecorderManager;
import com.peltetia.mexplorer.automation.web.MXWebViewRecorder;
import com.peltetia.mexplorer.database.MXDatabaseHelper;
import com.peltetia.mexplorer.hotspot.MXHotspot;
import com.peltetia.mexplorer.hotspot.MXHotspotButton;
import com.peltetia.mexplorer.manager.MXApplicationManager;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.model.MXAnnotation;
import com.peltetia.mexplorer.model.MXProfile;
import com.peltetia.mexplorer.model.MXScreen;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.service.MXService;
import com.peltetia.mexplorer.util.MXMessage;
import com.peltetia.mexplorer.util.MXThemeUtils;

import org.aspectj.runtime.reflect.Factory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.GuideSiteServer;

/**
 * The recording SDK inside the host: it starts with the launcher, shows its hotspot, and records
 * what the user does on host screens into the running session.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {

    private Application app;
    private GuideSiteServer server;
    private MXService service;
    private GuideListActivity launcher;
    /**
     * This field is set only by startSession and stays null in tests without a session, which
     * tearDown checks.
     */
    private MXSession session;
    private final List<String> appCalls = new ArrayList<String>();

    @Before
    public void launch() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new GuideSiteServer();
        // The API base must be stored before the launcher opens, because the launcher loads its
        // list from the site.
        PreferenceManager.getDefaultSharedPreferences(App.get()).edit()
                .putString(App.PREF_API_BASE, server.getApiBase()).commit();
        // The SDK is reset both here and in tearDown, so singleton state does not leak from one
        // test into the next.
        SdkReset.reset();
        // The device runs the SDK's service when the app binds it; here it is built by hand.
        service = Robolectric.setupService(MXService.class);
        // Registering the service's binder makes any bindService to MXService from the app connect
        // to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MXService.class),
                service.onBind(null));

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launcher = Robolectric.buildActivity(GuideListActivity.class, intent).setup().get();
        await(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The adapter having rows is not enough; laid-out child views are also needed,
                // because tests touch list().getChildAt(...).
                return list().getCount() > 0 && list().getChildCount() > 0;
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        if (session != null) {
            // Cleanup runs before the server stops.
            session.cleanup();
        }
        server.stop();
        SdkReset.reset();
    }

    @Test
    public void theFirstHostScreenStartsTheServiceAndShowsTheHotspot() throws Exception {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MXService.class.getName(), started.getComponent().getClassName());
        View spot = MXHotspot.sharedInstance().getSpotView();
        assertTrue(spot.isAttachedToWindow());
        // With no session, the spot's first child stays invisible;
        // recordsTheUsersActionsOnHostScreens sees it VISIBLE once a session records.
        assertEquals(View.INVISIBLE, ((ViewGroup) spot).getChildAt(0).getVisibility());

        tap(spot);
        ViewGroup pie = MXHotspot.sharedInstance().getPieView();
        // label strips the type prefix, so a logged-out user gets these four buttons in this
        // order.
        assertEquals("[NotLogin, Info, More, Close]", labels(pie));
        // Each button shows the drawable that the SDK's theme gives it, with a short word.
        Context theme = new ContextThemeWrapper(app, com.peltetia.mexplorer.R.style.MXTheme_Dark);
        List<String> words = new ArrayList<String>();
        for (int i = 0; i < pie.getChildCount(); i++) {
            Button button = (Button) pie.getChildAt(i);
            int drawable = MXThemeUtils.getDefaultResourceIdByAttribute(theme,
                    ((MXHotspotButton) button.getTag()).attributeId);
            assertTrue(drawable != 0);
            assertEquals(drawable, get(button, "mBackgroundResource"));
            words.add(button.getText().toString());
        }
        // The shown text can differ from the type: NotLogin reads "Login".
        assertEquals("[Login, Info, More, Close]", words.toString());
        // The pie centres on the spot.
        WindowManager.LayoutParams spotAt = (WindowManager.LayoutParams) spot.getLayoutParams();
        WindowManager.LayoutParams pieAt = (WindowManager.LayoutParams) pie.getLayoutParams();
        // Centres are compared within 1 pixel; a spot at x 100 with width 60 centres at 130, so a
        // pie 200 wide must sit at x about 30.
        assertEquals(spotAt.x + spotAt.width / 2.0, pieAt.x + pieAt.width / 2.0, 1);
        assertEquals(spotAt.y + spotAt.height / 2.0, pieAt.y + pieAt.height / 2.0, 1);
    }

    @Test
    public void recordsTheUsersActionsOnHostScreens() throws Exception {
        startSession();
        assertEquals(View.VISIBLE, ((ViewGroup) MXHotspot.sharedInstance().getSpotView()).getChildAt(0).getVisibility());

        View row = list().getChildAt(list().getChildCount() - 1);
        // From the middle of the last visible row up to 1% of the list's height, at mid-width,
        // which is recorded as "Pan up".
        drag(list(), 0.5f, (row.getTop() + row.getBottom()) / 2f / list().getHeight(), 0.5f, 0.01f);
        AlertDialog dialog = showHostDialog(launcher);
        // Ids 1 to 7 are the ones showHostDialog assigns.
        EditText email = (EditText) dialog.findViewById(1);
        EditText name = (EditText) dialog.findViewById(2);
        tap(email);
        email.setText("mia@example.com");
        tap(dialog.findViewById(3));
        tap(name);
        // The app fills the name in by code (with the woven call): not the user's typing.
        MXSetText.aspectOf().ajc$before$com_peltetia_mexplorer_aspectj_MXSetText$1$4a6f0d1c(
                Factory.makeJP(new Factory("Host.java", getClass()).makeSJP("method-call",
                        new Factory("Host.java", getClass()).makeMethodSig("1", "setText", "android.widget.TextView",
                                "java.lang.CharSequence", "text", "", "void"), 1), this, name, "Mia"));
        name.setText("Mia");
        // One tap toggles the check box on, giving both "checked true" and "Select 'Agree' check
        // box".
        tap(dialog.findViewById(4));
        // From 90% to 5% of the pager's width, which turns to page 1 and is recorded as "Pan
        // left".
        drag(dialog.findViewById(6), 0.9f, 0.5f, 0.05f, 0.5f);

        Spinner colour = (Spinner) dialog.findViewById(5);
        colour.performClick();
        idle();
        // The dropdown's list is reached through the spinner's private mPopup; row 1 is "Blue",
        // and idle lets the selection callbacks run.
        ListView items = ((ListPopupWindow) get(colour, "mPopup")).getListView();
        items.performItemClick(items.getChildAt(1), 1, 1);
        idle();

        // The Name box has no Type entry, because its text was set by code.
        assertEquals("[Pan up, Tap on 'Email' edit box, Type in 'Email' edit box: 'mia@example.com', "
                + "Tap on 'Send' button, Tap on 'Name' edit box, Select 'Agree' check box, Pan left, "
                + "Tap on 'Blue' item]", recorded().toString());
        // Only the first six host calls are compared; email loses focus once the name box is
        // tapped.
        assertEquals("[focused true, send, focused false, checked true, page 1, selected Blue]",
                appCalls.subList(0, 6).toString());
    }

    @Test
    public void recordsTheQueryTypedIntoTheSearchBox() throws Exception {
        startSession();
        launcher.findViewById(R.id.action_search).performClick();
        idle();
        EditText query = (EditText) launcher.findViewById(R.id.abs__search_src_text);
        query.setText("i");
        // Two edits are made, and the assertion only requires the final text to be recorded once
        // the row is tapped.
        query.setText("ipod");
        tap(list().getChildAt(0));
        assertTrue(recorded().toString(), recorded().contains("Type in 'ipod' edit box"));
    }

    @Test
    public void recordsWhatIsDoneInTheHostsLoginDialog() throws Exception {
        startSession();
        launcher.findViewById(R.id.menu_title).performClick();
        ListView drawer = (ListView) launcher.findViewById(R.id.drawer_list);
        for (int i = 0; i < drawer.getCount(); i++) {
            if (drawer.getItemAtPosition(i).toString().equals(launcher.getString(R.string.login))) {
                // The drawer item is clicked by position without a view, matched by the login
                // string.
                drawer.performItemClick(null, i, i);
            }
        }
        idle();
        DialogFragment login =
                (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("LoginDialog");
        tap(login.getDialog().findViewById(R.id.login_email));
        assertEquals("[Tap on 'Email' edit box]", recorded().toString());
    }

    @Test
    public void aHostScreenTheUserOpensStartsANewScreen() throws Exception {
        startSession();
        list().performItemClick(list().getChildAt(0), 0, 0);
        // The launcher has its screen: a finger on the first row opens the guide.
        float y = list().getChildAt(0).getBottom() / 2f;
        long t = SystemClock.uptimeMillis();
        list().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // The recorder's private picture is read right after ACTION_DOWN, so that exact object can
        // be checked after the new screen is saved.
        Bitmap atDown = (Bitmap) get(MXRecorderManager.sharedInstance(), "_beginTouchBitmap");
        list().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        // A one-second idle runs the main-looper work posted with a delay after the touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric does not launch the started activity itself, so the intent is built into
        // GuideViewActivity here.
        Robolectric.buildActivity(GuideViewActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        await(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                try {
                    // A null _saveImageTask on the last screen is taken as that screen's picture
                    // having been saved.
                    return session.screens.size() == 2 && get(session.getLastScreen(), "_saveImageTask") == null;
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        assertEquals("[GuideListActivity, GuideViewActivity]", screenNames().toString());
        // A screen's picture is recycled once saved: the guide screen's is not the one kept at the finger's down.
        assertFalse(atDown.isRecycled());
    }

    @Test
    public void theIntervalProfileTakesAScreenEachIntervalAndNoActions() throws Exception {
        // What the profiles screen stores: Interval chosen, its wheel at 1 s.
        MXConfigs configs = MXConfigs.sharedInstance();
        MXProfile interval = configs.getProfile("MX_PROFILE_GAME_NAME");
        // The interval is given in milliseconds, so 1000 is one screen per second.
        interval.setCaptureScreenDuration(1000);
        configs.saveProfile(interval);
        configs.setSelectedProfileName("MX_PROFILE_GAME_NAME");
        startSession();
        tap(list().getChildAt(0));
        await(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return session.screens.size() >= 2;
            }
        });
        // Even with a tap between screens, this profile stores no actions.
        assertEquals("[]", recorded().toString());
    }

    @Test
    public void aManualSessionTakesNoScreenByItself() throws Exception {
        MXConfigs.sharedInstance().setSelectedProfileName("MX_PROFILE_MANUAL_NAME");
        startSession();
        list().performItemClick(list().getChildAt(0), 0, 0);
        Robolectric.buildActivity(GuideViewActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        // Past the capture that a new host screen starts 200 ms after it shows.
        Thread.sleep(400);
        idle();
        // Without the Capture button, a manual session has no screens even after a new host
        // screen.
        assertEquals(0, session.screens.size());
    }

    @Test
    public void recordsWhatTheWebPageReports() throws Exception {
        startSession();
        AlertDialog dialog = showHostDialog(launcher);
        WebView web = (WebView) dialog.findViewById(7);
        // The client callback is called directly, as if the page had finished loading.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1/form");
        // The scripts go in half a second after the page finished, without holding the UI thread.
        assertNull(shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The scripts are injected by loading a URL that contains the registerEvents call.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("document.mxCapture.registerEvents()"));
        assertEquals("http://127.0.0.1/form", MXRecorderManager.sharedInstance().getBrowserURL());

        // What CaptureMobile.js sends when the user taps a button on the page.
        ((MXWebViewRecorder) shadowOf(web).getJavascriptInterface("qNative")).sendData("{\"action\":\"onTouched\","
                + "\"extra\":{\"ctrlType\":0,\"points\":[{\"clientX\":50,\"clientY\":40}],\"name\":\"Send\","
                + "\"value\":\"Send\"},\"meta_data\":{\"element_type\":\"web\",\"xpath\":{\"value\":\"/button[1]\"}}}");
        idle();
        assertEquals("[Tap on 'Send' button]", recorded().toString());
    }

    @Test
    public void theHotspotsButtonsSendTheirMessages() throws Exception {
        startSession();
        tap(MXHotspot.sharedInstance().getSpotView());
        // While a session records, the pie has seven buttons, with Stop first.
        assertEquals("[Stop, Capture, Edit, Complete, Info, More, Close]",
                labels(MXHotspot.sharedInstance().getPieView()));
        button("Capture").performClick();
        idle();
        assertEquals(1, session.screens.size());
        File image = new File(session.getLastScreen().getScreenShotPath());
        // The screenshot is written asynchronously; deleting it lets the wait after Stop prove
        // that a new file was written.
        awaitFile(image);
        image.delete();

        tap(MXHotspot.sharedInstance().getSpotView());
        button("Stop").performClick();
        assertFalse(session.isRecording());
        // The profile updates the screen on stop: its picture is taken again.
        awaitFile(image);
        tap(MXHotspot.sharedInstance().getSpotView());
        // After Stop, the pie offers Continue in its place.
        button("Continue").performClick();
        idle();
        assertTrue(session.isRecording());

        tap(MXHotspot.sharedInstance().getSpotView());
        button("Info").performClick();
        idle();
        Intent info = shadowOf(app).getNextStartedActivity();
        assertEquals(MXInformationActivity.class.getName(), info.getComponent().getClassName());
        // Opening Info also closes the pie menu.
        assertFalse(MXHotspot.sharedInstance().isMenuOpen());
    }

    @Test
    public void recordsNothingWithoutASession() throws Exception {
        AlertDialog dialog = showHostDialog(launcher);
        tap(dialog.findViewById(3));
        // The host's own click listener still runs when no session exists.
        assertTrue(appCalls.contains("send"));
        SQLiteDatabase db = new MXDatabaseHelper(app).getReadableDatabase();
        // The SDK's database is opened directly; both its annotation and screen tables stay empty.
        assertEquals(0, DatabaseUtils.queryNumEntries(db, MXDatabaseHelper.TABLE_ANNOTATION));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, MXDatabaseHelper.TABLE_SCREEN));
        db.close();
    }

    @Test
    public void anAutomatorLetsItsViewOrMenuItemBeCollected() throws Exception {
        // What record does first with the view or menu item that the user touches.
        WeakReference<Object> button = automated(new Button(launcher));
        WeakReference<Object> item = automated(new PopupMenu(launcher, list()).getMenu().add("Share"));
        // Up to 100 rounds of garbage collection 10 ms apart, stopping early once both referents
        // are gone; findAutomator must not keep a strong reference to either.
        for (int i = 0; i < 100 && (button.get() != null || item.get() != null); i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(button.get());
        assertNull(item.get());
    }

    /**
     * Checks that an automator is found, then hands back only a weak reference, so the caller
     * holds no strong one.
     */
    private static WeakReference<Object> automated(Object component) {
        assertNotNull(MXAutomationManager.findAutomator(component));
        return new WeakReference<Object>(component);
    }

    private void startSession() throws Exception {
        // The launcher's own capture (200 ms after it shows) passes while no session records.
        Thread.sleep(400);
        // The session is created first, and the service message then starts it recording on the
        // current screen.
        session = MXSession.sessionWithProjectId("1", "Checkout", "", "600");
        // The message goes through a Messenger on the service's binder, the same path a bound
        // client uses, and idle lets the service handle it.
        new Messenger(service.onBind(null)).send(Message.obtain(null, MXMessage.MSG_SESSION_ACTIVITY_CREATE));
        idle();
        assertTrue(session.isRecording());
    }

    /** What host code shows: a dialog with a form, and the woven call after show. */
    private AlertDialog showHostDialog(Activity activity) {
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        // Each listener in this form appends to appCalls, so tests can see which host callbacks
        // ran.
        EditText email = field(activity, 1, "Email");
        email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean focused) {
                appCalls.add("focused " + focused);
            }
        });
        form.addView(email);
        form.addView(field(activity, 2, "Name"));
        Button send = new Button(activity);
        send.setId(3);
        send.setText("Send");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appCalls.add("send");
            }
        });
        form.addView(send);
        CheckBox agree = new CheckBox(activity);
        agree.setId(4);
        agree.setText("Agree");
        agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton b, boolean checked) {
                appCalls.add("checked " + checked);
            }
        });
        form.addView(agree);
        Spinner colour = new Spinner(activity, Spinner.MODE_DROPDOWN);
        colour.setId(5);
        colour.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new String[] { "Red", "Blue" }));
        colour.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> p, View v, int position, long id) {
                // A spinner reports position 0 once it is laid out, with no user action, so only
                // later choices are logged.
                if (position > 0) {
                    appCalls.add("selected " + p.getItemAtPosition(position));
                }
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> p) {
            }
        });
        form.addView(colour);
        ViewPager pager = new ViewPager(activity);
        pager.setId(6);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Object instantiateItem(View container, int position) {
                TextView page = new TextView(activity);
                page.setText("Page " + position);
                ((ViewPager) container).addView(page);
                return page;
            }

            @Override
            public void destroyItem(View container, int position, Object page) {
                ((ViewPager) container).removeView((View) page);
            }

            @Override
            public boolean isViewFromObject(View view, Object page) {
                return view == page;
            }
        });
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                appCalls.add("page " + position);
            }
        });
        // A fixed height gives the pager room to be dragged across.
        form.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200));
        WebView web = new WebView(activity);
        web.setId(7);
        form.addView(web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100));
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(form).create();
        dialog.show();
        // The advice is invoked by hand with the shown dialog, and idle then runs what it posted
        // before the form is used.
        MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$7$35d40fb6(dialog);
        idle();
        return dialog;
    }

    private static EditText field(Activity activity, int id, String hint) {
        EditText field = new EditText(activity);
        field.setId(id);
        field.setHint(hint);
        field.setSingleLine();
        return field;
    }

    /** The names of the session's screens, as stored. */
    private List<String> screenNames() {
        List<String> names = new ArrayList<String>();
        // Screens come in the order the data manager returns them for this session id.
        for (MXScreen screen : MXDataManager.sharedInstance().screensOfSession(session.sessionId)) {
            names.add(screen.name);
        }
        return names;
    }

    /** The descriptions of the session's recorded actions, screen by screen, as stored. */
    private List<String> recorded() {
        List<String> descriptions = new ArrayList<String>();
        for (MXScreen screen : MXDataManager.sharedInstance().screensOfSession(session.sessionId)) {
            List<MXAnnotation> annotations = MXDataManager.sharedInstance().annotationsOfScreen(screen.screenId);
            // Within each screen, actions are ordered by orderNumber, so the result follows the
            // order in which they were recorded.
            annotations.sort(new Comparator<MXAnnotation>() {
                @Override
                public int compare(MXAnnotation a, MXAnnotation b) {
                    return Integer.compare(a.orderNumber, b.orderNumber);
                }
            });
            for (MXAnnotation annotation : annotations) {
                descriptions.add(annotation.description);
            }
        }
        return descriptions;
    }

    private static void awaitFile(final File file) throws InterruptedException {
        await(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return file.exists();
            }
        });
    }

    private ListView list() {
        // The list is looked up on every call, so it reflects the launcher's current views.
        return (ListView) launcher.findViewById(R.id.guide_list);
    }

    private Button button(String label) {
        ViewGroup pie = MXHotspot.sharedInstance().getPieView();
        for (int i = 0; i < pie.getChildCount(); i++) {
            if (label(pie.getChildAt(i)).equals(label)) {
                return (Button) pie.getChildAt(i);
            }
        }
        // The failure message lists the labels that are present.
        throw new AssertionError("No " + label + " in " + labels(pie));
    }

    private static String labels(ViewGroup pie) {
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < pie.getChildCount(); i++) {
            labels.add(label(pie.getChildAt(i)));
        }
        return labels.toString();
    }

    /** The hotspot button's type without its prefix: "Stop", "NotLogin", … */
    private static String label(View button) {
        return ((MXHotspotButton) button.getTag()).type.name().substring("MXHotspotButtonType".length());
    }

    private static void tap(View view) {
        // A tap is a drag that starts and ends at the centre: down, five moves in place, and up
        // 600 ms later.
        drag(view, 0.5f, 0.5f, 0.5f, 0.5f);
    }

    /** A finger from one place in the view to another, as fractions of its size, slowly. */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // Moves are evenly spaced 100 ms apart. With width 200, fromX 0.9 and toX 0.05, the first
        // move lands at 200 × (0.9 − 0.85 × 0.2) = 146 and the last at 10.
        long t = SystemClock.uptimeMillis();
        int w = view.getWidth();
        int h = view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * fromX, h * fromY, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE,
                    w * (fromX + (toX - fromX) * i / 5), h * (fromY + (toY - fromY) * i / 5), 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, w * toX, h * toY, 0));
        idle();
    }

    private static void idle() {
        // This runs only tasks that are already due; delayed work needs idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object get(Object target, String name) throws Exception {
        // The lookup walks from the runtime class up through its superclasses until it finds the
        // field.
        for (Class<?> c = target.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                // Once Object is reached without finding the field, this assertion fails, instead
                // of the lookup failing with a NullPointerException.
                assertNotNull(c.getSuperclass());
            }
        }
    }

}
