/*
 * Screen whose layout comes from info_pratique_detail_activity; after the base onCreate it injects
 * its ColorService and applies the primary color to the activity.
 */
package com.codetroopers.festrooperAndroid.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.ui.activity.core.UpButtonActivity;

import javax.inject.Inject;

public class InfoPratiqueDetailActivity extends UpButtonActivity {

    @Inject
    ColorService colorService;

    public InfoPratiqueDetailActivity() {
    }

    /**
     * Callers pass the id under the info_pratique_id extra key; any code that reads the id must
     * use that same key.
     */
    public static void start(Context context, String infoPratiqueId) {
        Intent intent = new Intent(context, InfoPratiqueDetailActivity.class);
        intent.putExtra("info_pratique_id", infoPratiqueId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the next line, since colorService stays null until injection has run.
        Application.injector().inject(this);
        colorService.applyPrimaryColorOnActivity(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.info_pratique_detail_activity;
    }
}
