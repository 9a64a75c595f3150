/*
 * Shows a contact block with address, phone, mail and URL rows, each made visible and clickable
 * only when its setter is called, where a click hands the value to an IntentUtils helper. The
 * constructor inflates the layout, then injects ColorService so the four row icons share one
 * circle drawable tinted with the accent color. The name line takes the same accent color as its
 * text color.
 */
package com.codetroopers.festrooperAndroid.ui.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.databinding.ViewAddressBinding;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.util.IntentUtils;
import com.codetroopers.festrooperAndroid.util.UIUtils;

import javax.inject.Inject;

public class AddressView extends RelativeLayout {
    private final ViewAddressBinding binding;

    @Inject
    ColorService colorService;

    public AddressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflation comes first so that every later call can use the binding; passing this with
        // attach true makes this RelativeLayout the parent of the inflated rows.
        binding = ViewAddressBinding.inflate( LayoutInflater.from(context), this, true);

        // Must run before the drawable is built, because colorService is read on the next line and
        // only injection sets it.
        Application.injector().inject(this);

        // One drawable instance serves as the background of all four icons below.
        Drawable circleDrawable = UIUtils.getColoredDrawableOver(getContext(), R.drawable.ic_circle, colorService.getColorAccent());

        binding.viewAddressIconAdresse.setBackground(circleDrawable);
        binding.viewAddressIconTel.setBackground(circleDrawable);
        binding.viewAddressIconMail.setBackground(circleDrawable);
        binding.viewAddressIconUrl.setBackground(circleDrawable);
    }

    public void setEmail(String value) {
        binding.viewAddressTextMail.setText(value);
        binding.viewAddressLayoutMail.setVisibility(View.VISIBLE);
        // The lambda captures value, so calling the setter again replaces the listener with the
        // new value; no shown code hides the row again.
        binding.viewAddressLayoutMail.setOnClickListener(v -> IntentUtils.writeMailIntent(getContext(), value));
    }

    public void setTelephone(String value) {
        binding.viewAddressTextTel.setText(value);
        binding.viewAddressLayoutTel.setVisibility(View.VISIBLE);
        binding.viewAddressLayoutTel.setOnClickListener(v -> IntentUtils.dialNumberIntent(getContext(), value));
    }

    public void setAddress(String address) {
        binding.viewAddressTextAdresse.setText(address);
        binding.viewAddressLayoutAdresse.setVisibility(View.VISIBLE);
        binding.viewAddressLayoutAdresse.setOnClickListener(v -> IntentUtils.openMapsIntent(getContext(), address));
    }

    public void setUrl(String value) {
        binding.viewAddressTextUrl.setText(value);
        binding.viewAddressLayoutUrl.setVisibility(View.VISIBLE);
        binding.viewAddressLayoutUrl.setOnClickListener(v -> IntentUtils.goToUrlIntent(getContext(), value));
    }

    public void setNom(String value) {
        // Unlike the other setters, the name gets no click action, and the accent color is read
        // from the service on each call.
        binding.viewAddressTextNom.setVisibility(View.VISIBLE);
        binding.viewAddressTextNom.setText(value);

        binding.viewAddressTextNom.setTextColor(colorService.getColorAccent());
    }
}
