/*
 * Lets Picasso loads expose a color Palette. The shared transformation computes a Palette for each
 * bitmap, stores it in a weak, synchronized map keyed by that bitmap and returns the bitmap
 * unchanged. PaletteCallback and PaletteTarget look the Palette up by the loaded bitmap and pass
 * it to subclasses, so the request must include this transformation for the Palette to be
 * non-null.
 */
package com.codetroopers.festrooperAndroid.util.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class PaletteTransformation implements Transformation {

  private static final PaletteTransformation INSTANCE = new PaletteTransformation();
  /**
   * Weak keys drop an entry once its bitmap is unreachable; the synchronized wrapper serializes
   * puts from Picasso's background transform threads with lookups from callbacks.
   */
  private static final Map<Bitmap, Palette> CACHE =
      Collections.synchronizedMap(new WeakHashMap<Bitmap, Palette>());

  public static Palette getPalette(Bitmap bitmap) {
    return CACHE.get(bitmap);
  }

  public static PaletteTransformation instance() {
    return INSTANCE;
  }

  @Override
  public final Bitmap transform(Bitmap source) {
    Palette palette = Palette.generate(source);
    // Cache palette together with source bitmap.
    CACHE.put(source, palette);
    return source;
  }

   private PaletteTransformation() {
      //NO-OP
    }

  @Override
  public String key() {
    return "";
  }

  public static abstract class PaletteCallback implements Callback {

    private WeakReference<ImageView> mImageView;

      public PaletteCallback(final ImageView imageView) {
      mImageView = new WeakReference<>(imageView);
    }

    private ImageView getImageView() {
      return mImageView.get();
    }

      @Override
    public final void onSuccess() {
        // The view is held only weakly; if it has been collected, the callback does nothing.
        if (getImageView() == null) {
            return;
        }

        // Expects the view to hold a BitmapDrawable, otherwise the cast throws; the Palette is
        // null if this bitmap never passed through transform.
        final Palette palette = PaletteTransformation.getPalette(((BitmapDrawable) getImageView().getDrawable()).getBitmap());
        onSuccess(palette);
    }

    protected abstract void onSuccess(Palette palette);
  }

  public static abstract class PaletteTarget implements Target {

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
      // Null if the bitmap was not produced through this transformation or its entry has been
      // dropped.
      Palette palette = PaletteTransformation.getPalette(bitmap);
      onBitmapLoaded(bitmap, from, palette);
    }

    protected abstract void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from, Palette palette);
  }
}
