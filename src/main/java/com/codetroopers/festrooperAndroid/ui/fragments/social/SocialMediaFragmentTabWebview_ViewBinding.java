/*
 * Fills the tab fragment's WebView, placeholder TextView and two strings from an inflated view,
 * and clears the view fields again on unbind.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.social;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;

public class SocialMediaFragmentTabWebview_ViewBinding implements Unbinder {
  private SocialMediaFragmentTabWebview target;

  @UiThread public SocialMediaFragmentTabWebview_ViewBinding(SocialMediaFragmentTabWebview target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here rather than
    // later as a null.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.social_media_fragment_tab_webview_webview, "field 'mWebView'",
        WebView.class);
    target.mTextView =
        Utils.findRequiredViewAsType(source, R.id.social_media_fragment_tab_webview_placeholder, "field 'mTextView'", TextView.class);
    // Both strings are resolved through the source view's context resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.socialMediaWebviewLoading = res.getString(R.string.social_media_fragment_tab_webview_loading);
    target.socialMediaWebviewFailure = res.getString(R.string.social_media_fragment_tab_webview_failure);
  }

  @Override public void unbind() {
    SocialMediaFragmentTabWebview target = this.target;
    // A second unbind throws. Only the two view fields are cleared; the strings stay set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTextView = null;
  }
}
