/*
 * Binds ProgEventDetailFragment's five view fields by id from an inflated view and clears them
 * again on unbind. The constructor looks each view up with Utils.findRequiredViewAsType, which
 * fails with an error naming the field if the id is missing or the view has another type.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.components.ArtistScheduleCard;
import com.google.android.gms.maps.MapView;

public class ProgEventDetailFragment_ViewBinding implements Unbinder {
  private ProgEventDetailFragment target;

  public ProgEventDetailFragment_ViewBinding(ProgEventDetailFragment target, View source) {
    this.target = target;

    target.mArtistScheduleCard = Utils.findRequiredViewAsType(source, R.id.artist_schedule_card, "field 'mArtistScheduleCard'", ArtistScheduleCard.class);
    target.mArtistDetailBio = Utils.findRequiredViewAsType(source, R.id.activity_description, "field 'mArtistDetailBio'", WebView.class);
    target.mGenreTagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.artist_genre_tags_list, "field 'mGenreTagsRecyclerView'", RecyclerView.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'mapLayout'", FrameLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    ProgEventDetailFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that touches them after unbind hits
    // a NullPointerException.
    target.mArtistScheduleCard = null;
    target.mArtistDetailBio = null;
    target.mGenreTagsRecyclerView = null;
    target.mapLayout = null;
    target.mapView = null;
  }
}
