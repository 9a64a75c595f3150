/*
 * Shows a settings screen with a master switch for push notifications above a list of notification
 * topics. onCreate injects services, applies theme colours and binds the views. It then builds the
 * topic list before wiring the switch, because the switch handler casts the list's adapter. Each
 * switch change greys out or restores the switch block, sets or clears the topic adapter's
 * forced-disabled state, and stores the choice in PreferencesService.
 */
package com.codetroopers.festrooperAndroid.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.core.Application
import com.codetroopers.festrooperAndroid.db.service.ColorService
import com.codetroopers.festrooperAndroid.db.service.NotificationService
import com.codetroopers.festrooperAndroid.service.PreferencesService
import com.codetroopers.festrooperAndroid.ui.activity.core.BasePlayerActivity
import com.codetroopers.festrooperAndroid.ui.adapters.NotificationTopicAdapter
import com.codetroopers.festrooperAndroid.util.UIUtils
import com.codetroopers.festrooperAndroid.util.recyclerview.DividerItemDecorator

import javax.inject.Inject

class NotificationSettingsActivity : BasePlayerActivity() {

    @Inject internal lateinit var preferencesService: PreferencesService

    @Inject internal lateinit var colorService: ColorService

    @Inject internal lateinit var notificationService: NotificationService

    lateinit var enableNotifSwitch: SwitchCompat
    lateinit var enableNotifContainer: View
    lateinit var topicsRecyclerView: RecyclerView

    override fun getLayoutResource(): Int {
        return R.layout.notification_settings_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because colorService and the other injected services are used
        // straight away.
        Application.injector().inject(this)
        colorService.applyPrimaryColorOnActivity(this)

        setTitle(R.string.notification_settings)
        UIUtils.initUpToolbar(this, toolbar)

        enableNotifSwitch = findViewById<View>(R.id.notification_settings_enable_notif_switch) as SwitchCompat
        enableNotifContainer = findViewById(R.id.notification_settings_enable_block)
        topicsRecyclerView = findViewById<View>(R.id.notification_settings_topic_list) as RecyclerView

        // Must stay before initEnableNotif: handleEnableNotifSwitch casts
        // topicsRecyclerView.adapter, which would otherwise still be null and fail the cast.
        initRecyclerView()

        initEnableNotif()
    }

    private fun initEnableNotif() {
        colorService.applyAccentColorOnSwitch(this, enableNotifSwitch)

        // The stored value is set before the listener is attached, so this assignment does not
        // trigger the handler; the explicit call below then applies the initial state once.
        enableNotifSwitch.isChecked = preferencesService.isAllowPushNotifEnabled
        enableNotifSwitch.setOnCheckedChangeListener { _, isChecked -> handleEnableNotifSwitch(isChecked) }
        handleEnableNotifSwitch(enableNotifSwitch.isChecked)
    }

    private fun initRecyclerView() {
        val topics = notificationService.getNotDeletedNotificationTopics()

        topicsRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        topicsRecyclerView.addItemDecoration(DividerItemDecorator(this, 1))

        topicsRecyclerView.adapter = NotificationTopicAdapter(topics, colorService.colorAccent)
    }

    private fun handleEnableNotifSwitch(isChecked: Boolean) {

        // Off shows the block on gray_400 and sets the adapter's forced-disabled flag; on restores
        // the window background colour and clears the flag.
        if (isChecked) {
            enableNotifContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.windowBackgroundColor))
            (topicsRecyclerView.adapter as NotificationTopicAdapter).setForceDisabled(false)
        } else {
            enableNotifContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_400))
            (topicsRecyclerView.adapter as NotificationTopicAdapter).setForceDisabled(true)
        }
        // Persisted on every call, including the initial one from initEnableNotif, which writes
        // back the value it just read.
        preferencesService.setAllowPushNotif(isChecked)
    }

    companion object {
        fun launch(context: Context) {
            // No extras are needed, since the screen reads all its state from injected services.
            val intent = Intent(context, NotificationSettingsActivity::class.java)
            context.startActivity(intent)
        }
    }

}
