/*
 * Lists notification topics, each with a name, a colour swatch and a switch. When switches are
 * enabled, toggling one stores the choice in the topic's isSubscribed and passes it to the
 * messaging service's handleTopicSubscription. A single flag, forceDisabledAllItems, starts true
 * and greys out and unchecks every row. setForceDisabled changes the flag and rebinds all rows.
 * The messaging service is injected in the constructor.
 */
package com.codetroopers.festrooperAndroid.ui.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.core.Application
import com.codetroopers.festrooperAndroid.db.entities.NotificationTopic
import com.codetroopers.festrooperAndroid.notification.fcm.MyFirebaseMessagingService
import com.codetroopers.festrooperAndroid.util.UIUtils

import javax.inject.Inject

import kotlinx.android.extensions.LayoutContainer

class NotificationTopicAdapter(private val notificationTopics: List<NotificationTopic>, private val colorAccent: Int) : RecyclerView.Adapter<NotificationTopicAdapter.ViewHolder>() {

    @Inject internal lateinit var myFirebaseMessagingService: MyFirebaseMessagingService

    /**
     * Because this starts true, all rows stay disabled until setForceDisabled(false) is called.
     */
    internal var forceDisabledAllItems = true

    init {
        Application.injector().inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.notification_topic_adapter, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val topic = notificationTopics[position]
        holder.topicName.text = topic.name
        // topic.color must be a string Color.parseColor accepts, such as "#FF0000"; otherwise it
        // throws IllegalArgumentException.
        holder.topicColorIndidator.setBackgroundColor(Color.parseColor(topic.color))

        // a recycled holder still carries the listener of its previous topic
        holder.topicSwitch.setOnCheckedChangeListener(null)
        // The switch state is set before the new listener is attached, so these programmatic
        // isChecked changes never trigger a subscription call.
        if (forceDisabledAllItems) {
            holder.topicSwitch.isEnabled = false
            // Forcing the switch off here leaves topic.isSubscribed untouched, so re-enabling
            // shows the stored choice again.
            holder.topicSwitch.isChecked = false
            holder.topicContainer.setBackgroundColor(ContextCompat.getColor(holder.containerView.context, R.color.gray_300))
        } else {
            holder.topicSwitch.isEnabled = true
            holder.topicSwitch.isChecked = topic.isSubscribed
            holder.topicContainer.setBackgroundColor(ContextCompat.getColor(holder.containerView.context, R.color.windowBackgroundColor))
        }

        UIUtils.setControlActivatedColor(holder.itemView.context, holder.topicSwitch, colorAccent)
        // The flag is checked again when the switch is toggled, not only at bind time.
        holder.topicSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!forceDisabledAllItems) {
                // The list entry at the bound position and the captured topic are the same object
                // as long as the list is unchanged.
                notificationTopics[position].isSubscribed = isChecked
                myFirebaseMessagingService.handleTopicSubscription(topic, isChecked)
            }
        }
    }

    override fun getItemCount() = notificationTopics.size

    /**
     * notifyDataSetChanged rebinds every visible row, so each switch and background follows the
     * new flag.
     */
    fun setForceDisabled(forceDisabled: Boolean) {
        this.forceDisabledAllItems = forceDisabled
        notifyDataSetChanged()
    }

    /**
     * The child views are looked up once per holder; containerView fulfils the LayoutContainer
     * contract.
     */
    class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        val topicName: TextView = containerView.findViewById(R.id.topic_name)
        val topicSwitch: SwitchCompat = containerView.findViewById(R.id.topic_switch)
        val topicColorIndidator: View = containerView.findViewById(R.id.topic_color)
        val topicContainer: View = containerView.findViewById(R.id.topic_item_background)
    }
}
