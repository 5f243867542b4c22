/*
 * Shows a full-screen translucent dialog where the user picks one of the current project's note
 * types from a row of round buttons and then types note text for it. A caller sets any existing
 * note with setNote and a receiver with addOnNoteListener; init reads the note only when the view
 * is built, creating the type buttons and restoring the text and chosen type. Picking a type
 * enables the text field, and typing enables the action buttons. The visible create or save button
 * passes the text and the chosen type id to the listener without dismissing the dialog.
 */
package com.peltetia.mexplorer.editor;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.model.MXNoteType;
import com.peltetia.mexplorer.util.MXUtils;
import com.peltetia.mexplorer.view.MXNoteCircleButton;

import java.util.ArrayList;

public class MXNoteDialogFragment extends DialogFragment implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener{
	/**
	 * Both callbacks get this dialog, so the receiver decides when to dismiss it.
	 */
	public interface MXNoteListener{
		public void onCreateNote(DialogFragment dialog, String noteText, String noteTypeId);
		public void onSaveNote(DialogFragment dialog, String noteText, String noteTypeId);
	}
	View _backgroundView;
	View _dialogView;
	LinearLayout _buttonsLayout;
	EditText _noteEditText;
	Button _createButton;
	Button _saveButton;
	/**
	 * One circle button per note type, in the order the data manager returns them; each carries
	 * its MXNoteType as its tag.
	 */
	ArrayList<Button> _buttonList;
	MXNoteListener _delegate;
	/**
	 * Text to prefill; a non-empty value also makes init show the save button instead of the
	 * create button.
	 */
	String _note;
	/**
	 * Starts as the id given to setNote and is replaced whenever a type button becomes selected;
	 * this is the id passed to the listener.
	 */
	String _noteTypeId;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle (DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View mainView = inflater.inflate(R.layout.mx_note_layout, container, false);
        
        // Both the backdrop and the content view take clicks; onClick dismisses only for the
        // backdrop, so taps inside the content are consumed there and do not close the dialog.
        _backgroundView = mainView.findViewById(R.id.rootView);
        _backgroundView.setOnClickListener(this);
        _dialogView = mainView.findViewById(R.id.contentView);
        _dialogView.setOnClickListener(this);
        _buttonsLayout = (LinearLayout)mainView.findViewById(R.id.buttonsLayout);
        _noteEditText = (EditText)mainView.findViewById(R.id.noteEditText);
        // The text watcher is attached before init runs, so init's setText already triggers
        // onTextChanged and enables the action buttons for a prefilled note.
        _noteEditText.addTextChangedListener(this);
        _noteEditText.setOnEditorActionListener(this);
        // Text entry and both actions start disabled; selecting a type enables the field, and
        // non-empty text enables the buttons.
        _noteEditText.setEnabled(false);
        _createButton = (Button)mainView.findViewById(R.id.createButton);
        _createButton.setOnClickListener(this);
        _createButton.setEnabled(false);
        _saveButton = (Button)mainView.findViewById(R.id.saveButton);
        _saveButton.setOnClickListener(this);
        _saveButton.setEnabled(false);
        _buttonList = new ArrayList<Button>();
        init();
        return mainView;
	}
	
