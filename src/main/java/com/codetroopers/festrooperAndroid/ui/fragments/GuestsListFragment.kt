/*
 * Shows a horizontal, snapping list of guest artists passed in as a Parceler-wrapped list
 * argument. create stores the list under "artists", onCreate unwraps it, and onCreateView
 * configures the recycler view only when a list was found.
 */
package com.codetroopers.festrooperAndroid.ui.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.db.entities.Artist
import com.codetroopers.festrooperAndroid.ui.adapters.GuestsAdapter
import com.codetroopers.festrooperAndroid.ui.fragments.core.BaseFragment
import com.codetroopers.festrooperAndroid.util.recyclerview.HorizontalListItemPaddingDecoration
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import icepick.Icepick
import org.parceler.Parcels

class GuestsListFragment : BaseFragment() {
    override val layout: Int
        get() = R.layout.guests_list_fragment

    var guests: List<Artist>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Icepick.restoreInstanceState(this, savedInstanceState)

        // Yields null when the argument is absent, in which case onCreateView leaves the recycler
        // view unconfigured.
        guests = Parcels.unwrap(arguments?.getParcelable("artists"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        val recyclerView = v?.findViewById<RecyclerView>(R.id.guests_recycler_view) as RecyclerView
        guests?.let { guests ->
            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Starts at position 1,073,741,823 (Int.MAX_VALUE / 2) rather than at the first item.
            layoutManager.scrollToPosition(Int.MAX_VALUE / 2)
            // A fixed size tells RecyclerView that item changes won't alter its own dimensions, so
            // it can skip relayout of the list itself.
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = GuestsAdapter(guests)
            recyclerView.addItemDecoration(HorizontalListItemPaddingDecoration(requireContext()))
            // Snaps scrolling so an item aligns to the start edge.
            GravitySnapHelper(Gravity.START).attachToRecyclerView(recyclerView)
        }
        return v
    }

    companion object {
        fun create(guests: List<Artist>) = GuestsListFragment().apply {
            arguments = Bundle().apply {
                // This key must match the one unwrapped in onCreate.
                putParcelable("artists", Parcels.wrap(guests))
            }
        }
    }
}
