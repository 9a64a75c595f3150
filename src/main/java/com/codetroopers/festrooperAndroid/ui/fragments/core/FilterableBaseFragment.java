/*
 * Adds drawer-driven filtering, text search and a favorites toggle to a fragment's options menu,
 * all feeding one FilterState that subclasses apply in onFilterValuesChange. onCreateView reads
 * the drawer item id from the arguments. onCreateOptionsMenu then asks DrawerItemFilterService
 * whether that id has a filter. If it does, the full filter action is shown, favorites is hidden,
 * and the filterable lists are cached for the dialog; otherwise only the favorites toggle is
 * shown. Search text changes, the favorites toggle and the dialog's OK button each update
 * filterState and then call onFilterValuesChange. Dagger injection must happen before the menu is
 * built, and the Icepick companion keeps drawerItemId and filterState across state loss.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.core;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.TooltipCompat;
import androidx.fragment.app.FragmentActivity;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.db.entities.FilterableGuestType;
import com.codetroopers.festrooperAndroid.db.entities.Genre;
import com.codetroopers.festrooperAndroid.db.entities.Program;
import com.codetroopers.festrooperAndroid.db.entities.Scene;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.DrawerItemFilterService;
import com.codetroopers.festrooperAndroid.ui.components.filter.FilterDialogViewHolder;
import com.codetroopers.festrooperAndroid.ui.components.filter.FilterState;
import com.codetroopers.festrooperAndroid.ui.components.filter.FilterableLocation;
import com.codetroopers.festrooperAndroid.util.UIUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Contains the logic for the drawer menu, for search, filter and favorites behavior.
 */
public abstract class FilterableBaseFragment extends BaseFragment {

    /**
     * Package-private so the Icepick companion can read and write it. It starts as "" so hasFilter
     * gets a non-null id before onCreateView runs.
     */
    String drawerItemId = "";

    /**
     * Updated in place by the search, favorites and dialog paths; an Icepick restore replaces it
     * with the saved copy.
     */
    protected FilterState filterState = new FilterState();

    @Inject
    DrawerItemFilterService drawerItemFilterService;

    @Inject
    ColorService colorService;


    private MenuItem favoriteFilterMenuItem, fullFilterMenuItem;

