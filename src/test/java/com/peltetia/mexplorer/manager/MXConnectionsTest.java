/*
 * Runs the SDK's network connections end to end against a local HTTP server that records what it
 * receives, checking both what each connection reports and what it leaves behind in the shared
 * configs and data manager. setUp clears the singleton managers, then seeds the server with one
 * user, three projects (two of them granted) and a time type and a note type for project 42. It
 * then points configs at the server's base address. Each test runs connections through the run
 * helpers, which execute a connection and pump the Robolectric main looper until the Outcome
 * listener has fired. The tests chain connections: most need the login token, and session and
 * screen work also needs the host and the project settings that startWorking fetches first.
 */
package com.peltetia.mexplorer.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.peltetia.mexplorer.model.MXAnnotation;
import com.peltetia.mexplorer.model.MXPlannedSession;
import com.peltetia.mexplorer.model.MXPoint;
import com.peltetia.mexplorer.model.MXProject;
import com.peltetia.mexplorer.model.MXScreen;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.network.MXNetworkActionListener;
import com.peltetia.mexplorer.network.MXNetworkResponse;
import com.peltetia.mexplorer.network.connection.MXAuthenticateConnection;
import com.peltetia.mexplorer.network.connection.MXCreateSessionConnection;
import com.peltetia.mexplorer.network.connection.MXDeleteScreenConnection;
import com.peltetia.mexplorer.network.connection.MXGetMeXplorerHostConnection;
import com.peltetia.mexplorer.network.connection.MXGetPlannedSessionsConnection;
import com.peltetia.mexplorer.network.connection.MXGetProjectPermissionConnection;
import com.peltetia.mexplorer.network.connection.MXGetProjectSettingConnection;
import com.peltetia.mexplorer.network.connection.MXGetProjectsConnection;
import com.peltetia.mexplorer.network.connection.MXGetSessionStatusConnection;
import com.peltetia.mexplorer.network.connection.MXNetworkConnection;
import com.peltetia.mexplorer.network.connection.MXSSOAuthenticationConnection;
import com.peltetia.mexplorer.network.connection.MXSetSessionStatusConnection;
import com.peltetia.mexplorer.network.connection.MXUpdateScreenConnection;
import com.peltetia.mexplorer.network.connection.MXUpdateSessionConnection;
import com.peltetia.mexplorer.network.connection.MXUploadAudioConnection;
import com.peltetia.mexplorer.util.MXEnum;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import server.RecordingServer;

