/*
 * Turns annotations into Annotation table rows and back, and edits or deletes them. insert
 * flattens each field into a column: points become text through MXPoint, the colour becomes a hex
 * string through MXColor, and the creation date goes through the base class's UTC form. Reads go
 * through query, which keeps rowid order, then through cursorToAnnotation, which builds the object
 * with newAnnotation and fills it in. open() must be called before any of these methods, because
 * database is only set there.
 */
package com.peltetia.mexplorer.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.text.TextUtils;

import com.peltetia.mexplorer.model.MXAction;
import com.peltetia.mexplorer.model.MXAnnotation;
import com.peltetia.mexplorer.model.MXAudio;
import com.peltetia.mexplorer.model.MXPoint;
import com.peltetia.mexplorer.model.shape.MXArrow;
import com.peltetia.mexplorer.model.shape.MXBlur;
import com.peltetia.mexplorer.model.shape.MXEclipse;
import com.peltetia.mexplorer.model.shape.MXNote;
import com.peltetia.mexplorer.model.shape.MXPencil;
import com.peltetia.mexplorer.model.shape.MXRectangle;
import com.peltetia.mexplorer.model.shape.MXShape;
import com.peltetia.mexplorer.model.shape.MXText;
import com.peltetia.mexplorer.util.MXColor;
import com.peltetia.mexplorer.util.MXEnum;

import java.util.ArrayList;

/**
 * Annotations in the Annotation table, keyed by AnnotationId. Reading one back builds the class
 * its AnnotationType stands for: a shape, a blur, a note, an audio note, or an action for the
 * recorded types.
 */
public class MXAnnotationDataSource extends MXBaseDataSource {

    /**
     * The projection every read uses. cursorToAnnotation finds each column by name, so a column
     * left out here makes getColumnIndex return -1 and that read fail.
     */
    private String[] allColumns = {
        MXDatabaseHelper.ANNOTATION_ID_COL,
        MXDatabaseHelper.ANNOTATION_SCREEN_ID_COL,
        MXDatabaseHelper.ANNOTATION_TYPE_COL,
        MXDatabaseHelper.ANNOTATION_DESC_COL,
        MXDatabaseHelper.ANNOTATION_ZINDEX_COL,
        MXDatabaseHelper.ANNOTATION_ORDER_NUMBER_COL,
        MXDatabaseHelper.ANNOTATION_AUDIO_FILE_NAME_COL,
        MXDatabaseHelper.ANNOTATION__AUDIO_FILE_URL_COL,
        MXDatabaseHelper.ANNOTATION_POINTS_COL,
        MXDatabaseHelper.ANNOTATION_START_POINT_COL,
        MXDatabaseHelper.ANNOTATION_END_POINT_COL,
        MXDatabaseHelper.ANNOTATION_ANCHOR_POINT_COL,
        MXDatabaseHelper.ANNOTATION_LEFT_COL,
        MXDatabaseHelper.ANNOTATION_TOP_COL,
        MXDatabaseHelper.ANNOTATION_WIDTH_COL,
        MXDatabaseHelper.ANNOTATION_HEIGHT_COL,
        MXDatabaseHelper.ANNOTATION_OPACITY_COL,
        MXDatabaseHelper.ANNOTATION_COLOR_COL,
        MXDatabaseHelper.ANNOTATION_SIZE_COL,
        MXDatabaseHelper.ANNOTATION_NAME_COL,
        MXDatabaseHelper.ANNOTATION_CONTENT_COL,
        MXDatabaseHelper.ANNOTATION_CREATED_DATE_COL,
        MXDatabaseHelper.ANNOTATION_META_DATA_COL };

