/*
 * Looks up sixteen views in the inflated layout by id, assigns them to ArtistDetailFragment's
 * @BindView fields, and nulls them again on unbind. Every lookup is required: a missing id or a
 * view of the wrong class throws at bind time with a message naming the field, instead of causing
 * a null access later. The binding holds the fragment from construction until unbind, and unbind
 * works only once.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.components.AddressView;
import com.codetroopers.festrooperAndroid.ui.components.ArtistDetailPlayerButtons;
import com.codetroopers.festrooperAndroid.ui.components.ArtistScheduleCard;
import com.codetroopers.festrooperAndroid.ui.components.widget.SocialLinks;
import com.google.android.gms.maps.MapView;

public class ArtistDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks a binding that has already been cleared.
   */
  private ArtistDetailFragment target;

  public ArtistDetailFragment_ViewBinding(ArtistDetailFragment target, View source) {
    this.target = target;

    target.mArtistScheduleCard = Utils.findRequiredViewAsType(source, R.id.artist_schedule_card, "field 'mArtistScheduleCard'", ArtistScheduleCard.class);
    target.artistScheduleCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.artist_schedule_card_list, "field 'artistScheduleCardRecyclerView'", RecyclerView.class);
    // mOriginView, youtubeFragment and locationContainer are looked up as plain View, because the
    // fragment only changes their visibility.
    target.mOriginView = Utils.findRequiredView(source, R.id.artist_detail_origin_layout, "field 'mOriginView'");
    target.mLinks = Utils.findRequiredViewAsType(source, R.id.activity_links, "field 'mLinks'", SocialLinks.class);
    target.mPlayerButtons = Utils.findRequiredViewAsType(source, R.id.artist_detail_player_buttons, "field 'mPlayerButtons'", ArtistDetailPlayerButtons.class);
    target.mOriginImageView = Utils.findRequiredViewAsType(source, R.id.artist_detail_origin_icon, "field 'mOriginImageView'", ImageView.class);
    target.mOrigin = Utils.findRequiredViewAsType(source, R.id.artist_detail_origin, "field 'mOrigin'", TextView.class);
    target.mArtistDetailBio = Utils.findRequiredViewAsType(source, R.id.activity_description, "field 'mArtistDetailBio'", WebView.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'mapLayout'", FrameLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.mGenreTagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.artist_genre_tags_list, "field 'mGenreTagsRecyclerView'", RecyclerView.class);
    target.youtubeFragment = Utils.findRequiredView(source, R.id.youtube_fragment, "field 'youtubeFragment'");
    target.locationContainer = Utils.findRequiredView(source, R.id.artist_detail_fragment_location_container, "field 'locationContainer'");
    target.locationImageView = Utils.findRequiredViewAsType(source, R.id.artist_detail_fragment_location_imageView, "field 'locationImageView'", ImageView.class);
    target.locationTextview = Utils.findRequiredViewAsType(source, R.id.artist_detail_fragment_location, "field 'locationTextview'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.artist_detail_fragment_address, "field 'addressView'", AddressView.class);
  }

  /**
   * Nulls every bound field so the fragment holds no views once its view is gone; a second call
   * throws, because target is already null.
   */
  @Override
  public void unbind() {
    ArtistDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the null check above rejects any
    // repeated unbind.
    this.target = null;

    target.mArtistScheduleCard = null;
    target.artistScheduleCardRecyclerView = null;
    target.mOriginView = null;
    target.mLinks = null;
    target.mPlayerButtons = null;
    target.mOriginImageView = null;
    target.mOrigin = null;
    target.mArtistDetailBio = null;
    target.mapLayout = null;
    target.mapView = null;
    target.mGenreTagsRecyclerView = null;
    target.youtubeFragment = null;
    target.locationContainer = null;
    target.locationImageView = null;
    target.locationTextview = null;
    target.addressView = null;
  }
}
