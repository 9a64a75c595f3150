/*
 * Developer screen that toggles this device's subscription to developer notification topics and
 * shows the installation's Firebase token. Injection happens in onViewCreated, after the base
 * class call, and must come before the color and preference services are used. The switch is
 * loaded from preferences before its listener is attached. Each later toggle saves the choice and
 * subscribes or unsubscribes. The token is fetched asynchronously and written into the view only
 * if the view still exists when the task completes.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.devMode

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.core.Application
import com.codetroopers.festrooperAndroid.db.service.ColorService
import com.codetroopers.festrooperAndroid.notification.fcm.MyFirebaseMessagingService
import com.codetroopers.festrooperAndroid.service.PreferencesService
import com.codetroopers.festrooperAndroid.ui.fragments.core.BaseFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult

import javax.inject.Inject

import timber.log.Timber

/**
 * Fragment to send debug push notification, by getting firebase device token and topics subscriptions.
 */
class DevModeFirebaseFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated; reading it earlier throws.
     */
    private lateinit var subscribeToDevSwitch: SwitchCompat

    @Inject
    internal lateinit var colorService: ColorService

    @Inject
    internal lateinit var preferencesService: PreferencesService

    @Inject
    internal lateinit var myFirebaseMessagingService: MyFirebaseMessagingService

    override val layout: Int
        get() = R.layout.dev_mode_firebase_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injected here rather than in onCreate, so the services are unavailable before this line.
        Application.injector().inject(this)

        this.subscribeToDevSwitch = view.findViewById(R.id.dev_mode_firebase_subscribe_topics_dev)
        colorService.applyAccentColorOnSwitch(context, this.subscribeToDevSwitch)

        initSubscribeToDevTopics()
        fillFirebaseDeviceToken()
    }

    /**
     * Gets the current state from preferencesService, and set the listener
     */
    private fun initSubscribeToDevTopics() {
        // Set before the listener is attached, so restoring the saved state does not trigger a
        // subscribe or unsubscribe call.
        subscribeToDevSwitch.isChecked = preferencesService.isSubscribedToFirebaseDevTopics
        subscribeToDevSwitch.setOnCheckedChangeListener { _, isChecked ->
            onSubscriptionChanged(isChecked)
        }
    }

    /**
     * Add or remove the device from the devs topics
     */
    private fun onSubscriptionChanged(isChecked: Boolean) {
        // The preference is saved first, whatever the outcome of the topic call that follows.
        preferencesService.isSubscribedToFirebaseDevTopics = isChecked
        if (isChecked) {
            myFirebaseMessagingService.subscribeToDevTopics()
        } else {
            myFirebaseMessagingService.unSubscribeFromDevTopics()
        }
    }

    /**
     * Query the firebase lib to get the firebase token of the current installation
     */
    private fun fillFirebaseDeviceToken() {

        val instance = FirebaseInstanceId.getInstance()
        instance.instanceId
                .addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
                    override fun onComplete(task: Task<InstanceIdResult>) {
                        // On failure the token field keeps its layout text and nothing is logged.
                        if (!task.isSuccessful) {
                            return
                        }

                        val token = task.result?.token
                        // The view is null if it was destroyed before the task finished; the safe
                        // calls then skip the update.
                        val textView = view?.findViewById<TextView>(R.id.dev_mode_device_token)
                        textView?.text = token
                        // The token is also written to the debug log so it can be copied from
                        // logcat.
                        Timber.d("FIREBASE tokenId=\n%s", token)
                    }
                })

    }
}