    /**
     * The row id, or -1 when the insert fails (for example when its screen is not stored).
     */
    public long insert(MXAnnotation annotation) {
        ContentValues values = new ContentValues();
        values.put(MXDatabaseHelper.ANNOTATION_ID_COL, annotation.id);
        values.put(MXDatabaseHelper.ANNOTATION_SCREEN_ID_COL, annotation.screenId);
        // The type is stored as its int and read back through MXAnnotationType.fromInt, so a null
        // type cannot be stored.
        values.put(MXDatabaseHelper.ANNOTATION_TYPE_COL, annotation.type.intValue());
        values.put(MXDatabaseHelper.ANNOTATION_DESC_COL, annotation.description);
        values.put(MXDatabaseHelper.ANNOTATION_ZINDEX_COL, annotation.zIndex);
        values.put(MXDatabaseHelper.ANNOTATION_ORDER_NUMBER_COL, annotation.orderNumber);
        values.put(MXDatabaseHelper.ANNOTATION_AUDIO_FILE_NAME_COL, annotation.audioFileName);
        values.put(MXDatabaseHelper.ANNOTATION__AUDIO_FILE_URL_COL, annotation.audioFileURL);
        // The four point columns are text written by MXPoint.toString and parsed back by
        // MXPoint.parseArray and MXPoint.parse when the row is read.
        values.put(MXDatabaseHelper.ANNOTATION_POINTS_COL, MXPoint.toString(annotation.points));
        values.put(MXDatabaseHelper.ANNOTATION_START_POINT_COL, MXPoint.toString(annotation.startPoint));
        values.put(MXDatabaseHelper.ANNOTATION_END_POINT_COL, MXPoint.toString(annotation.endPoint));
        values.put(MXDatabaseHelper.ANNOTATION_ANCHOR_POINT_COL, MXPoint.toString(annotation.anchorPoint));
        values.put(MXDatabaseHelper.ANNOTATION_LEFT_COL, annotation.left);
        values.put(MXDatabaseHelper.ANNOTATION_TOP_COL, annotation.top);
        values.put(MXDatabaseHelper.ANNOTATION_WIDTH_COL, annotation.width);
        values.put(MXDatabaseHelper.ANNOTATION_HEIGHT_COL, annotation.height);
        values.put(MXDatabaseHelper.ANNOTATION_OPACITY_COL, annotation.opacity);
        // Read back with Color.parseColor, and only when the text is not empty.
        values.put(MXDatabaseHelper.ANNOTATION_COLOR_COL, MXColor.intColorToHexaString(annotation.color));
        values.put(MXDatabaseHelper.ANNOTATION_SIZE_COL, annotation.size);
        values.put(MXDatabaseHelper.ANNOTATION_NAME_COL, annotation.name);
        values.put(MXDatabaseHelper.ANNOTATION_CONTENT_COL, annotation.content);
        // Stored in UTC without milliseconds, so a creation time of 10:00:05.750 reads back as
        // 10:00:05.000. A null date is stored as null.
        values.put(MXDatabaseHelper.ANNOTATION_CREATED_DATE_COL, dateToString(annotation.createDate));
        // setMetaData receives this text again when the row is read.
        values.put(MXDatabaseHelper.ANNOTATION_META_DATA_COL, annotation.getMetaData());
        return database.insert(MXDatabaseHelper.TABLE_ANNOTATION, null, values);
    }

    /**
     * The number of rows deleted; 0 for a screen with none.
     */
    public long deleteAnnotationOfScreen(String screenId) {
        // Removes every annotation of the screen in one statement, with the id bound as an
        // argument.
        return database.delete(MXDatabaseHelper.TABLE_ANNOTATION,
                MXDatabaseHelper.ANNOTATION_SCREEN_ID_COL + " = ?", new String[] { screenId });
    }

    /**
     * Changes only the description and the meta data; the number of rows changed is 0 when the id
     * is not stored.
     */
    public long updateAnnotationDescriptionById(String annotationId, String description, String metaData) {
        ContentValues values = new ContentValues();
        values.put(MXDatabaseHelper.ANNOTATION_DESC_COL, description);
        values.put(MXDatabaseHelper.ANNOTATION_META_DATA_COL, metaData);
        return database.update(MXDatabaseHelper.TABLE_ANNOTATION, values,
                MXDatabaseHelper.ANNOTATION_ID_COL + " = ?", new String[] { annotationId });
    }

    /**
     * In the order they were stored.
     */
    public ArrayList<MXAnnotation> annotationOfScreen(String screenId) {
        return query(MXDatabaseHelper.ANNOTATION_SCREEN_ID_COL + " = ?", screenId);
    }

    /**
     * Null when the id is not stored.
     */
    public MXAnnotation getAnnotationById(String annotationId) {
        // If several rows share the id, the one with the lowest rowid is returned.
        ArrayList<MXAnnotation> annotations = query(MXDatabaseHelper.ANNOTATION_ID_COL + " = ?", annotationId);
        return annotations.size() > 0 ? annotations.get(0) : null;
    }

    /**
     * Runs a selection with one bound argument and builds every matching row, ordered by rowid.
     */
    private ArrayList<MXAnnotation> query(String selection, String value) {
        ArrayList<MXAnnotation> result = new ArrayList<MXAnnotation>();
        Cursor cursor = database.query(MXDatabaseHelper.TABLE_ANNOTATION, allColumns, selection,
                new String[] { value }, null, null, "rowid");
        while (cursor.moveToNext()) {
            result.add(cursorToAnnotation(cursor));
        }
        cursor.close();
        return result;
    }

