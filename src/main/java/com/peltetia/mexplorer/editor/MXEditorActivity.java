/*
 * Edits the annotations of the active session's last screen. onCreate loads that screen and its
 * screenshot, then waits for the zoom container's first real layout before placing the editor view
 * in it. Touches arrive through the draw-source callbacks and are converted to screen coordinates
 * with _scale. _points and _drawingShape hold a stroke in progress, while _selected, _handle,
 * _lastPoint and _changed hold a Select drag. Finished changes are stored with save, which also
 * redraws. The voice-note state is copied from the screen's record-delegate callbacks into
 * _audioState and _hasAudio, and these two fields set the audio bar's buttons.
 */
package com.peltetia.mexplorer.editor;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.app.MXBaseActivity;
import com.peltetia.mexplorer.editor.managers.MXBlurManager;
import com.peltetia.mexplorer.editor.view.MXDrawSourceInterface;
import com.peltetia.mexplorer.editor.view.MXDrawbar;
import com.peltetia.mexplorer.editor.view.MXEditorView;
import com.peltetia.mexplorer.editor.view.MXPieChartActivity;
import com.peltetia.mexplorer.editor.view.MXZoomContainerView;
import com.peltetia.mexplorer.hotspot.MXHotspot;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.model.MXAnnotation;
import com.peltetia.mexplorer.model.MXNoteType;
import com.peltetia.mexplorer.model.MXPoint;
import com.peltetia.mexplorer.model.MXScreen;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.model.shape.MXArrow;
import com.peltetia.mexplorer.model.shape.MXBlur;
import com.peltetia.mexplorer.model.shape.MXEclipse;
import com.peltetia.mexplorer.model.shape.MXNote;
import com.peltetia.mexplorer.model.shape.MXPencil;
import com.peltetia.mexplorer.model.shape.MXRectangle;
import com.peltetia.mexplorer.model.shape.MXShape;
import com.peltetia.mexplorer.model.shape.MXText;
import com.peltetia.mexplorer.util.MXDrawUtils;
import com.peltetia.mexplorer.util.MXEnum;

import java.util.ArrayList;

/**
 * The annotation editor, opened by the hotspot's Edit on the last screen of the running session:
 * its screenshot in a zoom container, the draw bar to pick a tool, and the line, text, blur and
 * grid settings. One finger draws the picked annotation (or moves and resizes the selected one
 * with Select), two fingers zoom and three pan. Annotations are kept on the screen through
 * MXDataManager, so they go up with it. The audio bar records a voice note for the screen (the
 * hotspot's CompleteAudio or the time limit ends it), plays it back and clears it; the header's
 * Timeline opens the time-type pie.
 */
