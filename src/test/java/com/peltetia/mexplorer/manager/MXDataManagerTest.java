/*
 * Exercises the SDK's local store under Robolectric. Each test resets the application manager,
 * data manager and configuration singletons, then builds sessions and screens through the model
 * classes. The asserts expect those models to write their own rows, so the tests only read back
 * through MXDataManager, or through raw queries on MXDatabaseHelper tables where no reader is
 * used. tearDown cleans up whichever session a test left in the shared field.
 */
package com.peltetia.mexplorer.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.peltetia.mexplorer.database.MXDatabaseHelper;
import com.peltetia.mexplorer.model.MXAnnotation;
import com.peltetia.mexplorer.model.MXAudio;
import com.peltetia.mexplorer.model.MXNoteType;
import com.peltetia.mexplorer.model.MXPoint;
import com.peltetia.mexplorer.model.MXProfile;
import com.peltetia.mexplorer.model.MXProject;
import com.peltetia.mexplorer.model.MXScreen;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.model.MXTimeLine;
import com.peltetia.mexplorer.model.MXTimeType;
import com.peltetia.mexplorer.model.shape.MXArrow;
import com.peltetia.mexplorer.model.shape.MXBlur;
import com.peltetia.mexplorer.model.shape.MXEclipse;
import com.peltetia.mexplorer.model.shape.MXNote;
import com.peltetia.mexplorer.model.shape.MXPencil;
import com.peltetia.mexplorer.model.shape.MXRectangle;
import com.peltetia.mexplorer.model.shape.MXText;
import com.peltetia.mexplorer.util.MXContants;
import com.peltetia.mexplorer.util.MXEnum.MXAnnotationType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's local store, driven the way the SDK drives it: sessions and screens from the models,
 * reads through MXDataManager, settings through MXConfigs.
 */
@RunWith(RobolectricTestRunner.class)
public class MXDataManagerTest {

