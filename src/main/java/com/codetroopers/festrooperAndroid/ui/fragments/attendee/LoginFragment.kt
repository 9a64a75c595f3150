/*
 * Runs the attendee login screen: it checks the email and password fields as the user types, then
 * either sends them to AuthenticationService.login or asks for a password change for the email.
 * Injection in onCreateView must come before onViewCreated, which registers on the Otto bus;
 * onDestroyView unregisters it. A failed login comes back as a LoginFailureEvent on the bus, while
 * the password-change result comes back through two callbacks. showProgressBar(true) disables both
 * buttons until a failure or callback turns it off. Arguments from newLoginWallInstance prefill
 * and lock the email and show the poster logo.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.attendee

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.core.Application
import com.codetroopers.festrooperAndroid.db.service.ColorService
import com.codetroopers.festrooperAndroid.service.AuthenticationService
import com.codetroopers.festrooperAndroid.service.RoutingService
import com.codetroopers.festrooperAndroid.ui.events.LoginFailureEvent
import com.codetroopers.festrooperAndroid.util.Strings
import com.codetroopers.festrooperAndroid.util.UIUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.textfield.TextInputLayout
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import javax.inject.Inject

import timber.log.Timber

class LoginFragment : Fragment() {
    /**
     * These lateinit fields are set only by the inject call in onCreateView, so touching any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var authenticationService: AuthenticationService
    @Inject
    internal lateinit var bus: Bus
    @Inject
    internal lateinit var colorService: ColorService
    @Inject
    internal lateinit var routingService: RoutingService

    // Re-validates the field whose text changed
    private inner class LoginTextWatcher constructor(private val view: View) : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        /**
         * One watcher class serves both fields by switching on the id of the view given to its
         * constructor; any other id does nothing.
         */
        override fun afterTextChanged(editable: Editable) {
            when (view.id) {
                R.id.attendee_login_email_input -> validateEmail()
                R.id.attendee_login_password_input -> validatePassword()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection has to happen here, because onViewCreated uses bus and colorService right
        // away.
        Application.injector().inject(this)
        return inflater.inflate(R.layout.attendee_login_fragment, container, false)
    }

    override fun onDestroyView() {
        // Pairs with the register call in onViewCreated, so each view lifetime is on the bus
        // exactly once.
        bus.unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bus registration follows the view's lifetime, so a LoginFailureEvent posted while paused
        // still reaches this fragment and hides the progress bar.
        bus.register(this)

        // With no arguments, as from newInstance, or with the flag absent, this is false and the
        // logo is hidden.
        if (arguments?.getBoolean(IS_FULL_SCREEN) ?: false) {
            UIUtils.setZoomedDraweeViewImage(context, null, requireView().findViewById<SimpleDraweeView>(R.id.attendee_login_img_logo),
                    R.drawable.poster)
            requireView().findViewById<SimpleDraweeView>(R.id.attendee_login_img_logo).visibility = View.VISIBLE
        } else {
            requireView().findViewById<SimpleDraweeView>(R.id.attendee_login_img_logo).visibility = View.GONE
        }
        colorService.applyColorsOnTextInput(context, view.findViewById<TextInputLayout>(R.id.attendee_login_email_layout),
                view.findViewById<EditText>(R.id.attendee_login_email_input))
        requireView().findViewById<EditText>(R.id.attendee_login_email_input).addTextChangedListener(LoginTextWatcher(requireView().findViewById(R.id.attendee_login_email_input)))

        colorService.applyColorsOnTextInput(context, view.findViewById<TextInputLayout>(R.id.attendee_login_password_layout),
                view.findViewById<EditText>(R.id.attendee_login_password_input))
        requireView().findViewById<EditText>(R.id.attendee_login_password_input).addTextChangedListener(LoginTextWatcher(requireView().findViewById(R.id.attendee_login_password_input)))

        colorService.applyAccentColorOnButton(context, view.findViewById<Button>(R.id.attendee_login_button))
        requireView().findViewById<Button>(R.id.attendee_login_button).setOnClickListener { onClickLogin() }

        requireView().findViewById<Button>(R.id.attendee_login_password_reset).setOnClickListener { onClickResetPassword() }

        // The keyboard's Done key on the password field goes through the same path as tapping
        // login; returning true consumes the action, and any other action is passed on.
        view.findViewById<EditText>(R.id.attendee_login_password_input).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                requireView().findViewById<Button>(R.id.attendee_login_button).performClick()
                true
            } else {
                false
            }
        }

        // Only newLoginWallInstance sets "email", so this block is skipped for newInstance. A
        // non-empty email is locked and focus moves to the password field; an empty one puts focus
        // on the email field.
        arguments?.getString("email")?.let {
            if (it.isNotEmpty()) {
                requireView().findViewById<EditText>(R.id.attendee_login_email_input).setText(it)
                requireView().findViewById<EditText>(R.id.attendee_login_email_input).setEnabled(false)
                UIUtils.requestFocus(activity, requireView().findViewById(R.id.attendee_login_password_input))
            } else {
                UIUtils.requestFocus(activity, requireView().findViewById(R.id.attendee_login_email_input))
            }
        }
    }


    private fun onClickLogin() {
        // Both validators run before the && check, so a tap with both fields wrong shows both
        // errors at once instead of stopping at the first.
        val passwordOK = validatePassword()
        val emailOK = validateEmail()
        if (emailOK && passwordOK) {
            UIUtils.hideKeyboard(activity)
            showProgressBar(true)
            authenticationService.login(requireView().findViewById<EditText>(R.id.attendee_login_email_input).text.toString(), requireView().findViewById<EditText>(R.id.attendee_login_password_input).text.toString())
        }
    }

    private fun onClickResetPassword() {
        UIUtils.hideKeyboard(activity)
        if (!validateEmail()) {
            return
        }
        showProgressBar(true)
        authenticationService.changePassword(requireView().findViewById<EditText>(R.id.attendee_login_email_input).text.toString().trim(), {
            // The callbacks can arrive after the view is destroyed; returning early keeps
            // requireView in showProgressBar from throwing IllegalStateException.
            if (view == null) return@changePassword
            showProgressBar(false)
            Toast.makeText(context, R.string.profile_view_action_change_pwd_toast, Toast.LENGTH_LONG).show()
        }, { message ->
            if (view == null) return@changePassword
            showProgressBar(false)
            Timber.e(message)
            Toast.makeText(context, R.string.profile_view_action_change_pwd_toast_error, Toast.LENGTH_LONG).show()
        })
    }

    @Subscribe
    fun onLoginFailure(loginFailureEvent: LoginFailureEvent) {
        // The label is always made visible. If the event carries an empty message, the label keeps
        // whatever text it already had.
        showProgressBar(false)
        if (Strings.isNotEmpty(loginFailureEvent.message)) {
            requireView().findViewById<TextView>(R.id.attendee_login_error_message).setText(loginFailureEvent.message)
        }
        requireView().findViewById<TextView>(R.id.attendee_login_error_message).setVisibility(View.VISIBLE)
    }

    private fun validateEmail(): Boolean {
        return UIUtils.validateEmail(activity, requireView().findViewById(R.id.attendee_login_email_layout), requireView().findViewById<EditText>(R.id.attendee_login_email_input))
    }

    private fun validatePassword(): Boolean {
        // The password only has to be non-empty. On failure the field gets an error and takes
        // focus; on success setErrorEnabled(false) clears the error and the space it took up.
        if (Strings.isEmpty(requireView().findViewById<EditText>(R.id.attendee_login_password_input).getText())) {
            requireView().findViewById<TextInputLayout>(R.id.attendee_login_password_layout).setError(getString(R.string.form_error_message_field_mandatory))
            UIUtils.requestFocus(activity, requireView().findViewById(R.id.attendee_login_password_input))
            return false
        } else {
            requireView().findViewById<TextInputLayout>(R.id.attendee_login_password_layout).setErrorEnabled(false)
            return true
        }
    }

    private fun showProgressBar(show: Boolean) {
        UIUtils.showProgressBar(this, show)
        // Disabling both buttons while the progress bar shows stops a second login or reset
        // request from starting while one is pending.
        requireView().findViewById<Button>(R.id.attendee_login_button).setEnabled(!show)
        requireView().findViewById<Button>(R.id.attendee_login_password_reset).setEnabled(!show)
    }

    companion object {

        const val FRAGMENT_TAG = "LoginFragment"
        private const val IS_FULL_SCREEN = "is_full_screen"

        fun newInstance(): LoginFragment {
            return LoginFragment()
        }

        /**
         * Builds the login-wall variant. For a non-empty email, onViewCreated fills in the field,
         * disables it, focuses the password and shows the full-screen poster.
         */
        fun newLoginWallInstance(email: String): LoginFragment {
            val loginFragment = LoginFragment()
            val fragmentArgs = Bundle()
            fragmentArgs.putString("email", email)
            fragmentArgs.putBoolean(IS_FULL_SCREEN, true)
            loginFragment.arguments = fragmentArgs
            return loginFragment
        }
    }
}
