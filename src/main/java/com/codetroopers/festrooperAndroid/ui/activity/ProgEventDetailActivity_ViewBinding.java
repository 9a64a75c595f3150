package com.codetroopers.festrooperAndroid.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.activity.core.BaseActionBarActivity_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class ProgEventDetailActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private ProgEventDetailActivity target;

  public ProgEventDetailActivity_ViewBinding(ProgEventDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ProgEventDetailActivity_ViewBinding(ProgEventDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if no view has this id or if the view is not of the given
    // class. The quoted text only names the field in that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.artist_header_image, "field 'imageView'", SimpleDraweeView.class);
    target.copyrightTextView = Utils.findRequiredViewAsType(source, R.id.artist_header_copyright, "field 'copyrightTextView'", TextView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.artist_detail_activity_coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    ProgEventDetailActivity target = this.target;
    // A second unbind() call ends here with an exception, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.copyrightTextView = null;
    target.mCoordinatorLayout = null;
    target.collapsingToolbarLayout = null;

    // The base fields are released last, the reverse of the constructor, which binds them first.
    super.unbind();
  }
}
