package com.codetroopers.festrooperAndroid.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.db.entities.Genre;
import com.codetroopers.festrooperAndroid.util.UIUtils;

import java.util.List;

/**
 * Shows a fixed list of genres as tags that all share one tinted background.
 */
public class GenreAdapter extends RecyclerView.Adapter<GenreAdapter.ViewHolder> {


    private final Drawable tagBackgroundDrawable;

    public class ViewHolder extends RecyclerView.ViewHolder {
        // each item shows one genre name as a tag
        TextView mTextView;

        public ViewHolder(TextView v) {
            super(v);
            mTextView = v;
        }
    }


    private List<Genre> mDataset;

    public GenreAdapter(Context context, List<Genre> genreList, int backgroundTintColor) {
        // The list is kept by reference and not copied. Changes to it show only after the adapter
        // is notified, and a null list makes getItemCount throw.
        mDataset = genreList;
        // The tinted drawable is built once per adapter, not once per tag.
        tagBackgroundDrawable = UIUtils.getColoredDrawableOver(context, R.drawable.artists_tag_background, backgroundTintColor);

    }

    // Create new views (invoked by the layout manager)
    @Override
    public GenreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.artist_genre_tags_item, parent, false);
        // The root of artist_genre_tags_item must be a TextView, or this cast throws
        // ClassCastException.
        return new ViewHolder((TextView) v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // get element from your dataset at this position
        // replace the contents of the view with that element
        holder.mTextView.setText(mDataset.get(position).name);
        // Every tag gets its own Drawable built from the shared state, so bounds and callback stay per view.
        Drawable.ConstantState tagBackgroundState = tagBackgroundDrawable.getConstantState();
        holder.mTextView.setBackground(tagBackgroundState != null ? tagBackgroundState.newDrawable() : tagBackgroundDrawable);

    }



    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
