/*
 * Binds the sponsor_section_adapter layout, whose CardView root doubles as the section card and
 * holds one section text view. inflate builds the tree and defers to bind. bind casts the root,
 * then requires the sponsor_section_text child and throws, naming that id, if the child is absent.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class SponsorSectionAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final CardView sponsorSectionCardview;

  @NonNull
  public final TextView sponsorSectionText;

  private SponsorSectionAdapterBinding(@NonNull CardView rootView,
      @NonNull CardView sponsorSectionCardview, @NonNull TextView sponsorSectionText) {
    this.rootView = rootView;
    this.sponsorSectionCardview = sponsorSectionCardview;
    this.sponsorSectionText = sponsorSectionText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorSectionAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorSectionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and addView does the attaching afterwards, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.sponsor_section_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorSectionAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException even when the text view exists.
      CardView sponsorSectionCardview = (CardView) rootView;

      id = R.id.sponsor_section_text;
      TextView sponsorSectionText = rootView.findViewById(id);
      if (sponsorSectionText == null) {
        break missingId;
      }

      return new SponsorSectionAdapterBinding((CardView) rootView, sponsorSectionCardview, sponsorSectionText);
    }
    // This is reached only when the text lookup returns null, and it reports
    // R.id.sponsor_section_text by its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
