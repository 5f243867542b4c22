/*
 * Base dialog fragment for the app: it keeps the context and theme given at construction, retains
 * its instance across configuration changes, and shows and dismisses itself through the activity's
 * fragment manager under the single tag "dialog". A static counter goes up on each showDialog that
 * finds an activity and down on each dismissDialog that finds a tagged fragment. When the dialog
 * is cancelable, a touch outside _mainView notifies the listener and dismisses it.
 */
package com.peltetia.mexplorer.view;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.peltetia.mexplorer.util.MXUtils;

public class MXDialog extends DialogFragment implements View.OnTouchListener {
    protected Context _context;
    protected MXDialogListener  _listener;
    /**
     * Shared by every MXDialog; only showDialog and dismissDialog change it, so dismiss called
     * elsewhere, as in onTouch, leaves it as it was.
     */
    private static int showCount = 0;
    protected View _mainView;
    int _theme;
    protected View _rootView;
    protected boolean _isCancelable;

    @Override
    public void onDestroyView() {
        // A retained dialog would otherwise be dismissed when its view is torn down on a
        // configuration change such as rotation.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }
    
    public MXDialog() {
        setRetainInstance(true);
    }
    
    public MXDialog(Context context, int theme) {
        _context = context;
        _theme = theme;
        setRetainInstance(true);
    }
    
    public void setMXListener(MXDialogListener listener) {
        _listener = listener;
    }
    
    @Override
    public void setCancelable(boolean flag) {
        // Kept here because onTouch reads it to decide on outside-touch cancels.
        _isCancelable = flag;
        super.setCancelable(flag);
    };
    
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (_isCancelable) {
            // Uses the raw screen coordinates of the touch.
            if (!MXUtils.isPointInsideView(motionEvent.getRawX(),
                    motionEvent.getRawY(), _mainView)) {
                if (_listener != null)
                    _listener.onDialogCancel();
                dismiss();
                // Returning true consumes the touch that closed the dialog.
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A _theme of 0 lets DialogFragment pick its default theme for the style.
        setStyle(STYLE_NORMAL, _theme);
        // The system builds a dialog again after the app's process died, without its words and
        // listener, which are never saved: such a dialog goes at once.
        if (_context == null) {
            dismiss();
        }
    }
    
    /**
     * Notifies the listener and dismisses the dialog fragment shown under
     * the "dialog" tag.
     */
    public void dismissDialog() {
        if (_listener != null) {
            _listener.onDialogDismiss();
        }
        Activity activity = (Activity) _context;
        // Looks up whatever fragment holds the "dialog" tag, which need not be this instance.
        Fragment prev = activity.getFragmentManager().findFragmentByTag("dialog");
        if(prev != null){
            DialogFragment dialogFragment = (DialogFragment) prev;
            dialogFragment.dismiss();
            showCount--;
        }
    }    
    
    public static int getShowCounter()
    {
        return showCount;
    }    

    /**
     * Shows this dialog in the activity of the context under the "dialog" tag.
     */
    public void showDialog() {
        Activity activity = (Activity) _context;
        if(activity != null){
            FragmentManager fragmentManager = activity.getFragmentManager();
            setRetainInstance(true);
            super.show(fragmentManager, "dialog");
            showCount++;
        }
    }
    
    public interface MXDialogListener {
        void onDialogLeftButtonClick(MXDialog dialog, View view);
        void onDialogRightButtonClick(MXDialog dialog, View view);
        void onDialogCancel();
        void onDialogDismiss();
        void onItemClickListView(MXListViewDialog dialog, AdapterView<?> parent, View view,
                int position, long id);
    }
}
