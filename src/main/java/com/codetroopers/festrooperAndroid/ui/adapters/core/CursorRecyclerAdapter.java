package com.codetroopers.festrooperAndroid.ui.adapters.core;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter over the rows of a Cursor: one item per row, bound by
 * onBindViewHolderCursor with the cursor moved to the item's row. The cursor is not closed here:
 * its owner (a loader) closes it.
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Cursor cursor;

    public CursorRecyclerAdapter(Cursor cursor) {
        this.cursor = cursor;
    }

    /**
     * Binds the holder to the cursor's current row.
     */
    public abstract void onBindViewHolderCursor(VH holder, Cursor cursor);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (cursor == null || cursor.isClosed()) {
            throw new IllegalStateException("No cursor to bind position " + position);
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("Cannot move the cursor to position " + position);
        }
        onBindViewHolderCursor(holder, cursor);
    }

    @Override
    public int getItemCount() {
        return cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
    }

    public Cursor getCursor() {
        return cursor;
    }

    /**
     * Replaces the cursor (null empties the list) and redraws the list. The old cursor is left
     * open for its owner to close.
     */
    public void swapCursor(Cursor newCursor) {
        if (newCursor == cursor) {
            return;
        }
        cursor = newCursor;
        notifyDataSetChanged();
    }
}
