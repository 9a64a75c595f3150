/*
 * Screen for a schedule list. It is opened through start() with a scene id as an intent extra. On
 * creation it gets its services injected and applies the primary color to itself.
 */
package com.codetroopers.festrooperAndroid.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.ui.activity.core.UpButtonActivity;

import javax.inject.Inject;

public class ScheduleListActivity extends UpButtonActivity {
    @Inject
    AnalyticsService mAnalyticsService;
    @Inject
    ColorService colorService;

    public static void start(Context context, String sceneId) {
        Intent intent = new Intent(context, ScheduleListActivity.class);
        // The id is stored under the key "scene_id", so any code reading it must use that exact
        // key.
        intent.putExtra("scene_id", sceneId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the next step, because colorService stays null until injection fills it.
        Application.injector().inject(this);

        colorService.applyPrimaryColorOnActivity(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.schedule_list_activity;
    }
}
