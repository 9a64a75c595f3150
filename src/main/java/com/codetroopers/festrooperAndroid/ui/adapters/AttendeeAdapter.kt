/*
 * Binds a mutable list of attendees to RecyclerView rows and gives the fast scroller the first
 * letter of each last name as a section label. Each row shows the last name, then the first name,
 * in the accent color. The company and office lines are hidden when empty, and tapping a row opens
 * the attendee's profile. clear and addAll change the list passed to the constructor in place,
 * then redraw every row.
 */
package com.codetroopers.festrooperAndroid.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.dto.AttendeeDTO
import com.codetroopers.festrooperAndroid.ui.activity.attendee.ProfileViewActivity
import com.codetroopers.festrooperAndroid.ui.components.fastscroll.FastScrollRecyclerView
import com.codetroopers.festrooperAndroid.util.Strings
import com.codetroopers.festrooperAndroid.util.UIUtils

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.attendee_adapter.view.*

class AttendeeAdapter(
        private val context: Context,
        private val dataModelArrayList: MutableList<AttendeeDTO>,
        private val colorAccent: Int,
        private val colorHighLight: Int
) : RecyclerView.Adapter<AttendeeAdapter.ViewHolder>(), FastScrollRecyclerView.SectionedAdapter {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendeeAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.attendee_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: AttendeeAdapter.ViewHolder, position: Int) {
        val attendeeDTO = dataModelArrayList[position]
        // The ripple is applied on every bind with the highlight color given to the constructor.
        UIUtils.setRippleBackgroundDrawable(holder.itemView.context, holder.itemView, colorHighLight)

        // Shown as lastName, a space, then firstName.
        holder.containerView.attendee_list_fullName.text = attendeeDTO.lastName + " " + attendeeDTO.firstName
        holder.containerView.attendee_list_fullName.setTextColor(colorAccent)

        // Rows are recycled, so each branch sets visibility explicitly. Without the else, a row
        // could keep an earlier attendee's company; the office block below follows the same rule.
        if (Strings.isNotEmpty(attendeeDTO.company)) {
            holder.containerView.attendee_list_company.text = attendeeDTO.company
            holder.containerView.attendee_list_company.visibility = View.VISIBLE
        } else {
            holder.containerView.attendee_list_company.visibility = View.GONE
        }
        if (Strings.isNotEmpty(attendeeDTO.office)) {
            holder.containerView.attendee_list_office.text = attendeeDTO.office
            holder.containerView.attendee_list_office.visibility = View.VISIBLE
        } else {
            holder.containerView.attendee_list_office.visibility = View.GONE
        }

        // The lambda captures this row's attendeeDTO, and each bind replaces the previous
        // listener.
        holder.itemView.setOnClickListener {
            ProfileViewActivity.launch(this.context, attendeeDTO)
        }
    }

    override fun getItemCount(): Int {
        return dataModelArrayList.size
    }

    class ViewHolder(override val containerView: View) :
            RecyclerView.ViewHolder(containerView),
            LayoutContainer

    // Both mutators work on the same list object the caller passed in, so the caller sees the
    // change too.
    fun clear() {
        dataModelArrayList.clear()
        notifyDataSetChanged()
    }

    fun addAll(list: List<AttendeeDTO>) {
        dataModelArrayList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getSectionName(position: Int): String {
        // Uses the first character of lastName, uppercased; for example, "martin" gives "M". An
        // empty lastName makes first() throw NoSuchElementException.
        return dataModelArrayList[position].lastName.first().uppercaseChar().toString()
    }
}