/**
 * The SDK's connections, made and chained the way its screens and sessions make them, against the
 * stand-in recording server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class MXConnectionsTest {

    /**
     * Created anew in each setUp and stopped in tearDown, so no recorded state carries from one
     * test to the next.
     */
    private RecordingServer server;
    private MXConfigs configs;
    /**
     * Tests read connection results back from this store, not only from the listener, because
     * several connections write what they fetch into it.
     */
    private MXDataManager data;
    /**
     * Set only by the tests that create a session; tearDown cleans it up when it is non-null.
     */
    private MXSession session;

    /** What a connection reported, on the main thread. */
    static class Outcome implements MXNetworkActionListener {
        /**
         * Stays null until a callback arrives. run and await poll for a non-null value, so a
         * connection that never reports fails the test with a timeout.
         */
        Boolean succeeded;
        /**
         * Holds the success result or, after a failure, the error object, so callers cast it
         * according to which callback fired.
         */
        Object result;

        @Override
        public void onNetworkTaskSucceeded(MXNetworkConnection connection, Object result) {
            // Fails the test if a connection reports from any thread other than the main looper's.
            assertTrue(Looper.getMainLooper().isCurrentThread());
            this.result = result;
            succeeded = true;
        }

        @Override
        public void onNetworkTaskFailed(MXNetworkConnection connection, Object error) {
            assertTrue(Looper.getMainLooper().isCurrentThread());
            result = error;
            succeeded = false;
        }
    }

    @Before
    public void setUp() throws Exception {
        // The static flags and instances are reset before each test, so the managers are rebuilt
        // rather than carried over from an earlier test.
        MXApplicationManager._isInitial = false;
        MXApplicationManager.initWithApplication(RuntimeEnvironment.getApplication());
        MXDataManager._instance = null;
        MXDataManager._isInitial = false;
        MXConfigs._instance = null;
        data = MXDataManager.sharedInstance();
        configs = MXConfigs.sharedInstance();

        server = new RecordingServer();
        server.addUser("ann", "secret", "sso-ann");
        server.addProject("42", "Shop");
        server.addProject("7", "Archive");
        server.addProject("9", "Other team");
        // Project 7 is granted with the second flag false, which the permission check later reads
        // as can_edit false. Project 9 gets no grant, which gives the not-found case.
        server.grant("ann", "42", true, true);
        server.grant("ann", "7", true, false);
        server.addType("42", "time_types", "t1", "Design", "#00ff00");
        server.addType("42", "note_types", "n1", "Bug", "#ff0000");
        // The connections take their address from this host, which routes them to the local
        // server; a test may point it elsewhere later.
        configs.setqTestHost(server.getBase());
    }

    @After
    public void tearDown() {
        if (session != null) {
            session.cleanup();
        }
        server.stop();
    }

    @Test
    public void logInWithPasswordOrSsoToken() throws Exception {
        Outcome failed = new Outcome();
        // With the wrong password the connection fails with 401 and leaves no credentials in
        // configs.
        MXAuthenticateConnection wrong = new MXAuthenticateConnection("ann", "guess", "ann", failed);
        run(wrong, failed);
        assertFalse(failed.succeeded);
        assertEquals(401, wrong.getNetworkStatusCode());
        assertEquals("Wrong user name or password", failed.result);
        assertFalse(configs.hasCredentials());

        login();
        assertEquals("ann", configs.getqTestUsername());
        // A successful password login keeps the username and token but stores the password as an
        // empty string.
        assertEquals("", configs.getqTestPassword());
        assertEquals(MXEnum.MXLoginMode.MXLoginModeNormal, configs.getLoginMode());
        assertTrue(configs.hasCredentials());
        String passwordToken = configs.getToken();

        Outcome refused = new Outcome();
        // The server maps no user to this token, so it refuses it with 401.
        MXSSOAuthenticationConnection badSso = new MXSSOAuthenticationConnection("sso-bob", refused);
        assertFalse(run(badSso, refused).succeeded);
        assertEquals(401, badSso.getNetworkStatusCode());

        Outcome sso = new Outcome();
        assertTrue(run(new MXSSOAuthenticationConnection("sso-ann", sso), sso).succeeded);
        assertEquals(MXEnum.MXLoginMode.MXLoginModeSSO, configs.getLoginMode());
        assertEquals("ann", configs.getqTestUsername());
        // The SSO login replaces the token from the password login while resolving to the same
        // username.
        assertFalse(passwordToken.equals(configs.getToken()));

        // A server that answers 2xx with no token: the login fails and the one before it stays.
        HttpServer noToken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        noToken.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The content length of 2 matches the two-byte body written next.
                exchange.sendResponseHeaders(200, 2);
                exchange.getResponseBody().write("{}".getBytes("UTF-8"));
                exchange.close();
            }
        });
        noToken.start();
        // The server was bound to port 0, so the system chose a free port; it is read back here to
        // build the host.
        configs.setqTestHost("http://127.0.0.1:" + noToken.getAddress().getPort());
        String ssoToken = configs.getToken();
        Outcome empty = new Outcome();
        assertFalse(run(new MXAuthenticateConnection("ann", "secret", "ann", empty), empty).succeeded);
        assertEquals(ssoToken, configs.getToken());
        noToken.stop(0);
    }

    @Test
    public void loggedInUserGetsHostProjectsSettingsAndPlannedSessions() throws Exception {
        login();
        // A plan is seeded before any fetch, so the planned-session list later has exactly one
        // entry.
        server.planSession("42", "Smoke test", "Every page once", "1800");
        Outcome host = new Outcome();
        assertTrue(run(new MXGetMeXplorerHostConnection(host), host).succeeded);
        // The host connection stores the explorer address in configs, which here is the server
        // base followed by /explorer.
        assertEquals(server.getBase() + "/explorer", configs.geteXplorerHost());

        Outcome listed = new Outcome();
        ArrayList<MXProject> projects = (ArrayList<MXProject>) run(new MXGetProjectsConnection(listed), listed).result;
        // Only the two granted projects come back, with Shop first; project 9 is left out by the
        // server's grants.
        assertEquals(2, projects.size());
        assertEquals("Shop", projects.get(0).name);
        // This connection gets no listener when it is made, so the one-argument run attaches one.
        // The result is the raw response, whose permission array follows the order of the
        // comma-separated ids.
        MXNetworkResponse rights = (MXNetworkResponse) run(new MXGetProjectPermissionConnection("42,7")).result;
        JSONArray permission = new JSONObject(rights.resultBody).getJSONArray("permission");
        assertTrue(permission.getJSONObject(0).getJSONObject("session").getBoolean("can_edit"));
        assertFalse(permission.getJSONObject(1).getJSONObject("session").getBoolean("can_edit"));

        assertTrue(run(new MXGetProjectSettingConnection("42")).succeeded);
        assertEquals("Design", data.timeTypeOfProject("42").get(0).timeTypeName);
        // The stored colour #00ff00 comes back as the int Color.GREEN, so the settings connection
        // parses hex strings.
        assertEquals(Color.GREEN, data.timeTypeOfProject("42").get(0).timeTypeColor);
        assertEquals("Bug", data.noteTypeById("n1").noteName);
        MXGetProjectSettingConnection notMine = new MXGetProjectSettingConnection("9");
        assertFalse(run(notMine).succeeded);
        // Project 9 exists but is not granted, and the server answers 404 rather than 401.
        assertEquals(404, notMine.getNetworkStatusCode());

        Outcome plans = new Outcome();
        ArrayList<MXPlannedSession> planned =
                (ArrayList<MXPlannedSession>) run(new MXGetPlannedSessionsConnection("42", plans), plans).result;
        assertEquals(1, planned.size());
        assertEquals("Smoke test", planned.get(0).title);
        assertEquals("1800", planned.get(0).plannedDuration);

        // Replaces the token with one the server never issued. The next call fails with 401 even
        // though credentials are still present.
        configs.setLogin(MXEnum.MXLoginMode.MXLoginModeNormal, "ann", "secret", "stale");
        Outcome unknown = new Outcome();
        MXGetProjectsConnection stale = new MXGetProjectsConnection(unknown);
        assertFalse(run(stale, unknown).succeeded);
        assertEquals(401, stale.getNetworkStatusCode());
    }

    @Test
    public void sessionIsCreatedAndItsScreensUploadedUpdatedAndDeleted() throws Exception {
        // A host screen is up before the SDK's service has answered its binding.
        Robolectric.buildActivity(Activity.class).setup();
        startWorking();
        session = MXSession.sessionWithProjectId("42", "Checkout", "Pay with a card", "600");
        // Creating the session stores the server id, the owner token and the selected time line's
        // server id in the data manager, as the following checks show.
        assertTrue(run(new MXCreateSessionConnection(session.sessionId)).succeeded);
        MXSession stored = data.getSessionById(session.sessionId);
        JSONObject held = server.getSession(stored.serverId);
        assertEquals("Checkout", held.getString("title"));
        assertEquals(held.getString("owner_token"), stored.executorToken);
        JSONObject timeLine = held.getJSONArray("time_lines").getJSONObject(0);
        assertEquals("t1", timeLine.getJSONObject("time_type").getString("id"));
        assertEquals(timeLine.getString("id"), data.selectedTimeLineOfSession(session.sessionId).serverId);
        // The session in memory, its time line without the server id, is written back; the id stays.
        data.updateSession(session);

        // The editor marks the first screen and records a note; the next screen sends the first.
        Bitmap image = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
        // The first screen's screenshot is saved in the background; the await below waits for the
        // file to appear.
        final MXScreen cart = session.createNewScreen("Cart", image);
        cart.createAnnotationWith(MXEnum.MXAnnotationType.Arrow,
                new ArrayList<MXPoint>(Arrays.asList(new MXPoint(10, 20), new MXPoint(60, 40))));
        // Four bytes are written by hand between initialAudio and insertAudio in place of a
        // recording; the server later reports their count as 4.
        cart.initialAudio();
        File audio = new File(cart.getAudio().audioFileURL);
        audio.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(audio);
        out.write(new byte[] { 1, 2, 3, 4 });
        out.close();
        cart.insertAudio();
        // The second screen is created only once the first screenshot is on disk, because the
        // upload of the first screen sends that file.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return new File(cart.getScreenShotPath()).exists();
            }
        });
        session.createNewScreen("Payment", image);

        // This is the server's live array for the session, so its length and entries change as
        // requests arrive and can be polled directly.
        final JSONArray screens = held.getJSONArray("screens");
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Waits for the screenshot_url as well, not just for the entry to exist.
                return screens.length() == 1 && screens.getJSONObject(0).has("screenshot_url");
            }
        });
        JSONObject sent = screens.getJSONObject(0);
        assertEquals("Cart", sent.getString("title"));
        assertEquals(timeLine.getString("id"), sent.getJSONObject("time_type").getString("id"));
        JSONArray annotations = sent.getJSONArray("annotations");
        // There are two annotations: the arrow drawn above and the audio note added by
        // insertAudio, whose id is the audio file name.
        assertEquals(2, annotations.length());
        assertTrue(annotations.toString().contains("\"annotation_type\":\"Arrow\""));
        assertTrue(annotations.toString().contains("\"id\":\"" + cart.getAudio().audioFileName + "\""));
        // The uploaded image must match the saved screenshot byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(cart.getScreenShotPath()).toPath()),
                server.getFile(sent.getString("screenshot_url")));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Waits rather than asserting at once, since the screen's status in the data
                // manager turns completed asynchronously.
                return data.getScreenById(cart.screenId).status == MXEnum.MXScreenStatus.MXScreenStatusCompleted;
            }
        });

        MXAnnotation note = cart.getAudio();
        assertTrue(run(new MXUploadAudioConnection(cart.screenId, note)).succeeded);
        // The server records each audio upload's byte count under its file name, so 4 here. The
        // local file is gone after the successful upload.
        assertEquals(4, held.getJSONObject("audios").getInt(note.audioFileName));
        assertFalse(audio.exists());

        cart.name = "Basket";
        data.updateScreen(cart);
        // The rename is saved to the data manager first, and the update connection is given only
        // the screen's id.
        assertTrue(run(new MXUpdateScreenConnection(cart.screenId)).succeeded);
        assertEquals("Basket", screens.getJSONObject(0).getString("title"));
        assertTrue(run(new MXDeleteScreenConnection(cart.screenId)).succeeded);
        assertEquals(0, screens.length());
        // Deleting removes the screen from both the server's list and the local store.
        assertNull(data.getScreenById(cart.screenId));
    }

    @Test
    public void plannedSessionIsStartedReadAndCompleted() throws Exception {
        startWorking();
        String plannedId = server.planSession("42", "Smoke test", "Every page once", "1800");
        // As the session screen starts a planned session: set it running, then send it.
        session = MXSession.sessionWithProjectId("42", "Smoke test", "Every page once", "1800");
        // Reusing the planned session's server id makes the status and update connections act on
        // that existing record.
        session.serverId = plannedId;
        data.updateSession(session);
        assertTrue(run(new MXSetSessionStatusConnection(session.sessionId, MXSession.SESSION_STATUS_RUNNING)).succeeded);
        MXUpdateSessionConnection update = new MXUpdateSessionConnection(session.sessionId);
        // With the planned flag set, the server marks the record is_planned and the owner token is
        // stored back locally.
        update.setIsPlannedSession(true);
        assertTrue(run(update).succeeded);
        assertTrue(server.getSession(plannedId).getBoolean("is_planned"));
        assertEquals(server.getSession(plannedId).getString("owner_token"),
                data.getSessionById(session.sessionId).executorToken);
        // The status connection's result is the server's status string.
        assertEquals("running", run(new MXGetSessionStatusConnection(session.sessionId)).result);

        final Outcome completed = new Outcome();
        session.duration = 30;
        session.completeSession(new MXSession.MXCompleteSessionListener() {
            // The progress callbacks are left empty; only success or failure fills in the outcome
            // that await polls.
            public void onCompleteSessionUpdate(String sessionId, int completedScreen, int totalScreen) {}
            public void onCompleteSessionStart(String sessionId) {}
            public void onCompleteSessionSuccess(String sessionId) {
                completed.succeeded = true;
            }
            public void onCompleteSessionFail(String sessionId, MXSession.CompleteSessionStatusCode code,
                    CharSequence message) {
                completed.succeeded = false;
                completed.result = message;
            }
        });
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return completed.succeeded != null;
            }
        });
        // On failure the message becomes the assertion text, so the cause shows in the test
        // report.
        assertTrue(String.valueOf(completed.result), completed.succeeded);
        assertEquals("completed", server.getSession(plannedId).getString("status"));
        assertEquals(MXEnum.MXSessionStatus.MXSessionStatusCompleted, data.getSessionById(session.sessionId).status);

        // A server id the server does not know makes the status lookup fail with 404.
        session.serverId = "999";
        data.updateSession(session);
        MXGetSessionStatusConnection gone = new MXGetSessionStatusConnection(session.sessionId);
        assertFalse(run(gone).succeeded);
        assertEquals(404, gone.getNetworkStatusCode());
    }

    private void login() throws Exception {
        Outcome login = new Outcome();
        // Uses the seeded user's correct password; the token it stores is what later connections
        // send.
        assertTrue(run(new MXAuthenticateConnection("ann", "secret", "ann", login), login).succeeded);
    }

    /** Logged in, with the recording host and the project's settings, working in project 42. */
    private void startWorking() throws Exception {
        // Login comes first, because the host and settings connections below run after it and need
        // its token.
        login();
        Outcome host = new Outcome();
        assertTrue(run(new MXGetMeXplorerHostConnection(host), host).succeeded);
        assertTrue(run(new MXGetProjectSettingConnection("42")).succeeded);
        MXProject shop = new MXProject();
        shop.projectId = "42";
        shop.name = "Shop";
        // Records project 42 as the current project in configs, matching the id the tests pass to
        // session creation.
        configs.setProject(shop);
    }

    /** Executes the connection and idles the main looper until it has reported. */
    private Outcome run(MXNetworkConnection connection) throws Exception {
        Outcome outcome = new Outcome();
        // The listener is attached after construction, for connections whose constructors take
        // none.
        connection.addTaskListener(outcome);
        return run(connection, outcome);
    }

    /** The same for a connection that was given its listener when it was made. */
    private Outcome run(MXNetworkConnection connection, final Outcome outcome) throws Exception {
        // execute only starts the request; the listener is called later through the main looper,
        // hence the polling below.
        connection.execute();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return outcome.succeeded != null;
            }
        });
        return outcome;
    }

    private void await(Callable<Boolean> condition) throws Exception {
        // Each wait gets its own ten-second deadline, counted from the call.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs whatever the main looper has queued, such as listener callbacks; the 5
            // ms sleep gives background work time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
