/*
 * Holds typed references to the nine child views of the artist_detail_fragment layout under a
 * LinearLayout root. Both inflate overloads build the view tree from that layout and pass its root
 * to bind. You can also call bind directly on a tree inflated elsewhere. bind looks up each child
 * by id in a fixed order and builds the holder only when all nine are found. Otherwise it throws,
 * naming the first missing id, so a constructed binding never has a null field. The fields are
 * final, so one instance stays tied to one inflated tree.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.components.AddressView;
import com.codetroopers.festrooperAndroid.ui.components.ArtistDetailPlayerButtons;
import com.codetroopers.festrooperAndroid.ui.components.ArtistScheduleCard;

public final class ArtistDetailFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is typed LinearLayout because bind casts
   * whatever root it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressView artistDetailFragmentAddress;

  @NonNull
  public final FrameLayout artistDetailFragmentGuestsFragment;

  @NonNull
  public final TextView artistDetailFragmentLocation;

  @NonNull
  public final LinearLayout artistDetailFragmentLocationContainer;

  @NonNull
  public final ImageView artistDetailFragmentLocationImageView;

  @NonNull
  public final ArtistDetailPlayerButtons artistDetailPlayerButtons;

  @NonNull
  public final ArtistScheduleCard artistScheduleCard;

  @NonNull
  public final RecyclerView artistScheduleCardList;

  @NonNull
  public final FrameLayout youtubeFragment;

  /**
   * The constructor is private, so instances only come from bind, after every lookup has been
   * checked for null.
   */
  private ArtistDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AddressView artistDetailFragmentAddress,
      @NonNull FrameLayout artistDetailFragmentGuestsFragment,
      @NonNull TextView artistDetailFragmentLocation,
      @NonNull LinearLayout artistDetailFragmentLocationContainer,
      @NonNull ImageView artistDetailFragmentLocationImageView,
      @NonNull ArtistDetailPlayerButtons artistDetailPlayerButtons,
      @NonNull ArtistScheduleCard artistScheduleCard, @NonNull RecyclerView artistScheduleCardList,
      @NonNull FrameLayout youtubeFragment) {
    this.rootView = rootView;
    this.artistDetailFragmentAddress = artistDetailFragmentAddress;
    this.artistDetailFragmentGuestsFragment = artistDetailFragmentGuestsFragment;
    this.artistDetailFragmentLocation = artistDetailFragmentLocation;
    this.artistDetailFragmentLocationContainer = artistDetailFragmentLocationContainer;
    this.artistDetailFragmentLocationImageView = artistDetailFragmentLocationImageView;
    this.artistDetailPlayerButtons = artistDetailPlayerButtons;
    this.artistScheduleCard = artistScheduleCard;
    this.artistScheduleCardList = artistScheduleCardList;
    this.youtubeFragment = youtubeFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ArtistDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent. It still returns the layout's own root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.artist_detail_fragment, parent, false);
    // Attaching is done by hand after inflation. Passing true with a null parent fails here with a
    // NullPointerException, so callers asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistDetailFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view that was
    // not found. For example, if the address and guests views exist but the location TextView does
    // not, id is left at artist_detail_fragment_location and the error names that entry. Because
    // lookups run in declaration order, the first missing id in that order is the one reported.
    missingId: {
      id = R.id.artist_detail_fragment_address;
      AddressView artistDetailFragmentAddress = rootView.findViewById(id);
      if (artistDetailFragmentAddress == null) {
        break missingId;
      }

      id = R.id.artist_detail_fragment_guests_fragment;
      FrameLayout artistDetailFragmentGuestsFragment = rootView.findViewById(id);
      if (artistDetailFragmentGuestsFragment == null) {
        break missingId;
      }

      id = R.id.artist_detail_fragment_location;
      TextView artistDetailFragmentLocation = rootView.findViewById(id);
      if (artistDetailFragmentLocation == null) {
        break missingId;
      }

      id = R.id.artist_detail_fragment_location_container;
      LinearLayout artistDetailFragmentLocationContainer = rootView.findViewById(id);
      if (artistDetailFragmentLocationContainer == null) {
        break missingId;
      }

      id = R.id.artist_detail_fragment_location_imageView;
      ImageView artistDetailFragmentLocationImageView = rootView.findViewById(id);
      if (artistDetailFragmentLocationImageView == null) {
        break missingId;
      }

      id = R.id.artist_detail_player_buttons;
      ArtistDetailPlayerButtons artistDetailPlayerButtons = rootView.findViewById(id);
      if (artistDetailPlayerButtons == null) {
        break missingId;
      }

      id = R.id.artist_schedule_card;
      ArtistScheduleCard artistScheduleCard = rootView.findViewById(id);
      if (artistScheduleCard == null) {
        break missingId;
      }

      id = R.id.artist_schedule_card_list;
      RecyclerView artistScheduleCardList = rootView.findViewById(id);
      if (artistScheduleCardList == null) {
        break missingId;
      }

      id = R.id.youtube_fragment;
      FrameLayout youtubeFragment = rootView.findViewById(id);
      if (youtubeFragment == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ArtistDetailFragmentBinding((LinearLayout) rootView, artistDetailFragmentAddress,
          artistDetailFragmentGuestsFragment, artistDetailFragmentLocation,
          artistDetailFragmentLocationContainer, artistDetailFragmentLocationImageView,
          artistDetailPlayerButtons, artistScheduleCard, artistScheduleCardList, youtubeFragment);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view. It throws Resources.NotFoundException itself if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
