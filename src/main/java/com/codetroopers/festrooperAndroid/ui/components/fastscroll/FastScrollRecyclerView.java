/*
 * Draws a rounded track and thumb over the list after its normal drawing, and turns touches near
 * the right edge into drags that jump the list. The scroll math works on proportions from 0 to 1:
 * when idle the thumb's place comes from the list's scroll offset, while dragging from the finger,
 * and positionAt maps the same proportion to an adapter position. The dragging flag,
 * dragProportion and dragPosition are shared state: startDrag and ACTION_MOVE write them through
 * scrollToProportion, draw reads them, and ACTION_UP or ACTION_CANCEL ends the drag.
 */
package com.codetroopers.festrooperAndroid.ui.components.fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical RecyclerView with a fast scroller: a thumb on the right edge shows where the list is,
 * and dragging it scrolls the list. While dragging, a bubble beside the thumb shows the section
 * name of the item at that place, when the adapter is a {@link SectionedAdapter}.
 */
public class FastScrollRecyclerView extends RecyclerView {

    /**
     * An adapter whose items belong to named sections (for example the first letter of a name).
     */
    public interface SectionedAdapter {
        /**
         * Called only while dragging, with a position clamped to the adapter's last index; a null
         * or empty result shows no bubble.
         */
        String getSectionName(int position);
    }

    /**
     * Paints and rectangles are reused on every frame, so draw allocates nothing.
     */
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF thumbRect = new RectF();
    private final RectF trackRect = new RectF();
    private final Rect textBounds = new Rect();

    private final int thumbWidth;
    private final int thumbHeight;
    /**
     * The touch strip (32dp) is wider than the drawn thumb (6dp), so a finger does not need to hit
     * the thumb itself.
     */
    private final int touchWidth;
    private final int bubbleSize;
    private final int bubbleMargin;

    private boolean dragging;
    /** While dragging: where the finger put the thumb, and the item shown there. */
    private float dragProportion;
    private int dragPosition;

