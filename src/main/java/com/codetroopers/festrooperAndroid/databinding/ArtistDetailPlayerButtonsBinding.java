/*
 * Binds the artist_detail_player_buttons layout, whose FrameLayout root must contain one Button
 * with id artist_detail_button_read. inflate loads the layout and passes the root to bind, which
 * finds the button and throws with its resource name if it is absent.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class ArtistDetailPlayerButtonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button artistDetailButtonRead;

  private ArtistDetailPlayerButtonsBinding(@NonNull FrameLayout rootView,
      @NonNull Button artistDetailButtonRead) {
    this.rootView = rootView;
    this.artistDetailButtonRead = artistDetailButtonRead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistDetailPlayerButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistDetailPlayerButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the returned view is the layout root.
    // Attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.artist_detail_player_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistDetailPlayerButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, this block either returns the binding or falls through with id set to
    // the button's id for the error message.
    missingId: {
      id = R.id.artist_detail_button_read;
      Button artistDetailButtonRead = rootView.findViewById(id);
      if (artistDetailButtonRead == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a FrameLayout.
      return new ArtistDetailPlayerButtonsBinding((FrameLayout) rootView, artistDetailButtonRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
