/*
 * Turns a recorded gesture or input event into an annotation with a gesture type, a copy of its
 * points and a readable description. parseAction checks the recording and picks a type from the
 * action name. For pans and pinches it also uses a direction string. It then copies the points and
 * builds the description: a leading verb from generateRecordingDataDescription, followed by the
 * view name, type and value as each type needs. Text, select and check actions are finally
 * relabelled as the generic Action type, so their finer kind survives only in the description
 * text.
 */
package com.peltetia.mexplorer.model;

import android.text.TextUtils;

import com.peltetia.mexplorer.util.MXEnum;

import java.util.ArrayList;

public class MXAction extends MXAnnotation {

    /**
     * The recording this action came from; parseAction also writes into it, storing a derived
     * direction and clearing a literal "null" view value.
     */
    public MXRecordingData recordingData;
    public MXAction()
    {
        // Tap is only a default; parseAction overwrites it or returns null.
        type = MXEnum.MXAnnotationType.Tap;
    }

    /**
     * Maps the type to the leading verb, and an unlisted type gives an empty string. Several types
     * share a verb: ChangeValue and InputText both give "Type in", and CheckOn and CheckOff both
     * give "Select". Tap gains " here" only when the view type is exactly "here", which is the
     * same case where parseAction later leaves out the " on ..." suffix.
     */
    private static String generateRecordingDataDescription(MXAction action, MXRecordingData recData)
    {
        StringBuilder ret = new StringBuilder();

        switch (action.type) {
            case Tap:           ret.append("Tap");
                if ("here".equals(recData.viewType)) {
                    ret.append(" here");
                }
                break;
            case PanLeft:       ret.append("Pan left"); break;
            case PanRight:      ret.append("Pan right"); break;
            case PanUp:         ret.append("Pan up"); break;
            case PanDown:       ret.append("Pan down"); break;
            case SwipeLeft:     ret.append("Swipe left"); break;
            case SwipeRight:    ret.append("Swipe right"); break;
            case DoubleTap:     ret.append("Double tap"); break;
            case PinchIn:       ret.append("Pinch in"); break;
            case PinchOut:      ret.append("Pinch out"); break;
            case LongPress:     ret.append("Long press"); break;
            case Select:        ret.append("Select"); break;
            case ChangeValue:   ret.append("Type in"); break;
            case CheckOn:       ret.append("Select"); break;
            case CheckOff:      ret.append("Select"); break;
            case InputText:     ret.append("Type in"); break;
            default:
                break;
        }
        return ret.toString();
    }

