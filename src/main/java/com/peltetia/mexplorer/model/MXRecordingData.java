/*
 * Builds recorded user actions from JSON messages sent by a WebView page and from touched native
 * views. Each record holds an action name, a view type, name and value, and absolute screen
 * points. controlTypeToString and VIEW_TYPE_MAPPING normalise the view type, and
 * getRawPointFromWebView turns page coordinates into screen pixels. toString gives a readable
 * summary, and dumpView gives a JSON description of a native view with id and xpath members.
 */
package com.peltetia.mexplorer.model;

import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.peltetia.mexplorer.util.MXUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MXRecordingData
{
    public String actionName;
    public ArrayList<MXPoint> absolutePoints = new ArrayList<MXPoint>();

    public String actionAdditionInfo;///for pan action, holds the pan direction
    public String viewType;
    public String viewName;
    public String viewValue;
    /**
     * Set to the JSON text of the message's meta_data object; otherwise it stays empty.
     */
    String meta_data = "";

    /**
     * Held softly, so the view may be reclaimed; getView then returns null, as it does before
     * setView.
     */
    public SoftReference<android.view.View> viewRef;

    public void setView(android.view.View view)
    {
        viewRef = new SoftReference<android.view.View>(view);
    }

    public android.view.View getView()
    {
        if (viewRef == null)
        {
            return null;
        }
        return viewRef.get();
    }

    /**
     * Used by parseFromView: layout classes collapse to "view" and "select" becomes "combo box";
     * other types pass through unchanged.
     */
    static final HashMap<String, String> VIEW_TYPE_MAPPING = new HashMap<String, String>();

    static
    {
        VIEW_TYPE_MAPPING.put("DecorView", "view");
        VIEW_TYPE_MAPPING.put("RelativeLayout", "view");
        VIEW_TYPE_MAPPING.put("FrameLayout", "view");
        VIEW_TYPE_MAPPING.put("LinearLayout", "view");
        VIEW_TYPE_MAPPING.put("select", "combo box");
    }

    public static MXRecordingData parseFromWebview(WebView webView, String jsonstr)
    {
        MXRecordingData data = null;
        // 17 is outside the codes controlTypeToString names, so a message without ctrlType is
        // typed "here".
        int ctrType = 17;
        try
        {
            JSONObject jsonObject = new JSONObject(jsonstr);
            String act = jsonObject.get("action").toString();
            JSONObject extraObject = null;
            // A message without an extra object yields null, even when its action is known.
            if (jsonObject.has("extra"))
                extraObject = jsonObject.getJSONObject("extra");
            if (extraObject != null)
            {
                data = new MXRecordingData();
                if (extraObject.has("ctrlType"))
                    ctrType = extraObject.getInt("ctrlType");
                //get points
                if (extraObject.has("points"))
                {
                    JSONArray pointsJsonArray = new JSONArray(extraObject.get("points").toString());
                    // clientX and clientY are read as integers and converted to absolute screen
                    // points relative to the given WebView.
                    for (int i = 0, size = pointsJsonArray.length(); i < size; i++)
                    {
                        JSONObject obj = pointsJsonArray.getJSONObject(i);
                        int clientX = obj.getInt("clientX");
                        int clientY = obj.getInt("clientY");
                        data.absolutePoints.add(getRawPointFromWebView(webView, clientX, clientY));
                    }
                }
                // meta_data is read from the top-level message, not from extra.
                if (jsonObject.has("meta_data"))
                {
                    data.meta_data = jsonObject.getJSONObject("meta_data").toString();
                }
                if (act.compareToIgnoreCase("onTouched") == 0)
                {
                    // E.g. ctrlType 3 records "select" on a "check box", while 4, the combo box
                    // itself, stays "tap".
                    data.actionName = "tap";
                    // selectable control types (radio button up to tab, except combo box) are recorded as select
                    if (ctrType >= 2 && ctrType <= 11 && ctrType != 4)
                        data.actionName = "select";

                    data.viewType = controlTypeToString(ctrType);
                    // A "here" type, from an unknown or missing control code, leaves viewName and
                    // viewValue null.
                    if (data.viewType.compareToIgnoreCase("here") != 0)
                    {
                        data.viewName = extraObject.has("name") ? extraObject.get("name").toString() : null;
                        data.viewValue = extraObject.has("value") ? extraObject.get("value").toString() : null;
                    }
                }
                else if (act.compareToIgnoreCase("onMoved") == 0)
                {
                    data.actionName = "pan";
                    // Direction runs from the first point to the last; with no points get(0)
                    // throws, and the catch below returns the record as filled so far.
                    data.actionAdditionInfo = MXPoint.getActionDirectionFrom2Point(data.absolutePoints.get(0), data.absolutePoints.get(data.absolutePoints.size() - 1));
                    data.viewType = "WebView";
                }
                else if (act.compareToIgnoreCase("onChanged") == 0)
                {
                    // E.g. ctrlType 10 gives "select" on a "combobox item"; any other code stays
                    // "change".
                    data.actionName = "change";
                    // a changed combo box item is recorded as select
                    if (ctrType == 10)
                        data.actionName = "select";

                    data.viewName = extraObject.has("name") ? extraObject.get("name").toString() : null;
                    data.viewValue = extraObject.has("value") ? extraObject.get("value").toString() : null;
                    data.viewType = controlTypeToString(ctrType);
                }
                else if (act.compareToIgnoreCase("modalDialog") == 0)
                {
                    String title = extraObject.has("name") ? extraObject.getString("name") : null;
                    String message = extraObject.has("value") ? extraObject.getString("value") : null;
                    String response = extraObject.has("response") ? extraObject.getString("response") : null;
                    String defVal = extraObject.has("defaultValue") ? extraObject.getString("defaultValue") : null;
                    // A missing title or message appears as the text "null"; the response and
                    // default value lines are added only when present.
                    StringBuilder dialogStr = new StringBuilder();
                    dialogStr.append("Closed ").append(title).append(" dialog");
                    dialogStr.append("\nmessage: ").append(message);
                    if (response != null)
                    {
                        dialogStr.append("\nresponse: ").append(response);
                    }
                    if (defVal != null)
                    {
                        dialogStr.append("\ndefault value: ").append(defVal);
                    }
                    data.viewValue = dialogStr.toString();
                    data.viewType = "WebViewModalDialog";
                    data.actionName = "tap";
                    // The record uses the centre of the WebView's screen rectangle as its point.
                    Rect rectView = MXUtils.getRectInScreen(webView);
                    data.absolutePoints.add(new MXPoint(rectView.exactCenterX(), rectView.exactCenterY()));
                }
                else
                {
                    // The generic handler below catches this, so an unknown action returns the
                    // record with points and meta data but no action name.
                    throw new Exception((new StringBuilder()).append("json string is not supported, [").append(jsonstr).append("]").toString());
                }
            }
        }
        catch (JSONException e1)
        {
            e1.printStackTrace();
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        // Null when parsing failed before extra was read or when extra was absent; otherwise the
        // record, possibly only partly filled.
        return data;
    }

    /**
     * Maps the page's control codes 0 to 16 to view type names; any other code gives "here".
     */
    static String controlTypeToString(int ctrType)
    {
        switch (ctrType)
        {
            case 0:
                return "button";
            case 1:
                return "edit box";
            case 2:
                return "radio button";
            case 3:
                return "check box";
            case 4:
                return "combo box";
            case 5:
                return "tree";
            case 6:
                return "list";
            case 7:
                return "list item";
            case 8:
                return "tree item";

            case 9:
                return "item";
            case 10:
                return "combobox item";
            case 11:
                return "tab";
            case 12:
                return "text";
            case 13:
                return "link";
            case 14:
                return "image";
            case 15:
                return "common";
            case 16:
                return "title bar";
            default:
                return "here";
        }
    }

    /**
     * Returns null for a null view. The types "view", "text" and "scroller" first become "here",
     * then the mapping applies. E.g. "LinearLayout" becomes "view" with name and value cleared,
     * while "select" becomes "combo box" and keeps the name read from the view.
     */
    public static MXRecordingData parseFromView(android.view.View v, String viewTypeValue)
    {
        MXRecordingData data = null;
        if (v != null)
        {
            data = new MXRecordingData();
            data.setView(v);
            data.actionName = "tap";
            data.viewType = viewTypeValue.equals("view") || viewTypeValue.equals("text") || viewTypeValue.equals("scroller") ? "here" : viewTypeValue;
            data.viewName = MXUtils.getStringFromView(v, true);
            if (!TextUtils.isEmpty(data.viewType))
            {
                String supportedViewType = VIEW_TYPE_MAPPING.containsKey(data.viewType) ? VIEW_TYPE_MAPPING.get(data.viewType) : null;
                if (!TextUtils.isEmpty(supportedViewType))
                {
                    data.viewType = supportedViewType;
                    ///We don't need get state of view, necessary : Enter/Change action
                    if (supportedViewType.equals("view"))
                    {
                        data.viewValue = data.viewName = null;
                    }
                }
            }
        }
        return data;
    }

    @Override
    public String toString()
    {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Action name = ").append(this.actionName);
        // Each part is appended only when non-empty; the view name and value appear only after a
        // view type.
        if (!TextUtils.isEmpty(this.actionAdditionInfo))
        {
            stringBuilder.append(" " + this.actionAdditionInfo);
        }
        if (!TextUtils.isEmpty(this.viewType))
        {
            stringBuilder.append("\nView=" + this.viewType);
            if (!TextUtils.isEmpty(this.viewName))
            {
                stringBuilder.append(" " + this.viewName);
            }
            if (!TextUtils.isEmpty(this.viewValue))
            {
                stringBuilder.append(" " + this.viewValue);
            }
        }
        if (this.absolutePoints != null && this.absolutePoints.size() > 0)
        {
            stringBuilder.append("\nPoints = " + MXPoint.toString(this.absolutePoints));
        }
        return stringBuilder.toString();
    }

    /**
     * Builds the JSON text by hand; a null view gives "{}" and d is not read. Every member but the
     * final value ends with a comma, so value must stay last.
     */
    public static String dumpView(android.view.View v, MXRecordingData d)
    {
        StringBuilder b = new StringBuilder();
        b.append("{");
        if (v != null)
        {
            String desc = MXUtils.safeCharSeqToString(v.getContentDescription());
            b.append("\"element_type\": \"native\",");
            b.append("\"action\": \"" + d.actionName + "\",");
            b.append("\"class_name\": { \"value\": \"" + v.getClass().getName() + "\"},");
            String xpath = ".";
            int id = v.getId();
            // -1 is View.NO_ID, a view without an id, so no id member is written.
            if (-1 != id)
            {
                try
                {
                    // getResourceName throws for ids not found in the resources; the error is
                    // logged and the id member is left out.
                    String id_s = v.getResources().getResourceName(id);
                    b.append("\"id\": { \"value\": \"" + id_s + "\"},");
                }
                catch (Exception ex)
                {
                    Log.d("", "Could not get Id of element " + ex.toString());
                }
            }
            String value = MXUtils.getStringFromView(v, true);
            // A value equal to the eight-asterisk string is written as empty, the same as a
            // missing value.
            if (value == null || value.compareToIgnoreCase("********") == 0)
                value = "";
            // The content description takes precedence as the xpath; text is used only when there
            // is no description.
            if (!desc.isEmpty())
            {
                xpath = String.format("//*[@content-desc='%s']", desc);
                b.append("\"xpath\": { \"value\": \"" + xpath + "\"},");
            }
            else if (!value.isEmpty() && -1 == "enter_text".indexOf(d.actionName))//Hidden value of some actions
            {
                // Skipped when the action name occurs inside "enter_text", e.g. for "enter_text"
                // itself; "tap" is not found there, so it gets a text xpath.
                xpath = String.format("//*[@text='%s']", value);
                b.append("\"xpath\": { \"value\": \"" + xpath + "\"},");
            }
            b.append("\"value\": \"" + value + "\"");
        }
        b.append("}");
        return b.toString();
    }

    /**
     * Passes the client coordinates through MXUtils.convertDpPointToPixel and adds the WebView's
     * top-left screen offset; e.g. a converted (30,60) in a WebView whose screen rectangle starts
     * at (0,200) becomes (30,260).
     */
    static MXPoint getRawPointFromWebView(WebView webView, float clientX, float clientY)
    {

        PointF webViewPoint = MXUtils.convertDpPointToPixel(webView.getContext(), clientX, clientY);
        Rect pRect = MXUtils.getRectInScreen(webView);
        return new MXPoint(webViewPoint.x + pRect.left,
                webViewPoint.y + pRect.top);
    }
}
