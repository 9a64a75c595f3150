/*
 * Wraps a layout whose root is itself a WebView, so bind needs no child lookups. It casts the
 * given view and stores it twice, as the private root and as activityDescription, so the two
 * fields always refer to the same object.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class FormattedTextContentBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView activityDescription;

  private FormattedTextContentBinding(@NonNull WebView rootView,
      @NonNull WebView activityDescription) {
    this.rootView = rootView;
    this.activityDescription = activityDescription;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormattedTextContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormattedTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.formatted_text_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormattedTextContentBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java. Without this check, a null root would produce a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a WebView. activityDescription is this same
    // root view, not a child of it.
    WebView view = (WebView) rootView;

    return new FormattedTextContentBinding((WebView) rootView, view);
  }
}
