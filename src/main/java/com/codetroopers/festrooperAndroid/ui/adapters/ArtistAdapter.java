/*
 * Shows artists from a database cursor in a RecyclerView list and gives a fast-scroll bar
 * one-letter section labels. Each bound row turns the cursor's current row into an Artist. It then
 * sets the name, loads a square-transformed image, adds a ripple background and opens the artist
 * detail screen on tap. TransformedImageService comes from member injection in the constructor.
 */
package com.codetroopers.festrooperAndroid.ui.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.Artist;
import com.codetroopers.festrooperAndroid.db.service.TransformedImageService;
import com.codetroopers.festrooperAndroid.ui.activity.ArtistDetailActivity;
import com.codetroopers.festrooperAndroid.ui.adapters.core.CursorRecyclerAdapter;
import com.codetroopers.festrooperAndroid.ui.components.fastscroll.FastScrollRecyclerView;
import com.codetroopers.festrooperAndroid.util.UIUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import javax.inject.Inject;

public class ArtistAdapter extends CursorRecyclerAdapter<ArtistAdapter.ViewHolder>
        implements FastScrollRecyclerView.SectionedAdapter {

    private final Context context;
    /**
     * Ripple highlight colour applied to every row's background on each bind.
     */
    private final int colorControlHighlight;

    @Inject TransformedImageService transformedImageService;

    public ArtistAdapter(Context context, Cursor cursor, int colorControlHighlight) {
        super(cursor);
        this.context = context;
        this.colorControlHighlight = colorControlHighlight;
        // Injection has to run here, before any row is bound, because onBindViewHolderCursor calls
        // transformedImageService.
        Application.injector().inject(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.artist_adapter, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolderCursor(ViewHolder holder, Cursor cursor) {
        // description is optional: when the cursor has no such column, getColumnIndex gives -1 and
        // the Artist gets a null description instead of reading column -1.
        final Artist artist = Artist.create(
                cursor.getString(cursor.getColumnIndex("id")),
                cursor.getString(cursor.getColumnIndex("name")),
                cursor.getString(cursor.getColumnIndex("image")),
                cursor.getColumnIndex("description") == -1 ? null : cursor.getString(cursor.getColumnIndex("description")),
                cursor.getInt(cursor.getColumnIndex("weight"))
        );


        holder.artistName.setText(artist.name);
        UIUtils.setZoomedDraweeViewImage(context,
                artist.image,
                holder.artistImage,
                transformedImageService.getSquareTransformation(artist.image),
                "square");

        // The ripple is set on every bind, so a recycled view gets the current highlight colour
        // again.
        UIUtils.setRippleBackgroundDrawable(holder.itemView.getContext(), holder.itemView, colorControlHighlight);

        // The lambda captures this bind's artist, so a recycled view opens the artist it now
        // shows, not the previous one.
        holder.itemView.setOnClickListener(view -> ArtistDetailActivity.start(context, artist.id));
    }

    @Override
    public String getSectionName(int position) {
        Cursor c = getCursor();
        // Moves the adapter's cursor to the asked row; the label is the name's first character
        // upper-cased, e.g. "beck" gives "B".
        c.moveToPosition(position);
        return String.valueOf(c.getString(c.getColumnIndex("name")).charAt(0)).toUpperCase();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.artist_name) TextView artistName;
        @BindView(R.id.artist_image) SimpleDraweeView artistImage;
        @BindDimen(R.dimen.picture_map_size) float pictureMapSize;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
