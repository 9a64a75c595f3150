/*
 * Spaces the items of a horizontal RecyclerView by adding a fixed gap to the right of each item
 * except the last, and optionally the same gap before the first and after the last item. The
 * constructors resolve a dimension resource once into whole pixels, and getItemOffsets then uses
 * that value for every child laid out.
 */
package com.codetroopers.festrooperAndroid.util.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

import com.codetroopers.festrooperAndroid.R;

public class HorizontalListItemPaddingDecoration extends RecyclerView.ItemDecoration {

    private final boolean applyToFirstAndLastItem;
    private final int     padding;

    public HorizontalListItemPaddingDecoration(Context context) {
        this(context, R.dimen.margin_small, /*defaultValue*/false);
    }

    public HorizontalListItemPaddingDecoration(Context context, boolean applyToFirstAndLastItem) {
        this(context, R.dimen.margin_small, applyToFirstAndLastItem);
    }

    public HorizontalListItemPaddingDecoration(Context context, @DimenRes int dimenRes, boolean applyToFirstAndLastItem) {
        this.applyToFirstAndLastItem = applyToFirstAndLastItem;
        padding = (int) context.getResources().getDimension(dimenRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets no offset.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // Despite its name this is the last adapter index: with 5 items it is 4, so positions 0 to
        // 3 get right padding and only position 4 is skipped.
        int itemCount = parent.getAdapter().getItemCount() - 1;

        if (itemPosition != itemCount) {
            outRect.right = padding;
        }
        if (applyToFirstAndLastItem) {
            if (itemPosition == 0) {
                outRect.left = padding;
            }
            if (itemPosition == itemCount) {
                outRect.right = padding;
            }
        }
    }
}
