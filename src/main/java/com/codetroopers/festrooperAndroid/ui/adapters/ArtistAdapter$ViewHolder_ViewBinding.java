/*
 * Binds an ArtistAdapter.ViewHolder to its item view. The constructor finds the name TextView and
 * the SimpleDraweeView by id, throwing if either is missing or of the wrong type, and reads the
 * picture size dimension from the view's resources. unbind clears the two view references.
 */
package com.codetroopers.festrooperAndroid.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ArtistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArtistAdapter.ViewHolder target;

  public ArtistAdapter$ViewHolder_ViewBinding(ArtistAdapter.ViewHolder target, View source) {
    this.target = target;

    target.artistName = Utils.findRequiredViewAsType(source, R.id.artist_name, "field 'artistName'", TextView.class);
    target.artistImage = Utils.findRequiredViewAsType(source, R.id.artist_image, "field 'artistImage'", SimpleDraweeView.class);
    Context context = source.getContext();
    target.pictureMapSize = context.getResources().getDimension(R.dimen.picture_map_size);
  }

  @Override
  public void unbind() {
    ArtistAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws; pictureMapSize is
    // a float and keeps its value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.artistName = null;
    target.artistImage = null;
  }
}
