/*
 * Binds and unbinds the two view fields of SocialMediaFragmentTabTwitter: the constructor looks up
 * the tweet list and the placeholder in source by id, failing if either is missing or of the wrong
 * type, and unbind sets both back to null.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.social;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;

public class SocialMediaFragmentTabTwitter_ViewBinding implements Unbinder {
  private SocialMediaFragmentTabTwitter target;

  public SocialMediaFragmentTabTwitter_ViewBinding(SocialMediaFragmentTabTwitter target,
      View source) {
    this.target = target;

    target.tweetsListView = Utils.findRequiredViewAsType(source, R.id.social_media_fragment_tweets_listview, "field 'tweetsListView'", ListView.class);
    target.tweetsPlaceholder = Utils.findRequiredViewAsType(source, R.id.social_media_fragment_tweets_placeholder, "field 'tweetsPlaceholder'", TextView.class);
  }

  @Override
  public void unbind() {
    SocialMediaFragmentTabTwitter target = this.target;
    // A second unbind throws here; after the first, setUserTimeline's null checks see the cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tweetsListView = null;
    target.tweetsPlaceholder = null;
  }
}
