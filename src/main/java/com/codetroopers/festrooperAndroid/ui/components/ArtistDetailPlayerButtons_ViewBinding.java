/*
 * Connects the read button of ArtistDetailPlayerButtons. The constructor finds the required view
 * in the source, casts it into playSpotifyButton and attaches a debouncing click listener that
 * calls onClickReadButton; unbind undoes both.
 */
package com.codetroopers.festrooperAndroid.ui.components;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;

public class ArtistDetailPlayerButtons_ViewBinding implements Unbinder {
  private ArtistDetailPlayerButtons target;

  private View readButtonView;

  public ArtistDetailPlayerButtons_ViewBinding(ArtistDetailPlayerButtons target) {
    // The one-argument form searches the target itself for the button.
    this(target, target);
  }

  public ArtistDetailPlayerButtons_ViewBinding(ArtistDetailPlayerButtons target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.artist_detail_button_read, "field 'playSpotifyButton' and method 'onClickReadButton'");
    target.playSpotifyButton = Utils.castView(view, R.id.artist_detail_button_read, "field 'playSpotifyButton'", Button.class);
    readButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickReadButton();
      }
    });
  }

  @Override
  public void unbind() {
    ArtistDetailPlayerButtons target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playSpotifyButton = null;

    // Clearing the listener drops the anonymous listener's reference to target.
    readButtonView.setOnClickListener(null);
    readButtonView = null;
  }
}
