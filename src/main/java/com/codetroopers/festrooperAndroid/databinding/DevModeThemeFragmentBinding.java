/*
 * Binds the dev_mode_theme_fragment layout, a CardView holding three buttons named for dark, light
 * and reset mode. inflate builds the tree and delegates to bind. bind finds the three buttons by
 * id in that order and returns a holder only when all exist. Otherwise it throws with the resource
 * name of the first one missing.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class DevModeThemeFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button devModeBtnDarkMode;

  @NonNull
  public final Button devModeBtnLightMode;

  @NonNull
  public final Button devModeBtnResetMode;

  private DevModeThemeFragmentBinding(@NonNull CardView rootView,
      @NonNull Button devModeBtnDarkMode, @NonNull Button devModeBtnLightMode,
      @NonNull Button devModeBtnResetMode) {
    this.rootView = rootView;
    this.devModeBtnDarkMode = devModeBtnDarkMode;
    this.devModeBtnLightMode = devModeBtnLightMode;
    this.devModeBtnResetMode = devModeBtnResetMode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DevModeThemeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevModeThemeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dev_mode_theme_fragment, parent, false);
    // addView runs only on request, because the inflate call above always passes false. A true
    // flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevModeThemeFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Breaking out of this labeled block leaves id pointing at the missing button. The code below
    // the block is reached only that way.
    missingId: {
      id = to.chapi.festival.R.id.dev_mode_btn_dark_mode;
      Button devModeBtnDarkMode = rootView.findViewById(id);
      if (devModeBtnDarkMode == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.dev_mode_btn_light_mode;
      Button devModeBtnLightMode = rootView.findViewById(id);
      if (devModeBtnLightMode == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.dev_mode_btn_reset_mode;
      Button devModeBtnResetMode = rootView.findViewById(id);
      if (devModeBtnResetMode == null) {
        break missingId;
      }

      // The CardView cast comes after all lookups, so a root of another type throws
      // ClassCastException only once every button has been found.
      return new DevModeThemeFragmentBinding((CardView) rootView, devModeBtnDarkMode,
          devModeBtnLightMode, devModeBtnResetMode);
    }
    // The message uses the full resource name. For example, a missing light-mode button ends it
    // with id/dev_mode_btn_light_mode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
