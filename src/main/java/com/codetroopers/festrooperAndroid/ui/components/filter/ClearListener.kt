/*
 * Resets the dialog's filter state when Clear is tapped, then resyncs the favorites switch and
 * rebuilds the entity lists to match the cleared state.
 */
package com.codetroopers.festrooperAndroid.ui.components.filter

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.codetroopers.festrooperAndroid.R

internal class ClearListener(private val holder: FilterDialogViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.filterState.clear()
        holder.containerView.findViewById<SwitchCompat>(R.id.favorites_switch).isChecked = holder.filterState.isFavorite
        holder.initEntityFilters()
    }

}
