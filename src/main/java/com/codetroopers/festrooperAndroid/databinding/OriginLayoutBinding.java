/*
 * Binds an origin row: a LinearLayout root, also exposed as artistDetailOriginLayout, with a
 * TextView and an ImageView icon inside it. inflate builds the tree and passes it to bind. bind
 * looks up the text view and then the icon, and builds the binding only if both are found.
 * Otherwise it throws, naming the missing id.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class OriginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artistDetailOrigin;

  @NonNull
  public final ImageView artistDetailOriginIcon;

  @NonNull
  public final LinearLayout artistDetailOriginLayout;

  private OriginLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView artistDetailOrigin, @NonNull ImageView artistDetailOriginIcon,
      @NonNull LinearLayout artistDetailOriginLayout) {
    this.rootView = rootView;
    this.artistDetailOrigin = artistDetailOrigin;
    this.artistDetailOriginIcon = artistDetailOriginIcon;
    this.artistDetailOriginLayout = artistDetailOriginLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OriginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes layout params during inflation; addView runs by hand when attachToParent is
   * true, so parent must be non-null then.
   */
  @NonNull
  public static OriginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.origin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OriginLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported below.
    int id;
    missingId: {
      // The first null lookup wins. If the text view exists but the icon does not, id holds
      // artist_detail_origin_icon when the error is built.
      id = R.id.artist_detail_origin;
      TextView artistDetailOrigin = rootView.findViewById(id);
      if (artistDetailOrigin == null) {
        break missingId;
      }

      id = R.id.artist_detail_origin_icon;
      ImageView artistDetailOriginIcon = rootView.findViewById(id);
      if (artistDetailOriginIcon == null) {
        break missingId;
      }

      // The root is reused as the layout field, so it needs no lookup and cannot trigger the
      // break.
      LinearLayout artistDetailOriginLayout = (LinearLayout) rootView;

      return new OriginLayoutBinding((LinearLayout) rootView, artistDetailOrigin,
          artistDetailOriginIcon, artistDetailOriginLayout);
    }
    // Only the two looked-up children can land here; the resource name tells which one the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
