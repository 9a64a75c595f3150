package com.codetroopers.festrooperAndroid.ui.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.codetroopers.festrooperAndroid.ui.adapters.core.CursorRecyclerAdapter;

/**
 * The home cards, one per row of the merged home cursor. Message rows (columns id and msg, where
 * id is the HomeCard constant's name) become that card; every other row (a guest or an event) is
 * a TYPE_ARTIST card.
 */
public class HomeAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> {

    private final Context context;

    public HomeAdapter(Context context, Cursor cursor) {
        super(cursor);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        final Cursor cursor = getCursor();
        if (cursor == null || !cursor.moveToPosition(position)) {
            return HomeCard.TYPE_ARTIST.type;
        }
        // In a MergeCursor the column names are those of the cursor holding this row.
        final int msgIndex = cursor.getColumnIndex("msg");
        final int idIndex = cursor.getColumnIndex("id");
        if (msgIndex >= 0 && idIndex >= 0) {
            final String id = cursor.getString(idIndex);
            for (HomeCard card : HomeCard.values()) {
                if (card.name().equals(id)) {
                    return card.type;
                }
            }
        }
        return HomeCard.TYPE_ARTIST.type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeCard card = HomeCard.get(viewType);
        if (card == null) {
            card = HomeCard.TYPE_ARTIST;
        }
        return card.newInstance(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
        final Context bindContext = context != null ? context : holder.itemView.getContext();
        ((HomeCard.AbstractHomeViewHolder) holder).onBindViewHolderCursor(bindContext, cursor);
    }
}
