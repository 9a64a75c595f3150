// Stand-in for StfalconImageViewer (com.github.stfalcon-studio:StfalconImageViewer; not served by any
// registry). Shows an image full screen in a Dialog: an ImageView that the caller's ImageLoader fills
// with the first image. Tapping the image or pressing back closes it. show() returns the viewer, whose
// dialog stays reachable (getDialog).
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.stfalcon.imageviewer.loader.ImageLoader;

public class StfalconImageViewer<T> {
    private final Dialog dialog;

    private StfalconImageViewer(Context context, T image, ImageLoader<T> imageLoader) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageLoader.loadImage(imageView, image);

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
        private final ImageLoader<T> imageLoader;

        public Builder(Context context, T[] images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = images;
            this.imageLoader = imageLoader;
        }

        public StfalconImageViewer<T> show() {
            if (images == null || images.length == 0) {
                throw new IllegalArgumentException("No image to show");
            }
            StfalconImageViewer<T> viewer = new StfalconImageViewer<>(context, images[0], imageLoader);
            viewer.dialog.show();
            return viewer;
        }
    }
}
