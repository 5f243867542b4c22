/*
 * Opens MXEditorActivity the way a user would. It builds the host launcher and SDK service by
 * hand, waits for the launcher's list and capture timer, stores a project and one note type,
 * starts a recording session through the service's messenger, captures with the hotspot, and
 * builds the editor from the intent Edit starts. Tests send one-, two- and three-finger touch
 * events to the zoom container and read the results back as the annotations the data manager
 * stores for the captured screen. Reflection helpers reach private editor state that has no
 * accessor.
 */
package com.peltetia.mexplorer.editor;

import static com.drabemex.ifixit.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.drabemex.ifixit.App;
import com.drabemex.ifixit.ui.guide.view.GuideListActivity;
import com.peltetia.mexplorer.SdkReset;
import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.aspectj.MXActivityLifeCycle;
import com.peltetia.mexplorer.editor.view.MXPieChartActivity;
import com.peltetia.mexplorer.editor.view.MXZoomContainerView;
import com.peltetia.mexplorer.hotspot.MXHotspot;
import com.peltetia.mexplorer.hotspot.MXHotspotButton;
import com.peltetia.mexplorer.manager.MXApplicationManager;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.model.MXAnnotation;
import com.peltetia.mexplorer.model.MXNoteType;
import com.peltetia.mexplorer.model.MXProject;
import com.peltetia.mexplorer.model.MXScreen;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.model.shape.MXBlur;
import com.peltetia.mexplorer.service.MXService;
import com.peltetia.mexplorer.util.MXEnum;
import com.peltetia.mexplorer.util.MXMessage;
import com.peltetia.mexplorer.view.MXGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.GuideSiteServer;

/**
 * The annotation editor, opened from the hotspot's Edit during a recording session on the screen
 * just captured: each tool draws its annotation onto the screen, the setting dialogs change the
 * next one, Select moves, two fingers zoom and three pan.
 */
@RunWith(RobolectricTestRunner.class)
public class MXEditorTest {

    private GuideSiteServer server;
    private MXSession session;
    private MXEditorActivity editor;
    /**
     * The first child of the drawing content view. Every simulated touch is dispatched to it, and
     * its zoom matrix is read back.
     */
    private MXZoomContainerView zoom;
    /**
     * The screen captured in setup. Annotations are looked up by its screenId.
     */
    private MXScreen screen;

