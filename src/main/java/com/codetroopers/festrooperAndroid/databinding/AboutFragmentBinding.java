/*
 * Typed view holder for the about_fragment layout. inflate builds the view tree, optionally adds
 * it to a parent and hands the root to bind, which looks up each required child by ID and fails
 * fast on the first one missing. The resulting object keeps final references, so callers avoid
 * repeated findViewById calls. The root ScrollView is returned by getRoot() and is also stored as
 * the aboutFragmentScrollView field.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.components.widget.SocialLinks;

public final class AboutFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind stores this same ScrollView here and in
   * aboutFragmentScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView aboutFragmentAppIcon;

  @NonNull
  public final SocialLinks aboutFragmentCodetroopersLinks;

  @NonNull
  public final RelativeLayout aboutFragmentContactLinksContainer;

  @NonNull
  public final TextView aboutFragmentContactLinksText;

  @NonNull
  public final ImageView aboutFragmentContactLogo;

  @NonNull
  public final RelativeLayout aboutFragmentContactLogoContainer;

  @NonNull
  public final TextView aboutFragmentContent;

  @NonNull
  public final Button aboutFragmentPrivacyPolicy;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so the layout's
   * top-level element must be this scroll view.
   */
  @NonNull
  public final ScrollView aboutFragmentScrollView;

  @NonNull
  public final TextView aboutFragmentVersion;

  @NonNull
  public final Button aboutFragmentViewLibrariesButton;

  /**
   * Private, so bind is the only way to build an instance, and by then every argument has been
   * checked non-null.
   */
  private AboutFragmentBinding(@NonNull ScrollView rootView, @NonNull ImageView aboutFragmentAppIcon,
      @NonNull SocialLinks aboutFragmentCodetroopersLinks,
      @NonNull RelativeLayout aboutFragmentContactLinksContainer,
      @NonNull TextView aboutFragmentContactLinksText, @NonNull ImageView aboutFragmentContactLogo,
      @NonNull RelativeLayout aboutFragmentContactLogoContainer,
      @NonNull TextView aboutFragmentContent, @NonNull Button aboutFragmentPrivacyPolicy,
      @NonNull ScrollView aboutFragmentScrollView, @NonNull TextView aboutFragmentVersion,
      @NonNull Button aboutFragmentViewLibrariesButton) {
    this.rootView = rootView;
    this.aboutFragmentAppIcon = aboutFragmentAppIcon;
    this.aboutFragmentCodetroopersLinks = aboutFragmentCodetroopersLinks;
    this.aboutFragmentContactLinksContainer = aboutFragmentContactLinksContainer;
    this.aboutFragmentContactLinksText = aboutFragmentContactLinksText;
    this.aboutFragmentContactLogo = aboutFragmentContactLogo;
    this.aboutFragmentContactLogoContainer = aboutFragmentContactLogoContainer;
    this.aboutFragmentContent = aboutFragmentContent;
    this.aboutFragmentPrivacyPolicy = aboutFragmentPrivacyPolicy;
    this.aboutFragmentScrollView = aboutFragmentScrollView;
    this.aboutFragmentVersion = aboutFragmentVersion;
    this.aboutFragmentViewLibrariesButton = aboutFragmentViewLibrariesButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards; passing
    // parent still lets the inflater build layout params for the root, and bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.about_fragment, parent, false);
    if (attachToParent) {
      // Precondition: a true attachToParent needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID
    int id;
    // A labeled block: each break skips the return and falls through to the error path with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.about_fragment_app_icon;
      ImageView aboutFragmentAppIcon = rootView.findViewById(id);
      if (aboutFragmentAppIcon == null) {
        break missingId;
      }

      id = R.id.about_fragment_codetroopers_links;
      SocialLinks aboutFragmentCodetroopersLinks = rootView.findViewById(id);
      if (aboutFragmentCodetroopersLinks == null) {
        break missingId;
      }

      id = R.id.about_fragment_contact_links_container;
      RelativeLayout aboutFragmentContactLinksContainer = rootView.findViewById(id);
      if (aboutFragmentContactLinksContainer == null) {
        break missingId;
      }

      id = R.id.about_fragment_contact_links_text;
      TextView aboutFragmentContactLinksText = rootView.findViewById(id);
      if (aboutFragmentContactLinksText == null) {
        break missingId;
      }

      id = R.id.about_fragment_contact_logo;
      ImageView aboutFragmentContactLogo = rootView.findViewById(id);
      if (aboutFragmentContactLogo == null) {
        break missingId;
      }

      id = R.id.about_fragment_contact_logo_container;
      RelativeLayout aboutFragmentContactLogoContainer = rootView.findViewById(id);
      if (aboutFragmentContactLogoContainer == null) {
        break missingId;
      }

      id = R.id.about_fragment_content;
      TextView aboutFragmentContent = rootView.findViewById(id);
      if (aboutFragmentContent == null) {
        break missingId;
      }

      id = R.id.about_fragment_privacy_policy;
      Button aboutFragmentPrivacyPolicy = rootView.findViewById(id);
      if (aboutFragmentPrivacyPolicy == null) {
        break missingId;
      }

      // No lookup here, because the root is the scroll view itself; id is not updated, and a root
      // of any other type fails with ClassCastException.
      ScrollView aboutFragmentScrollView = (ScrollView) rootView;

      id = R.id.about_fragment_version;
      TextView aboutFragmentVersion = rootView.findViewById(id);
      if (aboutFragmentVersion == null) {
        break missingId;
      }

      id = R.id.about_fragment_view_libraries_button;
      Button aboutFragmentViewLibrariesButton = rootView.findViewById(id);
      if (aboutFragmentViewLibrariesButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new AboutFragmentBinding((ScrollView) rootView, aboutFragmentAppIcon,
          aboutFragmentCodetroopersLinks, aboutFragmentContactLinksContainer,
          aboutFragmentContactLinksText, aboutFragmentContactLogo,
          aboutFragmentContactLogoContainer, aboutFragmentContent, aboutFragmentPrivacyPolicy,
          aboutFragmentScrollView, aboutFragmentVersion, aboutFragmentViewLibrariesButton);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; for example, a
    // missing version text gives a message ending in id/about_fragment_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
