/*
 * Shows one web page inside a tab, with a text placeholder until the page is ready. The URL comes
 * from the fragment arguments in onCreateView. onViewCreated then installs a WebViewClient,
 * enables JavaScript, hooks the back key and starts the load. The client swaps between the WebView
 * and the placeholder: a finished load reveals the page, and a main-frame error hides it and shows
 * the failure text.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.social;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.ui.fragments.core.BaseFragment;

public class SocialMediaFragmentTabWebview extends BaseFragment {

  @BindView(R.id.social_media_fragment_tab_webview_webview) WebView mWebView;
  @BindView(R.id.social_media_fragment_tab_webview_placeholder) TextView mTextView;
  private String mUrl;


  @BindString(R.string.social_media_fragment_tab_webview_loading) String socialMediaWebviewLoading;
  @BindString(R.string.social_media_fragment_tab_webview_failure) String socialMediaWebviewFailure;

  public SocialMediaFragmentTabWebview() {
    // Required empty public constructor
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Application.injector().inject(this);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    // Requires arguments carrying a "url" string, and it must be read here because onViewCreated
    // loads it.
    mUrl = getArguments().getString("url");

    // The views must already be bound when super.onCreateView returns, or this throws.
    mTextView.setText(socialMediaWebviewLoading);

    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // A one-element array lets the anonymous client change this flag while the local stays
    // effectively final. The flag is never set back to true, so after one main-frame error, later
    // finished loads keep the failure text shown.
    final boolean[] isLoadingSuccess = new boolean[]{true};

    mWebView.setWebViewClient(new WebViewClient() {
      @Override public void onPageFinished(WebView view, String url) {
        if ((mTextView != null) && (mWebView != null) && (isLoadingSuccess[0])) {
          mWebView.setEnabled(true);
          mWebView.setVisibility(View.VISIBLE);
          mTextView.setVisibility(View.GONE);
        }
      }

      @Override public void onReceivedError(WebView webview, WebResourceRequest request, WebResourceError error) {
        // Only main-frame failures switch to the failure text, so a page whose image or script
        // fails still appears.
        if ((mTextView != null) && (mWebView != null) && request.isForMainFrame()) {
          isLoadingSuccess[0] = false;
          mWebView.setEnabled(false);
          mWebView.setVisibility(View.GONE);
          mTextView.setVisibility(View.VISIBLE);
          mTextView.setText(socialMediaWebviewFailure);
        }
      }
    });

    WebSettings webSettings = mWebView.getSettings();
    webSettings.setJavaScriptEnabled(true);

    mWebView.setOnKeyListener(new View.OnKeyListener() {

      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down is handled, so key-up passes through. Back steps through the page history
        // and is consumed; with no history left it returns false so the host handles back as
        // usual.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
          WebView webView = (WebView) v;

          switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
              if (webView.canGoBack()) {
                webView.goBack();
                return true;
              }
              break;
          }
        }

        return false;
      }
    });

    mWebView.loadUrl(mUrl);
  }

  @Override public int getLayout() {
    return R.layout.social_media_fragment_tab_webview;
  }

}
