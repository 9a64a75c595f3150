// Stand-in for FrescoImageViewer (com.github.stfalcon:frescoimageviewer; not served by any registry).
// Shows the image URL at the start position full screen in a Dialog, loaded by a Fresco
// SimpleDraweeView (so Fresco must be initialized, as the real viewer requires). Tapping the image or
// pressing back closes it. show() returns the viewer, whose dialog stays reachable (getDialog).
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImageViewer {
    private final Dialog dialog;

    private ImageViewer(Context context, String imageUrl) {
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setImageURI(imageUrl);

        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public Dialog getDialog() {
        return dialog;
    }

    public static class Builder<T> {
        private final Context context;
        private final T[] images;
        private int startPosition;

        public Builder(Context context, T[] images) {
            this.context = context;
            this.images = images;
        }

        public Builder<T> setStartPosition(int startPosition) {
            this.startPosition = startPosition;
            return this;
        }

        public ImageViewer show() {
            if (images == null || startPosition < 0 || startPosition >= images.length) {
                throw new IllegalArgumentException("No image at position " + startPosition);
            }
            ImageViewer viewer = new ImageViewer(context, String.valueOf(images[startPosition]));
            viewer.dialog.show();
            return viewer;
        }
    }
}
