/*
 * Binds ArtistDetailActivity's header views and its two Spotify string resources onto its fields,
 * and clears the view fields again on unbind. The parent binding runs first, then each view is
 * found by id under the given root and checked for type, and the strings are read from that root's
 * resources.
 */
package com.codetroopers.festrooperAndroid.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.activity.core.BaseActionBarActivity_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class ArtistDetailActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private ArtistDetailActivity target;

  public ArtistDetailActivity_ViewBinding(ArtistDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ArtistDetailActivity_ViewBinding(ArtistDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in its message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.artist_header_image, "field 'imageView'", SimpleDraweeView.class);
    target.copyrightTextView = Utils.findRequiredViewAsType(source, R.id.artist_header_copyright, "field 'copyrightTextView'", TextView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.artist_detail_activity_coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.spotifyRedirectUri = res.getString(R.string.spotify_redirectURI);
    target.spotifyClientId = res.getString(R.string.spotify_clientId);
  }

  @Override
  public void unbind() {
    ArtistDetailActivity target = this.target;
    // A second unbind throws, because target is nulled right after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the two string fields keep their values.
    target.imageView = null;
    target.copyrightTextView = null;
    target.mCoordinatorLayout = null;
    target.collapsingToolbarLayout = null;

    // The parent's bindings are released last, after this class's own fields.
    super.unbind();
  }
}
