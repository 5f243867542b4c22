/*
 * Creates a timeline row for a session and stores it. The time type comes from the session's
 * pie-chart slices or, failing that, from the project's first time type. A new timeline gets a
 * random id and zero total time. timeLineWithSession fills in the session id and time type, then
 * inserts the row through MXTimelineDataSource, opening and closing the source around each insert.
 */
package com.peltetia.mexplorer.model;

import com.peltetia.mexplorer.database.MXTimelineDataSource;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;

import java.util.ArrayList;
import java.util.UUID;

public class MXTimeLine
{
    /**
     * Static, so the time type matched by the latest timeLineWithSession call is shared by all
     * instances.
     */
    private static MXTimeType _mxTimeType;
    public String sessionId;
    public String timeLineId;
    public String timeTypeId;
    public int totalTime;
    public String serverId;

    public MXTimeLine()
    {
        this.timeLineId = UUID.randomUUID().toString();
        this.totalTime = 0;
    }


    public static MXTimeLine timeLineWithSession(String projectId, MXSession session)
    {
        MXTimeLine mxTimeline = new MXTimeLine();
        mxTimeline.sessionId = session.sessionId;
        // With no slice list, the timeline is returned without being inserted.
        if(session.get_pieChartTimeLine() != null) {
            if(session.get_pieChartTimeLine().size() >= 2) {
                ArrayList<MXTimeType> _timeTypes = MXDataManager.sharedInstance().timeTypeOfProject(MXConfigs.sharedInstance().getProject().projectId);
                for (int i = 0; i < _timeTypes.size(); i++) {
                    // Uses the id of the second-to-last slice, which comes before MXPieChartData's
                    // remainder slice. It is kept only if it matches a time type of the project in
                    // MXConfigs, not the projectId argument; otherwise timeTypeId stays null.
                    if (_timeTypes.get(i).timeTypeId.equals(session.get_pieChartTimeLine().get(session.get_pieChartTimeLine().size()-2).getTimeTypeId())) {
                        _mxTimeType = _timeTypes.get(i);
                        mxTimeline.timeTypeId = session.get_pieChartTimeLine().get(session.get_pieChartTimeLine().size() - 2).getTimeTypeId();
                        break;
                    }
                }
                MXTimelineDataSource dataSrc = new MXTimelineDataSource();
                dataSrc.open();
                dataSrc.insert(mxTimeline);
                dataSrc.close();
            }
            else{
                // With fewer than two slices the project's first time type is used; if there is
                // none, the row is inserted with a null time type id.
                MXTimeType timeType = MXDataManager.sharedInstance().firstTimeTypeOfProject(projectId);
                if(timeType !=null ){
                    _mxTimeType = timeType;
                    mxTimeline.timeTypeId = timeType.timeTypeId;
                }
                MXTimelineDataSource dataSrc = new MXTimelineDataSource();
                dataSrc.open();
                dataSrc.insert(mxTimeline);
                dataSrc.close();
            }
        }
        return mxTimeline;
    }

}
