/*
 * Binds the social_media_fragment_tab_webview layout, a LinearLayout root that holds a placeholder
 * text view and a WebView. inflate produces the view tree and hands it to bind, which looks up the
 * placeholder first and then the web view. The first lookup that fails ends binding with an
 * exception that names that id.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class SocialMediaFragmentTabWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView socialMediaFragmentTabWebviewPlaceholder;

  @NonNull
  public final WebView socialMediaFragmentTabWebviewWebview;

  private SocialMediaFragmentTabWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView socialMediaFragmentTabWebviewPlaceholder,
      @NonNull WebView socialMediaFragmentTabWebviewWebview) {
    this.rootView = rootView;
    this.socialMediaFragmentTabWebviewPlaceholder = socialMediaFragmentTabWebviewPlaceholder;
    this.socialMediaFragmentTabWebviewWebview = socialMediaFragmentTabWebviewWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialMediaFragmentTabWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialMediaFragmentTabWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and addView attaches it afterwards when requested, so a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.social_media_fragment_tab_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialMediaFragmentTabWebviewBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor. Example: if the placeholder is
    // found but the web view is not, id holds R.id.social_media_fragment_tab_webview_webview, and
    // that id is the one reported.
    missingId: {
      id = R.id.social_media_fragment_tab_webview_placeholder;
      TextView socialMediaFragmentTabWebviewPlaceholder = rootView.findViewById(id);
      if (socialMediaFragmentTabWebviewPlaceholder == null) {
        break missingId;
      }

      id = R.id.social_media_fragment_tab_webview_webview;
      WebView socialMediaFragmentTabWebviewWebview = rootView.findViewById(id);
      if (socialMediaFragmentTabWebviewWebview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, and any other root
      // type throws ClassCastException.
      return new SocialMediaFragmentTabWebviewBinding((LinearLayout) rootView, socialMediaFragmentTabWebviewPlaceholder, socialMediaFragmentTabWebviewWebview);
    }
    // getResourceName maps the failed id back to its package:type/entry name, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
