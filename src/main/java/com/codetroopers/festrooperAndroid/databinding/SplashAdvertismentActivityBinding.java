/*
 * Binds the splash_advertisment_activity layout, a RelativeLayout root that holds one
 * SimpleDraweeView for the advertisement image. inflate builds the tree and defers to bind, which
 * requires that child and throws, naming its id, when it is absent.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class SplashAdvertismentActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView splashAdvertisement;

  private SplashAdvertismentActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView splashAdvertisement) {
    this.rootView = rootView;
    this.splashAdvertisement = splashAdvertisement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashAdvertismentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashAdvertismentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and addView does the attaching afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.splash_advertisment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashAdvertismentActivityBinding bind(@NonNull View rootView) {
    int id;
    // A missing image view breaks out of this block and skips the constructor, and the exception
    // then reports R.id.splash_advertisement by its resource name.
    missingId: {
      id = R.id.splash_advertisement;
      SimpleDraweeView splashAdvertisement = rootView.findViewById(id);
      if (splashAdvertisement == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after the image view is found, so a root of another
      // type throws ClassCastException here.
      return new SplashAdvertismentActivityBinding((RelativeLayout) rootView, splashAdvertisement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
