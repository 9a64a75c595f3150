/*
 * Holds one transform matrix that zooms an image to a chosen point and keeps the image inside the
 * view. Callers first supply the image bounds (where the image is drawn) and the view bounds.
 * zoomToPoint then maps a relative point to absolute coordinates, scales around it, moves it to
 * the view center and clamps the translation. Each change to the transform or the image bounds
 * recomputes the transformed bounds and notifies the listener, but only while enabled.
 */
package com.codetroopers.festrooperAndroid.util.fresco;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import timber.log.Timber;

public class ZoomedController {

    private TransformationListener mListener = null;

    private boolean mIsEnabled = false;

    private final RectF mViewBounds = new RectF();
    private final RectF mImageBounds = new RectF();
    private final RectF mTransformedImageBounds = new RectF();
    private final Matrix mActiveTransform = new Matrix();
    /**
     * Scratch buffer for point mapping; only the first two slots are used here.
     */
    private final float[] mTempValues = new float[9];
    private final RectF mTempRect = new RectF();

    public static ZoomedController newInstance(){
        return new ZoomedController();
    }

    public void setListener(TransformationListener listener) {
        mListener = listener;
    }

    public void setEnabled(boolean enabled) {
        mIsEnabled = enabled;
    }

    public boolean isEnabled() {
        return mIsEnabled;
    }

    public void setImageBounds(final RectF imageBounds) {
        // Equal bounds are ignored, so repeated layout passes do not notify the listener; unlike
        // setViewBounds, a change here fires onTransformChanged.
        if (!imageBounds.equals(mImageBounds)) {
            mImageBounds.set(imageBounds);
            onTransformChanged();
        }
    }

    public RectF getImageBounds() {
        return mImageBounds;
    }

    public void setViewBounds(final RectF viewBounds) {
        mViewBounds.set(viewBounds);
    }

    public Matrix getTransform() {
        return mActiveTransform;
    }

    /**
     * Maps array of 2D points from given coordinate system to absolute one.
     *
     * @param destPoints destination array
     * @param srcPoints  source array (can be the same as destPoints)
     * @param pointsNum  number of points (xy pairs) to map
     */
    private void mapRelativeToAbsolute(float[] destPoints, float[] srcPoints, int pointsNum) {
        // Points are fractions of the image bounds: with left 20 and width 200, x 0.5 maps to
        // 0.5*200+20 = 120.
        for (int i = 0; i < pointsNum; i++) {
            final int indexX = i * 2 + 0;
            final int indexY = i * 2 + 1;
            destPoints[indexX] = srcPoints[indexX] * mImageBounds.width() + mImageBounds.left;
            destPoints[indexY] = srcPoints[indexY] * mImageBounds.height() + mImageBounds.top;
        }
    }

    public void zoomToPoint(float scale, PointF imagePoint) {
        Timber.d("zoomToPoint");
        calculateZoomToPointTransform(mActiveTransform, scale, imagePoint);
        onTransformChanged();
    }

    /**
     * Writes into outTransform rather than notifying anyone, so zoomToPoint decides when listeners
     * hear of the change; imagePoint must be non-null.
     */
    protected void calculateZoomToPointTransform(Matrix outTransform, float scale, PointF imagePoint) {
        // Transformation from relative to image coordinate system to absolute one;
        mTempValues[0] = imagePoint.x;
        mTempValues[1] = imagePoint.y;
        mapRelativeToAbsolute(mTempValues, mTempValues, 1);

        // We need to center the point to which we want to zoom.
        float transX = mViewBounds.centerX() - mTempValues[0];
        float transY = mViewBounds.centerY() - mTempValues[1];

        // Scaling around the mapped point leaves that point fixed, so the translation that follows
        // moves exactly that point to the view center.
        outTransform.setScale(scale, scale, mTempValues[0], mTempValues[1]);
        outTransform.postTranslate(transX, transY);

        // Clamping runs last so it can undo part of the centering where centering would leave
        // empty space beside a large image.
        limitTranslation(outTransform);
    }

    private void onTransformChanged() {
        // mTransformedImageBounds is refreshed even while disabled, so it stays in step with the
        // matrix.
        mActiveTransform.mapRect(mTransformedImageBounds, mImageBounds);
        if (mListener != null && isEnabled())
            mListener.onTransformChanged(mActiveTransform);
    }

    private boolean limitTranslation(Matrix outTransform) {
        // Maps the untransformed image bounds through the candidate matrix to see where the image
        // would land; returns whether a correction was applied.
        mTempRect.set(mImageBounds);
        outTransform.mapRect(mTempRect);
        float offsetLeft = getOffset(
                mTempRect.left, mTempRect.right,
                mViewBounds.left, mViewBounds.right,
                mImageBounds.centerX());
        float offsetTop = getOffset(
                mTempRect.top, mTempRect.bottom,
                mViewBounds.top, mViewBounds.bottom,
                mImageBounds.centerY());
        if (offsetLeft != 0 || offsetTop != 0) {
            outTransform.postTranslate(offsetLeft, offsetTop);
            return true;
        }
        return false;
    }

    /**
     * imgCenter is the center of the untransformed image bounds, used as the anchor that a small
     * image is centered on.
     */
    private float getOffset(
            float imgStart,
            float imgEnd,
            float limitStart,
            float limitEnd,
            float imgCenter) {
        float imgSize = imgEnd - imgStart;
        float limitSize = limitEnd - limitStart;
        float distanceToCenter = imgCenter;
        // Example: view 0..100, anchor 50, image 10..40; size 30 < 2*min(50,50) = 100, so it
        // returns 50-25 = 25 and the image moves to 35..65.
        if (imgSize < 2 * Math.min(distanceToCenter - limitStart, limitEnd - distanceToCenter)) {
            // the image fits the view, move to the center
            return distanceToCenter - (imgEnd + imgStart) / 2f;
        } else if (imgSize < limitSize) {
            // The image is smaller than the view but cannot sit centered on the anchor without
            // leaving the view, so it is pinned to the edge on the anchor's side of the view
            // center.
            return distanceToCenter < (limitStart + limitEnd) / 2f
                    ? limitStart - imgStart
                    : limitEnd - imgEnd;
        } else if (imgStart > limitStart) {
            return limitStart - imgStart;
        } else if (imgEnd < limitEnd) {
            return limitEnd - imgEnd;
        }
        return 0;
    }
}
