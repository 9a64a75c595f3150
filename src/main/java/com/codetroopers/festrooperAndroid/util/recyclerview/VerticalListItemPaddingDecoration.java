/*
 * Spaces the items of a vertical RecyclerView: each item gets the padding above it, the last item
 * also gets it below, and by default every item gets it on the left and right too.
 */
package com.codetroopers.festrooperAndroid.util.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

import com.codetroopers.festrooperAndroid.R;

public class VerticalListItemPaddingDecoration extends RecyclerView.ItemDecoration {

    private final int     padding;
    private       boolean applyPaddingOnLeftRightSides;

    public VerticalListItemPaddingDecoration(Context context) {
        this(context, R.dimen.margin_small, /*defaultValue*/true);
    }

    public VerticalListItemPaddingDecoration(Context context, @DimenRes int dimenRes, boolean applyPaddingOnLeftRightSides) {
        this.applyPaddingOnLeftRightSides = applyPaddingOnLeftRightSides;
        padding = (int) context.getResources().getDimension(dimenRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // This is the last adapter index, e.g. 2 for three items, so only position 2 gets bottom
        // padding; gaps between items come from top offsets alone, giving exactly one padding per
        // gap.
        int itemCount = parent.getAdapter().getItemCount() - 1;

        /*
         * Add padding based on position
         */
        outRect.top = padding;
        if (itemPosition == itemCount) {
            outRect.bottom = padding;
        }
        // The one-argument constructor passes true, so side padding applies unless the
        // three-argument constructor turns it off.
        if (applyPaddingOnLeftRightSides) {
            outRect.left = padding;
            outRect.right = padding;
        }
    }
}
