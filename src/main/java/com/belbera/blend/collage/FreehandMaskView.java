/*
 * Lets the user trace a freehand outline over a bitmap and cut that region out as a new layer.
 * Touch events append points to the static points list, and onDraw turns them into a dashed white
 * curve over the bitmap. The outline closes when a touch returns near the first point or on
 * release. saveMaskedImage then fills the outline, draws the source through it with SRC_IN and
 * hands the result to MasterActivity.addLayer. reset clears all tracing state for a new attempt.
 */
package com.belbera.blend.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FreehandMaskView extends View implements View.OnTouchListener {

	private Bitmap sourceBitmap;
	private Paint paint;
	Path path;
	/**
	 * Static, so every instance shares one list, and each constructor replaces it with a new empty
	 * list.
	 */
	public static List<Point> points;
	/**
	 * Stays true until the outline closes; after that, touches add no more points.
	 */
	boolean isDrawing = true;
	Point startPoint = null;
	boolean hasStartPoint = false;
	Point endPoint = null;
	private RectF textRect;
	private Context context;

	public FreehandMaskView(Context context, Bitmap bitmap) {
		super(context);
		path = new Path();
		textRect = new RectF();

		this.sourceBitmap = bitmap;
		this.context = context;
		setFocusable(true);
		setFocusableInTouchMode(true);

		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setPathEffect(new DashPathEffect(new float[] { 10, 20 }, 0));
		paint.setStrokeWidth(5);
		paint.setColor(Color.WHITE);

		setOnTouchListener(this);
		this.points = new ArrayList<Point>();
		hasStartPoint = false;
	}

	// True when start lies within 3px of end and at least 10 points were drawn.
	private boolean isNearPoint(Point start, Point end) {
		int startX = (int) (end.x - 3);
		int startY = (int) (end.y - 3);

		int endX = (int) (end.x + 3);
		int endY = (int) (end.y + 3);

		// Open box of side 6 around end: for end (100,100), start.x and start.y must each lie
		// strictly between 97 and 103.
		if ((startX < start.x && start.x < endX)
				&& (startY < start.y && start.y < endY)) {
			if (points.size() < 10) {
				return false;
			}
			return true;
		}
		return false;
	}

	public void reset() {
		points.clear();
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		isDrawing = true;
		startPoint = null;
		endPoint = null;
		hasStartPoint = false;

		path.reset();
		invalidate();
	}

	public void saveMaskedImage() {

		// Sized to the screen rather than the source, and the source is drawn at 0,0, so the
		// cut-out keeps its on-screen position.
		Bitmap resultBitmap = Bitmap.createBitmap(
				MainActivity.getInstance().displayMetrics.widthPixels,
				MainActivity.getInstance().displayMetrics.heightPixels,
				sourceBitmap.getConfig());

		Canvas resultCanvas = new Canvas(resultBitmap);

		int color = Color.argb(255, 51, 51, 51);

		Paint paint = new Paint();
		paint.setColor(color);
		paint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));
		textRect.top = 100;
		textRect.bottom = textRect.top + 50;
		textRect.left = 0;
		textRect.right = (int) paint.measureText("hello");

		Path path = new Path();
		for (int i = 0; i < points.size(); i++) {
			path.lineTo(points.get(i).x, points.get(i).y);
		}

		// Default Paint style is FILL, so this paints the inside of the outline. The blur softens
		// its edge, and SRC_IN then carries that softness into the cut-out's alpha.
		resultCanvas.drawPath(path, paint);

		// Keep only the part of the source bitmap inside the drawn outline
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		resultCanvas.drawBitmap(sourceBitmap, 0, 0, paint);

		MasterActivity.getInstance().addLayer(resultBitmap);
		ImageEditActivity.getInstance().finish();
	}

	@Override
	public void onDraw(Canvas canvas) {

		canvas.drawBitmap(sourceBitmap, 0, 0, null);

		boolean first = true;

		// Walks every second point. The first starts the path, each later even index is a quad
		// control point ending at the next point, and a last index with no successor becomes a
		// straight line. For 5 points: 0 is moveTo, 2 is quadTo ending at 3, and 4 is lineTo and
		// becomes endPoint.
		for (int i = 0; i < points.size(); i += 2) {
		     Point point = points.get(i);

		     if (first) {
		         first = false;
		         path.moveTo(point.x, point.y);
		     }

		     else 
		     {
		    	 if(i < points.size() - 1)
		    	 {
			         Point next = points.get(i + 1);
			         path.quadTo(point.x, point.y, next.x, next.y);
		    	 
		    	 }
		    	 else
		    	 {
			    	 endPoint=point;
		    		 path.lineTo(point.x, point.y);
		    	 }
		     }
		 }


		canvas.drawPath(path, paint);
	}

	@Override
	public boolean onTouch(View v, MotionEvent me) {

		Point touchedPoint = new Point();
		touchedPoint.x = (int) me.getX();
		touchedPoint.y = (int) me.getY();
		if (isDrawing) {
			if (hasStartPoint) {
				// After the first point, a touch inside the start box with 10 or more points
				// closes the outline with startPoint and shows the option layout.
				if (!isNearPoint(startPoint, touchedPoint)) {
					points.add(touchedPoint);
				} else {
					points.add(startPoint);

					isDrawing = false;
					MainActivity.getInstance().findViewById(R.id.optionLyt)
							.setVisibility(View.VISIBLE);
				}
			} else {
				points.add(touchedPoint);
			}

			if (!hasStartPoint) {
				startPoint = touchedPoint;
				hasStartPoint = true;
			}
		}
		invalidate();
		if (me.getAction() == MotionEvent.ACTION_UP) {
			this.endPoint = touchedPoint;
			// On release, close the outline back to the start point
			if (isDrawing && points.size() > 12) {
				if (!isNearPoint(startPoint, endPoint)) {
					isDrawing = false;
					points.add(startPoint);
					MainActivity.getInstance().findViewById(R.id.optionLyt)
							.setVisibility(View.VISIBLE);
				}
			}
		}

		// Returning true consumes the event, so later moves and the release keep arriving here.
		return true;
	}

	class Point {
		float x, y;

		@Override
		public String toString() {
			return x + ", " + y;
		}
	}
}
