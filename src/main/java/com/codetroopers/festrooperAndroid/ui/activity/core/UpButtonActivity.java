package com.codetroopers.festrooperAndroid.ui.activity.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;

/**
 * A {@link BasePlayerActivity} showing the Up arrow in its toolbar. Up leaves the screen, back to
 * the screen it was opened from, or to its parent activity when it was opened on its own.
 */
public abstract class UpButtonActivity extends BasePlayerActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar has been set as the support action bar by the base class.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void navigateUp() {
        final Intent upIntent = NavUtils.getParentActivityIntent(this);
        // Opened from a deep link or a notification, nothing lies under this screen in the task:
        // the parent (and its own parents) are started before leaving.
        if (upIntent != null && (isTaskRoot() || NavUtils.shouldUpRecreateTask(this, upIntent))) {
            TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(upIntent)
                    .startActivities();
        }
        // Otherwise the previous screen is kept as it was (finishing does not recreate it).
        finish();
    }
}
