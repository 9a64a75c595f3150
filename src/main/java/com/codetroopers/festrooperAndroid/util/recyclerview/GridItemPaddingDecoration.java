package com.codetroopers.festrooperAndroid.util.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.codetroopers.festrooperAndroid.R;

/**
 * Spaces the cells of a GridLayoutManager evenly: the same padding between cells and along the
 * grid's edges, whatever span each cell takes.
 */
public class GridItemPaddingDecoration extends RecyclerView.ItemDecoration {

    private final int padding;

    public GridItemPaddingDecoration(Context context) {
        padding = (int) context.getResources().getDimension(R.dimen.margin_small);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        final GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        final int spanCount = layoutManager.getSpanCount();
        final int spanIndex = lookup.getSpanIndex(position, spanCount);
        final int spanSize = lookup.getSpanSize(position);

        // Each column gives away padding/spanCount on its sides so that all gaps add up to padding.
        outRect.left = padding - spanIndex * padding / spanCount;
        outRect.right = (spanIndex + spanSize) * padding / spanCount;
        // Only the first row gets top padding; every row gets bottom padding.
        outRect.top = lookup.getSpanGroupIndex(position, spanCount) == 0 ? padding : 0;
        outRect.bottom = padding;
    }
}
