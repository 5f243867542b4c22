/*
 * Extends the zoomable view so that one finger draws, two- and three-finger gestures go to
 * base-view handlers, and drawing is clipped to the zoomed viewport. dispatchTouchEvent first
 * feeds every event to a gesture detector, which forwards long presses and single taps to the draw
 * delegate. It then uses motionType to route events to the one-, two- or three-finger handler, and
 * each handler updates motionType. One-finger events become begin, drawing and end calls carrying
 * both screen and content coordinates. setViewPort must be called before the first draw, because
 * dispatchDraw reads viewPort.
 */
package com.peltetia.mexplorer.editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.peltetia.mexplorer.libs.zoomview.MXZoomView;
import com.peltetia.mexplorer.model.MXPoint;

import java.lang.ref.SoftReference;

/**
 * use this class instead of MXZoomView for this aplication
 *
 */
public class MXZoomContainerView extends MXZoomView {

	private GestureDetector gesture;
	// viewport of whole zoom view
	private RectF viewPort;
	/**
	 * Held softly, so the delegate can be collected; every call site checks getDrawDelegate for
	 * null.
	 */
	private SoftReference<MXDrawSourceInterface> _drawDelegateReference;

	/**
	 * Unknow is idle; an X-Finger state means that handler saw ACTION_DOWN, and an X-Fingering
	 * state means it saw ACTION_MOVE.
	 */
	enum MotionEventType {
		Unknow, OneFinger, OneFingering, TwoFinger, TwoFingering, ThreeFinger, ThreeFingering,
	}

	private MotionEventType motionType = MotionEventType.Unknow;

	// use this constructor
	public MXZoomContainerView(Context context, MXDrawSourceInterface drawDelegate) {
		super(context);
		_drawDelegateReference = new SoftReference<MXDrawSourceInterface>(
				drawDelegate);
		gesture = new GestureDetector(getContext(),
				new ZoomViewGestureListener(this));
	}

