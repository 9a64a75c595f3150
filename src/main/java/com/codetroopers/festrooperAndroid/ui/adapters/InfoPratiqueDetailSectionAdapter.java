/*
 * Lists the sections of one practical-info entry. Each section has a colored title, an HTML
 * description in a WebView and a nested vertical list of link buttons. The list of sections is
 * copied once at construction, so later changes to the entry's collection do not reach the
 * adapter. Every outer ViewHolder creates its own inner InfoPratiqueButtonsAdapter and layout
 * manager. onBindViewHolder refills that inner adapter through updateDataList with the section's
 * buttons, or with an empty list. Tapping a button passes its target to IntentUtils.goToUrlIntent.
 */
package com.codetroopers.festrooperAndroid.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.db.entities.InfoPratique;
import com.codetroopers.festrooperAndroid.db.entities.InfoPratiqueSection;
import com.codetroopers.festrooperAndroid.db.entities.InfoPratiqueSectionButton;
import com.codetroopers.festrooperAndroid.ui.components.fontawesome.FontAwesomeIconUtils;
import com.codetroopers.festrooperAndroid.util.IntentUtils;
import com.codetroopers.festrooperAndroid.util.UIUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class InfoPratiqueDetailSectionAdapter extends RecyclerView.Adapter<InfoPratiqueDetailSectionAdapter.ViewHolder> {

    private final Context context;
    /**
     * Background color of each section title.
     */
    private final int colorPrimary;
    /**
     * Read by InfoPratiqueButtonsViewHolder to tint each button's background once per holder.
     */
    private final int colorAccent;
    private final List<InfoPratiqueSection> infoPratiqueSections;

    public InfoPratiqueDetailSectionAdapter(InfoPratique infoPratique, final Context context, final int
            colorPrimary, final int colorAccent) {
        this.colorPrimary = colorPrimary;
        this.colorAccent = colorAccent;

        // Copy the sections, or use an empty list when there are none
        Collection<InfoPratiqueSection> infoPratiqueSectionsCollection = infoPratique != null ? infoPratique.sections : null;
        // A null entry or null sections both give an empty list, so getItemCount returns 0 instead
        // of failing. The empty list cannot be modified, which is fine because the adapter only
        // calls get and size on it.
        infoPratiqueSections = infoPratiqueSectionsCollection != null ? new ArrayList<>(infoPratiqueSectionsCollection) : Collections.<InfoPratiqueSection>emptyList();

        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.info_pratique_detail_list_section_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final InfoPratiqueSection section = infoPratiqueSections
                .get(position);
        holder.infoPratiqueSectionTitle.setText(section.name);
        holder.infoPratiqueSectionTitle.setBackgroundColor(colorPrimary);
        // The raw description is first wrapped by UIUtils.getWebviewHTMLContent.
        // loadDataWithBaseURL with a null base URL then renders that string as HTML in UTF-8.
        final String webviewHTMLContent = UIUtils.getWebviewHTMLContent(section.description, context);
        holder.infoPratiqueSectionDescription.loadDataWithBaseURL(null, webviewHTMLContent, "text/html", "UTF-8", null);
        // A section with null or zero buttons hides the list. The inner adapter is still emptied,
        // because the holder may be recycled from a section that had buttons. The cast to
        // InfoPratiqueButtonsAdapter holds because each holder sets that adapter in its
        // constructor.
        if (section.buttons != null && section.buttons.size() > 0) {
            holder.infoPratiqueButtonsRecyclerView.setVisibility(View.VISIBLE);
            ((InfoPratiqueButtonsAdapter) Objects.requireNonNull(holder.infoPratiqueButtonsRecyclerView.getAdapter())).updateDataList(section.buttons);
        } else {
            // GONE takes the list out of the layout, so a section without buttons leaves no empty
            // gap.
            holder.infoPratiqueButtonsRecyclerView.setVisibility(View.GONE);
            ((InfoPratiqueButtonsAdapter) Objects.requireNonNull(holder.infoPratiqueButtonsRecyclerView.getAdapter())).updateDataList(new ArrayList<>());
        }
    }

    @Override
    public int getItemCount() {
        return infoPratiqueSections.size();
    }

    /**
     * Not static, because the constructor uses the adapter's context for the layout manager.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.info_pratique_section_title)
        TextView infoPratiqueSectionTitle;
        @BindView(R.id.info_pratique_section_description)
        WebView infoPratiqueSectionDescription;
        @BindView(R.id.info_pratique_section_buttons)
        RecyclerView infoPratiqueButtonsRecyclerView;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each holder gets its own InfoPratiqueButtonsAdapter here. That is what lets
            // onBindViewHolder cast getAdapter() to this type and call updateDataList, and it
            // keeps one section's buttons from showing up in another.
            infoPratiqueButtonsRecyclerView.setAdapter(new InfoPratiqueButtonsAdapter());

            // A LinearLayoutManager is vertical by default, so the buttons stack one per line.
            LinearLayoutManager buttonLayoutManager = new LinearLayoutManager(context);
            infoPratiqueButtonsRecyclerView.setLayoutManager(buttonLayoutManager);
        }
    }

    /**
     * Not static, so its constructor can reach the outer adapter's context and colorAccent.
     */
    class InfoPratiqueButtonsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.info_pratique_section_button_icon_view)
        Button iconButton;

        InfoPratiqueButtonsViewHolder(View v) {
            super(v);
            // itemView is the field set by super(v), so this binds against the same view as v.
            ButterKnife.bind(this, itemView);
            iconButton.setTypeface(ResourcesCompat.getFont(v.getContext(), R.font.fontawesome));
            // The button tint is applied once when the holder is created, not on each bind,
            // because colorAccent is fixed for the adapter.
            UIUtils.setColoredButtonBackgroundDrawable(context, iconButton, colorAccent);
        }
    }

    private class InfoPratiqueButtonsAdapter extends RecyclerView.Adapter<InfoPratiqueButtonsViewHolder> {
        /**
         * Starts empty, so a new inner adapter shows no buttons until updateDataList runs.
         */
        private ArrayList<InfoPratiqueSectionButton> buttonsList = new ArrayList<>();

        InfoPratiqueButtonsAdapter() {
        }

        @Override
        public InfoPratiqueButtonsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View infoPratiqueButtonsAdapterView = LayoutInflater.from(parent.getContext())
                    .inflate
                            (R.layout.info_pratique_detail_list_section_button_adapter,
                                    parent, false);

            return new InfoPratiqueButtonsViewHolder(infoPratiqueButtonsAdapterView);
        }

        @Override
        public void onBindViewHolder(InfoPratiqueButtonsViewHolder holder,
                                     int position) {
            // Example: a button with icon "empty" and name "Map" shows just "Map". With a real
            // icon name it shows the glyph, two spaces, then "Map".
            final InfoPratiqueSectionButton infoPratiqueButtonsModel = buttonsList
                    .get(position);

            // Set icon and text
            if (!TextUtils.isEmpty(infoPratiqueButtonsModel.icon) && !"empty".equals
                    (infoPratiqueButtonsModel.icon)) {
                // This branch runs only when icon is non-empty and is not the literal "empty".
                // Otherwise only the name is shown. Two spaces separate the
                // glyph from the name.
                holder.iconButton.setText(String.format("%s  %s", FontAwesomeIconUtils.getIconUnicodeValue
                        (infoPratiqueButtonsModel.icon), infoPratiqueButtonsModel.name));
            } else {
                holder.iconButton.setText(infoPratiqueButtonsModel.name);
            }

            // The lambda captures this position's model, so a tap opens the target of the button
            // now shown; rebinding replaces the listener.
            holder.iconButton.setOnClickListener(
                    view -> IntentUtils.goToUrlIntent(context, infoPratiqueButtonsModel.target));
        }

        @Override
        public int getItemCount() {
            return buttonsList.size();
        }

        void updateDataList(Collection<InfoPratiqueSectionButton>
                                    infoPratiqueButtonsModelsForSection) {
            // Copies the collection, so the caller's list can change later without affecting what
            // is shown; a null argument would throw, which the caller avoids. notifyDataSetChanged
            // redraws every row instead of working out a diff.
            buttonsList = new ArrayList<>(infoPratiqueButtonsModelsForSection);
            this.notifyDataSetChanged();
        }
    }
}
