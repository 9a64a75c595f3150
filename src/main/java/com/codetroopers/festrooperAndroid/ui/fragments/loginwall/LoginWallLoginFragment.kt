/*
 * Shows the email step of a login wall. It prefills the last email used, checks it as the user
 * types, and on submit asks the authentication service whether that address may enter.
 * onViewCreated wires the text input, the button and the keyboard action to onClickLogin.
 * onClickLogin validates the email, saves it, disables the button through showProgressBar and
 * hands four outcome callbacks to isAuthorized. Every callback first re-enables the button, and
 * all but the error callback stop early when the fragment is no longer attached to an activity.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.loginwall

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.core.Application
import com.codetroopers.festrooperAndroid.db.service.ColorService
import com.codetroopers.festrooperAndroid.service.AuthenticationService
import com.codetroopers.festrooperAndroid.service.PreferencesService
import com.codetroopers.festrooperAndroid.ui.activity.loginwall.LoginWallActivity
import com.codetroopers.festrooperAndroid.util.UIUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import timber.log.Timber

class LoginWallLoginFragment : Fragment() {
    @Inject
    internal lateinit var authenticationService: AuthenticationService
    @Inject
    internal lateinit var colorService: ColorService

    @Inject
    internal lateinit var preferencesService: PreferencesService

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection runs before the view exists, so the lateinit services are ready by the time
        // onViewCreated reads them; touching them earlier would throw.
        Application.injector().inject(this)
        return inflater.inflate(R.layout.loginwall_login_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UIUtils.setZoomedDraweeViewImage(context,
            null, requireView().findViewById<SimpleDraweeView>(R.id.loginwall_login_img_logo), R.drawable.poster)
        val inputEmail = requireView().findViewById<EditText>(R.id.loginwall_login_email_input)
        // The remembered email is empty again after an unauthorized answer confirmed with OK,
        // because that branch clears it.
        inputEmail.setText(preferencesService.getLastLogin())
        val emailLayout = requireView().findViewById<TextInputLayout>(R.id.loginwall_login_email_layout)
        colorService.applyColorsOnTextInput(context, emailLayout, inputEmail)
        // Validation reruns after every edit, so the field's state follows what is typed instead
        // of waiting for submit.
        inputEmail.addTextChangedListener(LoginTextWatcher(inputEmail))
        val nextButton = requireView().findViewById<Button>(R.id.loginwall_login_button)
        colorService.applyAccentColorOnButton(context, nextButton)
        nextButton.setOnClickListener { this.onClickLogin() }
        // The keyboard "done" action submits the form like the login button
        inputEmail.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // performClick goes through the same listener as a tap, so both paths share
                // onClickLogin; returning true marks the action as consumed.
                requireView().findViewById<Button>(R.id.loginwall_login_button).performClick()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun onClickLogin() {
        // An invalid email ends here, before the keyboard is hidden or any request is sent.
        if (!validateEmail()) {
            return
        }
        UIUtils.hideKeyboard(activity)
        showProgressBar(true)
        val inputEmail = requireView().findViewById<EditText>(R.id.loginwall_login_email_input)
        val email = inputEmail.text.toString()
        // The email is stored before the answer arrives, so even a failed or errored request keeps
        // it for the next visit.
        preferencesService.setLastLogin(email)
        authenticationService.isAuthorized(email,
            // Access accepted: inform the user, then go to the password screen once the dialog is dismissed
            {
                showProgressBar(false)
                val activity = activity
                if (activity == null) {
                    return@isAuthorized
                }

                // If the host is some other activity, nothing is shown and no redirect happens,
                // but the button has already been re-enabled.
                val loginWallActivity = activity as? LoginWallActivity ?: return@isAuthorized
                // The dismiss listener runs whether the dialog closes through OK or through
                // cancel, so the user always reaches the password screen, with an empty email. OK
                // also clears the input first.
                AlertDialog.Builder(loginWallActivity, R.style.AlertDialog)
                    .setTitle(R.string.loginwall_login_accepted_title)
                    .setMessage(this.getString(R.string.loginwall_login_accepted_message, email))
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok) { d, w ->
                        requireView().findViewById<EditText>(R.id.loginwall_login_email_input).setText("")
                    }
                    .setOnDismissListener { w ->
                        loginWallActivity.redirectToPasswordFragment("")
                    }
                    .create().show()
            },
            // Authorized: continue with the password screen
            {
                showProgressBar(false)
                val activity = activity
                if (activity == null) {
                    return@isAuthorized
                }

                val loginWallActivity = activity as? LoginWallActivity ?: return@isAuthorized
                // Unlike the accepted branch, this passes the typed email on to the password
                // screen.
                loginWallActivity.redirectToPasswordFragment(email)
            },
            // Unauthorized: warn the user and forget the remembered login
            {
                showProgressBar(false)
                val activity = activity
                if (activity == null) {
                    return@isAuthorized
                }

                // Only OK forgets the remembered login; cancelling the dialog keeps it.
                val dialogBulder = AlertDialog.Builder(activity, R.style.AlertDialog)
                    .setTitle(R.string.loginwall_login_unauthorized_title)
                    .setMessage(getString(R.string.loginwall_login_unauthorized_message, email))
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok) { d, w ->
                        preferencesService.setLastLogin("")
                    }
                dialogBulder.create().show()
            },
            { error: String ->
                Timber.e(error)
                // Errors are logged and reported with a toast; the user stays on this screen, and
                // the email stays saved.
                showProgressBar(false)
                Toast.makeText(context, R.string.unexpected_error, Toast.LENGTH_LONG).show()
            })
    }

    /**
     * The views are looked up again on each call, which needs the fragment's view to exist; the
     * text watcher only fires while it does.
     */
    private fun validateEmail() = UIUtils.validateEmail(activity,
        requireView().findViewById<TextInputLayout>(R.id.loginwall_login_email_layout),
        requireView().findViewById<EditText>(R.id.loginwall_login_email_input))

    fun showProgressBar(show: Boolean) {
        UIUtils.showProgressBar(this, show)
        // The view can already be gone when a late callback arrives; then only the shared progress
        // indicator is updated. Disabling the button blocks repeated taps while a request runs.
        val nextButton = view?.findViewById<Button>(R.id.loginwall_login_button) ?: return
        nextButton.isEnabled = !show
    }

    private inner class LoginTextWatcher(private val view: View) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun afterTextChanged(editable: Editable) {
            // The watcher acts only for the email input; any other view id it is attached to is
            // ignored.
            when (view.id) {
                R.id.loginwall_login_email_input -> validateEmail()
            }
        }
    }

    companion object {
        /**
         * A fixed tag under which the host can find this fragment.
         */
        const val FRAGMENT_TAG = "LoginWallLoginFragment"

        fun newInstance(): LoginWallLoginFragment {
            return LoginWallLoginFragment()
        }
    }
}
