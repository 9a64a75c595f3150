/*
 * Builds the content of the filter dialog from entity lists supplied through chained setters.
 * Callers set the lists, the accent color and a starting FilterState, then call init. init colors
 * the headers, binds the favorites switch and builds one checkbox list per entity kind; bind
 * attaches the Clear button once the dialog is shown. Each list reads and writes its selected ids
 * in filterState.filteredElements under its FilterableType key, through a FilterStateHolder.
 * Because of this, what the user checks ends up in filterState, and the setters must run before
 * init reads the fields.
 */
package com.codetroopers.festrooperAndroid.ui.components.filter

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.core.Application
import com.codetroopers.festrooperAndroid.db.entities.FilterableGuestType
import com.codetroopers.festrooperAndroid.db.entities.Genre
import com.codetroopers.festrooperAndroid.db.entities.Program
import com.codetroopers.festrooperAndroid.db.entities.Scene
import com.codetroopers.festrooperAndroid.ui.components.filter.ui.FilterListView
import com.codetroopers.festrooperAndroid.ui.components.filter.ui.ListViewItemCheckboxBaseAdapter
import com.codetroopers.festrooperAndroid.util.UIUtils
import kotlinx.android.extensions.LayoutContainer

class FilterDialogViewHolder(override val containerView: View) : LayoutContainer {
    /**
     * A null list, or one with a single entry, hides that section entirely (see initFilterList).
     */
    private var genreList: List<Genre>? = null
    private var programList: List<Program>? = null
    private var sceneList: List<Scene>? = null
    private var guestTypeList: List<FilterableGuestType>? = null
    private var listLocation: List<FilterableLocation>? = null
    /**
     * Null keeps the layout's default colors for headers, dividers and checkboxes.
     */
    private var colorAccent: Int? = null

    /**
     * A val, so the switch listener and every state holder capture this same instance.
     * setFilterState passes the incoming state to this object's copy instead of replacing the
     * reference.
     */
    val filterState = FilterState()

    /**
     * get returns the stored ids for one entity kind, or null when none are stored. set stores the
     * list, or drops the entry when the list is empty.
     */
    interface FilterStateHolder<ID> {
        fun get(): MutableList<ID>?
        fun set(state: List<ID>)
    }


    fun setFilterState(filterState: FilterState): FilterDialogViewHolder {
        this.filterState.copy(filterState)
        return this
    }

    fun setGenreList(genreList: List<Genre>?): FilterDialogViewHolder {
        this.genreList = genreList
        return this
    }

    fun setProgramList(programList: List<Program>?): FilterDialogViewHolder {
        this.programList = programList
        return this
    }

    fun setSceneList(sceneList: List<Scene>?): FilterDialogViewHolder {
        this.sceneList = sceneList
        return this
    }

    fun setGuestTypeList(guestTypeList: List<FilterableGuestType>?): FilterDialogViewHolder {
        this.guestTypeList = guestTypeList
        return this
    }

    fun setLocationsList(locationList: List<FilterableLocation>?): FilterDialogViewHolder {
        this.listLocation = locationList
        return this
    }

    fun setAccentColor(accentColor: Int): FilterDialogViewHolder {
        colorAccent = accentColor
        return this
    }

    /**
     * Call after the setters, because it reads colorAccent, filterState and the entity lists.
     */
    fun init(): FilterDialogViewHolder {
        if (null != colorAccent) {
            val colorAccent = this.colorAccent!!
            containerView.findViewById<TextView>(R.id.favorites_header_tv).setTextColor(colorAccent)
            containerView.findViewById<View>(R.id.favorites_header_divider).setBackgroundColor(colorAccent)
            UIUtils.setControlActivatedColor(containerView.findViewById<SwitchCompat>(R.id.favorites_switch).context, containerView.findViewById<SwitchCompat>(R.id.favorites_switch), colorAccent)
        }

        // The switch gets its starting value before the listener is attached, so setting it does
        // not write back into filterState.
        containerView.findViewById<SwitchCompat>(R.id.favorites_switch).isChecked = filterState.isFavorite
        containerView.findViewById<SwitchCompat>(R.id.favorites_switch).setOnCheckedChangeListener { _, isChecked -> filterState.isFavorite = isChecked }

        initEntityFilters()
        return this
    }

    fun bind(dialog: AlertDialog) {
        dialog.setOnShowListener {
            // The button exists only once the dialog is shown, hence the show listener. Setting
            // its own click listener replaces the dialog's default dismiss, so Clear resets the
            // controls and keeps the dialog open.
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(ClearListener(this))
        }
    }


