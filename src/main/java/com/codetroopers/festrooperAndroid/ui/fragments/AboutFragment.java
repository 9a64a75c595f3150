/*
 * Builds the About screen and handles its hidden debug entry. The @BindView fields are read right
 * after super.onCreateView, so that call must already have inflated getLayout() and bound them.
 * The injector must also run before the festival and service fields are used. The version line
 * counts taps, and the count is reset on every resume. From the third tap on, each tap opens a
 * numeric PIN dialog; the right PIN turns on the debug-menu preference and opens the debug
 * activity. The two buttons open the library list and the privacy policy page.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.entities.SocialLink;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.service.PreferencesService;
import com.codetroopers.festrooperAndroid.ui.activity.devMode.DebugModeActivity;
import com.codetroopers.festrooperAndroid.ui.components.widget.SocialLinks;
import com.codetroopers.festrooperAndroid.ui.fragments.core.BaseFragment;
import com.codetroopers.festrooperAndroid.util.IntentUtils;
import com.codetroopers.festrooperAndroid.util.UIUtils;
import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.LibsBuilder;

import javax.inject.Inject;

public class AboutFragment extends BaseFragment {

    @BindView(R.id.about_fragment_version) TextView textViewVersion;
    @BindView(R.id.about_fragment_content) TextView mAboutContentTextView;
    @BindView(R.id.about_fragment_app_icon) ImageView imageViewAboutIcon;
    @BindView(R.id.about_fragment_codetroopers_links) SocialLinks mLinks;
    @BindView(R.id.about_fragment_view_libraries_button) Button aboutLibrariesButton;
    @BindView(R.id.about_fragment_privacy_policy) Button privacyPolicyButton;

    @BindString(R.string.title_about_fragment_libs) String title;

    /**
     * Version taps since the last onResume; once it passes 2, every further tap opens another PIN
     * dialog.
     */
    private int nbClickVersion = 0;

    @Inject AnalyticsService mAnalyticsService;
    @Inject PreferencesService preferencesService;
    @Inject ColorService colorService;
    @Inject Festival festival;
    /**
     * Kept so the IME action listener can reach the dialog's positive button. It is set in
     * showEnterPinDialog only after the listener is created, but before the shown dialog can send
     * any editor action.
     */
    private AlertDialog secretPinAlertDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);

        // Must run before festival, preferencesService and colorService are read below, or those
        // fields are still null.
        Application.injector().inject(this);

        getActivity().setTitle(R.string.menu_about);

        mAboutContentTextView.setText(getResources().getString(R.string.splash_text, festival.name));
        imageViewAboutIcon.setImageDrawable(UIUtils.getAppIcon(getActivity()));
        // Combines the app version name, the version code and the data version id from preferences
        // into one string resource.
        textViewVersion.setText(getString(R.string.about_fragment_app_version_client,
                UIUtils.getVersionNumber(),
                UIUtils.getVersionCode().toString(),
                preferencesService.getDataCurrentVersionId()));
        // A new link set is built with fixed URLs each time the view is created.
        SocialLink link = new SocialLink();
        link.website = "https://www.company.example";
        link.twitter = "https://twitter.com/examplecompany";
        link.facebook = "https://facebook.com/pages/Example-Company/100000000000000";
        link.github = "https://github.com/example-company";
        //get the default color of accent
        mLinks.setLinks(link, colorService.getColorAccent());
        // Gives both buttons the accent color from ColorService so they match the links.
        colorService.applyAccentColorOnButton(getContext(), privacyPolicyButton);
        colorService.applyAccentColorOnButton(getContext(), aboutLibrariesButton);

        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        mAnalyticsService.trackScreen("ABOUT");
        // The three taps must fall in one visible session: two taps, leave and come back, and the
        // next tap only brings the count to 1.
        nbClickVersion = 0;
    }

    @Override
    public int getLayout() {
        return R.layout.about_fragment;
    }

    @OnClick(R.id.about_fragment_view_libraries_button)
    public void onClickAboutLibraries() {
        // Auto-detect is off, so only the named libraries are listed; the string resource fields
        // are passed so their entries can be looked up.
        new LibsBuilder()
                //Pass the fields of your application to the lib so it can find all external lib information
                .withLibraries("BetterPickers", "Butterknife", "Dagger2", "Gson", "Guava", "Picasso",
                        "Retrofit", "Timber", "Crashlytics")
                .withFields(com.codetroopers.festrooperAndroid.R.string.class.getFields())
                .withActivityStyle(Libs.ActivityStyle.LIGHT_DARK_TOOLBAR)
                .withAutoDetect(false)
                .withAboutVersionShown(true)
                .withVersionShown(false)
                .withLicenseShown(true)
                .withLicenseDialog(false)
                .withActivityTitle(title)
                .start(getActivity());
    }

    @OnClick(R.id.about_fragment_privacy_policy)
    public void onClickPrivacyPolicy() {
        IntentUtils.goToUrlIntent(getActivity(), "http://privacy.example/privacy_policy.html");
    }

    @OnClick(R.id.about_fragment_version)
    public void onClickVersionNumber() {
        nbClickVersion++;
        // Counting goes 1, 2, 3, so the dialog first appears on the third tap. Each later tap
        // builds a new dialog and replaces secretPinAlertDialog.
        if (nbClickVersion > 2) {
            showEnterPinDialog();
        }
    }

    private void openDebugModeActivity() {
        FragmentActivity activity = getActivity();
        // getActivity() returns null once the fragment is detached, so the launch is skipped then.
        if (activity != null) {
            DebugModeActivity.Companion.launch(activity);
        }
    }

    private void showEnterPinDialog() {
        final EditText input = new EditText(getContext());
        input.setTextAppearance(getContext(), R.style.AlertDialog);
        // Number input class, so the soft keyboard shows digits.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        //noinspection ConstantConditions
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Done on the keyboard clicks the positive button as if it were tapped, so the PIN
                // check lives in one place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    handled = true;
                    secretPinAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).callOnClick();
                }
                return handled;
            }
        });
        colorService.applyColorsOnTextInput(getContext(), null, input);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialog);
        builder.setTitle(R.string.about_fragment_dev_mode_dialog_title);
        builder.setView(input);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A wrong PIN gives no feedback; the dialog simply closes. The flag is saved
                // before the debug activity is opened.
                if (input.getText().toString().equals("37049")) {
                    preferencesService.setDebugMenuEnabled(true);
                    openDebugModeActivity();
                }
                // The keyboard is hidden both after OK and on any other dismissal, such as back or
                // an outside tap.
                input.clearFocus();
                UIUtils.hideKeyboard(getActivity());
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                input.clearFocus();
                UIUtils.hideKeyboard(getActivity());
            }
        });
        secretPinAlertDialog = builder.show();

        // Focus is requested after show() so the field is ready for typing at once.
        input.requestFocus();
    }

}
