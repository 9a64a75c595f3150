/*
 * Extends the up-button activity with a floating action button whose visibility the subclass
 * decides. After the base onCreate binds the views, the subclass's load runs. Only when load
 * returns true are the button refreshed and the title set. Refreshing asks fabIsVisible, then
 * either shows the button with an optional image or hides it after detaching its anchor. Clicks
 * reach onClickFab through the generated binding.
 */
package com.codetroopers.festrooperAndroid.ui.activity.core;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.codetroopers.festrooperAndroid.R;
import com.fernandocejas.arrow.optional.Optional;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A {@link BaseActionBarActivity} , having to manage a {@link FloatingActionButton}
 */
public abstract class FabActivity extends UpButtonActivity {

    // === View Elements ===
    @BindView(R.id.fab) protected FloatingActionButton fab;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If load returns false, for example when it has already finished the activity, neither
        // the button nor the title is touched.
        if (load(savedInstanceState)) {
            refreshFab();
            setTitle(getActivityTitle());
        }
    }

    protected abstract String getActivityTitle();

    protected abstract boolean load(Bundle savedInstanceState);

    protected void refreshFab() {
        // Skips the refresh when the button was not bound or the activity is finishing.
        if (fab == null || isFinishing()) return;

        if (fabIsVisible()) showFab();
        else hideFab();
    }

    protected abstract boolean fabIsVisible();

    /**
     * An absent value means showFab leaves the button's current image unchanged.
     */
    protected Optional<Integer> getFabImage() {
        return Optional.absent();
    }

    @OnClick(R.id.fab)
    protected abstract void onClickFab(View view);

    private void hideFab() {
        // The cast assumes the button's parent is a CoordinatorLayout; any other parent makes this
        // throw ClassCastException.
        final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
        // Clearing the anchor stops the hidden button from being placed relative to another view.
        layoutParams.setAnchorId(View.NO_ID);
        fab.setLayoutParams(layoutParams);
        fab.hide();
    }

    private void showFab() {
        fab.show();
        final Optional<Integer> fabImage = getFabImage();
        if (fabImage.isPresent()) {
            fab.setImageResource(fabImage.get());
        }
    }

}