    /**
     * Runs from init and from ClearListener. It builds a new adapter for each of the five lists
     * from the current filterState, so after a clear all boxes come back unchecked.
     */
    internal fun initEntityFilters() {
        val context = Application.injector().applicationContext()
        initFilterList(context, genreList, getFilterStateHolder(FilterableType.GENRE, filterState), containerView.findViewById<FilterListView>(R.id.tag_listview), containerView.findViewById<TextView>(R.id.tag_header_tv), containerView.findViewById<View>(R.id.tag_header_divider))
        initFilterList(context, guestTypeList, getFilterStateHolder(FilterableType.GUEST_TYPE, filterState), containerView.findViewById<FilterListView>(R.id.guest_type_listview), containerView.findViewById<TextView>(R.id.guest_type_header_tv), containerView.findViewById<View>(R.id.guest_type_header_divider))
        initFilterList(context, programList, getFilterStateHolder(FilterableType.PROGRAM, filterState), containerView.findViewById<FilterListView>(R.id.program_listview), containerView.findViewById<TextView>(R.id.program_header_tv), containerView.findViewById<View>(R.id.program_header_divider))
        initFilterList(context, sceneList, getFilterStateHolder(FilterableType.SCENE, filterState), containerView.findViewById<FilterListView>(R.id.scene_listview), containerView.findViewById<TextView>(R.id.scene_header_tv), containerView.findViewById<View>(R.id.scene_header_divider))
        initFilterList(context, listLocation, getFilterStateHolder(FilterableType.LOCATION, filterState), containerView.findViewById<FilterListView>(R.id.location_listview), containerView.findViewById<TextView>(R.id.location_header_tv), containerView.findViewById<View>(R.id.location_header_divider))
    }

    private fun <ID, F : Filterable<ID>> initFilterList(applicationContext: Context,
                                                        entities: List<F>?,
                                                        filterStateHolder: FilterStateHolder<ID>,
                                                        listview: ListView,
                                                        headerTv: TextView,
                                                        headerDivider: View) {
        // With zero or one entity there is nothing to choose between; for example, a festival with
        // a single scene hides the whole scene section.
        if (entities == null || entities.size <= 1) {
            headerTv.visibility = View.GONE
            headerDivider.visibility = View.GONE
            listview.visibility = View.GONE
        } else {
            val activeFiltersInDb = filterStateHolder.get()

            val adapterContent: MutableList<FilterItemDTO<ID>> = ArrayList(entities.size)
            for (entity in entities) {
                // A box starts checked only if its id is among the stored ids. A null stored list
                // leaves every box unchecked.
                adapterContent.add(FilterItemDTO(activeFiltersInDb?.contains(entity.id) ?: false, entity.id, entity.name))
            }
            val adapter = ListViewItemCheckboxBaseAdapter(applicationContext, adapterContent, colorAccent)
            adapter.notifyDataSetChanged()

            listview.adapter = adapter

            listview.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    // The adapter returns the same DTO objects held in adapterContent, so flipping
                    // checked below changes the adapter's data too. The cast is unchecked.
                    val item = parent.adapter.getItem(position) as FilterItemDTO<ID>
                    val viewHolder = FilterItemViewHolder(view)
                    // The new state is the inverse of the DTO's flag, so each click toggles the
                    // row.
                    onItemClicked(item, viewHolder.filterCheckbox, filterStateHolder, !item.checked)
                }
            }

            if (null != colorAccent) {
                val colorAccent = this.colorAccent as Int
                headerTv.setTextColor(colorAccent)
                headerDivider.setBackgroundColor(colorAccent)
            }
        }
    }


    private fun <ID> onItemClicked(item: FilterItemDTO<ID>, checkbox: CheckBox, filterStateHolder: FilterStateHolder<ID>, checked: Boolean) {
        // The view and the DTO are updated together so the next click toggles from the new state.
        checkbox.isChecked = checked
        item.checked = checked
        // A stored list is changed in place and then set again. For example, with [3, 7] stored,
        // unchecking 7 leaves [3]; unchecking 3 then gives [], which set removes from the map.
        val values: MutableList<ID> = filterStateHolder.get() ?: ArrayList()

        if (item.checked) {
            values.add(item.itemId)
        } else {
            values.remove(item.itemId)
        }
        filterStateHolder.set(values)
    }

    /**
     * Each call returns a holder bound to one FilterableType key of the given state's map.
     */
    private fun <ID> getFilterStateHolder(filterableType: FilterableType, filterState: FilterState) = object : FilterStateHolder<ID> {
        override fun get(): MutableList<ID>? {
            // The map entry is cast to the caller's id type; a missing key gives null.
            return filterState.filteredElements[filterableType] as MutableList<ID>?
        }

        override fun set(state: List<ID>) {
            // An empty selection removes the key, so an inactive filter leaves no entry behind.
            if (state.isEmpty()) {
                filterState.filteredElements.remove(filterableType)
            } else {
                (filterState.filteredElements as MutableMap<FilterableType, List<ID>>)[filterableType] = state
            }
        }
    }

}
