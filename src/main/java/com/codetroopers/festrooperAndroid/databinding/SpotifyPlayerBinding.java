/*
 * Binds the spotify_player layout, whose LinearLayout root also serves as the bottom-sheet
 * container for the artist and title text views and four image views: artwork, previous,
 * play/pause and next. inflate creates the tree and passes it to bind. bind looks up the six
 * children in a fixed order and throws on the first missing one, so a binding is only ever
 * returned with every field non-null.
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

public final class SpotifyPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root in for both parameters.
   */
  @NonNull
  public final LinearLayout designBottomSheet;

  @NonNull
  public final TextView spotifyPlayerArtist;

  @NonNull
  public final ImageView spotifyPlayerImage;

  @NonNull
  public final ImageView spotifyPlayerNext;

  @NonNull
  public final ImageView spotifyPlayerPlayPause;

  @NonNull
  public final ImageView spotifyPlayerPrevious;

  @NonNull
  public final TextView spotifyPlayerTitle;

  private SpotifyPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout designBottomSheet, @NonNull TextView spotifyPlayerArtist,
      @NonNull ImageView spotifyPlayerImage, @NonNull ImageView spotifyPlayerNext,
      @NonNull ImageView spotifyPlayerPlayPause, @NonNull ImageView spotifyPlayerPrevious,
      @NonNull TextView spotifyPlayerTitle) {
    this.rootView = rootView;
    this.designBottomSheet = designBottomSheet;
    this.spotifyPlayerArtist = spotifyPlayerArtist;
    this.spotifyPlayerImage = spotifyPlayerImage;
    this.spotifyPlayerNext = spotifyPlayerNext;
    this.spotifyPlayerPlayPause = spotifyPlayerPlayPause;
    this.spotifyPlayerPrevious = spotifyPlayerPrevious;
    this.spotifyPlayerTitle = spotifyPlayerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotifyPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotifyPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent only provides layout params; addView
    // attaches it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.spotify_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotifyPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor, leaving id on
    // the lookup that failed.
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before the children are checked.
      LinearLayout designBottomSheet = (LinearLayout) rootView;

      // The lookups run in this order: artist, image, next, play/pause, previous, title. That
      // order decides which id is reported when several are missing.
      id = R.id.spotify_player_artist;
      TextView spotifyPlayerArtist = rootView.findViewById(id);
      if (spotifyPlayerArtist == null) {
        break missingId;
      }

      id = R.id.spotify_player_image;
      ImageView spotifyPlayerImage = rootView.findViewById(id);
      if (spotifyPlayerImage == null) {
        break missingId;
      }

      id = R.id.spotify_player_next;
      ImageView spotifyPlayerNext = rootView.findViewById(id);
      if (spotifyPlayerNext == null) {
        break missingId;
      }

      id = R.id.spotify_player_play_pause;
      ImageView spotifyPlayerPlayPause = rootView.findViewById(id);
      if (spotifyPlayerPlayPause == null) {
        break missingId;
      }

      id = R.id.spotify_player_previous;
      ImageView spotifyPlayerPrevious = rootView.findViewById(id);
      if (spotifyPlayerPrevious == null) {
        break missingId;
      }

      id = R.id.spotify_player_title;
      TextView spotifyPlayerTitle = rootView.findViewById(id);
      if (spotifyPlayerTitle == null) {
        break missingId;
      }

      return new SpotifyPlayerBinding((LinearLayout) rootView, designBottomSheet, spotifyPlayerArtist, spotifyPlayerImage, spotifyPlayerNext, spotifyPlayerPlayPause, spotifyPlayerPrevious, spotifyPlayerTitle);
    }
    // Example: if artist and image are found but next is missing, id equals
    // R.id.spotify_player_next here, and the message names it even if later views such as the
    // title are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