    private Application app;
    private MXDataManager data;
    private MXSession session;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The SDK's singletons outlive a test; each test starts them on its own application.
        MXApplicationManager._isInitial = false;
        MXApplicationManager.initWithApplication(app);
        // Clearing both the instance and its flag makes sharedInstance build a new manager instead
        // of returning the previous test's one. MXConfigs is cleared too, so settings saved by an
        // earlier test are not served from a cached object.
        MXDataManager._instance = null;
        MXDataManager._isInitial = false;
        MXConfigs._instance = null;
        data = MXDataManager.sharedInstance();
    }

    @After
    public void tearDown() {
        // Only tests that create a session set this field; the configuration test leaves it null.
        if (session != null) {
            session.cleanup();
        }
    }

    @Test
    public void sessionIsStoredWithItsInformation() {
        // The fourth argument is passed as a string and is expected back unchanged as
        // plannedDurationString.
        session = MXSession.sessionWithProjectId("42", "Checkout", "Pay with a card", "600");

        MXSession stored = data.getSessionById(session.sessionId);
        assertEquals("Checkout", stored.title);
        assertEquals("42", stored.projectId);
        assertEquals("600", stored.plannedDurationString);
        // Creating a session is also expected to make it the active one.
        assertEquals(session.sessionId, data.getActiveSession().sessionId);
        assertEquals("Android", data.sysInfoBySessionId(session.sessionId).platform);
        assertEquals(app.getPackageName(), data.appInfoBySessionId(session.sessionId).packageName);
        // Creating a session is expected to store one timeline, one network row and one location
        // row with it. The last two have no reader in use here, so they are counted directly in
        // their tables.
        assertEquals(1, data.timeLinesOfSession(session.sessionId).size());
        assertEquals(1, rowsOfSession(MXDatabaseHelper.TABLE_NET_INFO, session.sessionId));
        assertEquals(1, rowsOfSession(MXDatabaseHelper.TABLE_LOC_INFO, session.sessionId));
    }

    @Test
    public void screenAndAnnotationsAreStoredUpdatedReadBackAndDeletedWithSession() {
        // setup() takes the activity through create, start and resume before the screen is made.
        Robolectric.buildActivity(Activity.class).setup();
        session = MXSession.sessionWithProjectId("42", "Checkout", "", "600");
        MXScreen screen = MXScreen.screenWithSession(session, "Cart", 0);
        ArrayList<MXPoint> points = new ArrayList<MXPoint>(Arrays.asList(
                new MXPoint(10, 20), new MXPoint(60, 40), new MXPoint(110, 120)));
        // Seven types, each created from the same three points, give seven shapes in this order;
        // index 0 is therefore the arrow.
        for (MXAnnotationType type : new MXAnnotationType[] { MXAnnotationType.Arrow, MXAnnotationType.Rectangle,
                MXAnnotationType.Ellipse, MXAnnotationType.Pencil, MXAnnotationType.Blackout,
                MXAnnotationType.Note, MXAnnotationType.TextBox }) {
            screen.createAnnotationWith(type, points);
        }
        // The editor moves the arrow and saves the screen's annotations again.
        MXArrow arrow = (MXArrow) screen.shapes.get(0);
        arrow.moveShape(5, 5);
        arrow.description = "Look here";
        // The shapes are saved after the move and description change, so the arrow read back must
        // carry the moved coordinates. A non-negative result counts as success.
        assertTrue(data.insertScreenAnnotation(screen) >= 0);
        // The audio is stored as an eighth annotation, which is why eight entries are expected
        // below.
        screen.initialAudio();
        screen.insertAudio();
        screen.name = "Payment";
        assertEquals(1, data.updateScreen(screen));

        assertEquals("Payment", data.getScreenById(screen.screenId).name);
        // Keying by type means each of the eight types must come back once; a repeated type would
        // overwrite an entry and the size would fall below eight.
        Map<MXAnnotationType, MXAnnotation> read = new HashMap<MXAnnotationType, MXAnnotation>();
        for (MXAnnotation annotation : data.annotationsOfScreen(screen.screenId)) {
            read.put(annotation.type, annotation);
        }
        assertEquals(8, read.size());
        // Each stored type is expected to come back as its own shape class, for example Ellipse as
        // MXEclipse and Blackout as MXBlur.
        assertTrue(read.get(MXAnnotationType.Arrow) instanceof MXArrow);
        assertTrue(read.get(MXAnnotationType.Rectangle) instanceof MXRectangle);
        assertTrue(read.get(MXAnnotationType.Ellipse) instanceof MXEclipse);
        assertTrue(read.get(MXAnnotationType.Pencil) instanceof MXPencil);
        assertTrue(read.get(MXAnnotationType.Blackout) instanceof MXBlur);
        assertTrue(read.get(MXAnnotationType.Note) instanceof MXNote);
        assertTrue(read.get(MXAnnotationType.TextBox) instanceof MXText);
        assertTrue(read.get(MXAnnotationType.Audio) instanceof MXAudio);
        MXAnnotation readArrow = read.get(MXAnnotationType.Arrow);
        assertEquals("Look here", readArrow.description);
        // Coordinates are floats, so they are compared within 0.01; the expected values are those
        // after moveShape(5, 5).
        assertEquals(arrow.startPoint.x, readArrow.startPoint.x, 0.01f);
        assertEquals(arrow.endPoint.y, readArrow.endPoint.y, 0.01f);
        assertEquals(screen.getAudio().audioFileName, read.get(MXAnnotationType.Audio).audioFileName);

        // One deleted session row gives 1. The checks after it expect the session's screen and
        // annotations to be removed with it.
        assertEquals(1, data.deleteSession(session.sessionId));
        assertNull(data.getScreenById(screen.screenId));
        assertEquals(0, data.annotationsOfScreen(screen.screenId).size());
    }

    @Test
    public void timeTypesNoteTypesAndTimelinesOfProjectAreListed() {
        // The time type and note type for project "42" are stored before the session is created.
        // The session's selected timeline is later expected to carry time type "t1".
        MXTimeType design = new MXTimeType();
        design.timeTypeId = "t1";
        design.projectId = "42";
        design.timeTypeName = "Design";
        design.timeTypeColor = 0xff00ff00;
        assertTrue(data.insertTimeTypes(new ArrayList<MXTimeType>(Arrays.asList(design))));
        MXNoteType bug = new MXNoteType();
        bug.noteTypeId = "n1";
        bug.projectId = "42";
        bug.noteName = "Bug";
        assertTrue(data.insertNoteType(new ArrayList<MXNoteType>(Arrays.asList(bug))));

        session = MXSession.sessionWithProjectId("42", "Checkout", "", "600");
        // The session is stopped, given a duration of 90 and updated; its selected timeline is
        // expected to report the same 90 as totalTime.
        session.stopRecording();
        session.duration = 90;
        data.updateSession(session);

        assertEquals("Design", data.timeTypeOfProject("42").get(0).timeTypeName);
        assertEquals("Bug", data.noteTypeOfProject("42").get(0).noteName);
        assertEquals("Bug", data.noteTypeById("n1").noteName);
        MXTimeLine timeLine = data.selectedTimeLineOfSession(session.sessionId);
        assertEquals("t1", timeLine.timeTypeId);
        assertEquals(90, timeLine.totalTime);
        // A project with no time types gives an empty list, not null.
        assertEquals(0, data.timeTypeOfProject("7").size());
    }

    @Test
    public void configsKeepWhatIsSetAcrossANewInstance() {
        // Two separate MXConfigs objects on the same application are used: the second must read
        // what the first saved, so the values have to persist outside the object.
        MXConfigs configs = new MXConfigs(app);
        MXProject project = new MXProject();
        project.projectId = "42";
        project.name = "Shop";
        configs.setProject(project);
        configs.setqTestHost("http://127.0.0.1:8080");
        configs.setSelectedProfileName(MXContants.MX_PROFILE_GAME_NAME);
        // The game profile is changed, passed back through saveProfile, and then read from the new
        // instance via the selected profile name.
        MXProfile game = configs.getProfile(MXContants.MX_PROFILE_GAME_NAME);
        game.setCaptureScreenDuration(7000);
        configs.saveProfile(game);

        MXConfigs again = new MXConfigs(app);
        assertEquals("Shop", again.getProject().name);
        assertEquals("http://127.0.0.1:8080", again.getqTestHost());
        assertEquals(MXProfile.MXProfileType.MXProfileTypeGame, again.getSelectedProfile().getType());
        assertEquals(7000, again.getSelectedProfile().getCaptureScreenDuration());
    }

    @Test
    public void deletingAMissingSessionChangesNothing() {
        session = MXSession.sessionWithProjectId("42", "Checkout", "", "600");

        // An unknown id deletes no rows and gives 0, leaving the existing session readable.
        assertEquals(0, data.deleteSession("no-such-session"));
        assertNotNull(data.getSessionById(session.sessionId));
    }

    /**
     * Opens its own helper to count a session's rows in any table keyed by SessionId, and closes
     * the cursor and database before returning.
     */
    private int rowsOfSession(String table, String sessionId) {
        SQLiteDatabase db = new MXDatabaseHelper(app).getReadableDatabase();
        Cursor cursor = db.query(table, null, "SessionId = ?", new String[] { sessionId }, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }
}