    /**
     * These stay null until onCreateOptionsMenu finds a filter for the drawer item. The dialog
     * that uses them opens only from the full filter item, which is hidden when there is no
     * filter.
     */
    private List<Program> filterablePrograms = null;
    private List<Scene> filterableScenes = null;
    private List<Genre> filterableGenres = null;
    private List<FilterableGuestType> filterableGuestTypes = null;
    private List<FilterableLocation> filterableLocations = null;
    /**
     * Assigned only in createFilterOptions, so it stays null when the drawer item has no filter.
     */
    private TextView isFilterActiveBadge;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);

        Bundle args = getArguments();
        // A missing arguments bundle or a missing key both give "", for example when a fragment is
        // created without arguments.
        drawerItemId = (args != null) ? args.getString("drawer_item_id", "") : "";

        return layout;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        fullFilterMenuItem = menu.findItem(getFullFilterMenuItemId());
        favoriteFilterMenuItem = menu.findItem(getFavoriteFilterMenuItemId());

        // For example, if hasFilter is true, the menu shows the slider filter action and no
        // favorites heart, and the five lists are loaded for this id.
        if (drawerItemFilterService.hasFilter(drawerItemId)) {
            // some of the actions are available in this page so we need to configure them
            favoriteFilterMenuItem.setVisible(false);

            // configure filter action
            createFilterOptions(fullFilterMenuItem);

            // set filterable attributes
            filterablePrograms = drawerItemFilterService.getPrograms(drawerItemId);
            filterableScenes = drawerItemFilterService.getScenes(drawerItemId);
            filterableGenres = drawerItemFilterService.getGenres(drawerItemId);
            filterableGuestTypes = drawerItemFilterService.getGuestTypes(drawerItemId);
            filterableLocations = drawerItemFilterService.getLocations(drawerItemId);

        } else {
            // Without a drawer filter, the heart toggle is the only filter control, and its icon
            // reflects the current isFavorite value.
            fullFilterMenuItem.setVisible(false);
            updateOptionItemFavoriteFilter(favoriteFilterMenuItem);
        }

        // findItem returns null when the menu has no such item; createSearchOption checks for that
        // case.
        MenuItem menuItem = menu.findItem(getTextFilterMenuItemId());
        // search
        createSearchOption(menuItem);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * @return The id of the menuItem which should trigger the opening of the filter dialog.
     */
    protected abstract int getFullFilterMenuItemId();

    /**
     * @return The id of the menuItem which should trigger the text search.
     */
    protected abstract int getTextFilterMenuItemId();

    /**
     * @return The id of the menuItem which should trigger the filter by favorite option.
     */
    protected abstract int getFavoriteFilterMenuItemId();

    @Override
    public abstract int getLayout();

    @DrawableRes
    protected int getFavoriteFilterIconActive() {
        return R.drawable.ic_favorite_24dp;
    }

    @DrawableRes
    protected int getFavoriteFilterIconDefault() {
        return R.drawable.ic_favorite_border_24dp;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false without a context leaves the click unconsumed, since the dialog and the
        // drawables both need a context.
        Context context = getContext();
        if (context == null) {
            return false;
        }

        if (item.getItemId() == getFullFilterMenuItemId()) {
            showFilterDialog(context);
            return true;
        } else if (item.getItemId() == getFavoriteFilterMenuItemId()) {
            // The icon and label are updated before subclasses are notified, so a true-to-false
            // flip shows the outline heart immediately.
            filterState.setFavorite(!filterState.isFavorite());
            updateOptionItemFavoriteFilter(favoriteFilterMenuItem);
            onFilterValuesChange();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Without an activity the item is left as the menu defined it and the badge stays null.
     */
    private void createFilterOptions(MenuItem item) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        item.setVisible(true);
        View itemView = item.getActionView();
        ImageView imageView = itemView.findViewById(R.id.filter_icon);

        isFilterActiveBadge = itemView.findViewById(R.id.filter_badge);
        colorService.applyAccentColoredOnBackgroundOfTextView(getContext(), isFilterActiveBadge, R.drawable.filter_badge_background);

        Drawable drawable = UIUtils.getColoredDrawable(activity, R.drawable.ic_sliders_h_solid, UIUtils.getTextColorPrimaryResourceId(activity));
        imageView.setImageDrawable(drawable);
        item.setIcon(drawable);

        // The badge shows only when filterState is dirty, for example after a restore that brought
        // back active filters.
        UIUtils.setVisibility(isFilterActiveBadge, filterState.isDirty());

        // A menu item with an action view does not trigger onOptionsItemSelected by itself, so
        // clicks are routed there manually.
        itemView.setOnClickListener(v -> onOptionsItemSelected(item));
        TooltipCompat.setTooltipText(itemView, getString(R.string.menu_action_open_filter_label));
    }

    /**
     * Picks the icon and label from isFavorite: true gives the active icon and the active label,
     * false gives the default icon and the not-active label, both tinted with the primary text
     * color. The item is always made visible.
     */
    private void updateOptionItemFavoriteFilter(MenuItem item) {
        Context context = getContext();
        final int colorPrimaryTextRes = UIUtils.getTextColorPrimaryResourceId(context);
        int labelResource;
        Drawable drawable;
        if (filterState.isFavorite()) {
            drawable = UIUtils.getColoredDrawable(context, getFavoriteFilterIconActive(), colorPrimaryTextRes);
            labelResource = R.string.filter_favorite_active_label;
        } else {
            drawable = UIUtils.getColoredDrawable(context, getFavoriteFilterIconDefault(), colorPrimaryTextRes);
            labelResource = R.string.filter_favorite_not_active_label;
        }
        item.setTitle(labelResource);
        item.setIcon(drawable);
        item.setVisible(true);
    }

    protected void createSearchOption(MenuItem itemSearch) {
        if (itemSearch == null) {
            return;
        }
        SearchView searchView = (SearchView) itemSearch.getActionView();
        // Removes SearchView's default width cap so the field can fill the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(getString(R.string.general_search));

        EditText editText = searchView.findViewById(R.id.search_src_text);
        editText.setHintTextColor(getResources().getColor(android.R.color.white));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to SearchView's default handling, since
                // filtering already runs on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                filterState.setSearchTerm(query);
                onFilterValuesChange();
                return true;
            }
        });

        // Restores a saved term into the expanded view. The listener is set first, so this
        // setQuery also fires onQueryTextChange and reapplies the term.
        if (!filterState.getSearchTerm().isEmpty()) {
            searchView.setQuery(filterState.getSearchTerm(), true);
            searchView.setIconified(false);
        }
    }

    /**
     * The dialog gets the cached lists and the current filterState. Only OK copies the dialog's
     * state back, and cancel does nothing to filterState here. The reset button gets no listener
     * in this method, and bind receives the dialog after create.
     */
    private void showFilterDialog(Context context) {
        AlertDialog.Builder filterDialogBuilder = new AlertDialog.Builder(context, R.style.AlertDialog);
        View content = LayoutInflater.from(context).inflate(R.layout.filter_dialog, null);
        FilterDialogViewHolder filterDialogViewHolder = new FilterDialogViewHolder(content)
            .setProgramList(filterablePrograms)
            .setSceneList(filterableScenes)
            .setGenreList(filterableGenres)
            .setGuestTypeList(filterableGuestTypes)
            .setLocationsList(filterableLocations)
            .setFilterState(filterState)
            .setAccentColor(colorService.getColorAccent())
            .init();

        // dialog and events setup
        AlertDialog dialog = filterDialogBuilder
            .setView(content)
            .setNeutralButton(R.string.filter_reset, null)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // The state is copied into the existing object rather than replaced. The badge
                    // is updated before subclasses react.
                    filterState.copy(filterDialogViewHolder.getFilterState());
                    UIUtils.setVisibility(isFilterActiveBadge, filterState.isDirty());

                    onFilterValuesChange();
                }
            })
            .create();
        filterDialogViewHolder.bind(dialog);
        // Accent styling comes after show, because an AlertDialog's buttons exist only once it is
        // shown.
        dialog.show();
        colorService.applyAccentColorDialogButtons(dialog);
    }

    /**
     * Called when the filter values change; applies them to the fragment's content.
     */
    protected abstract void onFilterValuesChange();

}
