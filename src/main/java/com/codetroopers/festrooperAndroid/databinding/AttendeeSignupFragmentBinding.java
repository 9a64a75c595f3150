/*
 * Gives typed, non-null access to the views of the attendee signup layout, so callers read fields
 * instead of calling findViewById themselves. Both inflate overloads build the view tree from
 * R.layout.attendee_signup_fragment and pass its root to bind. bind can also be called directly on
 * a tree inflated elsewhere. bind looks up twenty-three child views in a fixed order and throws a
 * NullPointerException at the first id it cannot find. Otherwise it hands all of them, with the
 * root, to the private constructor. The layout's root must be a ConstraintLayout, because bind
 * casts it to that type.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are created only by bind, since the constructor is private, and bind checks each
 * lookup before construction, so no field of a built binding is null.
 */
public final class AttendeeSignupFragmentBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which returns it as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button attendeeSignupButton;

  /**
   * This EditText and the TextInputLayout below are two separate lookups with separate ids, and
   * both must exist; the same input-and-layout pairing repeats for description, email, first name,
   * last name, office, password confirmation, password and phone.
   */
  @NonNull
  public final EditText attendeeSignupCompanyInput;

  @NonNull
  public final TextInputLayout attendeeSignupCompanyLayout;

  @NonNull
  public final EditText attendeeSignupDescriptionInput;

  @NonNull
  public final TextInputLayout attendeeSignupDescriptionLayout;

  @NonNull
  public final EditText attendeeSignupEmailInput;

  @NonNull
  public final TextInputLayout attendeeSignupEmailLayout;

  @NonNull
  public final TextView attendeeSignupErrorMessage;

  @NonNull
  public final EditText attendeeSignupFirstnameInput;

  @NonNull
  public final TextInputLayout attendeeSignupFirstnameLayout;

  @NonNull
  public final ScrollView attendeeSignupFormCtnr;

  @NonNull
  public final TextView attendeeSignupInfos;

  @NonNull
  public final EditText attendeeSignupLastnameInput;

  @NonNull
  public final TextInputLayout attendeeSignupLastnameLayout;

  @NonNull
  public final EditText attendeeSignupOfficeInput;

  @NonNull
  public final TextInputLayout attendeeSignupOfficeLayout;

  @NonNull
  public final EditText attendeeSignupPasswordConfirmInput;

  @NonNull
  public final TextInputLayout attendeeSignupPasswordConfirmLayout;

  @NonNull
  public final EditText attendeeSignupPasswordInput;

  @NonNull
  public final TextInputLayout attendeeSignupPasswordLayout;

  @NonNull
  public final EditText attendeeSignupPhoneInput;

  @NonNull
  public final TextInputLayout attendeeSignupPhoneLayout;

  /**
   * The layout must declare SwitchCompat or a subclass under this id, because bind narrows the
   * lookup result to this type and any other class fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat attendeeSignupPublic;

  /**
   * Only bind calls this, passing the views in the order of its lookups; the constructor stores
   * them without further checks.
   */
  private AttendeeSignupFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button attendeeSignupButton, @NonNull EditText attendeeSignupCompanyInput,
      @NonNull TextInputLayout attendeeSignupCompanyLayout,
      @NonNull EditText attendeeSignupDescriptionInput,
      @NonNull TextInputLayout attendeeSignupDescriptionLayout,
      @NonNull EditText attendeeSignupEmailInput, @NonNull TextInputLayout attendeeSignupEmailLayout,
      @NonNull TextView attendeeSignupErrorMessage, @NonNull EditText attendeeSignupFirstnameInput,
      @NonNull TextInputLayout attendeeSignupFirstnameLayout,
      @NonNull ScrollView attendeeSignupFormCtnr, @NonNull TextView attendeeSignupInfos,
      @NonNull EditText attendeeSignupLastnameInput,
      @NonNull TextInputLayout attendeeSignupLastnameLayout,
      @NonNull EditText attendeeSignupOfficeInput, @NonNull TextInputLayout attendeeSignupOfficeLayout,
      @NonNull EditText attendeeSignupPasswordConfirmInput,
      @NonNull TextInputLayout attendeeSignupPasswordConfirmLayout,
      @NonNull EditText attendeeSignupPasswordInput,
      @NonNull TextInputLayout attendeeSignupPasswordLayout,
      @NonNull EditText attendeeSignupPhoneInput, @NonNull TextInputLayout attendeeSignupPhoneLayout,
      @NonNull SwitchCompat attendeeSignupPublic) {
    this.rootView = rootView;
    this.attendeeSignupButton = attendeeSignupButton;
    this.attendeeSignupCompanyInput = attendeeSignupCompanyInput;
    this.attendeeSignupCompanyLayout = attendeeSignupCompanyLayout;
    this.attendeeSignupDescriptionInput = attendeeSignupDescriptionInput;
    this.attendeeSignupDescriptionLayout = attendeeSignupDescriptionLayout;
    this.attendeeSignupEmailInput = attendeeSignupEmailInput;
    this.attendeeSignupEmailLayout = attendeeSignupEmailLayout;
    this.attendeeSignupErrorMessage = attendeeSignupErrorMessage;
    this.attendeeSignupFirstnameInput = attendeeSignupFirstnameInput;
    this.attendeeSignupFirstnameLayout = attendeeSignupFirstnameLayout;
    this.attendeeSignupFormCtnr = attendeeSignupFormCtnr;
    this.attendeeSignupInfos = attendeeSignupInfos;
    this.attendeeSignupLastnameInput = attendeeSignupLastnameInput;
    this.attendeeSignupLastnameLayout = attendeeSignupLastnameLayout;
    this.attendeeSignupOfficeInput = attendeeSignupOfficeInput;
    this.attendeeSignupOfficeLayout = attendeeSignupOfficeLayout;
    this.attendeeSignupPasswordConfirmInput = attendeeSignupPasswordConfirmInput;
    this.attendeeSignupPasswordConfirmLayout = attendeeSignupPasswordConfirmLayout;
    this.attendeeSignupPasswordInput = attendeeSignupPasswordInput;
    this.attendeeSignupPasswordLayout = attendeeSignupPasswordLayout;
    this.attendeeSignupPhoneInput = attendeeSignupPhoneInput;
    this.attendeeSignupPhoneLayout = attendeeSignupPhoneLayout;
    this.attendeeSignupPublic = attendeeSignupPublic;
  }

  /**
   * Returns the same root that was passed to bind, which after inflate is the freshly inflated
   * layout root, never the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters on the XML root are not resolved against any
   * container, and the caller must attach the root itself.
   */
  @NonNull
  public static AttendeeSignupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException after inflation.
   */
  @NonNull
  public static AttendeeSignupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater because with true it would return parent instead of
    // the new root, and bind would then search the wrong view; parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.attendee_signup_fragment, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, the inflated tree is already inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout, whether it came from inflate or not;
   * findViewById searches rootView itself and all its descendants.
   */
  @NonNull
  public static AttendeeSignupFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error.
    int id;
    // The labeled block lets each failed lookup jump past the return to the error code with id
    // still set; when every lookup succeeds, the return inside the block ends the method, so the
    // throw below runs only on a miss.
    missingId: {
      // id is assigned before each lookup so that, on a miss, it names the view that was not found
      // rather than the last one that was.
      id = R.id.attendee_signup_button;
      // The assignment narrows findViewById's generic result to Button, so a view of another class
      // under this id throws ClassCastException here instead of counting as missing.
      Button attendeeSignupButton = rootView.findViewById(id);
      if (attendeeSignupButton == null) {
        break missingId;
      }

      id = R.id.attendee_signup_company_input;
      EditText attendeeSignupCompanyInput = rootView.findViewById(id);
      if (attendeeSignupCompanyInput == null) {
        break missingId;
      }

      id = R.id.attendee_signup_company_layout;
      TextInputLayout attendeeSignupCompanyLayout = rootView.findViewById(id);
      if (attendeeSignupCompanyLayout == null) {
        break missingId;
      }

      id = R.id.attendee_signup_description_input;
      EditText attendeeSignupDescriptionInput = rootView.findViewById(id);
      if (attendeeSignupDescriptionInput == null) {
        break missingId;
      }

      id = R.id.attendee_signup_description_layout;
      TextInputLayout attendeeSignupDescriptionLayout = rootView.findViewById(id);
      if (attendeeSignupDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.attendee_signup_email_input;
      EditText attendeeSignupEmailInput = rootView.findViewById(id);
      if (attendeeSignupEmailInput == null) {
        break missingId;
      }

      // Example: if the email input exists but the email layout does not, the method breaks here
      // with id equal to R.id.attendee_signup_email_layout, and the six views found before it are
      // dropped.
      id = R.id.attendee_signup_email_layout;
      TextInputLayout attendeeSignupEmailLayout = rootView.findViewById(id);
      if (attendeeSignupEmailLayout == null) {
        break missingId;
      }

      id = R.id.attendee_signup_error_message;
      TextView attendeeSignupErrorMessage = rootView.findViewById(id);
      if (attendeeSignupErrorMessage == null) {
        break missingId;
      }

      id = R.id.attendee_signup_firstname_input;
      EditText attendeeSignupFirstnameInput = rootView.findViewById(id);
      if (attendeeSignupFirstnameInput == null) {
        break missingId;
      }

      id = R.id.attendee_signup_firstname_layout;
      TextInputLayout attendeeSignupFirstnameLayout = rootView.findViewById(id);
      if (attendeeSignupFirstnameLayout == null) {
        break missingId;
      }

      id = R.id.attendee_signup_form_ctnr;
      ScrollView attendeeSignupFormCtnr = rootView.findViewById(id);
      if (attendeeSignupFormCtnr == null) {
        break missingId;
      }

      id = R.id.attendee_signup_infos;
      TextView attendeeSignupInfos = rootView.findViewById(id);
      if (attendeeSignupInfos == null) {
        break missingId;
      }

      id = R.id.attendee_signup_lastname_input;
      EditText attendeeSignupLastnameInput = rootView.findViewById(id);
      if (attendeeSignupLastnameInput == null) {
        break missingId;
      }

      id = R.id.attendee_signup_lastname_layout;
      TextInputLayout attendeeSignupLastnameLayout = rootView.findViewById(id);
      if (attendeeSignupLastnameLayout == null) {
        break missingId;
      }

      id = R.id.attendee_signup_office_input;
      EditText attendeeSignupOfficeInput = rootView.findViewById(id);
      if (attendeeSignupOfficeInput == null) {
        break missingId;
      }

      id = R.id.attendee_signup_office_layout;
      TextInputLayout attendeeSignupOfficeLayout = rootView.findViewById(id);
      if (attendeeSignupOfficeLayout == null) {
        break missingId;
      }

      id = R.id.attendee_signup_password_confirm_input;
      EditText attendeeSignupPasswordConfirmInput = rootView.findViewById(id);
      if (attendeeSignupPasswordConfirmInput == null) {
        break missingId;
      }

      id = R.id.attendee_signup_password_confirm_layout;
      TextInputLayout attendeeSignupPasswordConfirmLayout = rootView.findViewById(id);
      if (attendeeSignupPasswordConfirmLayout == null) {
        break missingId;
      }

      id = R.id.attendee_signup_password_input;
      EditText attendeeSignupPasswordInput = rootView.findViewById(id);
      if (attendeeSignupPasswordInput == null) {
        break missingId;
      }

      id = R.id.attendee_signup_password_layout;
      TextInputLayout attendeeSignupPasswordLayout = rootView.findViewById(id);
      if (attendeeSignupPasswordLayout == null) {
        break missingId;
      }

      id = R.id.attendee_signup_phone_input;
      EditText attendeeSignupPhoneInput = rootView.findViewById(id);
      if (attendeeSignupPhoneInput == null) {
        break missingId;
      }

      id = R.id.attendee_signup_phone_layout;
      TextInputLayout attendeeSignupPhoneLayout = rootView.findViewById(id);
      if (attendeeSignupPhoneLayout == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all twenty-three child views
      // were found.
      id = R.id.attendee_signup_public;
      SwitchCompat attendeeSignupPublic = rootView.findViewById(id);
      if (attendeeSignupPublic == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new AttendeeSignupFragmentBinding((ConstraintLayout) rootView, attendeeSignupButton,
          attendeeSignupCompanyInput, attendeeSignupCompanyLayout, attendeeSignupDescriptionInput,
          attendeeSignupDescriptionLayout, attendeeSignupEmailInput, attendeeSignupEmailLayout,
          attendeeSignupErrorMessage, attendeeSignupFirstnameInput, attendeeSignupFirstnameLayout,
          attendeeSignupFormCtnr, attendeeSignupInfos, attendeeSignupLastnameInput,
          attendeeSignupLastnameLayout, attendeeSignupOfficeInput, attendeeSignupOfficeLayout,
          attendeeSignupPasswordConfirmInput, attendeeSignupPasswordConfirmLayout,
          attendeeSignupPasswordInput, attendeeSignupPasswordLayout, attendeeSignupPhoneInput,
          attendeeSignupPhoneLayout, attendeeSignupPublic);
    }
    // getResourceName turns the numeric id into its full name, package:type/entry, so the message
    // names the missing view; for an id unknown to these resources it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time, not later when a caller uses
    // the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