    @Before
    public void openTheEditorFromTheHotspot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new GuideSiteServer();
        // Points the host's API base at the local site server before the launcher is built.
        PreferenceManager.getDefaultSharedPreferences(App.get()).edit()
                .putString(App.PREF_API_BASE, server.getApiBase()).commit();
        SdkReset.reset();
        MXService service = Robolectric.setupService(MXService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MXService.class),
                service.onBind(null));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        GuideListActivity launcher = Robolectric.buildActivity(GuideListActivity.class, intent).setup().get();
        final ListView list = (ListView) launcher.findViewById(com.drabemex.ifixit.R.id.guide_list);
        // The launcher's guide list must fill first, so that its screen exists before the session
        // starts.
        await(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return list.getChildCount() > 0;
            }
        });
        // The launcher's own new-screen timer has run (before the session), so the screen edited is the captured one.
        await(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // _captureTimer is read through reflection up the class chain. A missing field
                // would throw an AssertionError at once rather than time out.
                return field(MXApplicationManager.sharedInstance(), "_captureTimer") == null;
            }
        });

        MXProject project = new MXProject();
        project.projectId = "1";
        project.name = "Shop";
        MXConfigs.sharedInstance().setProject(project);
        MXNoteType bug = new MXNoteType();
        bug.projectId = "1";
        bug.noteTypeId = "7";
        bug.noteName = "bug";
        // An opaque ARGB colour. The note test expects the stored note to carry exactly this
        // value.
        bug.noteColor = 0xFFE53935;
        ArrayList<MXNoteType> types = new ArrayList<MXNoteType>();
        types.add(bug);
        MXDataManager.sharedInstance().insertNoteType(types);

        // A session in project 1 with title Checkout, an empty description and a planned duration
        // of 600.
        session = MXSession.sessionWithProjectId("1", "Checkout", "", "600");
        // The create message to the service's messenger starts recording, which the next assertion
        // checks.
        new Messenger(service.onBind(null)).send(Message.obtain(null, MXMessage.MSG_SESSION_ACTIVITY_CREATE));
        idle();
        assertTrue(session.isRecording());
        hotspotButton("Capture").performClick();
        idle();
        screen = session.getLastScreen();
        // The screenshot file is written in the background, so the test waits until it is
        // non-empty before editing it.
        await(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return new File(screen.getScreenShotPath()).length() > 0;
            }
        });
        hotspotButton("Edit").performClick();
        idle();
        // The Edit button starts the editor through the app. Its intent is taken and checked, then
        // used to build the activity.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MXEditorActivity.class.getName(), started.getComponent().getClassName());
        editor = Robolectric.buildActivity(MXEditorActivity.class, started).setup().get();
        idle();
        zoom = (MXZoomContainerView) ((ViewGroup) editor.findViewById(R.id.drawingContentView)).getChildAt(0);
    }

    /** The hotspot's menu opened by a tap on its spot, and its button of that label. */
    private static Button hotspotButton(String label) {
        View spot = MXHotspot.sharedInstance().getSpotView();
        long t = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at (5, 5), inside the spot, which opens the pie menu.
        spot.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        spot.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        ViewGroup pie = MXHotspot.sharedInstance().getPieView();
        for (int i = 0; i < pie.getChildCount(); i++) {
            // Returns the first button whose type name is the prefix plus the label. If none
            // matches, an AssertionError is thrown.
            if (((MXHotspotButton) pie.getChildAt(i).getTag()).type.name().equals("MXHotspotButtonType" + label)) {
                return (Button) pie.getChildAt(i);
            }
        }
        throw new AssertionError("No " + label);
    }

    @After
    public void tearDown() throws Exception {
        // Cleans up the session created in setup. It runs even when a test fails, as long as setup
        // itself finished.
        session.cleanup();
        server.stop();
        SdkReset.reset();
    }

    @Test
    public void eachToolDrawsItsAnnotationOntoTheScreen() throws Exception {
        String[] tools = { "pencil", "arrow", "rectangle", "ellipse", "blur" };
        // Each shape tool draws in its own column, shifted by 0.15 of the width. For i = 4, blur
        // goes from 0.7 to 0.8.
        for (int i = 0; i < tools.length; i++) {
            tool(tools[i]);
            drag(0.1f + 0.15f * i, 0.1f, 0.2f + 0.15f * i, 0.3f);
        }
        tool("text");
        drag(0.1f, 0.4f, 0.6f, 0.5f);
        // The text tool asks for its words in an AlertDialog whose content view is an EditText.
        // Accepting it stores a TextBox.
        AlertDialog entry = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(entry).getView()).setText("Total is wrong");
        entry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        tool("note");
        drag(0.1f, 0.6f, 0.5f, 0.8f);
        View note = dialog("note").getView();
        EditText text = (EditText) note.findViewById(R.id.noteEditText);
        // No note type picked: the text cannot be typed and the note cannot be made.
        assertFalse(text.isEnabled());
        assertFalse(note.findViewById(R.id.createButton).isEnabled());
        ((ViewGroup) note.findViewById(R.id.buttonsLayout)).getChildAt(0).performClick();
        assertTrue(text.isEnabled());
        text.setText("Pay button hidden");
        note.findViewById(R.id.createButton).performClick();
        idle();

        List<String> kinds = new ArrayList<String>();
        for (MXAnnotation annotation : stored()) {
            kinds.add(annotation.type.name());
        }
        // Both lists are ordered by the type enum's ordinal, so the comparison does not depend on
        // storage order. The blur tool stores a Blackout.
        assertEquals(sorted("Pencil", "Arrow", "Rectangle", "Ellipse", "Blackout", "TextBox", "Note"), kinds.toString());
        assertEquals("Total is wrong", stored(MXEnum.MXAnnotationType.TextBox).content);
        assertEquals("Pay button hidden", stored(MXEnum.MXAnnotationType.Note).description);
        // A note's content holds its note type's id, and its name and colour come from that type.
        assertEquals("7", stored(MXEnum.MXAnnotationType.Note).content);
        assertEquals("bug", stored(MXEnum.MXAnnotationType.Note).name);
        assertEquals(0xFFE53935, stored(MXEnum.MXAnnotationType.Note).color);
        // The drag's five moves give the pencil more points than its two ends.
        assertTrue(stored(MXEnum.MXAnnotationType.Pencil).points.size() > 2);

        // Closing finishes the editor. The PNG is drawn afterwards, from the same window.
        editor.findViewById(R.id.closeButton).performClick();
        assertTrue(editor.isFinishing());
        writePng();
    }

    @Test
    public void theSettingDialogsChangeTheNextAnnotation() throws Exception {
        int blue = editor.getResources().getColor(R.color.mx_draw_blue);
        int yellow = editor.getResources().getColor(R.color.mx_draw_yellow);
        float lineWidth = MXConfigs.sharedInstance().getShapeLineWidth();
        // Each toolbar button opens a setting dialog under its tag, and pick chooses one of its
        // buttons. The grid pick is checked at once through reflection into the editor view.
        editor.findViewById(R.id.button1).performClick();
        pick("border", R.id.button12);
        editor.findViewById(R.id.button2).performClick();
        pick("text", R.id.button7);
        editor.findViewById(R.id.button3).performClick();
        pick("blur", R.id.button2);
        editor.findViewById(R.id.button4).performClick();
        pick("grid", R.id.button8);
        MXGridView grid = (MXGridView) get(get(editor, "_editorView"), "_gridView");
        assertEquals(MXEnum.MXGridType.Square, get(grid, "_gridType"));

        tool("rectangle");
        drag(0.2f, 0.2f, 0.5f, 0.5f);
        tool("text");
        drag(0.2f, 0.6f, 0.5f, 0.7f);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        tool("blur");
        drag(0.6f, 0.2f, 0.8f, 0.4f);

        MXAnnotation rectangle = stored(MXEnum.MXAnnotationType.Rectangle);
        assertEquals(blue, rectangle.color);
        assertEquals(MXConfigs.sharedInstance().getShapeLineWidth(), rectangle.size, 0.01f);
        // The rectangle takes the config's new line width, which differs from the width before the
        // border pick.
        assertNotEquals(lineWidth, rectangle.size, 0.01f);
        MXAnnotation text = stored(MXEnum.MXAnnotationType.TextBox);
        assertEquals(yellow, text.color);
        assertEquals(22f, text.size, 0.01f);
        assertEquals(0.5f, stored(MXEnum.MXAnnotationType.Blackout).opacity, 0.001f);
        // The blackout is darkened by its own opacity (half), not only pixelated.
        Bitmap dark = ((MXBlur) screen.blurs.get(0)).blurBitmap;
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            // With native graphics, the centre pixel's red is at most 128, half of full. Otherwise
            // the shadow bitmap's description must end with a draw of black at alpha 127.
            assertTrue(Color.red(dark.getPixel(dark.getWidth() / 2, dark.getHeight() / 2)) <= 128);
        } else {
            assertTrue(shadowOf(dark).getDescription().endsWith("draw color " + Color.argb(127, 0, 0, 0)));
        }

        // The fifth button starts the pie chart activity from the editor.
        editor.findViewById(R.id.button5).performClick();
        assertEquals(MXPieChartActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGridViewInAPlainLayoutDrawsItsLines() throws Exception {
        FrameLayout layout = new FrameLayout(editor);
        layout.addView(new MXGridView(editor));
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 100, 100);
        // The default grid: 20 lines, diagonal, so 39 strokes.
        final int[] lines = {0};
        layout.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines[0]++;
            }
        });
        assertEquals(39, lines[0]);
    }

    @Test
    public void aVoiceNoteIsRecordedPlayedAndCleared() throws Exception {
        Button record = (Button) editor.findViewById(R.id.record_btn);
        // The record button switches the session to audio recording, and the hotspot's
        // CompleteAudio stores the Audio annotation for this screen.
        record.performClick();
        idle();
        assertEquals(MXEnum.MXSessionState.MXSessionStateRecordingAudio, session.getState());
        hotspotButton("CompleteAudio").performClick();
        idle();
        MXAnnotation note = stored(MXEnum.MXAnnotationType.Audio);
        assertEquals(screen.getAudio().audioFileName, note.audioFileName);

        // The shadow media player plays only sources it knows about. This one lasts 3000 ms with
        // no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(note.audioFileURL), new ShadowMediaPlayer.MediaInfo(3000, 0));
        record.performClick();
        idle();
        assertEquals("Stop", record.getText().toString());
        // Four seconds of looper time pass the 3 s clip's end, so the button goes back to Play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("Play", record.getText().toString());
        editor.findViewById(R.id.clear_record_btn).performClick();
        // Clearing the recording removes the screen's only annotation.
        assertTrue(stored().isEmpty());

        // The time limit ends a recording too: a second before it, the next tick stores the note.
        record.performClick();
        Field total = MXScreen.class.getDeclaredField("_totalTimeMiliseconds");
        total.setAccessible(true);
        // Setting the elapsed time to 119000 ms leaves one second to the limit, 119000 + 1000 =
        // 120000. The next tick then stores the note without a stop.
        total.setLong(screen, 119000L);
        await(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return !stored().isEmpty();
            }
        });
        editor.findViewById(R.id.closeButton).performClick();
        // Closing after the limit adds no second note.
        assertEquals(1, stored().size());
    }

    @Test
    public void selectMovesAShapeAndFingersZoomAndPan() throws Exception {
        tool("rectangle");
        drag(0.2f, 0.2f, 0.4f, 0.4f);
        float left = stored(MXEnum.MXAnnotationType.Rectangle).left;
        tool("select");
        // Select grabs the rectangle at (0.3, 0.3), inside its 0.2 to 0.4 area, and drags it 0.2
        // of the width to the right. Its left edge moves by more than 10 pixels.
        drag(0.3f, 0.3f, 0.5f, 0.3f);
        assertTrue(stored(MXEnum.MXAnnotationType.Rectangle).left > left + 10);
        // Selecting and moving must not add an annotation.
        assertEquals(1, stored().size());

        float w = zoom.getWidth();
        float h = zoom.getHeight();
        // Two fingers spread from 40 to 200 pixels apart, a factor of 5. The test only asks for a
        // zoom above 2.
        fingers(new float[][] { { w / 2 - 20, h / 2 }, { w / 2 + 20, h / 2 } },
                new float[][] { { w / 2 - 100, h / 2 }, { w / 2 + 100, h / 2 } });
        assertTrue(zoom.getZoom() > 2);
        float[] before = new float[9];
        zoom.getZoomMatrix().getValues(before);
        // Three fingers keep their shape and all move by (+60, +40), which moves the zoom matrix's
        // x translation.
        fingers(new float[][] { { w / 2, h / 2 }, { w / 2 + 30, h / 2 }, { w / 2, h / 2 + 30 } },
                new float[][] { { w / 2 + 60, h / 2 + 40 }, { w / 2 + 90, h / 2 + 40 }, { w / 2 + 60, h / 2 + 70 } });
        float[] after = new float[9];
        zoom.getZoomMatrix().getValues(after);
        assertNotEquals(before[Matrix.MTRANS_X], after[Matrix.MTRANS_X], 1f);
        assertEquals(1, stored().size());
    }

    /** The screen's annotations as stored, in their types' order. */
    private List<MXAnnotation> stored() {
        // Read from the data manager on each call, so the list reflects what is stored now. It is
        // then sorted by the type enum's ordinal.
        List<MXAnnotation> annotations = MXDataManager.sharedInstance().annotationsOfScreen(screen.screenId);
        annotations.sort(new Comparator<MXAnnotation>() {
            @Override
            public int compare(MXAnnotation a, MXAnnotation b) {
                return Integer.compare(a.type.ordinal(), b.type.ordinal());
            }
        });
        return annotations;
    }

    /**
     * Returns the first stored annotation of that type. If there is none, an AssertionError names
     * the type.
     */
    private MXAnnotation stored(MXEnum.MXAnnotationType type) {
        for (MXAnnotation annotation : stored()) {
            if (annotation.type == type) {
                return annotation;
            }
        }
        throw new AssertionError("No " + type);
    }

    /**
     * Orders the type names by their enum ordinal, matching stored(). valueOf throws for a name
     * that is not a type.
     */
    private static String sorted(String... types) {
        List<String> names = new ArrayList<String>();
        for (String type : types) {
            names.add(type);
        }
        names.sort(new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Integer.compare(MXEnum.MXAnnotationType.valueOf(a).ordinal(),
                        MXEnum.MXAnnotationType.valueOf(b).ordinal());
            }
        });
        return names.toString();
    }

    private void tool(String name) throws Exception {
        // The tool button's id is looked up as the R.id field named bt_ plus the tool name. A
        // missing field throws NoSuchFieldException.
        int id = (Integer) R.id.class.getField("bt_" + name).get(null);
        editor.findViewById(id).performClick();
    }

    private DialogFragment dialog(String tag) {
        // Idles first so that a pending fragment transaction has committed and the dialog can be
        // found by its tag.
        idle();
        return (DialogFragment) editor.getFragmentManager().findFragmentByTag(tag);
    }

    private void pick(String tag, int button) {
        DialogFragment dialog = dialog(tag);
        dialog.getView().findViewById(button).performClick();
        // After the option, the dialog's background view is clicked, and whatever that posts is
        // run.
        dialog.getView().findViewById(R.id.backgroundView).performClick();
        idle();
    }

    /** One finger across the zoom container, as fractions of its size. */
    private void drag(float fromX, float fromY, float toX, float toY) {
        float w = zoom.getWidth();
        float h = zoom.getHeight();
        // Moves a single finger from one point to another, in fractions of the zoom container's
        // current size.
        fingers(new float[][] { { w * fromX, h * fromY } }, new float[][] { { w * toX, h * toY } });
    }

    /** Fingers put down one after the other, moved together in five steps, lifted. */
    private void fingers(float[][] from, float[][] to) {
        long t = SystemClock.uptimeMillis();
        int n = from.length;
        for (int i = 0; i < n; i++) {
            // The first finger goes down with ACTION_DOWN. Each later one uses ACTION_POINTER_DOWN
            // with its index in the action bits and an event holding i + 1 pointers, so the new
            // finger is the last.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : MotionEvent.ACTION_POINTER_DOWN | (i << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
            zoom.dispatchTouchEvent(event(t, action, from, i + 1));
        }
        for (int step = 1; step <= 5; step++) {
            float[][] at = new float[n][2];
            for (int i = 0; i < n; i++) {
                // Linear steps: at step 5, step / 5 is 1 and the fingers reach their targets. From
                // 100 to 200, the steps are 120, 140, 160, 180 and 200.
                at[i][0] = from[i][0] + (to[i][0] - from[i][0]) * step / 5;
                at[i][1] = from[i][1] + (to[i][1] - from[i][1]) * step / 5;
            }
            zoom.dispatchTouchEvent(event(t + step * 50, MotionEvent.ACTION_MOVE, at, n));
        }
        // Fingers lift from the highest index down. For two fingers that is POINTER_UP for index 1
        // with two pointers, then ACTION_UP with one.
        for (int i = n - 1; i >= 0; i--) {
            int action = i == 0 ? MotionEvent.ACTION_UP
                    : MotionEvent.ACTION_POINTER_UP | (i << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
            zoom.dispatchTouchEvent(event(t + 300, action, to, i + 1));
        }
        idle();
    }

    private static MotionEvent event(long t, int action, float[][] points, int count) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their indexes, so each finger keeps the same id throughout the
            // gesture.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Built as a finger event on a touchscreen, with a down time 300 ms before the event time.
        return MotionEvent.obtain(t - 300, t, action, count, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /**
     * The editor with its annotations as target/screens/MXEditorActivity.png, when the run draws for
     * real: mvn test -Dtest=MXEditorTest -Drobolectric.graphicsMode=NATIVE (x86_64; Robolectric has
     * no native graphics for Linux on Arm).
     */
    private void writePng() throws Exception {
        // Writes nothing unless the run uses native graphics.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            return;
        }
        View root = editor.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size, so it matches what the editor shows.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/MXEditorActivity.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object get(Object target, String name) throws Exception {
        // Walks up the class chain, so fields declared in a superclass are found too. If no class
        // declares the name, NoSuchFieldException is thrown.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static Object field(Object target, String name) {
        try {
            return get(target, name);
        } catch (Exception e) {
            // Any reflection failure becomes an AssertionError, which can be thrown from a
            // BooleanSupplier and is not retried as a not-yet.
            throw new AssertionError(e);
        }
    }

}
