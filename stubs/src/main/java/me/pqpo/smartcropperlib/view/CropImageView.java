// Stand-in for the SmartCropper fork's CropImageView (me.pqpo.smartcropperlib, not served by the
// registry): shows the bitmap with a four-corner crop frame (from setImageToCrop; setImage shows it
// without one). Dragging a corner moves it, and crop() cuts the framed quadrilateral out of the
// bitmap, straightened into a rectangle. The frame starts at the bitmap's edges (no edge detection).
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import me.pqpo.smartcropperlib.callBack.DragCallBack;

public class CropImageView extends ImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius = 12 * getResources().getDisplayMetrics().density;
    private Bitmap bitmap;
    /** Corners in bitmap pixels: top-left, top-right, bottom-right, bottom-left; null when not cropping. */
    private float[] points;
    private int dragging = -1;
    private DragCallBack dragCallBack;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x2d, 0x8c, 0xf0));
        paint.setStrokeWidth(radius / 4);
    }

    public void setImageToCrop(Bitmap bitmap) {
        setImage(bitmap);
        if (bitmap != null) {
            float w = bitmap.getWidth(), h = bitmap.getHeight();
            points = new float[]{0, 0, w, 0, w, h, 0, h};
        }
    }

    public void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        points = null;
        setImageBitmap(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setDragCallBack(DragCallBack dragCallBack) {
        this.dragCallBack = dragCallBack;
    }

    public Bitmap crop() {
        float[] p = points;
        if (bitmap == null || p == null) return null;
        int w = (int) Math.max(Math.hypot(p[2] - p[0], p[3] - p[1]), Math.hypot(p[4] - p[6], p[5] - p[7]));
        int h = (int) Math.max(Math.hypot(p[6] - p[0], p[7] - p[1]), Math.hypot(p[4] - p[2], p[5] - p[3]));
        if (w < 1 || h < 1) return null;
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(p, 0, new float[]{0, 0, w, 0, w, h, 0, h}, 0, 4);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    /** The corners in view coordinates. */
    private float[] viewPoints() {
        float[] v = points.clone();
        getImageMatrix().mapPoints(v);
        for (int i = 0; i < 8; i += 2) {
            v[i] += getPaddingLeft();
            v[i + 1] += getPaddingTop();
        }
        return v;
    }

    /**
     * Only the frame outline and the corner circles are drawn. SmartCropper's CropImageView can
     * also dim the area outside the frame and draw guide lines, through its XML attributes, which
     * this stub ignores.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points == null) return;
        float[] v = viewPoints();
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(v[i], v[i + 1], v[(i + 2) % 8], v[(i + 3) % 8], paint);
            canvas.drawCircle(v[i], v[i + 1], radius, paint);
        }
    }

    /**
     * Only the four corners can be dragged, and no magnifier is shown. SmartCropper's
     * CropImageView can also drag the edge midpoints to move a whole side, and can show a
     * magnifier while a point is dragged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (points == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] v = viewPoints();
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(v[2 * i] - event.getX(), v[2 * i + 1] - event.getY()) <= radius * 2) {
                        dragging = i;
                        getParent().requestDisallowInterceptTouchEvent(true);
                        if (dragCallBack != null) dragCallBack.onClickStart();
                        return true;
                    }
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (dragging < 0) break;
                Matrix inverse = new Matrix();
                getImageMatrix().invert(inverse);
                float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
                inverse.mapPoints(p);
                points[2 * dragging] = Math.max(0, Math.min(p[0], bitmap.getWidth()));
                points[2 * dragging + 1] = Math.max(0, Math.min(p[1], bitmap.getHeight()));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging < 0) break;
                dragging = -1;
                if (dragCallBack != null) dragCallBack.onClickEnd();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
