/*
 * Binds the social_links layout, a horizontal scroll root that wraps one SocialLinks widget.
 * inflate creates the views and defers to bind, which requires the activity_links child and throws
 * if it is absent.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.components.widget.SocialLinks;

public final class SocialLinksBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final SocialLinks activityLinks;

  private SocialLinksBinding(@NonNull HorizontalScrollView rootView,
      @NonNull SocialLinks activityLinks) {
    this.rootView = rootView;
    this.activityLinks = activityLinks;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and addView attaches it afterwards when asked, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.social_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialLinksBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and falls through to the exception, with id still set to
    // activity_links.
    missingId: {
      id = R.id.activity_links;
      SocialLinks activityLinks = rootView.findViewById(id);
      if (activityLinks == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a
      // HorizontalScrollView throws ClassCastException at this point.
      return new SocialLinksBinding((HorizontalScrollView) rootView, activityLinks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
