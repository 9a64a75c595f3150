/*
 * Implements the ButterKnife unbinder for the base activity. The constructor looks up the required
 * toolbar view and stores it in the activity's field. unbind clears that field and may only be
 * called once.
 */
package com.codetroopers.festrooperAndroid.ui.activity.core;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;

public class BaseActionBarActivity_ViewBinding implements Unbinder {
  private BaseActionBarActivity target;

  public BaseActionBarActivity_ViewBinding(BaseActionBarActivity target) {
    // With no explicit source view, the window's decor view is searched, so the whole view tree is
    // covered.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActionBarActivity_ViewBinding(BaseActionBarActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BaseActionBarActivity target = this.target;
    // A second unbind throws, because target has already been cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
