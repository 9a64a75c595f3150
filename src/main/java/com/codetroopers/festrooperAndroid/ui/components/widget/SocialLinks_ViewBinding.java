/*
 * Sets the cardPadding and pictureSize fields of the target SocialLinks to pixel sizes read from a
 * context's card_padding and picture_size dimension resources. The shorter constructors take that
 * context from the target or from a source view, and unbind does nothing.
 */
package com.codetroopers.festrooperAndroid.ui.components.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.codetroopers.festrooperAndroid.R;

public class SocialLinks_ViewBinding implements Unbinder {

    public SocialLinks_ViewBinding(SocialLinks target) {
        this(target, target.getContext());
    }

    @Deprecated
    public SocialLinks_ViewBinding(SocialLinks target, View source) {
        this(target, source.getContext());
    }

    public SocialLinks_ViewBinding(SocialLinks target, Context context) {
        Resources res = context.getResources();
        target.cardPadding = res.getDimensionPixelSize(R.dimen.card_padding);
        target.pictureSize = res.getDimensionPixelSize(R.dimen.picture_size);
    }

    @Override
    public void unbind() {}
}
