// Stand-in for senab PhotoView's PhotoViewAttacher: on the ImageView it attaches to, a tap on the
// picture goes to the OnPhotoTapListener with x, y as fractions (0..1) of the shown picture's width
// and height; two fingers zoom it (1x to 3x) and one finger moves it while zoomed.
package uk.co.senab.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private static final float MAX_ZOOM = 3f;

    private final ImageView imageView;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;
    /** How the view showed the picture before any zoom; it shows it so again at 1x. */
    private final ImageView.ScaleType scaleType;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix matrix = new Matrix();
    private float zoom = 1f;
    private OnPhotoTapListener onPhotoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        scaleType = imageView.getScaleType();
        // This stub has no double-tap zoom and no fling. The library zooms on a double tap by
        // default.
        gestures = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                tap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoom > 1f) {
                    matrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }
        });
        scaleGestures = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                        return true;
                    }
                });
        imageView.setOnTouchListener(this);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewParent parent = v.getParent();
        // The library gives the drag back to the parent once the picture reaches an edge. Here a
        // zoomed picture keeps every drag.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && parent != null) {
            // While zoomed, a drag moves the picture rather than a pager around it.
            parent.requestDisallowInterceptTouchEvent(zoom > 1f);
        }
        scaleGestures.onTouchEvent(event);
        gestures.onTouchEvent(event);
        return true;
    }

    /**
     * Taps outside the shown picture (on the view's empty margins) are not reported.
     */
    private void tap(float x, float y) {
        Drawable drawable = imageView.getDrawable();
        if (onPhotoTapListener == null || drawable == null) {
            return;
        }
        RectF rect = new RectF(drawable.getBounds());
        imageView.getImageMatrix().mapRect(rect);
        rect.offset(imageView.getPaddingLeft(), imageView.getPaddingTop());
        if (rect.width() > 0 && rect.height() > 0 && rect.contains(x, y)) {
            onPhotoTapListener.onPhotoTap(imageView, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
        }
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (imageView.getDrawable() == null) {
            return;
        }
        float next = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        if (zoom == 1f) {
            // Zooming starts from the picture as the view shows it now.
            baseMatrix.set(imageView.getImageMatrix());
            matrix.set(baseMatrix);
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
        matrix.postScale(next / zoom, next / zoom,
                focusX - imageView.getPaddingLeft(), focusY - imageView.getPaddingTop());
        zoom = next;
        if (zoom == 1f) {
            imageView.setImageMatrix(baseMatrix);
            imageView.setScaleType(scaleType);
            return;
        }
        apply();
    }

    /**
     * Keeps the zoomed picture covering the view: no empty margin on a side it overhangs.
     */
    private void apply() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        float width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        matrix.postTranslate(shift(rect.left, rect.right, width), shift(rect.top, rect.bottom, height));
        imageView.setImageMatrix(matrix);
    }

    private static float shift(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
