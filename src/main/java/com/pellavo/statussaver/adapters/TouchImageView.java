package com.pellavo.statussaver.adapters;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image view that a pinch zooms, from the fitted size up to five times it.
 */
public class TouchImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {

    private static final float MAX_ZOOM = 5;

    private final ScaleGestureDetector scaleDetector;
    private float zoom = 1;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Always true, so the view keeps getting the rest of each gesture for the detector.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Clamps so the total zoom stays between 1 and MAX_ZOOM: at zoom 4 a factor of 2 becomes
        // 1.25, reaching 5.
        float factor = Math.max(1 / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
        zoom *= factor;
        // The fitted image's matrix is the start; from the first pinch on the view keeps its own.
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning false here would make the detector ignore the pinch.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
