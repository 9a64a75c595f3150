// Stand-in for StfalconImageViewer (com.github.stfalcon-studio:StfalconImageViewer; not served by any
// registry): fills an ImageView with one of the viewer's images.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
