/*
 * Binds the exhibitor_list_fragment layout, rooted at a FrameLayout. It exposes a
 * FastScrollRecyclerView for the list, plus an empty-state ConstraintLayout with an image and a
 * text. inflate creates the tree, and bind looks up the four children by id. The holder is
 * returned only if all four are present; otherwise bind throws with the first missing id's
 * resource name. Switching between the list and the empty state is left to callers, since this
 * class only holds the references.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.components.fastscroll.FastScrollRecyclerView;

public final class ExhibitorListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The no-data image, layout and text are each found by their own id under the root, whatever
   * their nesting, so each id must exist somewhere in the tree.
   */
  @NonNull
  public final ImageView exhibitorFragmentNoDataImageview;

  @NonNull
  public final ConstraintLayout exhibitorFragmentNoDataLayout;

  @NonNull
  public final TextView exhibitorFragmentNoDataTextview;

  /**
   * The lookup result is assigned to the FastScrollRecyclerView type. A view of another class
   * under this id throws ClassCastException at that assignment.
   */
  @NonNull
  public final FastScrollRecyclerView exhibitorRecyclerView;

  private ExhibitorListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView exhibitorFragmentNoDataImageview,
      @NonNull ConstraintLayout exhibitorFragmentNoDataLayout,
      @NonNull TextView exhibitorFragmentNoDataTextview,
      @NonNull FastScrollRecyclerView exhibitorRecyclerView) {
    this.rootView = rootView;
    this.exhibitorFragmentNoDataImageview = exhibitorFragmentNoDataImageview;
    this.exhibitorFragmentNoDataLayout = exhibitorFragmentNoDataLayout;
    this.exhibitorFragmentNoDataTextview = exhibitorFragmentNoDataTextview;
    this.exhibitorRecyclerView = exhibitorRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitorListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached root with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitorListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exhibitor_list_fragment, parent, false);
    // addView runs only when asked, since the inflater was told not to attach. A true flag with a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitorListFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out here with id holding the missing view's id. Only that path
    // reaches the code after the block.
    missingId: {
      id = R.id.exhibitor_fragment_no_data_imageview;
      ImageView exhibitorFragmentNoDataImageview = rootView.findViewById(id);
      if (exhibitorFragmentNoDataImageview == null) {
        break missingId;
      }

      id = R.id.exhibitor_fragment_no_data_layout;
      ConstraintLayout exhibitorFragmentNoDataLayout = rootView.findViewById(id);
      if (exhibitorFragmentNoDataLayout == null) {
        break missingId;
      }

      id = R.id.exhibitor_fragment_no_data_textview;
      TextView exhibitorFragmentNoDataTextview = rootView.findViewById(id);
      if (exhibitorFragmentNoDataTextview == null) {
        break missingId;
      }

      id = R.id.exhibitor_recycler_view;
      FastScrollRecyclerView exhibitorRecyclerView = rootView.findViewById(id);
      if (exhibitorRecyclerView == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups, so a wrong root type shows up as
      // ClassCastException only when every child exists.
      return new ExhibitorListFragmentBinding((FrameLayout) rootView,
          exhibitorFragmentNoDataImageview, exhibitorFragmentNoDataLayout,
          exhibitorFragmentNoDataTextview, exhibitorRecyclerView);
    }
    // For example, a missing list view produces a message ending in id/exhibitor_recycler_view,
    // after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
