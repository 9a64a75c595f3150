/*
 * Binds the login-wall layout to typed fields so callers need no lookups of their own: a
 * ConstraintLayout root and six children (the button, the email input and its TextInputLayout, the
 * ScrollView, the logo image and a text view). Both inflate methods build the view tree and pass
 * it to bind. bind looks up each child by id in a fixed order. It then either builds the binding
 * or throws, naming the first id it could not find. All fields are final, so a binding never
 * changes once built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginwallLoginFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loginwallLoginButton;

  @NonNull
  public final EditText loginwallLoginEmailInput;

  @NonNull
  public final TextInputLayout loginwallLoginEmailLayout;

  @NonNull
  public final ScrollView loginwallLoginFormCtnr;

  @NonNull
  public final SimpleDraweeView loginwallLoginImgLogo;

  @NonNull
  public final TextView loginwallLoginText;

  private LoginwallLoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button loginwallLoginButton, @NonNull EditText loginwallLoginEmailInput,
      @NonNull TextInputLayout loginwallLoginEmailLayout, @NonNull ScrollView loginwallLoginFormCtnr,
      @NonNull SimpleDraweeView loginwallLoginImgLogo, @NonNull TextView loginwallLoginText) {
    this.rootView = rootView;
    this.loginwallLoginButton = loginwallLoginButton;
    this.loginwallLoginEmailInput = loginwallLoginEmailInput;
    this.loginwallLoginEmailLayout = loginwallLoginEmailLayout;
    this.loginwallLoginFormCtnr = loginwallLoginFormCtnr;
    this.loginwallLoginImgLogo = loginwallLoginImgLogo;
    this.loginwallLoginText = loginwallLoginText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container, and the caller must
   * attach it somewhere.
   */
  @NonNull
  public static LoginwallLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater means parent is only used to build fitting layout params.
   * Attaching is then done by hand when attachToParent is true, so parent must be non-null in that
   * case, or addView is called on null.
   */
  @NonNull
  public static LoginwallLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loginwall_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and the first null wins. For example, if the button exists but the
   * email input does not, id still holds the email input id when control reaches the report below.
   * A root that is not a ConstraintLayout fails with ClassCastException at the final cast, after
   * all lookups succeed.
   */
  @NonNull
  public static LoginwallLoginFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported below.
    int id;
    missingId: {
      id = to.chapi.festival.R.id.loginwall_login_button;
      Button loginwallLoginButton = rootView.findViewById(id);
      if (loginwallLoginButton == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.loginwall_login_email_input;
      EditText loginwallLoginEmailInput = rootView.findViewById(id);
      if (loginwallLoginEmailInput == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.loginwall_login_email_layout;
      TextInputLayout loginwallLoginEmailLayout = rootView.findViewById(id);
      if (loginwallLoginEmailLayout == null) {
        break missingId;
      }

      id = R.id.loginwall_login_form_ctnr;
      ScrollView loginwallLoginFormCtnr = rootView.findViewById(id);
      if (loginwallLoginFormCtnr == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.loginwall_login_img_logo;
      SimpleDraweeView loginwallLoginImgLogo = rootView.findViewById(id);
      if (loginwallLoginImgLogo == null) {
        break missingId;
      }

      id = R.id.loginwall_login_text;
      TextView loginwallLoginText = rootView.findViewById(id);
      if (loginwallLoginText == null) {
        break missingId;
      }

      return new LoginwallLoginFragmentBinding((ConstraintLayout) rootView, loginwallLoginButton,
          loginwallLoginEmailInput, loginwallLoginEmailLayout, loginwallLoginFormCtnr,
          loginwallLoginImgLogo, loginwallLoginText);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // names the layout id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required child fails here, at bind time, instead of later when the
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
