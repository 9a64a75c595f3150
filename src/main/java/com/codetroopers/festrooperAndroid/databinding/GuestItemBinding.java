/*
 * Binds a guest card: a CardView root holding a background image and a text label. bind casts the
 * root first, then looks up the two children by ID and throws on the first one missing. The root
 * is exposed both through getRoot and as cardView, and the two are the same object.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class GuestItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final SimpleDraweeView guestItemBg;

    @NonNull
    public final TextView guestItemText;

    private GuestItemBinding(@NonNull CardView rootView, @NonNull CardView cardView, @NonNull SimpleDraweeView guestItemBg, @NonNull TextView guestItemText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.guestItemBg = guestItemBg;
        this.guestItemText = guestItemText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static GuestItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching is done by hand so bind gets the
        // card itself. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.guest_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuestItemBinding bind(@NonNull View rootView) {
        // Any lookup that fails breaks out to report the missing ID.
        int id;
        missingId:
        {
            // The cast runs before any lookup, so a root that is not a CardView throws
            // ClassCastException even when both children exist.
            CardView cardView = (CardView) rootView;

            // The background image is looked up before the text, so if both are absent the message
            // names guest_item_bg.
            id = R.id.guest_item_bg;
            SimpleDraweeView guestItemBg = rootView.findViewById(id);
            if (guestItemBg == null) {
                break missingId;
            }

            id = R.id.guest_item_text;
            TextView guestItemText = rootView.findViewById(id);
            if (guestItemText == null) {
                break missingId;
            }

            return new GuestItemBinding((CardView) rootView, cardView, guestItemBg, guestItemText);
        }
        // id still holds the ID that failed, because each lookup assigns id before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
