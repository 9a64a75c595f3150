/*
 * Adapts a list of FilterItemDTO entries into checkbox rows for a ListView, reusing inflated rows
 * through a FilterItemViewHolder kept in each view's tag. Each bind sets the check state, the
 * label, an optional accent tint and a text colour picked from the app's default night mode.
 */
package com.codetroopers.festrooperAndroid.ui.components.filter.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat

import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.ui.components.filter.FilterItemDTO
import com.codetroopers.festrooperAndroid.ui.components.filter.FilterItemViewHolder

class ListViewItemCheckboxBaseAdapter<ID>(private val context: Context, private val listViewItemDtoList: List<FilterItemDTO<ID>>, private val colorAccent: Int?) : BaseAdapter() {

    override fun getCount(): Int {
        return listViewItemDtoList.size
    }

    override fun getItem(itemIndex: Int): Any {
        return listViewItemDtoList[itemIndex]
    }

    /**
     * The position doubles as the id, so ids do not stay with an item when the list changes.
     */
    override fun getItemId(itemIndex: Int): Long {
        return itemIndex.toLong()
    }

    override fun getView(itemIndex: Int, convertView: View?, viewGroup: ViewGroup): View? {
        val view: View
        // A fresh row gets its holder stored in the tag, and a recycled row reads it back, so
        // every row handed back to this adapter must carry one.
        val holder: FilterItemViewHolder
        // check if view is null which means it's not recycled
        view = if (convertView == null) {
            View.inflate(context, R.layout.filter_dialog_checkbox_item, null).also {
                holder = FilterItemViewHolder(it)
                it.tag = holder
            }
        } else {
            convertView.also {
                holder = it.tag as FilterItemViewHolder
            }
        }
        // Destructures the DTO by position: the first component is the checked flag and the third
        // is the label.
        listViewItemDtoList[itemIndex].let { (checked, _, text) ->
            holder.filterCheckbox.isChecked = checked
            colorAccent?.let {
                ColorStateList.valueOf(colorAccent).let { tintList ->
                    holder.filterCheckbox.buttonTintList = tintList
                }

            }
            holder.filterText.text = text
            // Only MODE_NIGHT_YES counts as night here; any other default mode, including
            // following the system, gets black text.
            if(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                holder.filterText.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                holder.filterText.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
        }

        return view
    }
}
