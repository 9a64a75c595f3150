/*
 * Extends the base binding to bind the floating action button and forward its clicks to
 * onClickFab. The constructor first lets the parent bind the toolbar, then binds the button and
 * attaches a debouncing listener. unbind clears this class's references first and then delegates
 * to the parent, so both the toolbar and the button are released.
 */
package com.codetroopers.festrooperAndroid.ui.activity.core;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private FabActivity target;

  private View fabView;

  public FabActivity_ViewBinding(FabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FabActivity_ViewBinding(final FabActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One required lookup serves both the field and the click target, so a missing view fails here
    // with a message naming both.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClickFab'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so onClickFab is not invoked
    // twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFab(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FabActivity target = this.target;
    // Guards against a second unbind; the parent keeps its own separate check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;

    // Removing the listener drops its reference to the activity before the view reference itself
    // is cleared.
    fabView.setOnClickListener(null);
    fabView = null;

    // Called last, so the parent clears the toolbar only after this class's fields and listener
    // are released.
    super.unbind();
  }
}
