/*
 * Decides which screen follows app start. When the login wall is enabled and no user is signed in,
 * it opens the login wall; otherwise it goes home. Going home routes VIEW intents that carry data
 * to the deep-link screen. Other intents go to the splash advertisement or straight to home,
 * depending on a feature flag.
 */
package com.codetroopers.festrooperAndroid.service

import android.app.Activity
import android.content.Intent
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures
import com.codetroopers.festrooperAndroid.ui.activity.DeepLinkActivity
import com.codetroopers.festrooperAndroid.ui.activity.HomeActivity
import com.codetroopers.festrooperAndroid.ui.activity.loginwall.LoginWallActivity
import com.codetroopers.festrooperAndroid.ui.activity.splashAdvertisment.SplashAdvertisementActivity
import javax.inject.Singleton

@Singleton
class RoutingService(private val authenticationService: AuthenticationService, private val applicationFeatures: ApplicationFeatures) {

    fun initialRedirect(intent: Intent, fromActivity: Activity) {
        if (applicationFeatures.loginWallEnabled) {
            if (authenticationService.isSignedIn) {
                redirectToHome(intent, fromActivity, applicationFeatures.displaySplashAdvertisement)
            } else {
                // The original intent is passed to the login wall rather than dropped.
                LoginWallActivity.launch(fromActivity, intent)
            }
        } else {
            redirectToHome(intent, fromActivity, applicationFeatures.displaySplashAdvertisement)
        }

    }

    private fun redirectToHome(intent: Intent, fromActivity: Activity, displaySplashAdvertisement: Boolean) {
        fromActivity.intent = intent
        val action = intent.action
        val data = intent.data

        // Deep links take precedence over the advertisement. For example, a VIEW intent with a
        // data URI skips the splash even when displaySplashAdvertisement is true.
        if (Intent.ACTION_VIEW == action && data != null) {
            DeepLinkActivity.start(fromActivity, data)
        } else {
            // Without a deep link, the feature flag alone chooses between the splash advertisement
            // and the home screen.
            if (displaySplashAdvertisement) {
                SplashAdvertisementActivity.start(fromActivity)
            } else {
                HomeActivity.start(fromActivity)
            }
        }
    }
}
