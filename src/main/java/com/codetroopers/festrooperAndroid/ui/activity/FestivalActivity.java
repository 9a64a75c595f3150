/*
 * Shows the festival detail screen with a header image, a coloured collapsing toolbar and a
 * floating button that opens the festival.boutiqueURL page. It fills FabActivity's hooks: load
 * injects dependencies and sets up the header, and the other overrides supply the festival name as
 * title, the button action, the button's visibility and the layout.
 */
package com.codetroopers.festrooperAndroid.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationConfig;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.service.FestivalService;
import com.codetroopers.festrooperAndroid.ui.activity.core.FabActivity;
import com.codetroopers.festrooperAndroid.util.UIUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import javax.inject.Inject;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class FestivalActivity extends FabActivity {

    @Inject ApplicationConfig applicationConfig;
    @Inject Festival festival;
    @Inject ColorService colorService;
    @Inject FestivalService festivalService;
    @Inject AnalyticsService mAnalyticsService;

    //<editor-fold desc="View injection">
    @BindView(R.id.festival_header_image) SimpleDraweeView imageView;
    @BindView(R.id.toolbar_layout) CollapsingToolbarLayout collapsingToolbarLayout;
    //</editor-fold>

    public static void start(Context context) {
        final Intent intent = new Intent(context, FestivalActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean load(Bundle savedInstanceState) {
        // Injection must come first, because every line below reads injected fields.
        Application.injector().inject(this);
        colorService.clearPrimaryColorOnActivity(this);
        // Tracked under the fixed name "FESTIVAL", whereas artist screens add the artist name.
        mAnalyticsService.trackScreen("FESTIVAL");

        colorService.applyPrimaryColorOnCollapsingToolbar(collapsingToolbarLayout);
        // Loads applicationConfig.festivalCardDetailImage into the header view, passing
        // R.drawable.poster as the extra drawable argument.
        UIUtils.setZoomedDraweeViewImage(this, applicationConfig.festivalCardDetailImage, imageView, R.drawable.poster);
        return true;
    }

    @Override
    protected String getActivityTitle() {
        return festival.name;
    }

    @Override
    protected void onClickFab(View view) {
        // Opens the shop link in a Chrome tab tinted with the current primary and dark primary
        // colours.
        UIUtils.openInChromeTab(this, festival.boutiqueURL, colorService.getColorPrimary(), colorService.getColorPrimaryDark());
    }

    @Override
    protected boolean fabIsVisible() {
        // The button is visible only when festivalService.showTicketing() returns true.
        return festivalService.showTicketing();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.festival_activity;
    }
}
