/*
 * Binds the social_media_fragment layout and exposes the tab strip and the view pager found under
 * its RelativeLayout root. bind looks up the tab layout first and then the pager, and the first
 * one missing is named in the exception it throws.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.codetroopers.festrooperAndroid.R;
import com.google.android.material.tabs.TabLayout;

public final class SocialMediaFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout socialMediaFragmentTabLayout;

  @NonNull
  public final ViewPager socialMediaFragmentViewPager;

  private SocialMediaFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout socialMediaFragmentTabLayout,
      @NonNull ViewPager socialMediaFragmentViewPager) {
    this.rootView = rootView;
    this.socialMediaFragmentTabLayout = socialMediaFragmentTabLayout;
    this.socialMediaFragmentViewPager = socialMediaFragmentViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialMediaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialMediaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the inflater only borrows parent's layout params; addView
    // attaches it afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.social_media_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialMediaFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If both lookups fail, only the tab layout is reported. The break after the first failure
    // ends the search before id is set to the pager's id.
    missingId: {
      id = R.id.social_media_fragment_tab_layout;
      TabLayout socialMediaFragmentTabLayout = rootView.findViewById(id);
      if (socialMediaFragmentTabLayout == null) {
        break missingId;
      }

      id = R.id.social_media_fragment_view_pager;
      ViewPager socialMediaFragmentViewPager = rootView.findViewById(id);
      if (socialMediaFragmentViewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found, and a root of
      // another type throws ClassCastException.
      return new SocialMediaFragmentBinding((RelativeLayout) rootView, socialMediaFragmentTabLayout,
          socialMediaFragmentViewPager);
    }
    // getResourceName turns the failed numeric id back into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
