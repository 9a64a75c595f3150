/*
 * A form that either signs up a new attendee or edits an existing one, with the mode set by
 * whether an AttendeeDTO arrives in the arguments under "attendee". onCreateView injects the
 * services and inflates the binding; onViewCreated fills and colors the inputs from the DTO,
 * attaches revalidating watchers and wires the submit button. onSubmit validates the visible
 * fields, builds a fresh AttendeeDTO from the inputs and sends it to AuthenticationService, whose
 * callbacks either hand the result to the host activity or restore the form with an error. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.attendee

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.core.Application
import com.codetroopers.festrooperAndroid.databinding.AttendeeSignupFragmentBinding
import com.codetroopers.festrooperAndroid.db.service.ColorService
import com.codetroopers.festrooperAndroid.dto.AttendeeDTO
import com.codetroopers.festrooperAndroid.service.AuthenticationService
import com.codetroopers.festrooperAndroid.ui.activity.attendee.AttendeeSender
import com.codetroopers.festrooperAndroid.util.Strings
import com.codetroopers.festrooperAndroid.util.UIUtils
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import timber.log.Timber

class SignUpFragment : Fragment() {

    /**
     * Non-null only while the view exists; set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: AttendeeSignupFragmentBinding? = null

    @Inject
    internal lateinit var authenticationService: AuthenticationService

    @Inject
    internal lateinit var colorService: ColorService

    /**
     * Throws if read outside the view lifecycle, so code that may run after onDestroyView, such as
     * onAccountSubmitFailure, checks _binding instead.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Must run before onViewCreated, which uses the lateinit colorService and
        // authenticationService; reading them unset would throw.
        Application.injector().inject(this)

        // Inflated without attaching to the container; the returned root is what the fragment
        // manager adds to the hierarchy.
        _binding = AttendeeSignupFragmentBinding.inflate(layoutInflater)
        val root = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold destroyed views while it stays
        // alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null result means sign-up mode and a non-null one means edit mode; this choice drives
        // field visibility, the watchers and the validation in onSubmit.
        val attendeeDTO = arguments?.getParcelable<AttendeeDTO>("attendee")
        Timber.d("attendeeDTO = %s", attendeeDTO)

        binding.attendeeSignupFirstnameInput.setText(attendeeDTO?.firstName)
        colorService.applyColorsOnTextInput(context, binding.attendeeSignupFirstnameLayout, binding.attendeeSignupFirstnameInput)

        binding.attendeeSignupLastnameInput.setText(attendeeDTO?.lastName)
        colorService.applyColorsOnTextInput(context, binding.attendeeSignupLastnameLayout, binding.attendeeSignupLastnameInput)

        binding.attendeeSignupCompanyInput.setText(attendeeDTO?.company)
        colorService.applyColorsOnTextInput(context, binding.attendeeSignupCompanyLayout, binding.attendeeSignupCompanyInput)

        binding.attendeeSignupOfficeInput.setText(attendeeDTO?.office)
        colorService.applyColorsOnTextInput(context, binding.attendeeSignupOfficeLayout, binding.attendeeSignupOfficeInput)

        binding.attendeeSignupPhoneInput.setText(attendeeDTO?.phone)
        colorService.applyColorsOnTextInput(context, binding.attendeeSignupPhoneLayout, binding.attendeeSignupPhoneInput)

        binding.attendeeSignupDescriptionInput.setText(attendeeDTO?.description)
        colorService.applyColorsOnTextInput(context, binding.attendeeSignupDescriptionLayout, binding.attendeeSignupDescriptionInput)

        // Checked when there is no DTO or the DTO is not private, so a new sign-up starts as
        // public.
        binding.attendeeSignupPublic.isChecked = attendeeDTO == null || !attendeeDTO.isPrivate
        colorService.applyAccentColorOnSwitch(context, binding.attendeeSignupPublic)

        // Disallow ScrollView to intercept touch events for description input
        binding.attendeeSignupDescriptionInput.setOnTouchListener { touchedView, event ->
            // Disallow the touch request for parent scroll on touch of child view
            touchedView.parent.requestDisallowInterceptTouchEvent(true)
            // Masking strips the pointer-index bits from the action; on release the parent may
            // intercept again, so the surrounding scroll works once the finger lifts.
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                touchedView.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event unconsumed, so the EditText still handles it
            // normally.
            false
        }

        // Revalidate fields on each edit
        binding.attendeeSignupFirstnameInput.addTextChangedListener(MandatoryTextWatcher(binding.attendeeSignupFirstnameInput))
        binding.attendeeSignupLastnameInput.addTextChangedListener(MandatoryTextWatcher(binding.attendeeSignupLastnameInput))
        // Email and password watchers are added only here, because in edit mode those fields are
        // hidden and never validated.
        if (attendeeDTO == null) {
            binding.attendeeSignupInfos.visibility = View.VISIBLE
            binding.attendeeSignupEmailInput.addTextChangedListener(MandatoryTextWatcher(binding.attendeeSignupEmailInput))
            binding.attendeeSignupPasswordInput.addTextChangedListener(MandatoryTextWatcher(binding.attendeeSignupPasswordInput))
            binding.attendeeSignupPasswordConfirmInput.addTextChangedListener(MandatoryTextWatcher(binding.attendeeSignupPasswordConfirmInput))
        } else {
            binding.attendeeSignupInfos.visibility = View.GONE
            // Hide email and password fields
            binding.attendeeSignupEmailLayout.visibility = View.GONE
            binding.attendeeSignupPasswordLayout.visibility = View.GONE
            binding.attendeeSignupPasswordConfirmLayout.visibility = View.GONE

            // Edition mode
            binding.attendeeSignupButton.setText(R.string.attendee_sign_up_submit_edit)
        }

        colorService.applyAccentColorOnButton(context, binding.attendeeSignupButton)
        // The lambda captures the attendeeDTO read above, so submit keeps the mode chosen from the
        // arguments.
        binding.attendeeSignupButton.setOnClickListener {
            onSubmit(attendeeDTO)
        }
    }

    private fun onSubmit(attendeeDTO: AttendeeDTO?) {
        UIUtils.hideKeyboard(activity)

        // Validate all fields to give complete feedback rather than only the first error
        if (attendeeDTO == null) {
            // Every validator runs before the results are combined; putting the calls inside the
            // condition would short-circuit and leave later fields unchecked. Since each failing
            // check requests focus, first name, called last, is the final one to ask for focus
            // when several fail.
            val validPasswordConfirm = isValidPasswordConfirmation()
            val validPassword = isValidPassword()
            val validEmail = isValidEmail()
            val validLastName = isValidLastName()
            val validFirstName = isValidFirstName()

            if (!validFirstName ||
                !validLastName ||
                !validEmail ||
                !validPassword ||
                !validPasswordConfirm
            ) {
                return
            }
        } else {
            // In edit mode only the names are checked, as the email and password fields are
            // hidden.
            val validLastName = isValidLastName()
            val validFirstName = isValidFirstName()
            if (!validFirstName || !validLastName) {
                return
            }
        }

        // Show progress bar
        UIUtils.showProgressBar(this, true)
        // Disabled to stop repeat submits; only onAccountSubmitFailure enables it again, while
        // success finishes the activity.
        binding.attendeeSignupButton.isEnabled = false

        // Create object to update
        val newAttendeeDTO = AttendeeDTO(
                _id = attendeeDTO?._id,
                firebaseUserId = attendeeDTO?.firebaseUserId,
                email = attendeeDTO?.email ?: binding.attendeeSignupEmailInput.text.toString(),
                password = binding.attendeeSignupPasswordInput.text.toString(),
                firstName = binding.attendeeSignupFirstnameInput.text.toString(),
                lastName = binding.attendeeSignupLastnameInput.text.toString(),
                office = binding.attendeeSignupOfficeInput.text.toString(),
                company = binding.attendeeSignupCompanyInput.text.toString(),
                phone = binding.attendeeSignupPhoneInput.text.toString(),
                description = binding.attendeeSignupDescriptionInput.text.toString(),
                isPrivate = !binding.attendeeSignupPublic.isChecked)

        // Send creation or update request
        if (newAttendeeDTO.firebaseUserId == null) {
            // The branch depends on firebaseUserId copied from the incoming DTO, so a sign-up
            // always creates an account. In edit mode the email comes from the existing DTO rather
            // than the hidden input, and password is read from the hidden input, which this code
            // never fills.
            authenticationService.createAccount(newAttendeeDTO,
                    { attendeeDTO -> onAccountSubmitSuccess(attendeeDTO) },
                    { errorMessage -> onAccountSubmitFailure(errorMessage) })
        } else {
            // _id and firebaseUserId are carried over from the original DTO so the update targets
            // the same attendee.
            authenticationService.updateInChapitoBackend(newAttendeeDTO,
                    { attendeeDTO ->
                        onAccountSubmitSuccess(attendeeDTO)
                    },
                    { errorMessage -> onAccountSubmitFailure(errorMessage) })
        }
    }

    private fun onAccountSubmitSuccess(attendeeDTO: AttendeeDTO) {
        Timber.i("%s successfully created or updated", attendeeDTO.email)

        // A host implementing AttendeeSender receives the saved DTO; otherwise, or when the
        // activity is null and the check fails, the else branch just finishes any attached
        // activity.
        if (activity is AttendeeSender) {
            (activity as AttendeeSender).sendAttendeeAndFinish(attendeeDTO)
        } else {
            activity?.finish()
        }
    }

    private fun onAccountSubmitFailure(errorMessage: String) {
        // The view may already be destroyed when this callback runs; touching binding then would
        // throw.
        if (_binding == null) {
            return
        }
        UIUtils.showProgressBar(this, false)
        binding.attendeeSignupButton.isEnabled = true
        // An empty message leaves the error view's existing text in place but still shows it
        // below.
        if (Strings.isNotEmpty(errorMessage)) {
            binding.attendeeSignupErrorMessage.text = errorMessage
        }
        binding.attendeeSignupErrorMessage.visibility = View.VISIBLE
    }

    /**
     * Only non-emptiness is checked; there is no length or content rule here.
     */
    private fun isValidPassword(): Boolean {
        return isValidMandatory(binding.attendeeSignupPasswordLayout, binding.attendeeSignupPasswordInput)
    }

    private fun isValidLastName(): Boolean {
        return isValidMandatory(binding.attendeeSignupLastnameLayout, binding.attendeeSignupLastnameInput)
    }

    private fun isValidFirstName(): Boolean {
        return isValidMandatory(binding.attendeeSignupFirstnameLayout, binding.attendeeSignupFirstnameInput)
    }

    /**
     * Delegated to UIUtils.validateEmail, which receives the activity along with the layout and
     * input it checks.
     */
    private fun isValidEmail(): Boolean {
        return UIUtils.validateEmail(
                activity,
                binding.attendeeSignupEmailLayout,
                binding.attendeeSignupEmailInput)
    }

    /**
     * The mismatch check runs only once the confirmation is non-empty, so an empty field shows the
     * mandatory error instead.
     */
    private fun isValidPasswordConfirmation(): Boolean {
        if (!isValidMandatory(binding.attendeeSignupPasswordConfirmLayout, binding.attendeeSignupPasswordConfirmInput)) {
            return false
        }
        val password = binding.attendeeSignupPasswordInput.text.toString()
        val passwordConfirm = binding.attendeeSignupPasswordConfirmInput.text.toString()
        // Plain string equality, so "Secret" and "secret" count as a mismatch.
        return if (password != passwordConfirm) {
            binding.attendeeSignupPasswordConfirmLayout.error = getString(R.string.passwords_mismatch)
            UIUtils.requestFocus(activity, binding.attendeeSignupPasswordConfirmInput)
            false
        } else {
            // Turning the error off removes any earlier mandatory or mismatch message.
            binding.attendeeSignupPasswordConfirmLayout.isErrorEnabled = false
            true
        }
    }

    /**
     * Validate the given string to see if it is not empty. In the
     * case that the value is not valid, it will set the given
     * input's error and request focus from the input.
     */
    private fun isValidMandatory(textInputLayout: TextInputLayout, input: EditText): Boolean {
        // The Editable is checked directly, with no trimming here.
        val value = input.text

        return if (Strings.isEmpty(value)) {
            textInputLayout.error = getString(R.string.form_error_message_field_mandatory)
            UIUtils.requestFocus(activity, input)
            false
        } else {
            textInputLayout.isErrorEnabled = false
            true
        }
    }

    /**
     * Mandatory field watcher. Revalidates the watched field after each
     * text change, setting or clearing its error state.
     */
    private inner class MandatoryTextWatcher(private val view: View) : TextWatcher {
        /**
         * Picks the validator by the watched view's id and ignores its result; editing the
         * password revalidates only that field, so a mismatch on the confirmation updates only
         * when the confirmation changes or on submit.
         */
        override fun afterTextChanged(editable: Editable) {
            when (view.id) {
                R.id.attendee_signup_firstname_input -> {
                    isValidFirstName()
                }
                R.id.attendee_signup_lastname_input -> {
                    isValidLastName()
                }
                R.id.attendee_signup_email_input -> {
                    isValidEmail()
                }
                R.id.attendee_signup_password_input -> {
                    isValidPassword()
                }
                R.id.attendee_signup_password_confirm_input -> {
                    isValidPasswordConfirmation()
                }
            }
        }

        /**
         * Only afterTextChanged acts; the other two callbacks are required by TextWatcher and do
         * nothing.
         */
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    companion object {
        /**
         * Tag string other code can use to find this fragment in a fragment manager.
         */
        const val FRAGMENT_TAG = "SignUpFragment"

        /**
         * No arguments, so the fragment opens in sign-up mode.
         */
        fun newInstance(): SignUpFragment {
            return SignUpFragment()
        }

        fun newInstance(attendeeDTO: AttendeeDTO): SignUpFragment {
            val bundle = Bundle()
            // The key must match the "attendee" key read in onViewCreated, or the fragment falls
            // back to sign-up mode.
            bundle.putParcelable("attendee", attendeeDTO)

            val fragment = SignUpFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
