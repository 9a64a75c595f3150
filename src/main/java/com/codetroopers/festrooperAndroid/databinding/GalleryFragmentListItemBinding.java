/*
 * Binds a gallery list item: an image, a text label and a gradient view under a FrameLayout root.
 * bind looks up the three children by ID and throws on the first one missing. The root is also
 * exposed as galleryItemView, so galleryItemView and getRoot return the same FrameLayout.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class GalleryFragmentListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View galleryItemGradientView;

  @NonNull
  public final SimpleDraweeView galleryItemImage;

  @NonNull
  public final TextView galleryItemText;

  /**
   * Same object as the root, set by a cast rather than by a lookup.
   */
  @NonNull
  public final FrameLayout galleryItemView;

  private GalleryFragmentListItemBinding(@NonNull FrameLayout rootView,
      @NonNull View galleryItemGradientView, @NonNull SimpleDraweeView galleryItemImage,
      @NonNull TextView galleryItemText, @NonNull FrameLayout galleryItemView) {
    this.rootView = rootView;
    this.galleryItemGradientView = galleryItemGradientView;
    this.galleryItemImage = galleryItemImage;
    this.galleryItemText = galleryItemText;
    this.galleryItemView = galleryItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFragmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFragmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the manual addView keeps the item root as bind's
    // input. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.gallery_fragment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFragmentListItemBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the missing ID.
    int id;
    missingId: {
      // Order is gradient view, image, text. With several missing, the message names the first in
      // this order.
      id = R.id.gallery_item_gradient_view;
      View galleryItemGradientView = rootView.findViewById(id);
      if (galleryItemGradientView == null) {
        break missingId;
      }

      id = R.id.gallery_item_image;
      // The typed assignment means a view of another class under this ID throws ClassCastException
      // rather than breaking out.
      SimpleDraweeView galleryItemImage = rootView.findViewById(id);
      if (galleryItemImage == null) {
        break missingId;
      }

      id = R.id.gallery_item_text;
      TextView galleryItemText = rootView.findViewById(id);
      if (galleryItemText == null) {
        break missingId;
      }

      // The cast runs only after all three children were found. A wrong root type therefore shows
      // up as ClassCastException, not as a missing-ID error.
      FrameLayout galleryItemView = (FrameLayout) rootView;

      return new GalleryFragmentListItemBinding((FrameLayout) rootView, galleryItemGradientView,
          galleryItemImage, galleryItemText, galleryItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