    /***
     * create MXAction object
     */
    public static MXAction parseAction(MXRecordingData rec) {
        // A missing recording, or one without points, yields null, because the points are needed
        // both for deriving direction and for setPoints.
        if (rec == null) {
            return null;
        }

        if ((rec.absolutePoints == null) || (rec.absolutePoints.size() == 0)) {
            return null;
        }

        MXAction action = new MXAction();
        action.recordingData = rec;

        // With no recorded metadata, the metadata is built by MXRecordingData.dumpView from the
        // recording's view instead.
        if (rec.meta_data.isEmpty()) {
            action.setMetaData(MXRecordingData.dumpView(rec.getView(), rec));
        }else {
            action.setMetaData(rec.meta_data);
        }

        /* varify the Action */
        if (rec.actionName.equals("tap")|| rec.actionName.equals("MotionTap")) {
            action.type = MXEnum.MXAnnotationType.Tap;
        }else if (rec.actionName.equals("drag") || rec.actionName.equals("MotionPan")
                || rec.actionName.equals("pan") || rec.actionName.equals("move")
                || rec.actionName.equals("scroll")) {
            // When no direction was recorded, it is derived from the first and last point and
            // stored back into the recording. Any value other than the four directions rejects the
            // whole action.
            if (TextUtils.isEmpty(rec.actionAdditionInfo)) {
                rec.actionAdditionInfo = MXPoint.getActionDirectionFrom2Point(rec.absolutePoints.get(0), rec.absolutePoints.get(rec.absolutePoints.size()-1));
            }
            if (rec.actionAdditionInfo.equals("up")) {
                action.type = MXEnum.MXAnnotationType.PanUp;
            } else if (rec.actionAdditionInfo.equals("left")) {
                action.type = MXEnum.MXAnnotationType.PanLeft;
            } else if (rec.actionAdditionInfo.equals("down")) {
                action.type = MXEnum.MXAnnotationType.PanDown;
            } else if (rec.actionAdditionInfo.equals("right")) {
                action.type = MXEnum.MXAnnotationType.PanRight;
            } else {
                return null;
            }
        }else if (rec.actionName.equals("MotionPinch")|| rec.actionName.equals("pinch")) {
            // Only "in" or "out" are accepted here, whether recorded or derived; anything else
            // makes parseAction return null.
            if (TextUtils.isEmpty(rec.actionAdditionInfo)) {
                rec.actionAdditionInfo = MXPoint.getActionDirectionFrom2Point(rec.absolutePoints.get(0), rec.absolutePoints.get(rec.absolutePoints.size()-1));
            }
            if (rec.actionAdditionInfo.equals("in")) {
                action.type = MXEnum.MXAnnotationType.PinchIn;
            } else if (rec.actionAdditionInfo.equals("out")) {
                action.type = MXEnum.MXAnnotationType.PinchOut;
            } else {
                return null;
            }
        }else if (rec.actionName.equals("long_press")) {
            action.type = MXEnum.MXAnnotationType.LongPress;
        }else if (rec.actionName.equals("check")) {
            // A check action needs an explicit "on" or "off"; unlike pans, nothing is derived from
            // the points.
            if (TextUtils.isEmpty(rec.actionAdditionInfo)) {
                return null;
            }
            if (rec.actionAdditionInfo.equals("on")) {
                action.type = MXEnum.MXAnnotationType.CheckOn;
            }else if (rec.actionAdditionInfo.equals("off")) {
                action.type = MXEnum.MXAnnotationType.CheckOff;
            } else {
                return null;
            }
        }else if (rec.actionName.equals("enter_text")) {
            action.type = MXEnum.MXAnnotationType.InputText;
        }else if (rec.actionName.equals("enter_date")) {
            // Date entry is described the same way as a select.
            action.type = MXEnum.MXAnnotationType.Select;
        }else if (rec.actionName.equals("change")) {
            action.type = MXEnum.MXAnnotationType.ChangeValue;
        }else if (rec.actionName.equals("select")) {
            action.type = MXEnum.MXAnnotationType.Select;
        }else {
            // An unrecognised action name yields null, so callers must handle a null action.
            return null;
        }

        // Copies the points and sets the start, end and anchor points from them.
        action.setPoints(rec.absolutePoints);

        StringBuilder des = new StringBuilder();
        des.append(generateRecordingDataDescription(action, rec));

        // The view type is lowercased, and any type ending in "item" collapses to "item"; e.g.
        // "ListViewItem" becomes "listviewitem" and then "item".
        String vtype = (TextUtils.isEmpty(rec.viewType)) ? "" : rec.viewType.toLowerCase();
        if (vtype.endsWith("item")) {
            vtype = "item";
        }
        String vname = rec.viewName;
        if (vname != null) vname = vname.trim();

        // A literal "null" value is cleared here. The description is then built as for an empty
        // value.
        if (!TextUtils.isEmpty(rec.viewValue) && rec.viewValue.equals("null")) {
            rec.viewValue = null;
        }
        // E.g. InputText with name "Email", type "EditText" and value "abc" gives "Type in 'Email'
        // edittext: 'abc'".
        if ((action.type == MXEnum.MXAnnotationType.ChangeValue) || (action.type == MXEnum.MXAnnotationType.InputText)) {
            des.append(TextUtils.isEmpty(vname) ? "" : " '"+vname+"'");
            des.append(TextUtils.isEmpty(vtype) ? "" : " "+vtype);
            des.append(TextUtils.isEmpty(rec.viewValue) ? "" : ": '"+rec.viewValue+"'");
            action.type = MXEnum.MXAnnotationType.Action;
        }else if (action.type == MXEnum.MXAnnotationType.Select) {
            // Select prefers the value to the name. Value "Blue", name "Color" and type "Spinner"
            // give "Select 'Blue' spinner"; with no value the result is "Select 'Color' spinner".
            des.append(TextUtils.isEmpty(rec.viewValue) ? "" : " '"+rec.viewValue+"'");
            if (TextUtils.isEmpty(rec.viewValue)) {
                des.append(TextUtils.isEmpty(vname) ? "" : " '"+vname+"'");
            }
            des.append(TextUtils.isEmpty(vtype) ? "" : " "+vtype);
            action.type = MXEnum.MXAnnotationType.Action;
        }else if ((action.type == MXEnum.MXAnnotationType.CheckOn) || (action.type == MXEnum.MXAnnotationType.CheckOff)) {
            // On and off read the same, e.g. "Select 'Wifi' switch", since the verb does not tell
            // them apart.
            des.append(TextUtils.isEmpty(vname) ? "" : " '" + vname + "'");
            des.append(TextUtils.isEmpty(vtype) ? "" : " " + vtype);
            action.type = MXEnum.MXAnnotationType.Action;
        }else {
            // Directional gestures keep only their verb. Tap, double tap and long press add the
            // target, e.g. "Tap on 'OK' button", unless the view type is "here".
            if ((action.type != MXEnum.MXAnnotationType.PanLeft)
                    && (action.type != MXEnum.MXAnnotationType.PanRight)
                    && (action.type != MXEnum.MXAnnotationType.PanUp)
                    && (action.type != MXEnum.MXAnnotationType.PanDown)
                    && (action.type != MXEnum.MXAnnotationType.SwipeLeft)
                    && (action.type != MXEnum.MXAnnotationType.SwipeRight)
                    && (action.type != MXEnum.MXAnnotationType.PinchIn)
                    && (action.type != MXEnum.MXAnnotationType.PinchOut)) {
                if (!"here".equals(rec.viewType)) {
                    des.append(" on");
                    des.append(TextUtils.isEmpty(vname) ? "" : " '" + vname + "'");
                    des.append(TextUtils.isEmpty(vtype) ? "" : " " + vtype);
                }
            }
        }

        action.description = des.toString();

        return action;
    }

    /**
     * Returns the stored list itself, so changes by callers affect this action.
     */
    public ArrayList<MXPoint> getPointers()
    {
        return this.points;
    }

    public void setPoints(ArrayList<MXPoint> ps)
    {
        // Stores a shallow clone, so later changes to the caller's list do not change this
        // action's points. The anchor starts at the first point.
        this.points = (ArrayList<MXPoint>) ps.clone();
        if (ps != null && ps.size() > 0)
        {
            this.startPoint = (MXPoint)points.get(0);
            this.endPoint = (MXPoint)points.get(ps.size() - 1);
            this.anchorPoint = this.startPoint;
        }
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        // Multi-line dump of id, description and points, for logging.
        str.append("-----MXAction : ").append(id).append("\n");
        str.append("-----Description : ").append(description).append("\n");
        str.append("-----Point : ").append(MXPoint.toString(points));
        return str.toString();
    }
}