	void init() {
		ArrayList<MXNoteType> noteTypes = MXDataManager.sharedInstance().noteTypeOfProject(MXConfigs.sharedInstance().getProject().projectId);
		if(noteTypes.size() > 0) {
			// Each button is 50 by 50 dp with a 10 dp margin on every side, so each takes 70 dp of
			// the row.
			int w = MXUtils.convertDpToPixel(getActivity(), 50);
			int h = MXUtils.convertDpToPixel(getActivity(), 50);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
			int m = MXUtils.convertDpToPixel(getActivity(), 10);
			params.setMargins(m, m, m, m);

			for(int i = 0;i < noteTypes.size(); i++) {
				MXNoteCircleButton circleButton = new MXNoteCircleButton(getActivity());
				MXNoteType noteType = noteTypes.get(i);
				circleButton.setButtonColor(noteType.noteColor);
				if(!TextUtils.isEmpty(noteType.noteName)) {
					// Only the first character of the name is shown, upper-cased, so a type named
					// "task" reads "T".
					String initalChar = String.copyValueOf(noteType.noteName.toCharArray(), 0, 1).toUpperCase();
					circleButton.setButtonText(initalChar);
				}
				else {
					circleButton.setText("");
				}
				circleButton.setOnClickListener(this);
				circleButton.setTag(noteType);
				_buttonsLayout.addView (circleButton, params);
				_buttonList.add(circleButton);
			}
		}
		if(!TextUtils.isEmpty(_note)) {
			_noteEditText.setText(_note);
		}
		// A null or empty note means a new note, so create is shown; INVISIBLE keeps both buttons'
		// layout space.
		if(TextUtils.isEmpty(_note)) {
			_createButton.setVisibility(View.VISIBLE);
			_saveButton.setVisibility(View.INVISIBLE);
		}
		else {
			_createButton.setVisibility(View.INVISIBLE);
			_saveButton.setVisibility(View.VISIBLE);
		}
		
		// Restores the type by simulating a click on its button, which runs onClick to select it,
		// store its id and enable the text field; if no button matches, the field stays disabled
		// even with prefilled text.
		if(!TextUtils.isEmpty(_noteTypeId)) {
			boolean foundSoFar = false;
			for(Button button:_buttonList) {
				MXNoteType noteType = (MXNoteType)button.getTag();
				if(noteType != null & (!TextUtils.isEmpty(_noteTypeId) & noteType.noteTypeId.equals(_noteTypeId))){
					foundSoFar = true;
					button.performClick();
					break;
				}
			}
			if(!foundSoFar) {
				_noteEditText.setEnabled(false);
			}
		}
		else {
			_noteEditText.setEnabled(false);
		}
	}
	
	/**
	 * Must be called before the view is created, because only init reads these values.
	 */
	public void setNote(String note, String noteTypeId) {
		_note = note;
		_noteTypeId = noteTypeId;
	}
	
	@Override
	public void onClick(View v) {
		if(v.equals(_backgroundView)) {
			hideSoftKeyboard();
			dismiss();
		}
		else if(v.equals(_dialogView)) {
			// clicks inside the dialog must not dismiss it
		}
		else if(v.equals(_createButton)) {
			hideSoftKeyboard();
			if(_delegate != null) {
				String note = _noteEditText.getText().toString();
				_delegate.onCreateNote(this, note, _noteTypeId);
			}
		}
		else if(v.equals(_saveButton)) {
			hideSoftKeyboard();
			if(_delegate != null) {
				String note = _noteEditText.getText().toString();
				_delegate.onSaveNote(this, note, _noteTypeId);
			}
		}
		else if(v instanceof MXNoteCircleButton) {
			MXNoteCircleButton circleButton = (MXNoteCircleButton)v;
			MXNoteType noteType = (MXNoteType)circleButton.getTag();
			// Tapping the already-selected button does nothing; otherwise every button is cleared
			// first so only one stays selected.
			if(!circleButton.isSelected()) {
				for(Button button:_buttonList) {
					button.setSelected(false);
				}
				circleButton.setSelected(true);
				_noteTypeId = noteType.noteTypeId;
				if(!_noteEditText.isEnabled()) {
					_noteEditText.setEnabled(true);
				}
			}
		}
	}

    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(_noteEditText.getWindowToken(), 0);
    }
	
	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the field's current text rather than s; both buttons share one enabled state, and
		// only one of them is visible.
		if(TextUtils.isEmpty(_noteEditText.getText().toString())) {
			_createButton.setEnabled(false);
			_saveButton.setEnabled(false);
		}
		else {
			_createButton.setEnabled(true);
			_saveButton.setEnabled(true);
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(v.equals(_noteEditText)) {
			if(actionId == EditorInfo.IME_ACTION_DONE) {
				_noteEditText.clearFocus();
				hideSoftKeyboard();
			}
		}
		// Returning false leaves the default editor-action handling in place after the keyboard is
		// hidden.
		return false;
	}
	
	/**
	 * Replaces any earlier listener; with none set, create and save only hide the keyboard.
	 */
	public void addOnNoteListener(MXNoteListener delegate) {
		_delegate = delegate;
	}

}
