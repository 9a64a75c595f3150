/*
 * Wires AboutFragment to its inflated layout. The constructor finds each required view by id,
 * casts it and stores it in the fragment's field. The version text and both buttons get click
 * listeners that call the matching fragment handler. The title string is loaded from resources.
 * The three clickable views are also kept here, so that unbind can clear every field and remove
 * their listeners; calling unbind a second time throws.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.components.widget.SocialLinks;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * Holds the version text view so unbind can remove its listener; the next two fields do the same
   * for the libraries and privacy buttons.
   */
  private View view2131361824;

  private View view2131361825;

  private View view2131361822;

  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws at once and names the field in the message.
    target.imageViewAboutIcon = Utils.findRequiredViewAsType(source, R.id.about_fragment_app_icon, "field 'imageViewAboutIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.about_fragment_version, "field 'textViewVersion' and method 'onClickVersionNumber'");
    target.textViewVersion = Utils.castView(view, R.id.about_fragment_version, "field 'textViewVersion'", TextView.class);
    view2131361824 = view;
    // The debouncing listener drops a quick repeated click. Rapid version taps can therefore count
    // fewer than were made.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVersionNumber();
      }
    });
    target.mLinks = Utils.findRequiredViewAsType(source, R.id.about_fragment_codetroopers_links, "field 'mLinks'", SocialLinks.class);
    view = Utils.findRequiredView(source, R.id.about_fragment_view_libraries_button, "field 'aboutLibrariesButton' and method 'onClickAboutLibraries'");
    target.aboutLibrariesButton = Utils.castView(view, R.id.about_fragment_view_libraries_button, "field 'aboutLibrariesButton'", Button.class);
    view2131361825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAboutLibraries();
      }
    });
    target.mAboutContentTextView = Utils.findRequiredViewAsType(source, R.id.about_fragment_content, "field 'mAboutContentTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_fragment_privacy_policy, "field 'privacyPolicyButton' and method 'onClickPrivacyPolicy'");
    target.privacyPolicyButton = Utils.castView(view, R.id.about_fragment_privacy_policy, "field 'privacyPolicyButton'", Button.class);
    view2131361822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrivacyPolicy();
      }
    });
    // Read from the resources of the layout's context, not from any view, so unbind has nothing to
    // clear for it.
    target.title = source.getContext().getResources().getString(R.string.title_about_fragment_libs);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // Target is nulled first, so a second unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewAboutIcon = null;
    target.textViewVersion = null;
    target.mLinks = null;
    target.aboutLibrariesButton = null;
    target.mAboutContentTextView = null;
    target.privacyPolicyButton = null;

    // Removing the listeners stops the views from still holding callbacks into the fragment.
    view2131361824.setOnClickListener(null);
    view2131361824 = null;
    view2131361825.setOnClickListener(null);
    view2131361825 = null;
    view2131361822.setOnClickListener(null);
    view2131361822 = null;
  }
}
