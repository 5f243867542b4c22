/*
 * Shows screen-upload progress while the active session from MXDataManager is completed, and
 * reports the outcome. showDialog shows the fragment, writes the first text and then hands this
 * dialog to session.completeSession as its listener. The session's start and update callbacks
 * store the counts in _progress and _total and post an empty message, so updateText runs on the
 * handler's thread. Success and failure forward to the optional completion listener and then call
 * dismissDialog. The shown text is saved in the instance state and put back when the view is
 * rebuilt.
 */
package com.peltetia.mexplorer.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.util.MXUtils;

import java.util.Timer;
import java.util.TimerTask;

public class MXCompleteSessionProgressDialog extends MXDialog implements
                                                              MXSession.MXCompleteSessionListener {

    
    public interface MXCompleteSessionProgressListener {
        /**
         * Called when the session complete request succeeds.
         */
        void onCompleteSessionSuccess();
        
        /**
         * Called when the session complete request fails.
         *
         * @param statusCode the status of the failed request
         * @param jsonError the error description
         */
        void onCompleteSessionFail(final MXSession.CompleteSessionStatusCode statusCode,
                                   final CharSequence jsonError);
    }
    
    TextView _text;
    
    /**
     * Separate from MXDialog's own _listener, which this field hides: setCompleteListener sets
     * this one, while dismissDialog in the base class still notifies the one set by setMXListener.
     */
    MXCompleteSessionProgressListener _listener;
    /**
     * While this is 0, updateText shows the generic uploading string instead of a count.
     */
    int _total = 0;
    int _progress = 0;
    MXSession session;
    long totalTime;
    Timer updateTimer;
    TimerTask updateTask;
    
    /**
     * Leaves _context and session null, and MXDialog.onCreate dismisses such an instance at once.
     */
    public MXCompleteSessionProgressDialog() {
    }

    public MXCompleteSessionProgressDialog(Context context, int theme) {
        super(context, theme);
        session = MXDataManager.sharedInstance().getActiveSession();
        _progress = 0;
        // Starts from the session's screen count; the first update callback replaces it with the
        // count the session reports.
        _total = session.screens.size();
    }

    // Refreshes the progress text on the thread that created the dialog.
    Handler _handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            updateText();
            super.handleMessage(msg);
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreateView reads back.
        if (_text != null) {
            String currentText = MXUtils.safeCharSeqToString(_text.getText()); 
            outState.putString("currentText", currentText);
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mx_progress_dialog_layout, container, false);
        _text = (TextView) v.findViewById(R.id.tv_progress);
        if (savedInstanceState != null) {
            String currentText = savedInstanceState.getString("currentText");
            // An empty saved text keeps the layout's own text.
            if (!currentText.isEmpty()) {
                _text.setText(currentText);
            }
        }
        _rootView = (RelativeLayout) v.findViewById(R.id.rootView);
        _mainView = (RelativeLayout) v.findViewById(R.id.mainView);
        return v;
    }
    
    @Override
    public void showDialog() {
        super.showDialog();
        // updateText leaves the text alone while _text is still null, as it is before onCreateView
        // runs.
        updateText();
        session.completeSession(MXCompleteSessionProgressDialog.this);
    }
    
    public void setTotal(int total) {
        _total = total;
    }
    
    protected void updateText() {
        if (_total == 0) {
            String txt = _context.getString(R.string.str_uploading);
            if (_text != null) 
                _text.setText(txt);
        } else {
            // For example, _progress 3 and _total 10 give "Uploaded Screens: 3 of 10".
            if (_text != null) 
                _text.setText("Uploaded Screens: " + _progress + " of "
                                        + _total);
        }
    }

    @Override
    public void onCompleteSessionStart(String sessionId) {
        // Keeps _total, so a restarted upload shows "0 of" the last known total until the first
        // update arrives.
        _progress = 0;
        _handler.sendEmptyMessage(0);
    }

    @Override
    public void onCompleteSessionUpdate(String sessionId,
            int uploadedCount, int totalScreen) {
        _progress = uploadedCount;
        _total = totalScreen;
        _handler.sendEmptyMessage(0);       
    }

    @Override
    public void onCompleteSessionSuccess(String sessionId) {
        if (_listener != null) {
            _listener.onCompleteSessionSuccess();
        }
        // The listener is told first and the dismissal follows, so the listener runs while the
        // dialog is still in its fragment manager.
        dismissDialog();
    }

    @Override
    public void onCompleteSessionFail(String sessionId, MXSession.CompleteSessionStatusCode statusCode,
            CharSequence error) {
        if (_listener != null) {
            _listener.onCompleteSessionFail(statusCode, error);
        }
        dismissDialog();
    }
    
    public void setCompleteListener(MXCompleteSessionProgressListener listener)
    {
        _listener = listener;
    }
}
