/*
 * View holder for the artist_adapter layout: a RelativeLayout root holding a Fresco image view and
 * a name text. Both children are required; bind finds them after inflate and exposes them as final
 * fields.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ArtistAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView artistImage;

  @NonNull
  public final TextView artistName;

  private ArtistAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView artistImage, @NonNull TextView artistName) {
    this.rootView = rootView;
    this.artistImage = artistImage;
    this.artistName = artistName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; it is added to parent only when
    // asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.artist_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistAdapterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID
    int id;
    // Breaking out skips the constructor; id then names whichever of the two lookups failed.
    missingId: {
      id = R.id.artist_image;
      SimpleDraweeView artistImage = rootView.findViewById(id);
      if (artistImage == null) {
        break missingId;
      }

      id = R.id.artist_name;
      TextView artistName = rootView.findViewById(id);
      if (artistName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top element must be a
      // RelativeLayout.
      return new ArtistAdapterBinding((RelativeLayout) rootView, artistImage, artistName);
    }
    // For example, a layout without artist_name produces a message ending in id/artist_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
