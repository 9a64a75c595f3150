/*
 * Gives subclasses a base activity with a bound toolbar and a bus-based back-press chain. onCreate
 * inflates the layout id the subclass returns, binds the annotated views through ButterKnife and
 * then sets up the toolbar through UIUtils. The protected bus field is filled in onPostResume and
 * cleared in onPause. Back presses are posted as an event on the application bus, and the default
 * back behaviour runs only when no subscriber marks the event consumed.
 */
package com.codetroopers.festrooperAndroid.ui.activity.core;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.ui.events.BackPressedEvent;
import com.codetroopers.festrooperAndroid.util.UIUtils;
import com.squareup.otto.Bus;

import timber.log.Timber;

/**
 * A base {@link AppCompatActivity}, with an {@link Toolbar} mapping. It binds the toolbar view automatically.
 */
public abstract class BaseActionBarActivity extends AppCompatActivity {

    // === View Elements ===
    @BindView(R.id.toolbar) Toolbar mToolbar;
    // === Others ===
    protected Bus bus;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroy can release the bound views.
     */
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());

        // Binding must come after setContentView, because ButterKnife finds the toolbar in the
        // content set just above; initUpToolbar then relies on mToolbar being set.
        mUnbinder = ButterKnife.bind(this);

        UIUtils.initUpToolbar(this, mToolbar);
    }

    @Override
    protected void onPause() {
        bus = null;
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the unbinder is only set once onCreate has reached the bind call.
        if (mUnbinder != null) mUnbinder.unbind();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Set after the activity has fully resumed, so subclasses see a non-null bus only while
        // resumed.
        bus = Application.injector().bus();
    }

    protected abstract int getLayoutResource();

    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void onBackPressed() {
        BackPressedEvent event = new BackPressedEvent();
        Timber.d("Posting BackPressedEvent on otto Bus...");
        // Uses the injector's bus rather than the field, so posting still works when the field is
        // null outside the resumed window.
        Application.injector().bus().post(event);
        //we did not consume the event we call default system implementation of back pressed
        if(!event.hasBeenConsumed()) {
            super.onBackPressed();
        }
    }
}
