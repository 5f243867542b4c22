/*
 * Shows a full-screen pie chart of the active session's time-type timeline, with a percentage
 * label above it. Each element of the session's pie chart timeline gives one slice: its id is the
 * label, its entry is the value and its color is the fill. drawTimeTypeChart rebuilds the chart
 * data from that list. In onCreate the activity registers itself with the session's pie chart data
 * and unregisters in onDestroy. Through updateChart, on the UI thread, it writes new values into
 * the last timeline entry and the entry at xIndex, updates the label and redraws. Tapping the
 * label opens a time-type dialog for the second-to-last timeline element.
 */
package com.peltetia.mexplorer.editor.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.app.MXBaseActivity;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.model.MXTimeType;
import com.peltetia.mexplorer.util.MXThemeUtils;
import com.peltetia.mexplorer.util.MXUtils;

import java.util.ArrayList;

/**
 * This class is used for showing pie chart activity.
 */

public class MXPieChartActivity extends MXBaseActivity implements OnChartValueSelectedListener, MXPieChartInterface {

    // top ui components
    private RelativeLayout _rootView;
    private RelativeLayout _mainView;
    private RelativeLayout _headerBar;
    private Button _closeBtn;
    private TextView _percentText;

    // chart ui component
    private PieChart mChart;

    // current session
    private MXSession _session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mx_activity_piechart);

        // The session is read once here and used by every later callback, so the activity shows
        // whichever session was active when it was created.
        _session = MXDataManager.sharedInstance().getActiveSession();
        _rootView = (RelativeLayout) findViewById(R.id.rootView);
        _mainView = (RelativeLayout) findViewById(R.id.mainView);
        _headerBar = (RelativeLayout) findViewById(R.id.headerBar);
        _closeBtn = (Button) findViewById(R.id.closeButton);
        _percentText = (TextView) findViewById(R.id.percentText);
        _percentText.setTextSize(20);

        mChart = (PieChart) findViewById(R.id.chart1);
        // Set the size of the pie chart
        Display display = getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams params = mChart.getLayoutParams();
        // Both sides are two thirds of the display size, so a 1080 by 1920 display gives a 720 by
        // 1280 chart.
        params.width = (int) (display.getWidth()/1.5);
        params.height = (int) (display.getHeight()/1.5);
        mChart.setLayoutParams(params);

        // With percent values on, the library shows each slice as its share of the total, so the
        // raw entry values do not need to add up to 100.
        mChart.setUsePercentValues(true);
        mChart.setDescription("");

        mChart.setExtraOffsets(25, 25, 25, 25);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.TRANSPARENT);

        mChart.setHoleRadius(30f);
        mChart.setTransparentCircleRadius(30f);

        mChart.setDrawCenterText(false);

        mChart.setRotationAngle(0);
        // disable rotation of the chart by touch
        mChart.setRotationEnabled(false);

        mChart.setHighlightPerTapEnabled(true);

        // add a selection listener
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawSliceText(false);

        Legend l = mChart.getLegend();
        l.setEnabled(false);

        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // Populate chart with timetype info (percentage and color)
        drawInitChart();

        // On tablets the header gets the themed rounded title-bar background and its first divider
        // line is hidden.
        if (MXUtils.isTabletDevice()) {
            int headerBarBackground = MXThemeUtils.getDefaultResourceIdByAttribute(this, R.attr.mx_shape_corner_title_bar);
            _headerBar.setBackgroundResource(headerBarBackground);

            _headerBar.findViewById(R.id.firstLine).setVisibility(View.GONE);
            _rootView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean hasTouchedOutside = false;
                    // Raw screen coordinates are tested against _mainView, so a touch anywhere
                    // outside the main panel closes the activity. The listener returns true only
                    // in that case, which consumes the event, and touches inside are left to other
                    // handlers.
                    if (!MXUtils.isPointInsideView(event.getRawX(), event.getRawY(), _mainView)) {
                        finish();
                        hasTouchedOutside = true;
                    }
                    return hasTouchedOutside;
                }
            });
        }

        _closeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                // notify that the pie chart was closed
                sendMessage(1);
            }
        });

        _percentText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final MXTimeTypeDialog newFragment = new MXTimeTypeDialog();

                if (newFragment != null) {
                    // set time type id
                    newFragment.setTimeType(_session.get_pieChartTimeLine().get(_session.get_pieChartTimeLine().size() - 2).getTimeTypeId());

                    newFragment.addOnNoteListener(this);

                    // The transaction clears the back stack and removes any earlier "dialog"
                    // fragment, so at most one dialog with that tag is shown.
                    FragmentTransaction ft = createTransaction();

                    newFragment.show(ft, "dialog");
                }
            }

        });

        _session.getPieChartData().registerDataChangeEvent(this);
    }

    public void cleanFragmentBackstack() {
        // Passing a null name with the inclusive flag pops every entry on the back stack, and does
        // it right away rather than later.
        getFragmentManager().popBackStackImmediate(null, getFragmentManager().POP_BACK_STACK_INCLUSIVE);
    }

    private FragmentTransaction createTransaction() {
        cleanFragmentBackstack();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        // Because the transaction is on the back stack, dismissing the dialog or pressing back
        // pops it.
        ft.addToBackStack(null);

        return ft;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pie, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every menu item returns true, including ids not matched here, so selection handling
        // always stops in this activity.
        switch (item.getItemId()) {
            case R.id.actionToggleValues: {
                break;
            }
            case R.id.actionToggleHole: {
                if (mChart.isDrawHoleEnabled())
                    mChart.setDrawHoleEnabled(false);
                else
                    mChart.setDrawHoleEnabled(true);
                mChart.invalidate();
                break;
            }
            case R.id.actionDrawCenter: {
                if (mChart.isDrawCenterTextEnabled())
                    mChart.setDrawCenterText(false);
                else
                    mChart.setDrawCenterText(true);
                mChart.invalidate();
                break;
            }
            case R.id.actionSave: {
                mChart.saveToPath("title" + System.currentTimeMillis(), "");
                break;
            }
            case R.id.actionTogglePercent:
                mChart.setUsePercentValues(!mChart.isUsePercentValuesEnabled());
                mChart.invalidate();
                break;

            case R.id.animateX: {
                mChart.animateX(1400);
                break;
            }
            case R.id.animateY: {
                mChart.animateY(1400);
                break;
            }
            case R.id.animateXY: {
                mChart.animateXY(1400, 1400);
                break;
            }
            case R.id.actionToggleSpin: {
                // Turns one full circle from the current angle, even though touch rotation is
                // turned off in onCreate.
                mChart.spin(1000, mChart.getRotationAngle(), mChart.getRotationAngle() + 360, Easing.EasingOption.EaseInCubic);
                break;
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Unregistering here means the data object no longer calls updateChart on this activity
        // after it has been destroyed.
        _session.getPieChartData().registerDataChangeEvent(null);
        super.onDestroy();
    }

    @Override
    public void updateChart(final float percentTimeTypes, final float percentTimeType, final int xIndex, final float sumTimeTypePercent) {
        // The callback may come from another thread, so the UI and the shared timeline entries are
        // changed on the UI thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                // The label drops the fraction instead of rounding: 42.9 shows as "42 %".
                setPercentText(String.valueOf((int) percentTimeTypes) + " %");
                setPercentTextColor(_session.get_pieChartTimeLine().get(_session.get_pieChartTimeLine().size() - 2).getColor());
                // The last timeline entry takes whatever is left of 100. With sumTimeTypePercent
                // at 37.5 it gets 62.5. The entry at xIndex then gets percentTimeType.
                _session.get_pieChartTimeLine().get(_session.get_pieChartTimeLine().size() - 1).getEntryData().setVal(100
                        - sumTimeTypePercent);
                _session.get_pieChartTimeLine().get(xIndex).getEntryData().setVal(percentTimeType);

                // The entries changed above are the objects drawTimeTypeChart puts into the data
                // set, so rebuilding the data shows the new values.
                drawTimeTypeChart();
            }
        });
    }

    /**
     * With an empty timeline the label is set to "0 %" in the color of the project's first time
     * type before updateChart runs. Otherwise the current timeline is drawn as it is.
     */
    public void drawInitChart() {

        /** Handle the case where the time line is still empty - in this case set values to 0 and percentage to 0 % */
        if (_session.get_pieChartTimeLine().size() == 0) {

            ArrayList<MXTimeType> _timeTypes = (ArrayList<MXTimeType>) MXDataManager.sharedInstance().timeTypeOfProject(MXConfigs.sharedInstance().getProject().projectId);
            // This call on the session's pie chart data comes before updateChart, which reads the
            // timeline by index.
            _session.getPieChartData().getTimeTypeProperties();
            setPercentText("0 %");
            setPercentTextColor(_timeTypes.get(0).timeTypeColor);
            updateChart(0, 0, _session.get_pieChartTimeLine().size() - 2, 0);

        } else {
            drawTimeTypeChart();
        }

    }

    public void drawTimeTypeChart() {

        // The three loops build parallel lists, so index i in the labels, entries and colors
        // always refers to the same timeline element.
        int size = _session.get_pieChartTimeLine().size();
        ArrayList<String> xVals = new ArrayList<String>();

        for (int i = 0; i < size; i++) {
            xVals.add(_session.get_pieChartTimeLine().get(i).getTimeTypeId());
        }

        ArrayList<Entry> yVals = new ArrayList<Entry>();

        for (int i = 0; i < size; i++) {
            yVals.add(_session.get_pieChartTimeLine().get(i).getEntryData());
        }

        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int i = 0; i < size; i++) {
            colors.add(_session.get_pieChartTimeLine().get(i).getColor());
        }

        //create pie data set
        PieDataSet dataSet = new PieDataSet(yVals, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        // Colors are given per slice in timeline order, matching the entry order above.
        dataSet.setColors(colors);

        // instantiate pie data object now
        PieData data = new PieData(xVals, dataSet);
        // Values are not drawn on the slices, so the percentage label is the only number shown.
        data.setDrawValues(false);

        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        mChart.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // The value is only logged, so selecting a slice does not change the label or the chart.
        if (e == null)
            return;
        Log.i("VAL SELECTED",
                "Value: " + e.getVal() + ", xIndex: " + e.getXIndex()
                        + ", DataSet index: " + dataSetIndex);
    }

    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selected");
    }

    @Override
    public void setPercentTextColor(int color) {
        // These two setters are the only UI the interface exposes, and updateChart also uses them
        // on the UI thread.
        _percentText.setTextColor(color);
    }

    @Override
    public void setPercentText(String percent) {
        _percentText.setText(percent);
    }


}
