/*
 * Shows a list dialog whose rows are parsed from the str_select_items JSON string resource.
 * onCreateView inflates the layout, routes root touches to MXDialog.onTouch, fills an ArrayAdapter
 * from prepareItems and registers this dialog for item clicks, which onItemClick passes on, with
 * this dialog, to the MXDialogListener.
 */
package com.peltetia.mexplorer.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.peltetia.mexplorer.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Non-cancelable list dialog built from a JSON string resource. Item clicks go to the
 * MXDialogListener.
 */
public class MXListViewDialog extends MXDialog implements AdapterView.OnItemClickListener {

    private ListView _listView;

    public MXListViewDialog() {
    }

    public MXListViewDialog(Context context, int theme) {
        super(context, theme);
        setCancelable(false);
    }

    public MXListViewDialog(Context context, int theme, int align) {
        super(context, theme);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = null;

        // Any exception during setup is only printed, so the returned view may be null if
        // inflation failed or partly wired if a later step failed.
        try {
            v = inflater.inflate(R.layout.mx_select_action_edit, container,
                    false);
            _mainView = (RelativeLayout) v.findViewById(R.id.mainView);
            _rootView = (RelativeLayout) v.findViewById(R.id.rootView);
            _listView = (ListView) v.findViewById(R.id.listAction);
            // Outside touches reach MXDialog.onTouch, but they dismiss only if setCancelable(true)
            // is called after construction.
            _rootView.setOnTouchListener(this);
            // Needs a non-null _context, which the constructors with a Context set.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(_context,
                    R.layout.list_item_custom, prepareItems(_context
                            .getResources().getString(R.string.str_select_items)));
            _listView.setAdapter(adapter);
            _listView.setOnItemClickListener(MXListViewDialog.this);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return v;
    }

    /**
     * Parses a JSON array of items and collects the "string" value of each.
     * 
     * @return the item texts, or the ones parsed before an error
     */
    private ArrayList<String> prepareItems(String jsonSettingItems) {
        ArrayList<String> actions = new ArrayList<String>();
        try {
            // For example [{"string":"Edit"},{"string":"Delete"}] yields Edit and Delete. An item
            // without a "string" key stops the loop, and text that is not a JSON array yields an
            // empty list.
            JSONArray json = new JSONArray(jsonSettingItems);
            int len = json.length();
            for (int i = 0; i < len; i++) {
                actions.add(json.getJSONObject(i).getString("string"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return actions;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Without a listener a click does nothing and the dialog stays open; dismissing after a
        // click is up to the listener.
        if (_listener != null) {
            _listener.onItemClickListView(MXListViewDialog.this, parent, view,
                    position, id);
        }
    }

}
