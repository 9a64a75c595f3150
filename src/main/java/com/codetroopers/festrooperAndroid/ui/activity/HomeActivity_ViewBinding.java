/*
 * Runs the base binding first, then looks up HomeActivity's drawer layout, navigation view and
 * footer advertisement image in the view tree, and clears those fields again on unbind.
 */
package com.codetroopers.festrooperAndroid.ui.activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.activity.core.BaseActionBarActivity_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.navigation.NavigationView;

public class HomeActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // The single-argument form binds against the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'mNavigationView'", NavigationView.class);
    target.mNavigationViewAdvertisementImageView = Utils.findRequiredViewAsType(source, R.id.navigation_view_footer_advertisement, "field 'mNavigationViewAdvertisementImageView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mNavigationView = null;
    target.mNavigationViewAdvertisementImageView = null;

    // This class's fields are cleared before the base binding releases its own.
    super.unbind();
  }
}
