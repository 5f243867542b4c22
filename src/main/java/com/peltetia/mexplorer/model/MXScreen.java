/*
 * Holds one captured screen of a session: its geometry, its annotations split into shapes, blurs,
 * actions and audios, its screenshot files and its undo state, and writes new annotations straight
 * to the annotation database. screenWithSession builds and inserts a screen, and setScreenShot
 * saves the image on a background task that also resizes the screen and writes a thumbnail. A
 * single state field, one Timer and one millisecond counter are shared by recording and playback,
 * so only one of the two runs at a time. Progress and state changes reach the UI through a softly
 * held MXRecordDelegate, which setRecordDelegate must set before the callbacks can arrive.
 */
package com.peltetia.mexplorer.model;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.peltetia.mexplorer.automation.MXRecorderManager;
import com.peltetia.mexplorer.database.MXAnnotationDataSource;
import com.peltetia.mexplorer.database.MXScreenDataSource;
import com.peltetia.mexplorer.editor.audio.MXAudioRecorder;
import com.peltetia.mexplorer.hotspot.MXHotspot;
import com.peltetia.mexplorer.manager.MXApplicationManager;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;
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
import com.peltetia.mexplorer.util.MXLog;
import com.peltetia.mexplorer.util.MXUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class MXScreen {
	
	 /**
	  * Tick period in milliseconds of the playback countdown; each tick subtracts this amount from
	  * the shared counter.
	  */
	 public static final int SCHEDULER_TIME = 100;

		/**
		 * Receives the remaining time in milliseconds and every transition of MXRecordState;
		 * callers may invoke it from a Timer thread as well as from recorder or player callbacks.
		 */
		public interface MXRecordDelegate {
			public void updateRecordState(long time);
			public void onStateChanged(MXRecordState oldState, MXRecordState newState);
		}
		
		public enum MXRecordState {
			StoppingState,
			RecordingState,
			PlayingState
		}

		interface MXSaveImageCallback {
			void onSaveImageTask(MXSaveImageTask task);
		}
		 
		/**
		 * Recording cap of 120000 ms, which is two minutes; the recording timer stops the recorder
		 * once the countdown derived from it reaches zero.
		 */
		private static final long _maxTotalTimeMiliseconds = 120000;
		/**
		 * Latest pending save task; setScreenShot cancels it before starting another so only the
		 * newest bitmap is written.
		 */
		private MXSaveImageTask _saveImageTask;
		private MXAudioRecorder _audioRecorder;
		private MediaPlayer _mediaPlayer;
		private MXRecordState _recordState;
		/**
		 * Shared counter: while recording it counts up from 0 in 1000 ms steps, and for playback
		 * it is seeded with the media duration and counts down in SCHEDULER_TIME steps.
		 */
		private long _totalTimeMiliseconds;
		
		
		/**
		 * Held softly so the screen does not keep the delegate alive; every use checks get() for
		 * null because the referent can be cleared.
		 */
		private SoftReference<MXRecordDelegate> _recordDelegateReference;
		
		/**
		 * One timer serves both recording and playback, and every stop path cancels it.
		 */
		private Timer _recordTimer;
	
		// Audio object after recording audio
		private MXAudio audio;
		public MXAudio getAudio() {
			return audio;
		}
		
		/**
		 * Left-pads a value that is not two characters long with '0', so "7" becomes "07" while
		 * "12" is kept.
		 */
		private static String addZeroInFirstTime (String number) {
			if (number.length() != 2)
				return '0' + number;
			return number;
		}
		
		/**
		 * Builds a stamp of the form yyyyMMdd_HHmmss from the current calendar, with each field
		 * padded by addZeroInFirstTime. As a side effect it stores the same instant in
		 * createdAudioDate, which insertAudio later uses as the audio's creation date, so
		 * initialAudio must run before insertAudio.
		 */
		public String getCurrentTime() {
			Calendar c = Calendar.getInstance();
			createdAudioDate= c.getTime();;
			int seconds = c.get(Calendar.SECOND);
			int minutes = c.get(Calendar.MINUTE);
			int hour = c.get(Calendar.HOUR_OF_DAY);
			int year = c.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based, so one is added to get the usual month number.
			int month = c.get(Calendar.MONTH)+1;
			int day = c.get(Calendar.DATE);	
			String ret = String.valueOf(year) + addZeroInFirstTime(String.valueOf(month))+addZeroInFirstTime(String.valueOf(day))+              
			               "_"+addZeroInFirstTime(String.valueOf(hour))+addZeroInFirstTime(String.valueOf(minutes))+addZeroInFirstTime(String.valueOf(seconds));
			return ret;
		}

	public float 	left, top, width, height, scale;
    
	public ArrayList<MXAnnotation> shapes = new ArrayList<MXAnnotation>();
	public ArrayList<MXAnnotation> blurs = new ArrayList<MXAnnotation>();
	public ArrayList<MXAnnotation> actions = new ArrayList<MXAnnotation>();
	public ArrayList<MXAnnotation> audios = new ArrayList<MXAnnotation>();
	
	public int isImported = 0;

	public String	name = "",
					sessionId,
					serverId;

	public String	localDirectory,
					screenShotName,
					screenShotThumbnailName,
					screenShotURL,
					screenId;

	public String	timeLineId;

	public Date		finishedDate,
					modifiedDate, 
					createdDate,
					createdAudioDate;
	
	public MXEnum.MXScreenStatus status;

	public int 		orientation,
					version,
					orderNumber;
	
	public long createTimeInMiliseconds;

	// URL Browser
	public String browserURL;
	public String browserTitle;

	// Undo Redo
	public ArrayList<HashMap<String, Object>> undoStack;
	public int undoRedoCurrentIndex;

	/**
	 * A new screen gets a random UUID as its id, shares one timestamp for its finished, modified
	 * and created dates, and starts with an empty undo stack whose index of -1 means no entry is
	 * current.
	 */
	public MXScreen() {
		screenId = UUID.randomUUID().toString();
		finishedDate = modifiedDate = createdDate = Calendar.getInstance().getTime();
		createTimeInMiliseconds = System.currentTimeMillis();
		scale = 1.0f;
		status = MXEnum.MXScreenStatus.MXScreenStatusCreate;
		version = 1;
		undoStack = new ArrayList<HashMap<String,Object>>();
		undoRedoCurrentIndex = -1;
		_recordState = MXRecordState.StoppingState;
	}

	/*
	 * Create a new screen for the session and save it to the database.
	 */
	public static synchronized MXScreen screenWithSession(MXSession session, String screenName, int isImported) {
		// The method is synchronized on the class, so concurrent calls build and insert their
		// screens one at a time.
		MXScreen screen = new MXScreen();
		screen.sessionId = session.sessionId;
		screen.isImported = isImported;
		screen.name = screenName;
		// An empty or null name falls back to the fixed default title.
		if (TextUtils.isEmpty(screenName)) {
			screen.name = "Untitle";
		}

		// The screen's files live in a subdirectory of the session named after the screen id, and
		// both image names derive from that id, so a screen with id X uses X.png and X_thumb.png.
		screen.localDirectory = session.getDirectory() + "/" + screen.screenId;
		screen.screenShotName = screen.screenId + ".png";
		screen.screenShotThumbnailName = screen.screenId + "_thumb.png";
		// Order is the number of screens the session already has, so the first screen gets 0; -1
		// marks a session whose list is null.
		screen.orderNumber = session.screens != null ? session.screens.size() : -1;

		// Initial bounds cover the full display in pixels; setSize replaces them once a screenshot
		// is saved.
		DisplayMetrics m = MXApplicationManager.sharedInstance().getDisplayMetric();
		screen.left = 0;
		screen.top = 0;
		screen.width = m.widthPixels;
		screen.height = m.heightPixels;


		if (session.timeLine != null) {
			screen.timeLineId = session.timeLine.timeLineId;
		}

		// Browser URL and title are copied only when the recorder has a web view and the value is
		// non-empty; otherwise they stay null.
		if (MXRecorderManager.sharedInstance().hasWebView()) {
			if (!TextUtils.isEmpty(MXRecorderManager.sharedInstance().getBrowserURL())) {
				screen.browserURL = String.valueOf(MXRecorderManager.sharedInstance()
						.getBrowserURL());
			}
			if (!TextUtils
					.isEmpty(MXRecorderManager.sharedInstance().getBrowserTitle())) {
				screen.browserTitle = String.valueOf(MXRecorderManager.sharedInstance()
						.getBrowserTitle());
			}
		}

		// Save to database
		MXScreenDataSource _screenDataSource = new MXScreenDataSource();
		// The screen is inserted as soon as it is built, so callers receive an already persisted
		// object.
		_screenDataSource.open();
		_screenDataSource.insert(screen);
		_screenDataSource.close();
		return screen;
	}
	
	public long insertAction(MXAction action) {
		MXSession session = MXDataManager.sharedInstance().getActiveSession();	
		// Returns -1 without storing anything when no session is active, the action is null, or
		// the session is recording audio.
		if(session == null || action == null || session.getState() == MXEnum.MXSessionState.MXSessionStateRecordingAudio)
			return -1;
		
		// An action may not predate its screen, so an earlier createDate is raised to the screen's
		// createdDate.
		if (this.createdDate.after(action.createDate)) {
			action.createDate = this.createdDate;
		}
		
		action.screenId = this.screenId;		
		action.setPoints(action.points);	
		// Here order and z-index use the counts taken before the add, which makes them zero-based:
		// with 2 actions, 1 shape and 0 audios the new action gets orderNumber 2 and zIndex 3.
		action.orderNumber = this.actions.size();	
		action.zIndex = this.actions.size() + this.shapes.size() + this.audios.size();
		
		this.actions.add(action);
		MXAnnotationDataSource _annotationDataSource = new MXAnnotationDataSource();
		_annotationDataSource.open();
		long id = _annotationDataSource.insert(action);
		Log.d("automation", String.format("$$$$$insertAction id = %s\n", Long.toString(id)));
		_annotationDataSource.close();	
		return id;
	}
	
	/**
	 * Persists the audio prepared by initialAudio and places it above all existing annotations; it
	 * does nothing when no audio has been initialised.
	 */
	public void insertAudio(){
		if(this.audio != null){
			// createdAudioDate comes from getCurrentTime, called when the audio file name was
			// built.
			this.audio.createDate=createdAudioDate;
			this.audio.screenId = this.screenId;
			this.audio.zIndex = this.actions.size() + this.shapes.size() + this.audios.size();
			this.audio.type = MXEnum.MXAnnotationType.Audio;
			this.audios.add(audio);
			MXAnnotationDataSource _annotationDataSource = new MXAnnotationDataSource();
			_annotationDataSource.open();
			long id = _annotationDataSource.insert(audio);
			Log.d("automation", String.format("$$$$$insertAudio id = %s\n", Long.toString(id)));
			_annotationDataSource.close();
		}
	}
	/**
	 * Only the actions list is searched, by id, and actionId must be non-null because equals is
	 * called on it. The in-memory entry and the database row are both updated, and the database
	 * result is returned, or -1 when no action matches.
	 */
	public long updateActionDescription(String actionId , String desc, String metaData) {
		for(MXAnnotation an: actions){
			if(actionId.equals(an.id)){
				an.description = desc;
				an.metaData = metaData;
				MXAnnotationDataSource _annotationDataSource = new MXAnnotationDataSource();
				_annotationDataSource.open();
				long id = _annotationDataSource.updateAnnotationDescriptionById(actionId, desc, metaData);
				_annotationDataSource.close();	
				return  id;
			}
		}
		return -1;
	}
	

	/*
	 * Get screen shot path
	 */
	public String getScreenShotPath() {
		return localDirectory + "/" + screenShotName;
	}

	/*
	 * Get screen shot thumbnail path
	 */
	public String getScreenShotThumbnailPath() {
		return localDirectory + "/" + screenShotThumbnailName;
	}

	/*
	 * Set screen shot image
	 */
	public void setScreenShot(Bitmap bitmap) {
		// Nothing is saved for a missing or recycled bitmap or when the target directory or file
		// name is unset.
		if (bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(localDirectory) || TextUtils.isEmpty(screenShotName)) {
			return;
		}

		Context context = MXApplicationManager.sharedInstance().getApplicationContext();
		int orientation = context.getResources().getConfiguration().orientation;
		// Undefined and portrait map to 0 and landscape to 1; any other configuration value leaves
		// the stored orientation unchanged.
		switch (orientation) {
		case Configuration.ORIENTATION_UNDEFINED:
		case Configuration.ORIENTATION_PORTRAIT:
			this.orientation = 0;
			break;
		case Configuration.ORIENTATION_LANDSCAPE:
			this.orientation = 1;
			break;
		}

		if (_saveImageTask != null && !_saveImageTask.isCancelled()) {
			_saveImageTask.cancel(true);
			_saveImageTask = null;
		}

		// On completion the callback runs cleanup, which drops the reference to the finished task.
		_saveImageTask = new MXSaveImageTask(this, bitmap, new MXSaveImageCallback() {
			
			@Override
			public void onSaveImageTask(MXSaveImageTask task) {
				// Release object
				cleanup();
			}
		});
		_saveImageTask.execute();

	}
	
	/**
	 * Stores bounds at twice the bitmap's pixel size, so a 540x960 bitmap gives 1080x1920, then
	 * writes the screen through the data manager. saveImageToScreen calls it before writing the
	 * image files.
	 */
	public void setSize(Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		
		this.left = 0;
		this.top = 0;
		this.width = bitmap.getWidth() * 2.0f;
		this.height = bitmap.getHeight() * 2.0f;
		
		// Update on database
		MXDataManager.sharedInstance().updateScreen(this);
	}

	/*
	 * Create annotation follow by type and points
	 */
	public MXAnnotation createAnnotationWith(MXEnum.MXAnnotationType type, ArrayList<MXPoint> points) {
		// Maps the annotation type to a shape class; types without a case leave annotation null,
		// and the method then returns null without storing anything.
		MXAnnotation annotation = null;
		switch (type) {
		case Arrow:
			annotation = new MXArrow(points);
			break;
		case Pencil: 
			annotation = new MXPencil(points);
			break;
		case Rectangle:
			annotation = new MXRectangle(points);
			break;
		case Ellipse:
			annotation = new MXEclipse(points);
			break;
		case Blackout:
			annotation = new MXBlur(points);
			break;
		case TextBox:
			annotation = new MXText (points);
			break;
		
		case Note:
			annotation = new MXNote (points);
			// The Note case is the only one that sets the annotation type here.
			annotation.type = type;
			break;
		default:
			break;
		}

		if (annotation == null) {
			return null;
		}

		annotation.screenId = this.screenId;
		// Blurs are kept at z-index 0, below everything else, and numbered by their count after
		// the add, so the first blur gets 1.
		if (annotation instanceof MXBlur) {
			annotation.opacity =  MXConfigs.sharedInstance().getBlurOpacity();
			annotation.zIndex = 0;
			blurs.add(annotation);
			annotation.orderNumber = blurs.size(); 
		} else if (annotation instanceof MXShape) {
			// Text takes the configured text colour and font size, and every other shape takes the
			// shape colour and line width.
			if(annotation instanceof MXText){
				((MXShape)annotation).setColor(MXConfigs.sharedInstance().getTextColor());
				((MXShape)annotation).setSize(MXConfigs.sharedInstance().getFontSize());
			}else {
				((MXShape)annotation).setColor(MXConfigs.sharedInstance().getShapeColor());
				((MXShape)annotation).setSize(MXConfigs.sharedInstance().getShapeLineWidth());
			}
			shapes.add(annotation);
			// Counts are taken after the add, so numbering is one-based: with 3 shapes after the
			// add, 2 actions and 0 audios, zIndex is 5 and orderNumber is 3.
			annotation.zIndex = shapes.size() + actions.size() + audios.size();
			annotation.orderNumber = shapes.size();
		} else {
			// An annotation that is neither a blur nor a shape goes to the actions list with the
			// same one-based numbering.
			actions.add(annotation);
			annotation.orderNumber = actions.size();
			annotation.zIndex = actions.size() + shapes.size() + audios.size();
		}
		
		
		// The new annotation is inserted into the database before it is returned.
		MXAnnotationDataSource _annotationDataSource = new MXAnnotationDataSource();
		_annotationDataSource.open();
		_annotationDataSource.insert(annotation);
		_annotationDataSource.close();
		return annotation;
	}

	/*
	 * Remove Annotation
	 */
	public void removeAnnotation(MXAnnotation annotation) {	
		// Removes the annotation from the list chosen by its class, the same dispatch
		// createAnnotationWith uses; only in-memory lists change here. Anything that is not a blur
		// or shape is looked up in actions only.
		if (annotation instanceof MXBlur) {
			blurs.remove(annotation);
		} else if (annotation instanceof MXShape) {
			shapes.remove(annotation);
		} else {
			actions.remove(annotation);
		}
	}
	
	
	/**
	 * Prepares the player for the given file, which also resets the shared counter to that file's
	 * duration.
	 */
	public void updateClock(String _audioFileURL){
		initialMediaPlayer(_audioFileURL);
		
	}
	
	
	/**
	 * Deletes the current audio's file and resets the counter only when the delete succeeds,
	 * returning whether it did.
	 */
	public boolean deleteRecordFile(){
		File file = new File(audio.audioFileURL);
		 boolean deleted = file.delete();
		 if(deleted){
			 _totalTimeMiliseconds = 0;			 
		 }
		 return deleted;
	}

	
	/** Stop playing or recording audio, whichever is active*/	
	public void stopAudioAction(String _audioFileURL) {
		// Which stop routine runs depends on the current state, and a stopped state calls neither.
		if (_recordState == MXRecordState.PlayingState) {
			stopPlayingAudio(_audioFileURL,false);		
		}
		else if (_recordState == MXRecordState.RecordingState) {			
			stopRecordingAudio();		
		}

		if (_recordTimer != null){
			_recordTimer.cancel();
		}
		// The delegate is dropped so no further progress or state callbacks fire until
		// setRecordDelegate is called again.
		_recordDelegateReference = null;
		
	}
	
	
	
	/**
	 * Creates a fresh audio whose file sits in the screen directory under a name built from the
	 * time stamp.
	 */
	public void initialAudio(){
		audio = new MXAudio();
		audio.audioFileName = "AUD_" + getCurrentTime() + ".mp4";
		audio.audioFileURL = localDirectory + "/" + audio.audioFileName;
	}
	/** Start Recording Sound*/
	public void startRecordingAudio () { 
		// A new recording starts only from the stopped state; calls while recording or playing are
		// ignored.
		if (_recordState == MXRecordState.StoppingState) {
			_totalTimeMiliseconds = 0;			
			_audioRecorder = null;
			initialAudio();			
			// The recorder writes to the audio file URL set up by initialAudio just before.
			_audioRecorder = MXAudioRecorder.build(MXApplicationManager.sharedInstance().getApplicationContext(), audio.audioFileURL);
			_audioRecorder.start(new MXAudioRecorder.OnStartListener() {
				
				@Override
				public void onStarted() {
					MXRecordState oldState = _recordState;
					_recordState = MXRecordState.RecordingState;
					if (_recordDelegateReference != null && _recordDelegateReference.get() != null) {
						_recordDelegateReference.get().onStateChanged(oldState, _recordState);
					}
					
					// A daemon timer, so it does not by itself keep the process alive.
					_recordTimer = new Timer(true);
					
					// Task Timer
					TimerTask countUpTask = new TimerTask() {
						@Override
						public void run() {
							// The task is scheduled with no initial delay, so the first tick
							// already counts 1000 ms and reports 119 seconds left; after the 120th
							// tick the remaining time is 0 and recording stops.
							_totalTimeMiliseconds += 1000; 
							if (_recordDelegateReference != null && _recordDelegateReference.get() != null) {
								// Whole seconds remaining, for the hotspot display; the delegate
								// instead receives the remainder in milliseconds.
								int time = (int) ((_maxTotalTimeMiliseconds - _totalTimeMiliseconds)/1000);
								_recordDelegateReference.get().updateRecordState(_maxTotalTimeMiliseconds - _totalTimeMiliseconds);
								if (MXHotspot.sharedInstance() != null) {
									MXHotspot.sharedInstance().updateAudioTime(time);
								}
								Log.d("tamvo", "time: " + time);
								
								// At the limit, recording is stopped and the audio is persisted
								// from the timer thread. The hotspot (its views) is then shown
								// and its button refreshed on the UI thread.
								if (time <= 0) {
									// The activity is fetched before stopping, since it is needed
									// to post the hotspot refresh to the UI thread.
									Activity av = MXApplicationManager.sharedInstance().getActiveActivity();
									MXHotspot.status = MXHotspot.MXHotspotStatus.Recording;
									stopRecordingAudio();	
									insertAudio();
									if (av != null) {
										av.runOnUiThread(new Runnable() {
											
											@Override
											public void run() {
												MXHotspot.sharedInstance().updateWindowManager
												(av,true);
												MXHotspot.sharedInstance().updateHotspotPieButton();
											}
										});
									}
								}
							}
						}
					};
					
					_recordTimer.schedule(countUpTask, 0, 1000);
				}
				
				@Override
				public void onException(Exception e) {
					// A failed start returns the state to stopped and notifies the delegate, so a
					// later call can try again.
					MXRecordState oldState = _recordState;
					_recordState = MXRecordState.StoppingState;
					if (_recordDelegateReference != null && _recordDelegateReference.get() != null) {
						_recordDelegateReference.get().onStateChanged(oldState, _recordState);
					}
					
					MXLog.Log(MXLog.LogType.General, "Start record audio error: " + e.getMessage());
				}
			});
		}
	}

	/** Stop Recording Sound*/
	public void stopRecordingAudio() 	{
		// The session is moved back to plain recording before anything else, which again allows
		// insertAction to store actions.
		MXSession session = MXDataManager.sharedInstance().getActiveSession();
		if (session != null) {
			session.setState(MXEnum.MXSessionState.MXSessionStateRecording);
		}
		// Without a recorder only the session state changes.
		if(_audioRecorder != null){
			// Release _recordTimer
			if (_recordTimer != null) {
				_recordTimer.cancel();
			}
			_recordTimer = null;
			
			_audioRecorder.pause(new MXAudioRecorder.OnPauseListener() {
				
				@Override
				public void onPaused(String activeRecordFileName) {
					// The stopped state is set in the pause callback, so it may arrive after this
					// method has returned.
					MXRecordState oldState = _recordState;
					_recordState = MXRecordState.StoppingState;
					if (_recordDelegateReference != null && _recordDelegateReference.get() != null) {
						Log.d("tamvo", "onPaused: ");
						_recordDelegateReference.get().onStateChanged(oldState, _recordState);
					}
				}
				
				@Override
				public void onException(Exception e) {
					MXLog.Log(MXLog.LogType.General, "Stop record audio error: " + e.getMessage());
					Log.d("tamvo", "onException error: " + e.getMessage());
					// A pause error still moves the state to stopped, so recording can be started
					// again.
					MXRecordState oldState = _recordState;
					_recordState = MXRecordState.StoppingState;
					if (_recordDelegateReference != null && _recordDelegateReference.get() != null) {
						_recordDelegateReference.get().onStateChanged(oldState, _recordState);
					}
				}
			});
		}

	}	
	
	/**
	 * Any previous player is released first, so at most one player is held. On a successful
	 * prepare the counter is seeded with the file's duration; if setting the source or preparing
	 * throws, the error is printed and the player stays unprepared.
	 */
	void initialMediaPlayer(final String _audioFileURL) {
		if (_mediaPlayer != null) {
			_mediaPlayer.release();
		}
		_mediaPlayer = null;
		_mediaPlayer = new MediaPlayer();
		try {
			_mediaPlayer.setDataSource(_audioFileURL);
			_mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				// At the end of playback the player is stopped, which also prepares the file again
				// for the next play.
				@Override
				public void onCompletion(MediaPlayer arg0) {
					stopPlayingAudio(_audioFileURL,false);
				}
			});
			_mediaPlayer.prepare();
			_totalTimeMiliseconds=_mediaPlayer.getDuration();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** Start Playing Audio*/
	public void startPlayingAudio(final String _audioFileURL) {
		// A fresh player is built from the file for every play, and the countdown starts from the
		// duration it reports.
		initialMediaPlayer(_audioFileURL);
		try {
			_mediaPlayer.start();
			MXRecordState oldState = _recordState;
			_recordState = MXRecordState.PlayingState;
			if (_recordDelegateReference != null && _recordDelegateReference.get() != null) {
				_recordDelegateReference.get().onStateChanged(oldState, _recordState);
			}
			// This playback timer is not a daemon, unlike the recording timer.
			_recordTimer =  new Timer();
			TimerTask countDown = new TimerTask() {
				
				@Override
				public void run() {
					try {
						// Every 100 ms tick subtracts SCHEDULER_TIME from the counter: for a 5000
						// ms file the delegate sees 4900 after the first tick.
						_totalTimeMiliseconds -= SCHEDULER_TIME;
						if (_recordDelegateReference != null && _recordDelegateReference.get() != null) {
							_recordDelegateReference.get().updateRecordState(_totalTimeMiliseconds);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			_recordTimer.schedule(countDown, 0 , SCHEDULER_TIME);
			Log.d("audio", "startPlayingAudio");
		} catch (Exception e) {
			e.printStackTrace();
		}	
		
	}

	/** Stop Playing Audio*/
	public void stopPlayingAudio(String _audioFileURL, Boolean isScreenDelete) {
		// The player is released and the countdown timer cancelled before the state changes.
		if (_mediaPlayer != null) {
			_mediaPlayer.release();
			_mediaPlayer = null;
		}
		
		if (_recordTimer != null){
			_recordTimer.cancel();
		}
		
		// Unless the screen is being deleted, a new player is prepared for the same file so it can
		// be replayed and the counter again holds the full duration.
		if(!isScreenDelete)
			initialMediaPlayer(_audioFileURL);
		
		MXRecordState oldState = _recordState;
		_recordState = MXRecordState.StoppingState;
		if (_recordDelegateReference != null && _recordDelegateReference.get() != null) {
			_recordDelegateReference.get().onStateChanged(oldState, _recordState);
		}		
		Log.d("audio", "stopPlayingAudio");
	}

	/** Set record audio delegate*/
	public void setRecordDelegate(MXRecordDelegate delegate) {
		// Replaces any earlier delegate; it is held through a SoftReference.
		_recordDelegateReference = new SoftReference<MXScreen.MXRecordDelegate>(delegate);
	}
	
	/*
	 * Release 
	 */
	public void cleanup() {
		// Drops the screen's reference to the save task once it has finished.
		if (_saveImageTask != null)
			_saveImageTask = null;
	}

	
	
	/**
	 * Static so the task holds the screen only through its own field; it writes the screenshot in
	 * the background and recycles its bitmap on the main thread afterwards.
	 */
	private static class MXSaveImageTask extends AsyncTask<String, Void, String>  {

		private Bitmap bitmap;
		private MXSaveImageCallback _callback;
		private MXScreen screen;

		public MXSaveImageTask(MXScreen s, Bitmap bitmap, MXSaveImageCallback callback) {
			// The task keeps the result of Bitmap.createBitmap rather than the caller's bitmap,
			// and recycles that result in onPostExecute.
			this.bitmap = Bitmap.createBitmap(bitmap);
			this._callback = callback;
			this.screen = s;
		}

	
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			MXDrawUtils.recycleBitmap(this.bitmap);

			if (this._callback != null) {
				this._callback.onSaveImageTask(this);
			}
		}

		@Override
		protected String doInBackground(String... params) {
			boolean success = MXScreen.saveImageToScreen(this.screen, this.bitmap);
			// Success is reported as "OK" and failure as null, and the callback runs in either
			// case.
			return success ? "OK" : null;
		}

	}

	/*
	 * Save the screen capture to file
	 */
	public static boolean saveImageToScreen(MXScreen screen, Bitmap bitmap) {
		
		// Missing parent directories are created before any file is written.
		File directory = new File(screen.localDirectory);
		if(!directory.exists())
			directory.mkdirs();        

		boolean result = false;
		Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
		
		int imageQuality = 100;
		MXSession session = MXDataManager.sharedInstance().getActiveSession();
		if (session != null) {
			MXProfile profile = session.getProfile();
			// Image quality follows the active session's profile: medium is 50, low is 30, and any
			// other setting, or no active session, keeps 100.
			switch (profile.getImageQuality()) {
			case MXImageQualityMedium:
				imageQuality = 50;
				break;
			case MXImageQualityLow:
				imageQuality = 30;
				break;
			default:
				imageQuality = 100;
				break;
			}
		}	
		try {
			if (bitmap.isRecycled()) {
				return false;
			}

			// The screen's bounds are updated from the bitmap before any file is written.
			screen.setSize(bitmap);
			
			// The thumbnail fits an 80 dp square, converted to pixels for this device, keeping the
			// image's aspect ratio.
			int thumbSize = MXUtils.convertDpToPixel(MXApplicationManager
					.sharedInstance().getApplicationContext(),
					80.0f);
			Bitmap thump = MXDrawUtils.getScaleBitmapKeepRatio(bitmap, thumbSize,
					thumbSize, false);

			File f = new File(screen.getScreenShotPath());
			FileOutputStream out = new FileOutputStream(f);
			try {
				// Each stream is closed in a finally block, so it is closed even when compressing
				// or flushing throws.
				result = bitmap.compress(format, imageQuality, out);
				out.flush();
			} finally {
				out.close();
			}

			File ft = new File(screen.getScreenShotThumbnailPath());
			FileOutputStream outThumbnail = new FileOutputStream(ft);
			try {
				// The result is true only when both the full image and the thumbnail compress
				// successfully.
				result &= thump.compress(format, imageQuality, outThumbnail);
				outThumbnail.flush();
			} finally {
				outThumbnail.close();
			}
			// Both bitmaps are recycled after writing, so the caller's bitmap cannot be drawn
			// again after a successful save.
			MXDrawUtils.recycleBitmap(thump);
			MXDrawUtils.recycleBitmap(bitmap);
			return result;

		} catch (FileNotFoundException ex) {
			MXLog.Log(MXLog.LogType.Exception, ex.getMessage());
			return false;
		} catch (IOException ex) {
			MXLog.Log(MXLog.LogType.Exception, ex.getMessage());
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	
}
