package com.peltetia.mexplorer.editor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.peltetia.mexplorer.util.MXDrawUtils;
import com.peltetia.mexplorer.util.MXEnum;
import com.peltetia.mexplorer.view.MXGridView;

/**
 * This class is a view contains blur views, grid views, shape views, action views and drawing views.
 */

public class MXEditorView extends RelativeLayout {

    // a image view contains the photo
    private ImageView _imageView;

    // blur view
    private MXBlurView _blurView;

    // grid view
    private MXGridView _gridView;

    // shape view
    private MXShapeView _shapeView;

    // action view
    private MXActionView _actionView;

    // drawing view
    private MXDrawingView _drawingView;

    // drawing source shared by the layers
    private MXDrawSourceInterface _source;

    public MXEditorView(Context context, MXDrawSourceInterface source) {
        super(context);
        // Zero is a fully transparent colour, so only the layers show.
        this.setBackgroundColor(0);
        _source = source;

        _imageView = new ImageView(context);

        _blurView = new MXBlurView(context, _source);

        _gridView = new MXGridView(context);

        _shapeView = new MXShapeView(context, _source);

        _actionView = new MXActionView(context, _source);

        _drawingView = new MXDrawingView(context, _source);

        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // All layers fill the parent and sit on top of each other. Touches go to the last added
        // child first, so the drawing view sees them before the layers below it.
        this.addView(_imageView, relativeParams);
        this.addView(_blurView, relativeParams);
        this.addView(_gridView, relativeParams);
        this.addView(_shapeView, relativeParams);
        this.addView(_actionView, relativeParams);
        this.addView(_drawingView, relativeParams);

        // Ten grid lines, each drawn with a border width of 1.
        _gridView.setNumberOfLines(10);
        _gridView.setGridBorder(1.f);
    }

    /**
     * Draws the layers in a fixed order, each over the one before: photo at the bottom, then blur,
     * grid, shapes, actions, and drawings on top. Keep this order the same as the addView order in
     * the constructor.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        _imageView.draw(canvas);
        _blurView.draw(canvas);
        _gridView.draw(canvas);
        _shapeView.draw(canvas);
        _actionView.draw(canvas);
        _drawingView.draw(canvas);
    }

    public void setGridColor(int color) {
        _gridView.setGridColor(color);
    }

    public void setGridType(MXEnum.MXGridType gridType) {
        _gridView.setGridType(gridType);
    }

    public MXDrawingView getDrawingView() {
        return _drawingView;
    }

    /**
     * Set a bitmap to the image view.
     * @param bitmap a bitmap image
     */
    public void setBitmap(Bitmap bitmap) {
        // Recycles the old bitmap before the new one is set, so each call releases the previous
        // image.
        cleanup();
        _imageView.setImageBitmap(bitmap);
    }

    /**
     * Release resources allocated for this view.
     * Should be called when destroying this view.
     */
    public void cleanup() {
        MXDrawUtils.recycleImageView(_imageView);
    }
}
