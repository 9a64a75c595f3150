/*
 * Shows a Fresco image drawn through a matrix, so it opens already zoomed to a set scale and
 * point. Setting a controller disables zoom and hooks a listener onto the new image controller.
 * When the final image arrives, zoom is enabled, the image and view bounds go to ZoomedController,
 * and it zooms to the stored scale and point. Each transform change invalidates the view, and
 * onDraw applies the current matrix before Fresco draws; layout also refreshes the bounds.
 */
package com.codetroopers.festrooperAndroid.util.fresco;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchyInflater;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;

import javax.annotation.Nullable;

import timber.log.Timber;

public class ZoomedDraweeView extends DraweeView<GenericDraweeHierarchy> {

    private ZoomedController mZoomableController;
    /**
     * Reused buffers for the bounds handed to the controller, so layout does not allocate.
     */
    private final RectF mImageBounds = new RectF();
    private final RectF mViewBounds = new RectF();
    private RectF oldImageBounds = new RectF();
    /**
     * Point to zoom to, as fractions of the image bounds; it must be non-null when the final image
     * is set, because the controller reads its coordinates then.
     */
    private PointF pointToZoom;
    /**
     * Stays 0 until setScaleValue is called; both zoom settings are read only when the final image
     * arrives, so set them before that.
     */
    private float scaleValue;

    public ZoomedDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateHierarchy(context, attrs);
        init();
    }

    protected void inflateHierarchy(Context context, @Nullable AttributeSet attrs) {
        final Resources resources = context.getResources();
        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(resources)
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        // XML attributes are applied after the default, so FIT_CENTER holds only when the layout
        // sets no scale type.
        GenericDraweeHierarchyInflater.updateBuilder(builder, context, attrs);
        setAspectRatio(builder.getDesiredAspectRatio());
        setHierarchy(builder.build());
    }

    private void init() {
        mZoomableController = createZoomableController();
        mZoomableController.setListener(mZoomableListener);
    }

    protected void getImageBounds(RectF outBounds) {
        getHierarchy().getActualImageBounds(outBounds);
    }

    protected void getLimitBounds(RectF outBounds) {
        outBounds.set(0, 0, getWidth(), getHeight());
    }

    @Override
    public void setController(@Nullable DraweeController draweeController) {
        // Passing null first detaches the listener from the old controller, and zoom is disabled
        // so the old transform stops redrawing before the new controller is attached.
        setControllersInternal(null);
        mZoomableController.setEnabled(false);
        setControllersInternal(draweeController);
    }

    private void setControllersInternal(@Nullable DraweeController draweeController) {
        // getController() still returns the previous controller here, so the listener is removed
        // before super.setController replaces it.
        removeControllerListener(getController());
        addControllerListener(draweeController);
        super.setController(draweeController);
    }

    private final ControllerListener mControllerListener =
            new BaseControllerListener<Object>() {
                @Override
                public void onFinalImageSet(
                        String id,
                        @Nullable Object imageInfo,
                        @Nullable Animatable animatable) {
                    // Zoom is enabled and the new bounds are loaded before zooming, so the matrix
                    // uses the loaded image's bounds and the change notification passes the
                    // enabled check and redraws.
                    ZoomedDraweeView.this.onFinalImageSet();
                    mZoomableController.zoomToPoint(scaleValue, pointToZoom);
                }

                @Override
                public void onRelease(String id) {
                    ZoomedDraweeView.this.onRelease();
                }
            };

    private final TransformationListener mZoomableListener = new TransformationListener() {

        @Override
        public void onTransformBegin(Matrix transform) {
        }

        @Override
        public void onTransformChanged(Matrix transform) {
            ZoomedDraweeView.this.onTransformChanged(transform);
        }

        @Override
        public void onTransformEnd(Matrix transform) {
        }
    };

    private void removeControllerListener(DraweeController controller) {
        // Only AbstractDraweeController accepts the listener; with other controller types
        // onFinalImageSet never fires, so no zoom is applied.
        if (controller instanceof AbstractDraweeController) {
            ((AbstractDraweeController<?, ?>) controller).removeControllerListener(mControllerListener);
        }
    }

    private void addControllerListener(DraweeController draweeController) {
        if (draweeController instanceof AbstractDraweeController) {
            ((AbstractDraweeController<?, ?>) draweeController).addControllerListener(mControllerListener);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Saving before concatenating keeps the zoom matrix limited to this view's drawing; the
        // saved state is restored after Fresco draws.
        int saveCount = canvas.save();

        canvas.concat(mZoomableController.getTransform());

        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            // Rethrows with the controller's caller context in the message when one exists;
            // otherwise rethrows the original exception.
            DraweeController controller = getController();
            if (controller instanceof AbstractDraweeController) {
                Object callerContext = ((AbstractDraweeController<?, ?>) controller).getCallerContext();
                if (callerContext != null) {
                    throw new RuntimeException(String.format("Exception in onDraw, callerContext=%s", callerContext.toString()), e);
                }
            }
            throw e;
        }

        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Timber.d("onLayout: view %x", this.hashCode());
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are refreshed after layout so the view limits match the new size; only a change
        // in image bounds notifies, and the zoom matrix itself is not recomputed here.
        updateZoomableControllerBounds();
    }

    private void onFinalImageSet() {
        Timber.d("onFinalImageSet: view %x", this.hashCode());
        // Only the switch from disabled to enabled refreshes the bounds; zoomToPoint in the
        // listener still runs on every final image.
        if (!mZoomableController.isEnabled()) {
            mZoomableController.setEnabled(true);
            updateZoomableControllerBounds();
        }
    }

    private void onRelease() {
        Timber.d("onRelease: view %x", this.hashCode());
        // With zoom disabled, later transform changes no longer invalidate the view.
        mZoomableController.setEnabled(false);
    }

    protected void onTransformChanged(Matrix transform) {
        Timber.d("onTransformChanged: view %x, transform: %s", this.hashCode(), transform);
        invalidate();
    }

    protected void updateZoomableControllerBounds() {
        // oldImageBounds used for debugging only
        oldImageBounds.set(mZoomableController.getImageBounds());

        getImageBounds(mImageBounds);
        getLimitBounds(mViewBounds);
        mZoomableController.setImageBounds(mImageBounds);
        mZoomableController.setViewBounds(mViewBounds);
        Timber.d("view %x, view bounds: %s, image bounds: %s, old image bounds: %s",
                this.hashCode(),
                mViewBounds,
                mImageBounds,
                oldImageBounds.toString());
    }

    /**
     * Overridable factory, called once from init during construction.
     */
    protected ZoomedController createZoomableController() {
        return ZoomedController.newInstance();
    }

    public void setScaleValue(float scaleValue){
        this.scaleValue = scaleValue;
    }

    public void setPointToZoom(PointF pointToZoom){
        this.pointToZoom = pointToZoom;
    }
}
