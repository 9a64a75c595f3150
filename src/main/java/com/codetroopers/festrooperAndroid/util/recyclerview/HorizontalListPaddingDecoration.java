/*
 * Pads only the outer ends of a horizontal RecyclerView: the first item gets a left offset and the
 * last item a right offset, both taken from the dimension resource cut to whole pixels, and inner
 * items get none.
 */
package com.codetroopers.festrooperAndroid.util.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

import com.codetroopers.festrooperAndroid.R;

public class HorizontalListPaddingDecoration extends RecyclerView.ItemDecoration {

    private final int padding;

    public HorizontalListPaddingDecoration(Context context) {
        this(context, R.dimen.margin_small);
    }

    public HorizontalListPaddingDecoration(Context context, @DimenRes int dimenRes) {
        padding = (int) context.getResources().getDimension(dimenRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // This is the last adapter index; with a single item (index 0), that one view gets both
        // left and right padding.
        int itemCount = parent.getAdapter().getItemCount() - 1;

        if (itemPosition == 0) {
            outRect.left = padding;
        }
        if (itemPosition == itemCount) {
            outRect.right = padding;
        }
    }
}
