/*
 * Binds the social_media_fragment_tab_twitter layout, a LinearLayout root that holds a tweets list
 * and a placeholder text view. inflate builds the tree and passes it to bind. bind requires both
 * children and throws, naming the first one it cannot find.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class SocialMediaFragmentTabTwitterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView socialMediaFragmentTweetsListview;

  @NonNull
  public final TextView socialMediaFragmentTweetsPlaceholder;

  private SocialMediaFragmentTabTwitterBinding(@NonNull LinearLayout rootView,
      @NonNull ListView socialMediaFragmentTweetsListview,
      @NonNull TextView socialMediaFragmentTweetsPlaceholder) {
    this.rootView = rootView;
    this.socialMediaFragmentTweetsListview = socialMediaFragmentTweetsListview;
    this.socialMediaFragmentTweetsPlaceholder = socialMediaFragmentTweetsPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialMediaFragmentTabTwitterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialMediaFragmentTabTwitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and the explicit addView does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.social_media_fragment_tab_twitter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialMediaFragmentTabTwitterBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run list first, then placeholder, and a break on either one jumps past the
    // return to the exception. Example: if the list is present but the placeholder is absent, id
    // is R.id.social_media_fragment_tweets_placeholder when the block ends, so the message names
    // the placeholder.
    missingId: {
      id = R.id.social_media_fragment_tweets_listview;
      ListView socialMediaFragmentTweetsListview = rootView.findViewById(id);
      if (socialMediaFragmentTweetsListview == null) {
        break missingId;
      }

      id = R.id.social_media_fragment_tweets_placeholder;
      TextView socialMediaFragmentTweetsPlaceholder = rootView.findViewById(id);
      if (socialMediaFragmentTweetsPlaceholder == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once both children are found.
      return new SocialMediaFragmentTabTwitterBinding((LinearLayout) rootView, socialMediaFragmentTweetsListview, socialMediaFragmentTweetsPlaceholder);
    }
    // This is reached only through a break, and it converts the failed id into its
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