	/**
	 * define the viewport of whole zoom view
	 * 
	 * @param rect
	 *            : viewport in zoom view
	 */
	public void setViewPort(RectF rect) {
		// Copies the rect, so later changes to the caller's object do not move the clip area.
		viewPort = new RectF(rect);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector sees each event before any action is rewritten to CANCEL below.
		this.gesture.onTouchEvent(ev);
		boolean isEvent = false;
		// Moves are handled here only in a -Fingering state, and two-finger moves also need two
		// pointers. A move while still in OneFinger, TwoFinger or ThreeFinger goes to the
		// superclass.
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			if (this.motionType == MotionEventType.OneFingering) {
				this.processSingleTouchEvent(ev);
				isEvent = true;
			} else if (this.motionType == MotionEventType.TwoFingering && ev.getPointerCount() >= 2) {
				this.processDoubleTouchEvent(ev);
				isEvent = true;
			} else {
				if (this.motionType == MotionEventType.ThreeFingering) {
					this.processThreeFingerEvent(ev);
					isEvent = true;
				}
			}
		} else {
			// When the pointer count no longer fits the gesture that began, the state is reset and
			// the event is rewritten as ACTION_CANCEL, so the handler closes that gesture. Because
			// the reset happens first, at most one of these three blocks runs per event.
			if (this.motionType == MotionEventType.OneFinger && ev.getPointerCount() != 1) {
				this.motionType = MotionEventType.Unknow;
				ev.setAction(MotionEvent.ACTION_CANCEL);
				this.processSingleTouchEvent(ev);
				isEvent = true;
			}
			if (this.motionType == MotionEventType.TwoFinger && ev.getPointerCount() != 2) {
				this.motionType = MotionEventType.Unknow;
				ev.setAction(MotionEvent.ACTION_CANCEL);
				this.processDoubleTouchEvent(ev);
				isEvent = true;
			}

			if (this.motionType == MotionEventType.ThreeFinger
					&& ev.getPointerCount() < 3) {
				this.motionType = MotionEventType.Unknow;
				ev.setAction(MotionEvent.ACTION_CANCEL);
				this.processThreeFingerEvent(ev);
				isEvent = true;
			}
		}
		// Handled events are consumed and redrawn; all others, including UP in a -Fingering state,
		// return the superclass's result.
		if (isEvent) {
			this.reDrawView();
		} else {
			isEvent = super.dispatchTouchEvent(ev);
		}
		return isEvent;
	}

	@Override
	protected void processSingleTouchEvent(MotionEvent ev) {
		// Only the plain DOWN, MOVE, UP and CANCEL values change the state; pointer down and up
		// actions leave it, and the event is drawn either way.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.motionType = MotionEventType.OneFinger;
			break;

		case MotionEvent.ACTION_MOVE:
			this.motionType = MotionEventType.OneFingering;
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			this.motionType = MotionEventType.Unknow;
			break;
		}
		
		this.drawWithPoint(ev);
	}

	@Override
	protected void processDoubleTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.motionType = MotionEventType.TwoFinger;
			break;

		case MotionEvent.ACTION_MOVE:
			this.motionType = MotionEventType.TwoFingering;
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			this.motionType = MotionEventType.Unknow;
			break;
		}
		super.processDoubleTouchEvent(ev);
	}

	@Override
	protected void processThreeFingerEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.motionType = MotionEventType.ThreeFinger;
			break;

		case MotionEvent.ACTION_MOVE:
			this.motionType = MotionEventType.ThreeFingering;
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			this.motionType = MotionEventType.Unknow;
			break;
		}
		// After the state update, three-finger events go to the base view's
		// single-touch-outside-minimap handling.
		super.processSingleTouchOutsideMinimap(ev);
	}

	// draw line with one finger
	private void drawWithPoint(MotionEvent ev) {
		MXPoint absoluteMXPoint = this.absolutePointFromTouch(ev.getX(),
				ev.getY());
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (this.getDrawDelegate() != null) {
				this.getDrawDelegate().onDrawSourceDrawBegin(
						new MXPoint(ev.getX(), ev.getY()), absoluteMXPoint);
			}
			break;

		case MotionEvent.ACTION_MOVE:
			if (this.getDrawDelegate() != null) {
				this.getDrawDelegate().onDrawSourceDrawing(
						new MXPoint(ev.getX(), ev.getY()), absoluteMXPoint);
			}
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			this.motionType = MotionEventType.Unknow;

			if (this.getDrawDelegate() != null) {
				this.getDrawDelegate().onDrawSourceDrawEnd(
						new MXPoint(ev.getX(), ev.getY()), absoluteMXPoint);
			}
			break;
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		RectF canvasRect = new RectF();
		float w = 0;
		float h = 0;
		// The viewport is scaled by zoom, capped at the view size and centered. For example, a
		// 400x300 viewport at zoom 2 in a 600x800 view gives 800x600, capped to 600x600, so the
		// clip is left 0, top 100, right 600, bottom 700.
		w = viewPort.width() * this.getZoom();
		h = viewPort.height() * this.getZoom();
		if (w > this.getWidth()) {
			w = this.getWidth();
		}
		if (h > this.getHeight()) {
			h = this.getHeight();
		}
		canvasRect.left = (this.getWidth() - w) / 2;
		canvasRect.top = (this.getHeight() - h) / 2;

		canvasRect.right = canvasRect.left + w;
		canvasRect.bottom = canvasRect.top + h;

		canvas.clipRect(canvasRect);
		super.dispatchDraw(canvas);
	}

	/*-----------------Reuse functions-------------------*/
	
	// converts a touch point on screen to a point in content coordinates
	public MXPoint absolutePointFromTouch(float xInvert, float yInvert) {
		// Reads only the scale and translation entries, so any rotation or skew is ignored. The
		// result is (touch - translation) / scale; e.g. translation -100, scale 2 and touch 50
		// give (100 + 50) / 2 = 75.
		Matrix matrix = this.getZoomMatrix();
		float[] f = new float[9];
		matrix.getValues(f);
		float scale_x = f[Matrix.MSCALE_X];
		float scale_y = f[Matrix.MSCALE_Y];
		
		float x = -f[Matrix.MTRANS_X];
		float y = -f[Matrix.MTRANS_Y];
		x = (x + xInvert) / scale_x;
		y = (y + yInvert) / scale_y;

		MXPoint absolutePoint = new MXPoint(x, y);
		return absolutePoint;
	}

	// converts a point in content coordinates back to a touch point on screen
	public MXPoint touchPointFromAbsolute(float xInvert, float yInvert) {
		Matrix matrix = this.getZoomMatrix();
		float[] f = new float[9];
		matrix.getValues(f);
		float scale_x = f[Matrix.MSCALE_X];
		float scale_y = f[Matrix.MSCALE_Y];

		float x = -f[Matrix.MTRANS_X];
		float y = -f[Matrix.MTRANS_Y];
		// Inverts absolutePointFromTouch as content * scale + translation, so 75 maps back to 75 *
		// 2 - 100 = 50.
		x = (xInvert * scale_x - x);
		y = (yInvert * scale_y - y);

		MXPoint absolutePoint = new MXPoint(x, y);
		return absolutePoint;
	}

	//-------------------------Delegate-----------------------------
	public MXDrawSourceInterface getDrawDelegate() {
		// Returns null once the soft reference has been cleared.
		if (this._drawDelegateReference != null) {
			return this._drawDelegateReference.get();
		} else {
			return null;
		}
	}
	
	/**
	 * Only long press and single tap up do work; the other overrides return
	 * SimpleOnGestureListener's defaults.
	 */
	public static class ZoomViewGestureListener extends GestureDetector.SimpleOnGestureListener{
		private MXZoomContainerView zoomView;
		
		
		public ZoomViewGestureListener(MXZoomContainerView zoomContainerView) {
			this.zoomView = zoomContainerView;
		}
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			return super.onDoubleTap(e);
		}
		@Override
		public boolean onDoubleTapEvent(MotionEvent e) {
			return super.onDoubleTapEvent(e);
		}
		@Override
		public boolean onDown(MotionEvent e) {
			return super.onDown(e);
		}
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			return super.onFling(e1, e2, velocityX, velocityY);
		}
		@Override
		public void onLongPress(MotionEvent e) {
			this.zoomView.getDrawDelegate();
			if (this.zoomView.getDrawDelegate() != null) {
				this.zoomView.getDrawDelegate().onDrawSourceLongPressed(
						new MXPoint(e.getX(), e.getY()), 
						this.zoomView.absolutePointFromTouch(e.getX(), e.getY()));
			}
			super.onLongPress(e);
		}
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return super.onScroll(e1, e2, distanceX, distanceY);
		}
		@Override
		public void onShowPress(MotionEvent e) {
			super.onShowPress(e);
		}
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			return super.onSingleTapConfirmed(e);
		}
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			if (this.zoomView.getDrawDelegate() != null) {
				this.zoomView.getDrawDelegate().onDrawSourceSingleTapUp(
						new MXPoint(e.getX(), e.getY()),
						this.zoomView.absolutePointFromTouch(e.getX(), e.getY()));
			}
			// The tap is forwarded, but the default false is returned, so it is not reported as
			// consumed.
			return super.onSingleTapUp(e);
		}
	}
}
