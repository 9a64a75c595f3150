/*
 * Uses ButterKnife to bind FestivalActivity's header image and collapsing toolbar to views from
 * its layout, after the superclass binds its own views. The unbind method reverses this.
 */
package com.codetroopers.festrooperAndroid.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.activity.core.FabActivity_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class FestivalActivity_ViewBinding extends FabActivity_ViewBinding {
  private FestivalActivity target;

  public FestivalActivity_ViewBinding(FestivalActivity target) {
    // With no view given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FestivalActivity_ViewBinding(FestivalActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.festival_header_image, "field 'imageView'", SimpleDraweeView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    FestivalActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.collapsingToolbarLayout = null;

    // The superclass clears its bindings only after this class's fields are nulled.
    super.unbind();
  }
}
