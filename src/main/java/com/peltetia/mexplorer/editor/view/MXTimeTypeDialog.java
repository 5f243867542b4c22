/*
 * Shows the current project's time types as a row of colored circle buttons, each with a name
 * label below, and lets the user pick one. onCreateView reads the active session and calls init,
 * which builds the buttons and preselects the id given to setTimeType beforehand. Any click in the
 * dialog dismisses it. A click on a button also records the picked type. When that type differs
 * from the second-to-last pie chart timeline entry, onClick closes that entry's duration and adds
 * the new type to the session's pie chart data and timeline.
 */
package com.peltetia.mexplorer.editor.view;

import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.manager.MXApplicationManager;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.model.MXPieChartTimeLine;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.model.MXTimeLine;
import com.peltetia.mexplorer.model.MXTimeType;
import com.peltetia.mexplorer.util.MXUtils;
import com.peltetia.mexplorer.view.MXNoteCircleButton;

import java.util.ArrayList;
import java.util.Iterator;

public class MXTimeTypeDialog extends DialogFragment implements View.OnClickListener,
        TextWatcher, TextView.OnEditorActionListener {

    LinearLayout _buttonsLayout;
    LinearLayout _timeTypeName;
    /**
     * Buttons in creation order, kept so onClick can clear the selection on all of them.
     */
    ArrayList<Button> _buttonList;
    /**
     * Only init reads this to preselect a button, so setTimeType must run before the view is
     * created; onClick keeps it in step with later picks.
     */
    String _timeTypeId;// time type selected

    // dialog
    View _dialogView;
    View _backgroundView;
    View.OnClickListener _delegate;
    private MXSession _session;

    // time type picked in the dialog
    private MXTimeType timeTypeFromDialog;


    public MXTimeType getTimeTypeFromDialog() {
        return timeTypeFromDialog;
    }

    public void setTimeTypeFromDialog(MXTimeType timeTypeFromDialog) {
        this.timeTypeFromDialog = timeTypeFromDialog;
    }

    public interface MXNoteListener {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        _session = MXDataManager.sharedInstance().getActiveSession();
        View rootView = inflater.inflate(R.layout.mx_time_type_layout,
                container, false);

        _backgroundView = rootView.findViewById(R.id.rootView);
        // The background and content views both send clicks to onClick, which dismisses first, so
        // a tap anywhere closes the dialog.
        _backgroundView.setOnClickListener(this);
        _dialogView = rootView.findViewById(R.id.contentView);
        _dialogView.setBackgroundColor(Color.WHITE);
        // add touch event to process on dialog
        _dialogView.setOnClickListener(this);

        _buttonsLayout = (LinearLayout) rootView
                .findViewById(R.id.buttonsLayout);

        _timeTypeName = (LinearLayout) rootView.findViewById(R.id.timeTypeName);

        _buttonList = new ArrayList<Button>();

        init();

        return rootView;
    }

    void init() {
        ArrayList<MXTimeType> _timeTypes = MXDataManager.sharedInstance()
                .timeTypeOfProject(
                        MXConfigs.sharedInstance().getProject().projectId);
        if (_timeTypes.size() > 0) {
            // Buttons and labels share one 50dp square LayoutParams with 10dp margins, so each
            // label lines up under its button in the parallel layout.
            int itemSize = MXUtils.convertDpToPixel(getActivity(), 50.0F);
            int margin = MXUtils.convertDpToPixel(getActivity(), 10.0F);
            LayoutParams params = new LayoutParams(itemSize, itemSize);
            params.setMargins(margin, margin, margin, margin);
            for (int i = 0; i < _timeTypes.size(); i++) {
                MXNoteCircleButton button = new MXNoteCircleButton(getActivity());
                MXTimeType timeType = _timeTypes.get(i);
                button.setButtonColor(timeType.timeTypeColor);

                if (!TextUtils.isEmpty(timeType.timeTypeName)) {
                    // Only the upper-cased first character of a non-empty name goes on the circle;
                    // for example "meeting" shows "M".
                    String initalChar = String.copyValueOf(timeType.timeTypeName.toCharArray(), 0, 1).toUpperCase();
                    button.setButtonText(initalChar);
                } else {
                    button.setText("");
                }
                // add text view below button
                TextView text= new TextView(MXApplicationManager.sharedInstance().getApplicationContext());
                text.setEllipsize(TruncateAt.END);
                text.setMaxLines(1);
                text.setText(timeType.timeTypeName);
                text.setTextColor(timeType.timeTypeColor);
                text.setGravity(Gravity.CENTER);
                button.setOnClickListener(this);
                // The tag carries the whole time type, which the preselection loop and onClick
                // both read back.
                button.setTag(timeType);
                _buttonList.add(button);
                _buttonsLayout.addView(button, params);
                _timeTypeName.addView(text, params);
            }
        }

        // Marks the first button whose tagged type has the preselected id and stops; if none
        // matches, no button is selected.
        if (!TextUtils.isEmpty(_timeTypeId)) {
            Iterator<Button> buttonIterator = _buttonList.iterator();
            while (buttonIterator.hasNext()) {
                Button button = (Button) buttonIterator.next();
                MXTimeType timeType = (MXTimeType) button.getTag();
                if (timeType != null & !TextUtils.isEmpty(_timeTypeId)
                        & timeType.timeTypeId.equals(_timeTypeId)) {
                    button.setSelected(true);
                    break;
                }
            }
        }
    }

    /**
     * Affects the buttons only when called before onCreateView runs init.
     */
    public void setTimeType(String timeType) {
        _timeTypeId = timeType;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (view instanceof MXNoteCircleButton) {
            MXNoteCircleButton button = (MXNoteCircleButton) view;
            setTimeTypeFromDialog((MXTimeType) button.getTag());
            // index is the entry count, and the entry at index - 2 is treated as the segment in
            // progress, so at least two entries must exist or get(index - 2) throws.
            int index = _session.get_pieChartTimeLine().size();
            // Picking the same type as that segment leaves the session data unchanged; only the
            // button selection below can change.
            if(!(_session.get_pieChartTimeLine().get(index - 2).getTimeTypeId().equals(getTimeTypeFromDialog().timeTypeId))){
                int lastTime = 0;
                // Sums every entry before that segment. For example, durations 30 and 20 with a
                // session duration of 80 give lastTime 50, so the segment is set to 30.
                for (int i = 0; i < index - 2; i++) {
                    lastTime += _session.get_pieChartTimeLine().get(i).getTimeLineDuration();
                }
                // the current segment takes the rest of the session duration
                _session.get_pieChartTimeLine().get(index - 2).setTimeLineDuration(_session.duration - lastTime);
                 // Registers the picked type with the entry count and its color, then rebuilds the
                 // session's timeline from the updated session.
                 this._session.getPieChartData().addTimeTypeSelected(getTimeTypeFromDialog().timeTypeId, index, getTimeTypeFromDialog().timeTypeColor, 0);
                this._session.timeLine = MXTimeLine.timeLineWithSession(MXConfigs.sharedInstance().getProject().projectId,this._session);
            }

            // Clicking the already-selected button skips this; otherwise all buttons are cleared
            // so only the picked one stays selected.
            if(!button.isSelected()){
                Iterator<Button> buttonIterator = _buttonList.iterator();
                while (buttonIterator.hasNext()) {
                    Button b = buttonIterator.next();
                    b.setSelected(false);
                }
                button.setSelected(true);
                _timeTypeId = getTimeTypeFromDialog().timeTypeId;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return false;
    }

    public void addOnNoteListener(View.OnClickListener listener) {
        _delegate = listener;
    }
}
