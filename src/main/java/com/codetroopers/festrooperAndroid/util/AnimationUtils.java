package com.codetroopers.festrooperAndroid.util;

import androidx.fragment.app.FragmentTransaction;

import com.codetroopers.festrooperAndroid.R;

/**
 * Fragment transition helpers.
 */
public final class AnimationUtils {

    private AnimationUtils() {
    }

    /**
     * The new page slides in from the right while the old one leaves to the left; going back
     * (popping the back stack) slides the other way.
     */
    public static FragmentTransaction addTransitionAnimation(FragmentTransaction transaction) {
        return transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right);
    }
}
