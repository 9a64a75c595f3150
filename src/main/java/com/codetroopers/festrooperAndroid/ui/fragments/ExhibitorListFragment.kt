/*
 * Shows a list of exhibitors limited to the artist ids passed in its arguments, narrowed further
 * by the filter state of its filterable base: search term, favourite flag, genres and locations.
 * Arguments are read in onCreate after injection. The list view and adapter are wired in
 * onCreateView, and the first query runs in onViewCreated once the binding exists. Each filter
 * change re-runs the same query, swaps the adapter's data set and toggles a no-data layout. The
 * binding is only usable between onCreateView and onDestroyView.
 */
package com.codetroopers.festrooperAndroid.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.core.Application
import com.codetroopers.festrooperAndroid.databinding.ExhibitorListFragmentBinding
import com.codetroopers.festrooperAndroid.db.service.ArtistService
import com.codetroopers.festrooperAndroid.db.service.ColorService
import com.codetroopers.festrooperAndroid.ui.adapters.ExhibitorsAdapter
import com.codetroopers.festrooperAndroid.ui.fragments.core.FilterableBaseFragment
import com.codetroopers.festrooperAndroid.util.recyclerview.DividerItemDecorator
import icepick.Icepick
import javax.inject.Inject

/**
 * Exhibitor list Fragment.
 */
class ExhibitorListFragment : FilterableBaseFragment() {

    override val layout: Int
        get() = R.layout.exhibitor_list_fragment

    override fun getTextFilterMenuItemId(): Int = R.id.exhibitor_list_action_search

    override fun getFavoriteFilterMenuItemId(): Int = R.id.exhibitor_list_action_filter_favorites

    override fun getFullFilterMenuItemId(): Int = R.id.exhibitor_list_action_filter

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * Search service to filter/get data.
     */
    @Inject
    internal lateinit var artistService: ArtistService

    @Inject
    internal lateinit var colorService: ColorService

    // Filter properties
    private lateinit var exhibitorsIds: List<String>
    private lateinit var title: String

    // Views
    private var _binding: ExhibitorListFragmentBinding? = null

    private var exhibitorsAdapter = ExhibitorsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onCreateView, which reads colorService, and before the
        // first query through artistService.
        Application.injector().inject(this)
        Icepick.restoreInstanceState(this, savedInstanceState)

        // A missing title argument yields an empty string and a missing id array yields an empty
        // list, so neither lateinit field is left uninitialised.
        title = arguments?.getString("fragment_title") ?: ""
        exhibitorsIds = arguments?.getStringArray("artist_ids")?.toList() ?: emptyList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = ExhibitorListFragmentBinding.inflate(inflater, container, false)
        val v = binding.root
        setHasOptionsMenu(true)
        binding.exhibitorRecyclerView.setFastScrollerAccentColor(colorService.colorAccent, colorService.colorAccentLight)
        binding.exhibitorRecyclerView.adapter = exhibitorsAdapter
        activity?.let {
            // The divider needs a context, so no decoration is added when the fragment has no
            // activity.
            binding.exhibitorRecyclerView.addItemDecoration(DividerItemDecorator(it, DividerItemDecoration.VERTICAL))
        }
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The query runs here rather than in onCreate so the binding is available to toggle the
        // no-data layout.
        getOrRefreshEntries()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be collected while the fragment instance itself is
        // kept.
        _binding = null
    }

    override fun onResume() {
        activity?.title = title
        super.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_exhibitor_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * Get entries matching filter values and refresh adapter.
     */
    private fun getOrRefreshEntries() {
        val entries = artistService.searchArtists(exhibitorsIds,
                filterState.searchTerm,
                filterState.isFavorite,
                filterState.genres,
                filterState.locations)
        // Refresh the cards the adapter contains.
        exhibitorsAdapter.updateDataSet(entries)
        // The no-data layout appears only when the result is empty and the filters have been
        // changed. For example, an empty result with untouched filters leaves it hidden.
        if (entries.isEmpty() && filterState.isDirty) {
            // Show no data layout
            binding.exhibitorFragmentNoDataLayout.visibility = View.VISIBLE
        } else {
            // Hide no data layout
            binding.exhibitorFragmentNoDataLayout.visibility = View.GONE
        }
    }

    /**
     * Filter changes reuse the same query path as the initial load.
     */
    override fun onFilterValuesChange() {
        getOrRefreshEntries()
    }

    companion object {
        /**
         * Creates a new instance of ExhibitorListFragment.
         */
        fun newInstance(
                exhibitorsIds: Array<String>,
                title: String,
                drawerItemId: String): ExhibitorListFragment {
            val fragment = ExhibitorListFragment()
            val args = Bundle()
            // These keys must match the ones read in onCreate; changing only one side silently
            // leaves the title or the ids empty.
            args.putStringArray("artist_ids", exhibitorsIds)
            args.putString("fragment_title", title)
            args.putString("drawer_item_id", drawerItemId)
            fragment.arguments = args
            return fragment
        }
    }
}
