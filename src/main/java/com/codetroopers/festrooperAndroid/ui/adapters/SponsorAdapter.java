/*
 * Shows a list of sponsors from a database cursor in a RecyclerView. Rows whose "id" column holds
 * "-1" are drawn as category section headers instead of sponsors. getItemViewType reads each row's
 * id to pick the holder type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolderCursor fills it from the cursor columns. The constructor asks the application
 * injector to fill the image transformation service, which sponsor binding relies on. Sponsor rows
 * with a URL become clickable and open that URL with an ACTION_VIEW intent through the stored
 * context.
 */
package com.codetroopers.festrooperAndroid.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.databinding.SponsorAdapterBinding;
import com.codetroopers.festrooperAndroid.databinding.SponsorSectionAdapterBinding;
import com.codetroopers.festrooperAndroid.db.entities.Sponsor;
import com.codetroopers.festrooperAndroid.db.service.TransformedImageService;
import com.codetroopers.festrooperAndroid.ui.adapters.core.CursorRecyclerAdapter;
import com.codetroopers.festrooperAndroid.util.UIUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.fernandocejas.arrow.strings.Strings;

import javax.inject.Inject;

public class SponsorAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * View type returned for section rows; its string form "-1" is also the id value that marks a
     * section row in the cursor.
     */
    public static final int TYPE_SECTION = -1;
    private final Context context;
    @Inject
    TransformedImageService transformedImageService;
    private final int colorAccent;
    private final int colorControlHighlight;

    public SponsorAdapter(Context context, Cursor c, int colorAccent, int colorControlHighlight) {
        super(c);
        this.colorAccent = colorAccent;
        this.colorControlHighlight = colorControlHighlight;
        // Sets the @Inject field transformedImageService; it must be set before any sponsor row is
        // bound, since binding calls getSquareTransformation on it.
        Application.injector().inject(this);
        this.context = context;
    }

    static class SponsorViewHolder extends RecyclerView.ViewHolder {
        private final SponsorAdapterBinding binding;

        public SponsorViewHolder(View view) {
            super(view);
            binding = SponsorAdapterBinding.bind(view);
        }
    }

    static class SponsorSectionViewHolder extends RecyclerView.ViewHolder {
        private final SponsorSectionAdapterBinding binding;

        public SponsorSectionViewHolder(View view) {
            super(view);
            binding = SponsorSectionAdapterBinding.bind(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Any other view type, including the 0 returned when there is no cursor, gets a sponsor
        // row layout.
        if (viewType == TYPE_SECTION) {
            itemView = inflater.inflate(R.layout.sponsor_section_adapter, parent, false);
            return new SponsorSectionViewHolder(itemView);
        } else {
            itemView = inflater.inflate(R.layout.sponsor_adapter, parent, false);
            return new SponsorViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
        // Branches on holder class rather than view type; any holder that is not a
        // SponsorViewHolder is cast to SponsorSectionViewHolder.
        if (holder instanceof SponsorViewHolder) {
            SponsorViewHolder sponsorViewHolder = (SponsorViewHolder) holder;

            // Columns are looked up by name on every bind; weight is read as an int and every
            // other field as a string.
            Sponsor sponsor = Sponsor.create(cursor.getString(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("name")),cursor.getString(cursor.getColumnIndex("url")),
                    cursor.getString(cursor.getColumnIndex("image")),
                    cursor.getInt(cursor.getColumnIndex("weight")),
                    cursor.getString(cursor.getColumnIndex("categoryId")));

            UIUtils.setZoomedDraweeViewImage(context, sponsor.image, sponsorViewHolder.binding.sponsorImage,
                    transformedImageService.getSquareTransformation(sponsor.image),"square", ScalingUtils.ScaleType.FIT_CENTER);

            // Holders are recycled, so each branch must set the click state itself: without
            // clearing the listener below, a row without a URL would keep the link of the sponsor
            // it last showed.
            if (!Strings.isNullOrEmpty(sponsor.url)) {
                UIUtils.setRippleForegroundDrawable(sponsorViewHolder.itemView.getContext(),
                        sponsorViewHolder.itemView, colorControlHighlight);
                sponsorViewHolder.itemView.setOnClickListener(v -> {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(sponsor.url));
                    context.startActivity(i);
                });
            } else {
                sponsorViewHolder.itemView.setOnClickListener(null);
                sponsorViewHolder.itemView.setClickable(false);
            }


        } else {
            SponsorSectionViewHolder sectionViewHolder = (SponsorSectionViewHolder) holder;

            // Section rows take their label from the categoryName column, not from name.
            sectionViewHolder.binding.sponsorSectionText.setText(cursor.getString(cursor.getColumnIndex("categoryName")));
            sectionViewHolder.binding.sponsorSectionCardview.setCardBackgroundColor(colorAccent);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // With no cursor every position counts as a sponsor row, type 0.
        if (getCursor() == null) {
            return 0;
        }

        // Moves the shared cursor to the asked position before reading; the cursor stays at that
        // position after this call.
        getCursor().moveToPosition(position);

        String categoryId = getCursor().getString(getCursor().getColumnIndex("id"));

        // String.valueOf(-1) gives "-1", so a row is a section only when its id text is exactly
        // that; a null id falls through to type 0.
        if (categoryId != null && categoryId.equals(String.valueOf(TYPE_SECTION))) {
            return TYPE_SECTION;
        }

        return 0;
    }

}
