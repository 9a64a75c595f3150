/*
 * Holds typed references to the views of the home_artist_adapter layout, whose root is a
 * FrameLayout. Callers either inflate the layout through one of the two inflate methods or hand an
 * already inflated view to bind. Both inflate paths end in bind, which looks up the seven child
 * views by id and fails on the first one that is absent. The fields are set once in the private
 * constructor and never change, so a binding instance mirrors the one view tree it was built from.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class HomeArtistAdapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout homeArtistBg;

  @NonNull
  public final SimpleDraweeView homeArtistImage;

  @NonNull
  public final TextView homeArtistName;

  @NonNull
  public final TextView homeEventDate;

  @NonNull
  public final RelativeLayout homeEventDateBg;

  @NonNull
  public final TextView homeEventScene;

  @NonNull
  public final RelativeLayout homeEventSceneBg;

  private HomeArtistAdapterBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout homeArtistBg,
      @NonNull SimpleDraweeView homeArtistImage, @NonNull TextView homeArtistName,
      @NonNull TextView homeEventDate, @NonNull RelativeLayout homeEventDateBg,
      @NonNull TextView homeEventScene, @NonNull RelativeLayout homeEventSceneBg) {
    this.rootView = rootView;
    this.homeArtistBg = homeArtistBg;
    this.homeArtistImage = homeArtistImage;
    this.homeArtistName = homeArtistName;
    this.homeEventDate = homeEventDate;
    this.homeEventDateBg = homeEventDateBg;
    this.homeEventScene = homeEventScene;
    this.homeEventSceneBg = homeEventSceneBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeArtistAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeArtistAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, so with attachToParent true a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_artist_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeArtistAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.home_artist_bg;
      // findViewById searches the root and all of its descendants, so each of these views may sit
      // at any depth in the layout.
      RelativeLayout homeArtistBg = rootView.findViewById(id);
      if (homeArtistBg == null) {
        break missingId;
      }

      id = R.id.home_artist_image;
      SimpleDraweeView homeArtistImage = rootView.findViewById(id);
      if (homeArtistImage == null) {
        break missingId;
      }

      id = R.id.home_artist_name;
      TextView homeArtistName = rootView.findViewById(id);
      if (homeArtistName == null) {
        break missingId;
      }

      id = R.id.home_event_date;
      TextView homeEventDate = rootView.findViewById(id);
      if (homeEventDate == null) {
        break missingId;
      }

      id = R.id.home_event_date_bg;
      RelativeLayout homeEventDateBg = rootView.findViewById(id);
      if (homeEventDateBg == null) {
        break missingId;
      }

      id = R.id.home_event_scene;
      TextView homeEventScene = rootView.findViewById(id);
      if (homeEventScene == null) {
        break missingId;
      }

      id = R.id.home_event_scene_bg;
      RelativeLayout homeEventSceneBg = rootView.findViewById(id);
      if (homeEventSceneBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, and it runs only
      // after all seven lookups have succeeded.
      return new HomeArtistAdapterBinding((FrameLayout) rootView, homeArtistBg, homeArtistImage,
          homeArtistName, homeEventDate, homeEventDateBg, homeEventScene, homeEventSceneBg);
    }
    // getResourceName gives the full name, such as package:id/home_artist_bg, so the message names
    // the first absent view in the order checked, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
