/*
 * Binds the address layout to typed fields: inflate builds the view tree, and bind searches it by
 * id for thirteen child views. These are an icon, a row layout and a text for each of adresse,
 * mail, tel and url, plus a text for nom. The binding object is built only after every lookup
 * succeeds, so each public field is non-null. The first id not found aborts binding with an
 * exception naming that id, and the root must be a LinearLayout.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once.
 */
public final class ViewAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four icon, four row-layout and five text fields hold views found inside rootView, not
   * rootView itself.
   */
  @NonNull
  public final ImageView viewAddressIconAdresse;

  @NonNull
  public final ImageView viewAddressIconMail;

  @NonNull
  public final ImageView viewAddressIconTel;

  @NonNull
  public final ImageView viewAddressIconUrl;

  @NonNull
  public final LinearLayout viewAddressLayoutAdresse;

  @NonNull
  public final LinearLayout viewAddressLayoutMail;

  @NonNull
  public final LinearLayout viewAddressLayoutTel;

  @NonNull
  public final LinearLayout viewAddressLayoutUrl;

  @NonNull
  public final TextView viewAddressTextAdresse;

  @NonNull
  public final TextView viewAddressTextMail;

  @NonNull
  public final TextView viewAddressTextNom;

  @NonNull
  public final TextView viewAddressTextTel;

  @NonNull
  public final TextView viewAddressTextUrl;

  /**
   * Only stores the views; all checking happens in bind before this is called.
   */
  private ViewAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView viewAddressIconAdresse, @NonNull ImageView viewAddressIconMail,
      @NonNull ImageView viewAddressIconTel, @NonNull ImageView viewAddressIconUrl,
      @NonNull LinearLayout viewAddressLayoutAdresse, @NonNull LinearLayout viewAddressLayoutMail,
      @NonNull LinearLayout viewAddressLayoutTel, @NonNull LinearLayout viewAddressLayoutUrl,
      @NonNull TextView viewAddressTextAdresse, @NonNull TextView viewAddressTextMail,
      @NonNull TextView viewAddressTextNom, @NonNull TextView viewAddressTextTel,
      @NonNull TextView viewAddressTextUrl) {
    this.rootView = rootView;
    this.viewAddressIconAdresse = viewAddressIconAdresse;
    this.viewAddressIconMail = viewAddressIconMail;
    this.viewAddressIconTel = viewAddressIconTel;
    this.viewAddressIconUrl = viewAddressIconUrl;
    this.viewAddressLayoutAdresse = viewAddressLayoutAdresse;
    this.viewAddressLayoutMail = viewAddressLayoutMail;
    this.viewAddressLayoutTel = viewAddressLayoutTel;
    this.viewAddressLayoutUrl = viewAddressLayoutUrl;
    this.viewAddressTextAdresse = viewAddressTextAdresse;
    this.viewAddressTextMail = viewAddressTextMail;
    this.viewAddressTextNom = viewAddressTextNom;
    this.viewAddressTextTel = viewAddressTextTel;
    this.viewAddressTextUrl = viewAddressTextUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout rather than View because bind casts the root to that type.
    return rootView;
  }

  @NonNull
  public static ViewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind runs on the detached root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order, from icons through layouts to texts. The order only
   * decides which id is reported when several are missing.
   */
  @NonNull
  public static ViewAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return so control falls
    // through to the error path with id still holding the id that failed.
    missingId: {
      id = R.id.view_address_icon_adresse;
      ImageView viewAddressIconAdresse = rootView.findViewById(id);
      if (viewAddressIconAdresse == null) {
        break missingId;
      }

      id = R.id.view_address_icon_mail;
      ImageView viewAddressIconMail = rootView.findViewById(id);
      if (viewAddressIconMail == null) {
        break missingId;
      }

      id = R.id.view_address_icon_tel;
      ImageView viewAddressIconTel = rootView.findViewById(id);
      if (viewAddressIconTel == null) {
        break missingId;
      }

      id = R.id.view_address_icon_url;
      ImageView viewAddressIconUrl = rootView.findViewById(id);
      if (viewAddressIconUrl == null) {
        break missingId;
      }

      id = R.id.view_address_layout_adresse;
      LinearLayout viewAddressLayoutAdresse = rootView.findViewById(id);
      if (viewAddressLayoutAdresse == null) {
        break missingId;
      }

      id = R.id.view_address_layout_mail;
      LinearLayout viewAddressLayoutMail = rootView.findViewById(id);
      if (viewAddressLayoutMail == null) {
        break missingId;
      }

      id = R.id.view_address_layout_tel;
      LinearLayout viewAddressLayoutTel = rootView.findViewById(id);
      if (viewAddressLayoutTel == null) {
        break missingId;
      }

      id = R.id.view_address_layout_url;
      LinearLayout viewAddressLayoutUrl = rootView.findViewById(id);
      if (viewAddressLayoutUrl == null) {
        break missingId;
      }

      id = R.id.view_address_text_adresse;
      TextView viewAddressTextAdresse = rootView.findViewById(id);
      if (viewAddressTextAdresse == null) {
        break missingId;
      }

      id = R.id.view_address_text_mail;
      TextView viewAddressTextMail = rootView.findViewById(id);
      if (viewAddressTextMail == null) {
        break missingId;
      }

      // nom has a text view but no icon or row layout, unlike the other four groups.
      id = R.id.view_address_text_nom;
      TextView viewAddressTextNom = rootView.findViewById(id);
      if (viewAddressTextNom == null) {
        break missingId;
      }

      id = R.id.view_address_text_tel;
      TextView viewAddressTextTel = rootView.findViewById(id);
      if (viewAddressTextTel == null) {
        break missingId;
      }

      id = R.id.view_address_text_url;
      TextView viewAddressTextUrl = rootView.findViewById(id);
      if (viewAddressTextUrl == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ViewAddressBinding((LinearLayout) rootView, viewAddressIconAdresse,
          viewAddressIconMail, viewAddressIconTel, viewAddressIconUrl, viewAddressLayoutAdresse,
          viewAddressLayoutMail, viewAddressLayoutTel, viewAddressLayoutUrl, viewAddressTextAdresse,
          viewAddressTextMail, viewAddressTextNom, viewAddressTextTel, viewAddressTextUrl);
    }
    // getResourceName gives the full form package:id/entry, so a missing view_address_text_tel
    // yields a message ending in id/view_address_text_tel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