public class MXEditorActivity extends MXBaseActivity implements MXDrawSourceInterface,
        MXDrawbar.MXDrawbarDelegate, MXBorderSettingDialogFragment.MXBorderSettingListener,
        MXTextSettingDialogFragment.MXTextSettingListener, MXBlurSettingDialogFragment.MXBlurSettingListener,
        MXGridSettingDialogFragment.MXGridSettingListener, MXNoteDialogFragment.MXNoteListener,
        MXScreen.MXRecordDelegate {

    /**
     * The screen being edited. Its blurs, shapes and audios lists are read and changed directly
     * here.
     */
    private MXScreen _screen;
    /**
     * The decoded screenshot. If it is null, the activity finishes before anything else is set up.
     */
    private Bitmap _bitmap;
    /**
     * Shared by every blackout on the screen, both those loaded in onCreate and new ones from
     * addAnnotation.
     */
    private MXBlurManager _blurManager;
    private MXZoomContainerView _zoomView;
    private MXEditorView _editorView;
    /**
     * Converts screen units to view pixels. It stays 1 until placeEditorView computes the fitted
     * value.
     */
    private float _scale = 1.0f;

    /**
     * Starts as Pencil, which is why onCreate shows Pencil as the draw bar's initial tool.
     */
    private MXEnum.MXAnnotationType _type = MXEnum.MXAnnotationType.Pencil;
    /**
     * Kept here so the grid dialog reopens with the current grid. These settings do not go to
     * MXConfigs.
     */
    private MXEnum.MXGridType _gridType = MXEnum.MXGridType.NoGrid;
    private int _gridColor;

    // the finger's points in screen coordinates and the shape they make so far
    private ArrayList<MXPoint> _points;
    /**
     * Returned by getDrawSourceDrawingShape, so the editor view draws it as a preview. It is null
     * when no stroke is in progress.
     */
    private MXShape _drawingShape;
    // Select: the picked annotation, the handle being dragged, the last point
    private MXShape _selected;
    /**
     * Invalid means a drag moves the whole selected shape; any other value resizes it by that
     * handle.
     */
    private MXEnum.MXAnchorPointPosition _handle = MXEnum.MXAnchorPointPosition.Invalid;
    private MXPoint _lastPoint;
    /**
     * Set by the first move of a Select drag, so a tap without movement does not save.
     */
    private boolean _changed;
    // the note being edited, or the points of a new one waiting for the note dialog's Create
    private MXNote _note;
    private ArrayList<MXPoint> _notePoints;
    // the voice note: what the screen is doing with it, whether the screen has one, its views
    private MXScreen.MXRecordState _audioState = MXScreen.MXRecordState.StoppingState;
    /**
     * Starts from the screen's audio list. After that it changes only in onStateChanged and the
     * clear button.
     */
    private boolean _hasAudio;
    private Button _recordButton;
    private View _clearButton;
    private View _recordTime;
    private TextView _clock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MXSession session = MXDataManager.sharedInstance().getActiveSession();
        _screen = session != null ? session.getLastScreen() : null;
        _bitmap = _screen != null ? BitmapFactory.decodeFile(_screen.getScreenShotPath()) : null;
        // With no active session or no last screen, _screen and _bitmap are both null. The return
        // keeps the rest of onCreate from using them.
        if (_bitmap == null) {
            finish();
            return;
        }
        setContentView(R.layout.mx_editor_layout);
        // The grid's starting colour, passed to the grid dialog until the user picks another.
        _gridColor = getResources().getColor(R.color.mx_draw_gray);

        // Created now, but added to the zoom container only in placeEditorView, once the
        // container's size is known.
        _editorView = new MXEditorView(this, this);
        _editorView.setBitmap(_bitmap);
        _editorView.setGridType(_gridType);
        // Annotations are in the screen's full size, twice the screenshot's.
        _blurManager = new MXBlurManager(MXDrawUtils.scaleUpBitmapToDoubleSize(_bitmap, false));
        // Blackouts loaded with the screen get the blur manager here, because only new ones get it
        // in addAnnotation. Every item in blurs is cast to MXBlur.
        for (MXAnnotation blur : _screen.blurs) {
            ((MXBlur) blur).setBlurManager(_blurManager);
        }

        _zoomView = new MXZoomContainerView(this, this);
        // Empty until placeEditorView sets the fitted rectangle.
        _zoomView.setViewPort(new RectF());
        ViewGroup content = (ViewGroup) findViewById(R.id.drawingContentView);
        content.addView(_zoomView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        _zoomView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, final int l, final int t, final int r, final int b, int ol, int ot,
                    int or, int ob) {
                // Layout listeners fire on every layout. Only a layout with a real size, while the
                // editor view has no parent yet, leads to placement.
                if (_editorView.getParent() == null && r > l && b > t) {
                    // Posted so the child is added after the layout pass that made this call.
                    // Several layouts can post before the first post runs, which is why
                    // placeEditorView checks the parent again.
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            placeEditorView(r - l, b - t);
                        }
                    });
                }
            }
        });

        MXDrawbar drawbar = (MXDrawbar) findViewById(R.id.drawBar);
        drawbar.setDrawbarDelegate(this);
        drawbar.updateDrawBarStatus(_type);

        findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close stores the screen's annotations once more before finishing, whether or not
                // anything has changed.
                MXDataManager.sharedInstance().insertScreenAnnotation(_screen);
                finish();
            }
        });
        findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each settings dialog opens with the current MXConfigs values. Its changes come
                // back through the listener methods below and are written to MXConfigs, where
                // previewShape reads them.
                MXBorderSettingDialogFragment dialog = new MXBorderSettingDialogFragment();
                dialog.setBorder(MXConfigs.sharedInstance().getShapeLineWidth(), MXConfigs.sharedInstance().getShapeColor());
                dialog.addBorderSettingOnChange(MXEditorActivity.this);
                dialog.show(getFragmentManager(), "border");
            }
        });
        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MXTextSettingDialogFragment dialog = new MXTextSettingDialogFragment();
                dialog.setText(MXConfigs.sharedInstance().getFontSize(), MXConfigs.sharedInstance().getTextColor());
                dialog.addTextSettingOnChange(MXEditorActivity.this);
                dialog.show(getFragmentManager(), "text");
            }
        });
        findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MXBlurSettingDialogFragment dialog = new MXBlurSettingDialogFragment();
                dialog.setOpacity(MXConfigs.sharedInstance().getBlurOpacity());
                dialog.addBlurSettingOnChange(MXEditorActivity.this);
                dialog.show(getFragmentManager(), "blur");
            }
        });
        findViewById(R.id.button4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MXGridSettingDialogFragment dialog = new MXGridSettingDialogFragment();
                // Seeded from this activity's own fields, not from MXConfigs, so the grid choice
                // lasts only while this activity lives.
                dialog.setGrid(_gridType, _gridColor);
                dialog.addGridSettingOnChange(MXEditorActivity.this);
                dialog.show(getFragmentManager(), "grid");
            }
        });
        findViewById(R.id.button5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MXEditorActivity.this, MXPieChartActivity.class));
            }
        });

        _recordButton = (Button) findViewById(R.id.record_btn);
        _clearButton = findViewById(R.id.clear_record_btn);
        _recordTime = findViewById(R.id.rl_record_time);
        _clock = (TextView) findViewById(R.id.tv_clock);
        _hasAudio = !_screen.audios.isEmpty();
        _recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecordClick();
            }
        });
        _clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the file, takes the audio out of the list, then stores the screen
                // without it. updateAudioViews enables this button only while nothing is recording
                // or playing.
                _screen.deleteRecordFile();
                _screen.audios.remove(_screen.getAudio());
                _hasAudio = false;
                save();
                updateAudioViews();
            }
        });
        // Sets the audio bar for the starting state: stopped, with or without an existing note.
        updateAudioViews();
    }

    /** The screenshot fitted into the zoom container and centred, which is also its viewport. */
    private void placeEditorView(int width, int height) {
        // Guards against a second posted placement after the view is already added.
        if (_editorView.getParent() != null) {
            return;
        }
        RectF fit = MXDrawUtils.sizeBitmapFitFrame(_bitmap, new RectF(0, 0, width, height), true);
        // Centres the fitted rectangle. For example, a 1080×1920 container with a fit of 1080×1620
        // moves it down by 150.
        fit.offset((width - fit.width()) / 2, (height - fit.height()) / 2);
        // The divisor is the screenshot's width in screen units, so _scale maps screen units to
        // view pixels. For example, a 720-pixel fit over 1080 units gives about 0.667.
        _scale = fit.width() / (_bitmap.getWidth() * MXDrawUtils.BITMAP_SCALE_RATIO);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) fit.width(), (int) fit.height(),
                Gravity.CENTER);
        // Tells the zoom container where the content sits, so zooming and panning start from the
        // fitted rectangle.
        _zoomView.setViewPort(fit);
        _zoomView.addView(_editorView, params);
    }

    @Override
    protected void onDestroy() {
        if (_editorView != null) {
            // Null when onCreate finished early because there was no screenshot.
            _editorView.cleanup();
        }
        // A note being recorded goes on until the hotspot's CompleteAudio or the time limit.
        if (_audioState == MXScreen.MXRecordState.PlayingState) {
            // Playback is stopped so it does not go on after the activity is gone.
            _screen.stopAudioAction(_screen.getAudio().audioFileURL);
        }
        super.onDestroy();
    }

    private void redraw() {
        _editorView.invalidate();
        _zoomView.reDrawView();
    }

    /**
     * Stores all the screen's annotations, then redraws. Called after each finished change.
     */
    private void save() {
        MXDataManager.sharedInstance().insertScreenAnnotation(_screen);
        redraw();
    }

    /** A point of the zoom container's content in the screen's coordinates. */
    private MXPoint screenPoint(MXPoint contentPoint) {
        // Removes the editor view's offset inside the container, then divides by the scale. For
        // example, with top 150 and _scale 0.5, the content point (100, 350) maps to (200, 400).
        return new MXPoint((contentPoint.x - _editorView.getLeft()) / _scale,
                (contentPoint.y - _editorView.getTop()) / _scale);
    }

    /** The topmost shape or blackout under the point. */
    private MXShape shapeAt(MXPoint point) {
        // Blackouts come first and shapes after them. Walking from the end therefore tries shapes
        // before blackouts, and later ones before earlier ones.
        ArrayList<MXAnnotation> annotations = new ArrayList<MXAnnotation>(_screen.blurs);
        annotations.addAll(_screen.shapes);
        for (int i = annotations.size() - 1; i >= 0; i--) {
            MXShape shape = (MXShape) annotations.get(i);
            if (shape.touchOnShape(point.x, point.y)) {
                return shape;
            }
        }
        return null;
    }

    /**
     * Only the selected shape draws its anchor points. Passing null clears the selection.
     */
    private void select(MXShape shape) {
        if (_selected != null) {
            _selected.allowDrawAnchorPoints = false;
        }
        _selected = shape;
        if (shape != null) {
            shape.allowDrawAnchorPoints = true;
        }
    }

    //-------------------------Draw source-----------------------------

    @Override
    public void onDrawSourceDrawBegin(MXPoint touchPoint, MXPoint contentPoint) {
        // The point is converted once. _lastPoint and _changed are reset so a drag's deltas and
        // its save decision start from this touch.
        MXPoint point = screenPoint(contentPoint);
        _lastPoint = point;
        _changed = false;
        if (_type == MXEnum.MXAnnotationType.Select) {
            // A touch on an anchor of the selected shape starts a resize. Any other touch picks
            // the shape under it, or clears the selection when there is none.
            _handle = _selected != null ? _selected.touchOnAnchorPoint(point.x, point.y)
                    : MXEnum.MXAnchorPointPosition.Invalid;
            if (_handle == MXEnum.MXAnchorPointPosition.Invalid) {
                select(shapeAt(point));
            }
        } else {
            // Every other tool starts a new stroke with this touch as its first point.
            _points = new ArrayList<MXPoint>();
            _points.add(point);
        }
    }

    @Override
    public void onDrawSourceDrawing(MXPoint touchPoint, MXPoint contentPoint) {
        MXPoint point = screenPoint(contentPoint);
        if (_type == MXEnum.MXAnnotationType.Select) {
            if (_selected != null && _lastPoint != null) {
                if (_handle != MXEnum.MXAnchorPointPosition.Invalid) {
                    // The deltas are measured from the previous event, not from touch-down. For
                    // example, moving from (100, 100) to (104, 98) moves or resizes the shape by
                    // (4, -2).
                    _selected.resizeShape(_handle, point.x - _lastPoint.x, point.y - _lastPoint.y);
                } else {
                    _selected.moveShape(point.x - _lastPoint.x, point.y - _lastPoint.y);
                }
                _changed = true;
            }
        } else if (_points != null) {
            _points.add(point);
            // The preview is rebuilt from the whole stroke on each move, using the current colour
            // and line width.
            _drawingShape = previewShape(_type, _points);
        }
        // Updated in both branches, so the next event's deltas are measured from here.
        _lastPoint = point;
        redraw();
    }

    @Override
    public void onDrawSourceDrawEnd(MXPoint touchPoint, MXPoint contentPoint) {
        // The preview is dropped. The real annotation, if any, comes from addAnnotation.
        _drawingShape = null;
        if (_type == MXEnum.MXAnnotationType.Select) {
            if (_changed) {
                save();
            }
        } else if (_points != null && _points.size() > 1) {
            MXPoint first = _points.get(0);
            MXPoint last = _points.get(_points.size() - 1);
            if (first.x != last.x || first.y != last.y) {
                addAnnotation(_points);
            }
        }
        // Cleared so a move that arrives without a begin is ignored by the null check in
        // onDrawSourceDrawing.
        _points = null;
        redraw();
    }

    @Override
    public void onDrawSourceLongPressed(MXPoint touchPoint, MXPoint contentPoint) {
    }

    /** With Select, a tap on a note or a text box opens it for editing. */
    @Override
    public void onDrawSourceSingleTapUp(MXPoint touchPoint, MXPoint contentPoint) {
        if (_type != MXEnum.MXAnnotationType.Select) {
            return;
        }
        // A note opens the note dialog with the note itself, and a text box opens the text entry.
        // Any other shape does nothing.
        MXShape shape = shapeAt(screenPoint(contentPoint));
        if (shape instanceof MXNote) {
            showNoteDialog((MXNote) shape, null);
        } else if (shape instanceof MXText) {
            showTextEntry((MXText) shape);
        }
    }

    @Override
    public MXScreen getDrawSourceScreen() {
        return _screen;
    }

    @Override
    public float getDrawSourceScale() {
        // The value placeEditorView computed, so the view draws at the same scale that touches are
        // converted with.
        return _scale;
    }

    @Override
    public MXShape getDrawSourceDrawingShape() {
        return _drawingShape;
    }

    /**
     * Only Pencil, Arrow and Ellipse have their own preview. Every other drawing tool previews as
     * a rectangle. Select never gets here, because it starts no stroke.
     */
    private MXShape previewShape(MXEnum.MXAnnotationType type, ArrayList<MXPoint> points) {
        MXShape shape;
        switch (type) {
            case Pencil:
                shape = new MXPencil(points);
                break;
            case Arrow:
                shape = new MXArrow(points);
                break;
            case Ellipse:
                shape = new MXEclipse(points);
                break;
            default:
                shape = new MXRectangle(points);
                break;
        }
        shape.setColor(MXConfigs.sharedInstance().getShapeColor());
        shape.setSize(MXConfigs.sharedInstance().getShapeLineWidth());
        return shape;
    }

    /**
     * A note is not created until the note dialog's Create, so its points wait in _notePoints. For
     * other types the screen builds the annotation, and it is stored by the next save or by Close.
     */
    private void addAnnotation(ArrayList<MXPoint> points) {
        if (_type == MXEnum.MXAnnotationType.Note) {
            showNoteDialog(null, points);
            return;
        }
        MXAnnotation annotation = _screen.createAnnotationWith(_type, points);
        if (annotation instanceof MXBlur) {
            ((MXBlur) annotation).setBlurManager(_blurManager);
        } else if (annotation instanceof MXText) {
            // A new text box opens straight into its text entry. Its OK stores the screen.
            showTextEntry((MXText) annotation);
        }
    }

    private void showNoteDialog(MXNote note, ArrayList<MXPoint> points) {
        // Exactly one of the two is set. onSaveNote edits _note, and onCreateNote builds a note
        // from _notePoints.
        _note = note;
        _notePoints = points;
        MXNoteDialogFragment dialog = new MXNoteDialogFragment();
        if (note != null) {
            // The note's content holds its type id (see setNoteType), so the dialog gets the type
            // to preselect.
            dialog.setNote(note.description, note.content);
        }
        dialog.addOnNoteListener(this);
        dialog.show(getFragmentManager(), "note");
    }

    /**
     * The text changes, and the screen is stored, only on OK. Any other way of closing the dialog
     * leaves the text as it was.
     */
    private void showTextEntry(final MXText text) {
        final EditText field = new EditText(this);
        field.setText(text.content);
        new AlertDialog.Builder(this).setView(field).setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        text.content = field.getText().toString();
                        save();
                    }
                }).show();
    }

    //-------------------------Voice note-----------------------------

    /**
     * Without a note: records one, with the session and the hotspot in their audio state. With
     * one: plays it, or stops playing it.
     */
    private void onRecordClick() {
        // The delegate is set on every click so the screen's state and timer callbacks reach this
        // activity. While recording, the button is disabled, so clicks come only when stopped or
        // playing.
        _screen.setRecordDelegate(this);
        if (_audioState == MXScreen.MXRecordState.PlayingState) {
            _screen.stopPlayingAudio(_screen.getAudio().audioFileURL, false);
        } else if (_hasAudio) {
            _screen.startPlayingAudio(_screen.getAudio().audioFileURL);
        } else {
            // The session and the hotspot enter their recording state before recording starts, so
            // the hotspot shows CompleteAudio for ending it.
            MXDataManager.sharedInstance().getActiveSession().setState(MXEnum.MXSessionState.MXSessionStateRecordingAudio);
            MXHotspot.status = MXHotspot.MXHotspotStatus.RecordingAudio;
            MXHotspot.sharedInstance().updateHotspotPieButton();
            _screen.startRecordingAudio();
        }
    }

    private void updateAudioViews() {
        // When stopped, the button reads Play or Record depending on _hasAudio. When playing it
        // reads Stop, and while recording it is disabled. Clear is enabled only when stopped with
        // a note, and the timer is shown only while recording or playing.
        boolean playing = _audioState == MXScreen.MXRecordState.PlayingState;
        _recordButton.setText(playing ? "Stop" : _hasAudio ? "Play" : "Record");
        _recordButton.setEnabled(_audioState != MXScreen.MXRecordState.RecordingState);
        _clearButton.setEnabled(_hasAudio && _audioState == MXScreen.MXRecordState.StoppingState);
        _recordTime.setVisibility(_audioState == MXScreen.MXRecordState.StoppingState ? View.INVISIBLE : View.VISIBLE);
    }

    /** The time left of the recording or of the playback, from the screen's timer. */
    @Override
    public void updateRecordState(final long time) {
        // The screen's timer may call from another thread, so the clock is updated on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Rounds up to whole seconds and clamps below at zero. For example, 61001 ms shows
                // as 01:02, and any value of 0 or less shows as 00:00.
                long seconds = Math.max(0, (time + 999) / 1000);
                _clock.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            }
        });
    }

    @Override
    public void onStateChanged(final MXScreen.MXRecordState oldState, final MXScreen.MXRecordState newState) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // a recording that stops is stored as the screen's note by whoever stopped it
                _hasAudio |= oldState == MXScreen.MXRecordState.RecordingState;
                // The new state is stored before updateAudioViews, which reads it.
                _audioState = newState;
                updateAudioViews();
            }
        });
    }

    //-------------------------Draw bar and dialogs-----------------------------

    @Override
    public void drawBarSelectedAnnotation(MXDrawbar drawbar, MXEnum.MXAnnotationType type) {
        _type = type;
        // Choosing Select keeps the current selection. Any other tool clears it so its anchors
        // disappear.
        if (type != MXEnum.MXAnnotationType.Select) {
            select(null);
            redraw();
        }
    }

    @Override
    public void onBorderChanged(DialogFragment dialogFragment, float borderSize, int borderColor) {
        // Goes to MXConfigs, which later previews and the next border dialog read.
        MXConfigs.sharedInstance().setShape(borderSize, borderColor);
    }

    @Override
    public void onTextChanged(DialogFragment dialog, float fontSize, int textColor) {
        MXConfigs.sharedInstance().setText(fontSize, textColor);
    }

    @Override
    public void onBlurChanged(DialogFragment dialog, float opacity) {
        MXConfigs.sharedInstance().setBlurOpacity(opacity);
    }

    @Override
    public void onGridChanged(DialogFragment dialogFragment, boolean buttonTriggered, MXEnum.MXGridType gridType, int gridColor) {
        // Applied to the editor view at once. The fields keep the choice for the next time the
        // grid dialog opens.
        _gridType = gridType;
        _gridColor = gridColor;
        _editorView.setGridType(gridType);
        _editorView.setGridColor(gridColor);
        redraw();
    }

    @Override
    public void onCreateNote(DialogFragment dialog, String noteText, String noteTypeId) {
        dialog.dismiss();
        // Uses the points kept when the note's stroke ended, then clears them so a later edit
        // cannot reuse them.
        MXAnnotation note = _screen.createAnnotationWith(MXEnum.MXAnnotationType.Note, _notePoints);
        note.description = noteText;
        setNoteType(note, noteTypeId);
        _notePoints = null;
        save();
    }

    @Override
    public void onSaveNote(DialogFragment dialog, String noteText, String noteTypeId) {
        dialog.dismiss();
        // Edits the note opened in showNoteDialog in place, rather than creating a new one.
        _note.description = noteText;
        setNoteType(_note, noteTypeId);
        save();
    }

    /** The note's type: its id, and the type's name and colour that go up with the note. */
    private void setNoteType(MXAnnotation note, String noteTypeId) {
        // The type must be known to the data manager, because its name and colour are read without
        // a null check. The id itself goes into content.
        MXNoteType type = MXDataManager.sharedInstance().noteTypeById(noteTypeId);
        note.content = noteTypeId;
        note.name = type.noteName;
        note.color = type.noteColor;
    }
}
