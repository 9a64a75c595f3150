/*
 * Binds the fragment's view fields to views found by id in the inflated layout, and reads the
 * toolbar elevation dimension. It fails at once if a required view is missing or has the wrong
 * type. unbind clears the view fields so the fragment stops holding views from a destroyed layout;
 * toolbarElevation is a float and is left unchanged.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.schedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;
import com.google.android.material.tabs.TabLayout;

public class ScheduleTabbedMainFragment_ViewBinding implements Unbinder {
  private ScheduleTabbedMainFragment target;

  public ScheduleTabbedMainFragment_ViewBinding(ScheduleTabbedMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has a different type.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", LinearLayout.class);
    target.mInterceptionLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mInterceptionLayout'", TouchInterceptionFrameLayout.class);
    target.noProgramTextView = Utils.findRequiredViewAsType(source, R.id.no_program_view, "field 'noProgramTextView'", TextView.class);
      target.toolbarElevation = source.getContext().getResources().getDimension(R.dimen.toolbar_elevation);
  }

  @Override
  public void unbind() {
    ScheduleTabbedMainFragment target = this.target;
    // Each binding can be unbound only once. target is cleared before the fields, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mTabLayout = null;
    target.mHeader = null;
    target.mInterceptionLayout = null;
    target.noProgramTextView = null;
  }
}
