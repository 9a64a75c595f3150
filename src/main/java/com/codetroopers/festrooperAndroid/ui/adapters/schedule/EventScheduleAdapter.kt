/*
 * Shows program events as RecyclerView cards, each filled through the view holder of the nested
 * schedule item. onCreateViewHolder sets each card's width from the screen width and the item
 * count. onBindViewHolder fills the card with the event, the event's timing state from
 * getItemViewType, and whether its hours may be shown, then opens the detail screen on click.
 */
package com.codetroopers.festrooperAndroid.ui.adapters.schedule

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.codetroopers.festrooperAndroid.core.Application
import com.codetroopers.festrooperAndroid.databinding.ScheduleItemContainerBinding
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent
import com.codetroopers.festrooperAndroid.ui.activity.ProgEventDetailActivity
import com.codetroopers.festrooperAndroid.util.ScheduleUtil
import hirondelle.date4j.DateTime
import java.util.TimeZone

/**
 * alwaysShowEventHour, showEventHourDelay and timeZone are passed straight to
 * ScheduleUtil.canShowEventHours for each bound row; timeZone is also used by getItemViewType.
 */
class EventScheduleAdapter(private val dataModelArrayList: List<ProgramEvent>,
                           private var dateTime: DateTime,
                           private val alwaysShowEventHour: Boolean,
                           private val showEventHourDelay: Int,
                           private val timeZone: TimeZone,
                           private val colorAccent: Int) : RecyclerView.Adapter<EventScheduleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ScheduleItemContainerBinding.inflate(inflater, parent, false)

        val displayMetrics = DisplayMetrics()
        // The cast requires the RecyclerView to sit in an Activity context; any other context
        // throws ClassCastException here.
        val windowManager = (parent.context as Activity).windowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Several cards take 80% of the screen width so the next one peeks in, for example 1080 px
        // gives 1080 * 8 / 10 = 864 px. A lone card fills the parent.
        if (itemCount > 1) {
            binding.root.layoutParams.width = displayMetrics.widthPixels * 8 / 10
        } else {
            binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val event = dataModelArrayList[position]

        val scheduleItemViewHolder = holder.binding.scheduleItem.viewHolder

        // The view type is recomputed here rather than taken from the holder, so each bind uses
        // the event's state at the current time.
        scheduleItemViewHolder.fillView(
                holder.itemView.context,
                event, getItemViewType(position),
                ScheduleUtil.canShowEventHours(event, alwaysShowEventHour, showEventHourDelay, timeZone),
                true, colorAccent)

        // The listener captures this position's event, so a rebound holder gets a fresh listener
        // with its new event id.
        holder.itemView.setOnClickListener { ProgEventDetailActivity.start(holder.itemView.context, event.id) }
    }

    override fun getItemCount(): Int {
        return dataModelArrayList.size
    }

    // 2: not begun yet, 0: finished, 1: ongoing
    override fun getItemViewType(position: Int): Int {
        val event = dataModelArrayList[position]
        val now = Application.injector().now()

        // Order matters: "not begun" is tested first, so an event before its start returns 2
        // whatever isFinished says. Only a begun event is checked for being finished (0), and
        // anything between is ongoing (1).
        return when {
            !event.hasBegun(now, timeZone) -> 2
            event.isFinished(now, timeZone) -> 0
            else -> 1
        }

    }

    fun refreshDateTime(newDateTime: DateTime) {
        this.dateTime = newDateTime
    }


    /**
     * Keeps the binding so onBindViewHolder can reach the nested scheduleItem view holder.
     */
    class ViewHolder(val binding: ScheduleItemContainerBinding) : RecyclerView.ViewHolder(binding.root)
}
