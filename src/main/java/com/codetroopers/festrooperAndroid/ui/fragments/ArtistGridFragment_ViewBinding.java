/*
 * Binds the artist grid RecyclerView and the two label strings from the given root view's
 * resources into the fragment. unbind clears only the grid, so the strings stay set, and a second
 * unbind throws.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;

public class ArtistGridFragment_ViewBinding implements Unbinder {
  private ArtistGridFragment target;

  @UiThread
  public ArtistGridFragment_ViewBinding(ArtistGridFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the layout lacks artist_grid or if that view is not
    // a RecyclerView.
    target.mGrid = Utils.findRequiredViewAsType(source, R.id.artist_grid, "field 'mGrid'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.strLiveNow = res.getString(R.string.live_now);
    target.strNext = res.getString(R.string.next);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistGridFragment target = this.target;
    // Clearing target before resetting fields makes any repeated unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGrid = null;
  }
}
