/*
 * Binds the exhibitor_item layout, rooted at a ConstraintLayout, to fields for a SimpleDraweeView
 * image, a title, a location text with its icon, and a nested RecyclerView for tags. inflate
 * creates the tree and bind resolves each child by id. The holder is returned only if all five are
 * found; otherwise bind throws, naming the first missing id. The root is also exposed a second
 * time as cardView.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ExhibitorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final SimpleDraweeView exhibitorItemImageview;

  @NonNull
  public final TextView exhibitorItemLocation;

  @NonNull
  public final ImageView exhibitorItemLocationImageView;

  @NonNull
  public final RecyclerView exhibitorItemTagRecyclerview;

  @NonNull
  public final TextView exhibitorItemTitle;

  private ExhibitorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull SimpleDraweeView exhibitorItemImageview,
      @NonNull TextView exhibitorItemLocation, @NonNull ImageView exhibitorItemLocationImageView,
      @NonNull RecyclerView exhibitorItemTagRecyclerview, @NonNull TextView exhibitorItemTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.exhibitorItemImageview = exhibitorItemImageview;
    this.exhibitorItemLocation = exhibitorItemLocation;
    this.exhibitorItemLocationImageView = exhibitorItemLocationImageView;
    this.exhibitorItemTagRecyclerview = exhibitorItemTagRecyclerview;
    this.exhibitorItemTitle = exhibitorItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is attached through addView below, and
    // only when attachToParent is true. A null parent with that flag throws NullPointerException.
    View root = inflater.inflate(R.layout.exhibitor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitorItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each missing child breaks out of this block with id set to its resource id. A full set
    // returns from inside the block, so the throw below is reached only on failure.
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException before any id is checked.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.exhibitor_item_imageview;
      SimpleDraweeView exhibitorItemImageview = rootView.findViewById(id);
      if (exhibitorItemImageview == null) {
        break missingId;
      }

      id = R.id.exhibitor_item_location;
      TextView exhibitorItemLocation = rootView.findViewById(id);
      if (exhibitorItemLocation == null) {
        break missingId;
      }

      id = R.id.exhibitor_item_location_imageView;
      ImageView exhibitorItemLocationImageView = rootView.findViewById(id);
      if (exhibitorItemLocationImageView == null) {
        break missingId;
      }

      id = R.id.exhibitor_item_tag_recyclerview;
      // The tag list is only located here; this class sets no adapter or layout manager on it.
      RecyclerView exhibitorItemTagRecyclerview = rootView.findViewById(id);
      if (exhibitorItemTagRecyclerview == null) {
        break missingId;
      }

      id = R.id.exhibitor_item_title;
      TextView exhibitorItemTitle = rootView.findViewById(id);
      if (exhibitorItemTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as cardView.
      return new ExhibitorItemBinding((ConstraintLayout) rootView, cardView, exhibitorItemImageview,
          exhibitorItemLocation, exhibitorItemLocationImageView, exhibitorItemTagRecyclerview,
          exhibitorItemTitle);
    }
    // getResourceName gives the package:type/entry form. For example, a missing title ends the
    // message with id/exhibitor_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
