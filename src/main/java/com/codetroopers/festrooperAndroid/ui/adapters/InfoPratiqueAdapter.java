/*
 * Lists practical-info rows from a database cursor in a RecyclerView. Each row shows a name, an
 * optional font icon in a tinted circle and a ripple background, and a tap opens the detail screen
 * for that row's id. onBindViewHolderCursor reads the id, name and icon columns of the cursor's
 * current row into an InfoPratique and fills the holder from it. The ViewHolder switches its icon
 * view to the FontAwesome font once, at creation, so binding only has to set the glyph text.
 */
package com.codetroopers.festrooperAndroid.ui.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.db.entities.InfoPratique;
import com.codetroopers.festrooperAndroid.ui.activity.InfoPratiqueDetailActivity;
import com.codetroopers.festrooperAndroid.ui.adapters.core.CursorRecyclerAdapter;
import com.codetroopers.festrooperAndroid.ui.components.fontawesome.FontAwesomeIconUtils;
import com.codetroopers.festrooperAndroid.util.UIUtils;

public class InfoPratiqueAdapter extends CursorRecyclerAdapter<InfoPratiqueAdapter.ViewHolder> {

    private final Context context;
    private final Drawable backgroundDrawable;
    private final int colorPrimary;
    private final int colorControlHighlight;

    public InfoPratiqueAdapter(final Context context, final Cursor c, final int colorPrimary, final int backgroundColor, final int colorControlHighlight) {
        super(c);
        this.context = context;
        this.colorPrimary = colorPrimary;
        this.colorControlHighlight = colorControlHighlight;

        // One circle drawable tinted with backgroundColor is built here and shared by every row
        // that has an icon, instead of being built on each bind.
        this.backgroundDrawable = UIUtils.getColoredDrawableOver(context, R.drawable.ic_circle, backgroundColor);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.info_pratique_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolderCursor(final ViewHolder holder, final Cursor cursor) {
        // The columns are looked up by name without a check, so the query must select columns
        // named id, name and icon; a missing name gives index -1 and the read fails.
        final InfoPratique infoPratique = InfoPratique.create(
                cursor.getString(cursor.getColumnIndex("id")),
                cursor.getString(cursor.getColumnIndex("name")),
                cursor.getString(cursor.getColumnIndex("icon")));

        holder.infoPratiqueName.setText(infoPratique.name);

        // Icon text, icon color and the circle background are set only when the row has an icon,
        // and cleared otherwise.
        if (infoPratique.icon != null) {
            holder.infoPratiqueIcon.setText(FontAwesomeIconUtils.getIconUnicodeValue(infoPratique.icon));
            holder.infoPratiqueIcon.setTextColor(colorPrimary);

            holder.infoPratiqueIconContainer.setBackground(backgroundDrawable);
        } else {
            // Clearing matters because holders are reused: a row without an icon would otherwise
            // keep the glyph and circle of the row it showed before.
            holder.infoPratiqueIcon.setText(null);
            holder.infoPratiqueIconContainer.setBackground(null);
        }

        // The ripple is reapplied on every bind, and the new click listener replaces the one left
        // by the holder's previous row.
        UIUtils.setRippleBackgroundDrawable(holder.itemView.getContext(), holder.itemView, colorControlHighlight);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener captures this bind's infoPratique, so a reused holder opens
                        // the id of the row it shows now; it starts the screen from the adapter's
                        // context, not the view's.
                        InfoPratiqueDetailActivity.start(context, infoPratique.id);
                    }
                }
        );
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.info_pratique_icon_container)
        FrameLayout infoPratiqueIconContainer;
        @BindView(R.id.info_pratique_name)
        TextView infoPratiqueName;
        @BindView(R.id.info_pratique_icon)
        TextView infoPratiqueIcon;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // With this typeface the unicode value set during binding renders as an icon glyph;
            // without it the text would show in the default font.
            infoPratiqueIcon.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.fontawesome));
        }

    }
}
