/*
 * Binds a checkbox row: a CheckBox and a TextView under a ConstraintLayout root, found by ID and
 * held as final fields. inflate builds the row, adds it to a parent if asked, and passes it to
 * bind, which throws on the first missing view.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class FilterDialogCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox filterCheckbox;

  @NonNull
  public final TextView filterText;

  private FilterDialogCheckboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox filterCheckbox, @NonNull TextView filterText) {
    this.rootView = rootView;
    this.filterCheckbox = filterCheckbox;
    this.filterText = filterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the row's layout parameters. The
    // manual addView then keeps the row, not the parent, as bind's input. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.filter_dialog_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogCheckboxItemBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the missing ID.
    int id;
    missingId: {
      // The checkbox is looked up before the text, so when both are missing the error names
      // filter_checkbox.
      id = to.chapi.festival.R.id.filter_checkbox;
      CheckBox filterCheckbox = rootView.findViewById(id);
      if (filterCheckbox == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.filter_text;
      TextView filterText = rootView.findViewById(id);
      if (filterText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after both lookups pass.
      return new FilterDialogCheckboxItemBinding((ConstraintLayout) rootView, filterCheckbox,
          filterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
