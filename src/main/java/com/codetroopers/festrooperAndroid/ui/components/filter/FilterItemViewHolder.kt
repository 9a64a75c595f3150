/*
 * Holds the checkbox and label of one filter row, looked up once when the row is inflated so the
 * adapter can rebind recycled rows without searching again.
 */
package com.codetroopers.festrooperAndroid.ui.components.filter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.codetroopers.festrooperAndroid.R

import kotlinx.android.extensions.LayoutContainer

class FilterItemViewHolder(override val containerView: View) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {
    var filterCheckbox: CheckBox = containerView.findViewById(R.id.filter_checkbox)
    var filterText: TextView = containerView.findViewById(R.id.filter_text)
}