    /**
     * Builds the class for the row's type, then sets the fields every annotation has, with meta
     * data set last.
     */
    private MXAnnotation cursorToAnnotation(Cursor cursor) {
        MXEnum.MXAnnotationType type = MXEnum.MXAnnotationType.fromInt(
                cursor.getInt(cursor.getColumnIndex(MXDatabaseHelper.ANNOTATION_TYPE_COL)));
        // parseArray has to return a list, not null, because isEmpty is called on it next.
        ArrayList<MXPoint> points = MXPoint.parseArray(cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.ANNOTATION_POINTS_COL)));
        MXPoint startPoint = MXPoint.parse(cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.ANNOTATION_START_POINT_COL)));
        MXPoint endPoint = MXPoint.parse(cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.ANNOTATION_END_POINT_COL)));
        // Some rows hold only a start and an end point. In that case the two become the point
        // list, so a two-point shape such as an arrow still gets its geometry. A row with only one
        // of the two keeps an empty list.
        if (points.isEmpty() && startPoint != null && endPoint != null) {
            points.add(startPoint);
            points.add(endPoint);
        }

        // The points go to the constructor before colour and size are applied.
        MXAnnotation annotation = newAnnotation(type, points);
        String color = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.ANNOTATION_COLOR_COL));
        float size = cursor.getFloat(cursor.getColumnIndex(MXDatabaseHelper.ANNOTATION_SIZE_COL));
        // Shapes take only colour and size from the row. Their anchor, left, top, width and height
        // columns are not read.
        if (annotation instanceof MXShape) {
            // The shape rebuilt its geometry from the points; colour and size set its paint.
            if (!TextUtils.isEmpty(color)) {
                ((MXShape) annotation).setColor(Color.parseColor(color));
            }
            ((MXShape) annotation).setSize(size);
        } else {
            // Non-shape annotations get each stored geometry column directly.
            annotation.points = points;
            annotation.startPoint = startPoint;
            annotation.endPoint = endPoint;
            annotation.anchorPoint = MXPoint.parse(cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.ANNOTATION_ANCHOR_POINT_COL)));
            annotation.left = cursor.getFloat(cursor.getColumnIndex(MXDatabaseHelper.ANNOTATION_LEFT_COL));
            annotation.top = cursor.getFloat(cursor.getColumnIndex(MXDatabaseHelper.ANNOTATION_TOP_COL));
            annotation.width = cursor.getFloat(cursor.getColumnIndex(MXDatabaseHelper.ANNOTATION_WIDTH_COL));
            annotation.height = cursor.getFloat(cursor.getColumnIndex(MXDatabaseHelper.ANNOTATION_HEIGHT_COL));
            // An empty or null colour leaves the annotation's own default colour.
            if (!TextUtils.isEmpty(color)) {
                annotation.color = Color.parseColor(color);
            }
            annotation.size = size;
        }

        // These fields are filled in for every class, after the branch above.
        annotation.id = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.ANNOTATION_ID_COL));
        annotation.screenId = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.ANNOTATION_SCREEN_ID_COL));
        // The row's type is kept even when newAnnotation fell back to MXAction.
        annotation.type = type;
        annotation.description = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.ANNOTATION_DESC_COL));
        annotation.zIndex = cursor.getInt(cursor.getColumnIndex(MXDatabaseHelper.ANNOTATION_ZINDEX_COL));
        annotation.orderNumber = cursor.getInt(cursor.getColumnIndex(MXDatabaseHelper.ANNOTATION_ORDER_NUMBER_COL));
        annotation.audioFileName = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.ANNOTATION_AUDIO_FILE_NAME_COL));
        annotation.audioFileURL = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.ANNOTATION__AUDIO_FILE_URL_COL));
        annotation.opacity = cursor.getFloat(cursor.getColumnIndex(MXDatabaseHelper.ANNOTATION_OPACITY_COL));
        annotation.name = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.ANNOTATION_NAME_COL));
        annotation.content = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.ANNOTATION_CONTENT_COL));
        annotation.createDate = stringToDate(cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.ANNOTATION_CREATED_DATE_COL)));
        annotation.setMetaData(cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.ANNOTATION_META_DATA_COL)));
        return annotation;
    }

    /**
     * Picks the class from the type. Ellipse builds MXEclipse and Blackout builds MXBlur. Audio
     * ignores the points. Any type not listed builds an MXAction without points, which
     * cursorToAnnotation then fills from the columns.
     */
    private static MXAnnotation newAnnotation(MXEnum.MXAnnotationType type, ArrayList<MXPoint> points) {
        switch (type) {
            case Arrow:
                return new MXArrow(points);
            case Pencil:
                return new MXPencil(points);
            case Rectangle:
                return new MXRectangle(points);
            case Ellipse:
                return new MXEclipse(points);
            case Blackout:
                return new MXBlur(points);
            case TextBox:
                return new MXText(points);
            case Note:
                return new MXNote(points);
            case Audio:
                return new MXAudio();
            default:
                return new MXAction();
        }
    }
}
