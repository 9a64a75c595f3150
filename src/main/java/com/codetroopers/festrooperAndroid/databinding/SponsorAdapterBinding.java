/*
 * Binds the sponsor_adapter layout, a ConstraintLayout root that holds a single sponsor image
 * view. inflate creates the views and passes them to bind, which requires the sponsor_image child
 * and throws, naming that id, when it is absent.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class SponsorAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView sponsorImage;

  private SponsorAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView sponsorImage) {
    this.rootView = rootView;
    this.sponsorImage = sponsorImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the parent only supplies layout params; addView
    // attaches it afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sponsor_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorAdapterBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block and skips the constructor, so id still equals
    // R.id.sponsor_image when the exception is built.
    missingId: {
      id = R.id.sponsor_image;
      SimpleDraweeView sponsorImage = rootView.findViewById(id);
      if (sponsorImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the image is found, and another root type
      // throws ClassCastException.
      return new SponsorAdapterBinding((ConstraintLayout) rootView, sponsorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
