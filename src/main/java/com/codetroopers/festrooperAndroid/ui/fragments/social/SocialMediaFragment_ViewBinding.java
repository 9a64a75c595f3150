/*
 * Fills the social media fragment's TabLayout and ViewPager from its inflated view and sets them
 * back to null on unbind.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.social;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;
import com.google.android.material.tabs.TabLayout;

public class SocialMediaFragment_ViewBinding implements Unbinder {
  private SocialMediaFragment target;

  @UiThread public SocialMediaFragment_ViewBinding(SocialMediaFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a layout missing either id or holding another view type fails
    // at bind time.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.social_media_fragment_tab_layout, "field 'mTabLayout'",
        TabLayout.class);
    target.mViewPager =
        Utils.findRequiredViewAsType(source, R.id.social_media_fragment_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override public void unbind() {
    SocialMediaFragment target = this.target;
    // Unbind works once: the target is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
