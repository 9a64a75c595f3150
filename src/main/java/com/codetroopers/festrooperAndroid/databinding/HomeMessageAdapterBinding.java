/*
 * Wraps the home_message_adapter layout, a CardView root with a single TextView, so callers get
 * that text view without a lookup of their own. Both inflate methods end in bind, which finds the
 * TextView and throws if it is absent.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class HomeMessageAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView homeMessageText;

  private HomeMessageAdapterBinding(@NonNull CardView rootView, @NonNull TextView homeMessageText) {
    this.rootView = rootView;
    this.homeMessageText = homeMessageText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMessageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessageAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_message_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessageAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.home_message_text;
      TextView homeMessageText = rootView.findViewById(id);
      if (homeMessageText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a CardView; it runs only after
      // the lookup has passed.
      return new HomeMessageAdapterBinding((CardView) rootView, homeMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
