/*
 * Wraps an inflated rating-dialog layout and holds typed, non-null references to its comment
 * field, that field's wrapper layout and its rating bar. Both inflate overloads end in bind, and
 * callers with an already-inflated view call bind directly. bind resolves every required view once
 * and throws if one is absent, so an instance exists only when all three views were found and the
 * root is a ConstraintLayout.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ProgEventRateDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText progEventRateDialogComment;

  @NonNull
  public final TextInputLayout progEventRateDialogCommentLayout;

  @NonNull
  public final RatingBar progEventRateDialogRatingBar;

  /**
   * Private so that bind is the only way to build an instance, which is what keeps every field
   * non-null.
   */
  private ProgEventRateDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText progEventRateDialogComment,
      @NonNull TextInputLayout progEventRateDialogCommentLayout,
      @NonNull RatingBar progEventRateDialogRatingBar) {
    this.rootView = rootView;
    this.progEventRateDialogComment = progEventRateDialogComment;
    this.progEventRateDialogCommentLayout = progEventRateDialogCommentLayout;
    this.progEventRateDialogRatingBar = progEventRateDialogRatingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgEventRateDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgEventRateDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done by hand
    // below because inflating with attach set would return the parent instead of the layout root.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.prog_event_rate_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgEventRateDialogFragmentBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so breaking out of the labelled block leaves it
    // naming the view that was missing. For example, if the comment field is found but its wrapper
    // layout is not, the message names prog_event_rate_dialog_comment_layout and the rating bar is
    // never looked up.
    int id;
    missingId: {
      id = R.id.prog_event_rate_dialog_comment;
      EditText progEventRateDialogComment = rootView.findViewById(id);
      if (progEventRateDialogComment == null) {
        break missingId;
      }

      id = R.id.prog_event_rate_dialog_comment_layout;
      TextInputLayout progEventRateDialogCommentLayout = rootView.findViewById(id);
      if (progEventRateDialogCommentLayout == null) {
        break missingId;
      }

      id = R.id.prog_event_rate_dialog_rating_bar;
      RatingBar progEventRateDialogRatingBar = rootView.findViewById(id);
      if (progEventRateDialogRatingBar == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ProgEventRateDialogFragmentBinding((ConstraintLayout) rootView,
          progEventRateDialogComment, progEventRateDialogCommentLayout,
          progEventRateDialogRatingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
