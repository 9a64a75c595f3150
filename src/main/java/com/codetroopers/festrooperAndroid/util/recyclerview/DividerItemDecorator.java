/*
 * Reserves room after each item in getItemOffsets and paints the theme divider into that room in
 * onDraw: below the item when vertical, to its right when horizontal. Both methods ask isLastItem,
 * so the last item gets neither a gap nor a divider. Views with no adapter position are treated
 * the same way. The bounds rect is reused for every child instead of being created per draw.
 */
package com.codetroopers.festrooperAndroid.util.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider (android:listDivider) between items, not after the last one.
 * orientation is RecyclerView.VERTICAL (1) for lists scrolling vertically, HORIZONTAL (0) else.
 */
public class DividerItemDecorator extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int      orientation;
    private final Rect     bounds = new Rect();

    public DividerItemDecorator(Context context, int orientation) {
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
            throw new IllegalArgumentException("Orientation must be HORIZONTAL (0) or VERTICAL (1): " + orientation);
        }
        this.orientation = orientation;
        // If the theme has no listDivider, getDrawable gives null and both overrides then do
        // nothing; the TypedArray is recycled only after the drawable has been read.
        final TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = attributes.getDrawable(0);
        attributes.recycle();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The RecyclerView passes in a reused Rect, so it is cleared first; the early return then
        // leaves a zero offset.
        outRect.setEmpty();
        if (divider == null || isLastItem(view, parent, state)) {
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            // The gap equals the drawable's own size, so the divider that onDraw places at the
            // gap's far edge fills it exactly.
            outRect.bottom = divider.getIntrinsicHeight();
        } else {
            outRect.right = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null || parent.getLayoutManager() == null) {
            return;
        }
        canvas.save();
        final int childCount = parent.getChildCount();
        if (orientation == RecyclerView.VERTICAL) {
            final int left = parent.getPaddingLeft();
            // The divider spans the list's width inside its padding, not just the child's width.
            final int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                if (isLastItem(child, parent, state)) {
                    continue;
                }
                parent.getDecoratedBoundsWithMargins(child, bounds);
                // The decorated bounds include the offset, so their bottom is the gap's bottom;
                // adding the translation keeps the divider with an animating item. For example,
                // bottom 200 and a 2 px divider give 198 to 200.
                final int bottom = bounds.bottom + Math.round(child.getTranslationY());
                divider.setBounds(left, bottom - divider.getIntrinsicHeight(), right, bottom);
                divider.draw(canvas);
            }
        } else {
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                if (isLastItem(child, parent, state)) {
                    continue;
                }
                parent.getDecoratedBoundsWithMargins(child, bounds);
                final int right = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(right - divider.getIntrinsicWidth(), top, right, bottom);
                divider.draw(canvas);
            }
        }
        canvas.restore();
    }

    /**
     * With 5 items, position 4 is last; NO_POSITION, as for a view being removed, also counts as
     * last.
     */
    private static boolean isLastItem(View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        return position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1;
    }
}
