/*
 * Binds the gallery detail screen: a PDFView, a loading message TextView and a ProgressBar under a
 * LinearLayout root. inflate creates the tree and delegates to bind. bind looks up the three views
 * by ID in a fixed order and throws on the first one missing. Here the IDs come from the imported
 * com.codetroopers.festrooperAndroid.R.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class GalleryDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView galleryDetailActivityPdfView;

  @NonNull
  public final TextView galleryDetailLoadingMessage;

  @NonNull
  public final ProgressBar galleryDetailProgressIndicator;

  private GalleryDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull PDFView galleryDetailActivityPdfView,
      @NonNull TextView galleryDetailLoadingMessage,
      @NonNull ProgressBar galleryDetailProgressIndicator) {
    this.rootView = rootView;
    this.galleryDetailActivityPdfView = galleryDetailActivityPdfView;
    this.galleryDetailLoadingMessage = galleryDetailLoadingMessage;
    this.galleryDetailProgressIndicator = galleryDetailProgressIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied only so the root gets layout parameters. Attaching happens below, so the
    // inflated root, not the parent, reaches bind. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.gallery_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDetailActivityBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the missing ID.
    int id;
    missingId: {
      // Lookup order is PDF view, loading message, progress indicator. When several are missing,
      // the error names the earliest in this order.
      id = R.id.gallery_detail_activity_pdfView;
      // The assignment to PDFView relies on the generic return of findViewById, so a different
      // view class under this ID throws ClassCastException instead of breaking out.
      PDFView galleryDetailActivityPdfView = rootView.findViewById(id);
      if (galleryDetailActivityPdfView == null) {
        break missingId;
      }

      id = R.id.gallery_detail_loading_message;
      TextView galleryDetailLoadingMessage = rootView.findViewById(id);
      if (galleryDetailLoadingMessage == null) {
        break missingId;
      }

      id = R.id.gallery_detail_progress_indicator;
      ProgressBar galleryDetailProgressIndicator = rootView.findViewById(id);
      if (galleryDetailProgressIndicator == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise the cast throws after all three
      // lookups succeed.
      return new GalleryDetailActivityBinding((LinearLayout) rootView,
          galleryDetailActivityPdfView, galleryDetailLoadingMessage,
          galleryDetailProgressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