    public FastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        thumbWidth = dp(6);
        thumbHeight = dp(48);
        touchWidth = dp(32);
        bubbleSize = dp(64);
        bubbleMargin = dp(12);
        bubbleTextPaint.setColor(Color.WHITE);
        bubbleTextPaint.setTextAlign(Paint.Align.CENTER);
        bubbleTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28,
                getResources().getDisplayMetrics()));
        setFastScrollerAccentColor(Color.DKGRAY, Color.LTGRAY);
    }

    /**
     * Colors the thumb and the section bubble with accent, the track with accentLight.
     */
    public void setFastScrollerAccentColor(@ColorInt int accent, @ColorInt int accentLight) {
        thumbPaint.setColor(accent);
        bubblePaint.setColor(accent);
        trackPaint.setColor(accentLight);
        // setColor also sets the alpha from the color, so the track's 0x60 alpha has to be applied
        // after it.
        trackPaint.setAlpha(0x60);
        invalidate();
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    // === Geometry ===

    private boolean isScrollable() {
        // The scroller is hidden when there are no items or when the content fits inside the
        // visible extent.
        return getAdapter() != null && getAdapter().getItemCount() > 0
                && computeVerticalScrollRange() > computeVerticalScrollExtent();
    }

    /** The height the thumb's top can travel. */
    private int thumbTravel() {
        // Example: a view 800px tall with no padding and a 48px thumb gives 752px of travel; the
        // result is 0 when the view is shorter than the thumb.
        return Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom() - thumbHeight);
    }

    /** The scrolled part of the list, from 0 (top) to 1 (bottom). */
    private float scrollProportion() {
        final int scrollable = computeVerticalScrollRange() - computeVerticalScrollExtent();
        // Example: range 5000, extent 1000 and offset 2000 give 2000 / 4000 = 0.5, which puts the
        // thumb halfway down its travel.
        return scrollable <= 0 ? 0f : Math.min(1f, Math.max(0f, computeVerticalScrollOffset() / (float) scrollable));
    }

    private void updateRects(float proportion) {
        final float right = getWidth() - getPaddingRight();
        final float top = getPaddingTop() + proportion * thumbTravel();
        thumbRect.set(right - thumbWidth, top, right, top + thumbHeight);
        trackRect.set(right - thumbWidth, getPaddingTop(), right, getHeight() - getPaddingBottom());
    }

    /** The proportion of the list matching a touch at y, the thumb's middle following the finger. */
    private float proportionAt(float y) {
        final int travel = thumbTravel();
        if (travel == 0) {
            return 0f;
        }
        // Subtracting half the thumb keeps the finger on the thumb's middle. Example: travel 752,
        // thumb 48 and y 400 give (400 - 24) / 752 = 0.5.
        return Math.min(1f, Math.max(0f, (y - getPaddingTop() - thumbHeight / 2f) / travel));
    }

    private int positionAt(float proportion) {
        final int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        // Example: 101 items and proportion 0.5 give round(50.0) = 50. With an empty adapter,
        // count - 1 is -1 and so is the result; drags only start when isScrollable has seen items.
        return Math.min(count - 1, Math.max(0, Math.round(proportion * (count - 1))));
    }

    // === Drawing ===

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!isScrollable()) {
            return;
        }
        // While dragging the thumb follows the finger; otherwise it follows the list.
        updateRects(dragging ? dragProportion : scrollProportion());
        final float radius = thumbWidth / 2f;
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint);
        canvas.drawRoundRect(thumbRect, radius, radius, thumbPaint);

        if (dragging && getAdapter() instanceof SectionedAdapter) {
            // Clamped again because the adapter may have shrunk since dragPosition was chosen.
            final String section = ((SectionedAdapter) getAdapter()).getSectionName(Math.min(dragPosition, getAdapter().getItemCount() - 1));
            if (section != null && !section.isEmpty()) {
                drawBubble(canvas, section);
            }
        }
    }

    private void drawBubble(Canvas canvas, String section) {
        final float cx = thumbRect.left - bubbleMargin - bubbleSize / 2f;
        // Keeps the whole bubble below the top padding, even when the thumb is at the top.
        final float cy = Math.max(getPaddingTop() + bubbleSize / 2f, thumbRect.centerY());
        canvas.drawCircle(cx, cy, bubbleSize / 2f, bubblePaint);
        bubbleTextPaint.getTextBounds(section, 0, section.length(), textBounds);
        // Offsetting by the measured text centre centres the glyphs vertically, not the baseline.
        canvas.drawText(section, cx, cy - textBounds.exactCenterY(), bubbleTextPaint);
    }

    // === Touch ===

    private boolean isOnScroller(MotionEvent event) {
        return isScrollable() && event.getX() >= getWidth() - getPaddingRight() - touchWidth;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Taking the gesture on ACTION_DOWN keeps the child items from seeing the drag.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && isOnScroller(event)) {
            startDrag(event);
            return true;
        }
        return dragging || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isOnScroller(event)) {
                    startDrag(event);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    scrollToProportion(proportionAt(event.getY()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Gives the parent back its right to intercept touches, undoing what startDrag
                    // set.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // One more redraw so that the bubble disappears.
                    invalidate();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void startDrag(MotionEvent event) {
        dragging = true;
        // stopScroll halts any fling so that it does not fight the drag.
        stopScroll();
        // Keeps a parent (a SwipeRefreshLayout, a pager) from taking over the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        scrollToProportion(proportionAt(event.getY()));
    }

    private void scrollToProportion(float proportion) {
        final int position = positionAt(proportion);
        dragProportion = proportion;
        dragPosition = position;
        // scrollToPositionWithOffset with offset 0 puts the item at the top edge, whereas
        // scrollToPosition only scrolls until the item is visible.
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else if (getLayoutManager() != null) {
            scrollToPosition(position);
        }
        // Needed even when nothing scrolled, because the thumb follows dragProportion.
        invalidate();
    }
}
