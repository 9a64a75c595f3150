/*
 * Keeps a process-wide singleton cache that stores two Picasso-loaded bitmaps per URL: a large
 * image and a small icon. fetch answers from the cache when both bitmaps are present. Otherwise it
 * starts a chained load for that URL, large image first and then the icon. The bitmapQueries map
 * holds the pending Target and prevents a second chain for the same URL. Each step writes into the
 * LruCache, and the final result or failure is posted as a BitmapLoadedEvent on the application
 * bus. The FetchListener registered by fetch handles the matching event and then unregisters
 * itself.
 */
package com.codetroopers.festrooperAndroid.service.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.ui.events.BitmapLoadedEvent;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * A public in-memory cache for album art images. Images are automatically
 * downloaded and scaled appropriately.
 */
public final class AlbumArtCache {

    /**
     * This is an upper bound only. The constructor lowers it to a quarter of the heap when that is
     * smaller; for example, a 32 MB maxMemory gives an 8 MB cache.
     */
    private static final int MAX_ALBUM_ART_CACHE_SIZE = 12 * 1024 * 1024;  // 12 MB
    private static final int MAX_ART_WIDTH = 800;  // pixels
    private static final int MAX_ART_HEIGHT = 480;  // pixels
    private static final int MAX_ART_WIDTH_ICON = 128;  // pixels
    private static final int MAX_ART_HEIGHT_ICON = 128;  // pixels
    /**
     * Each cache value is a two-slot array: slot 0 holds the large image and slot 1 the icon.
     */
    private static final int BIG_BITMAP_INDEX = 0;
    private static final int ICON_BITMAP_INDEX = 1;

    private static final AlbumArtCache sInstance = new AlbumArtCache();
    private final LruCache<String, Bitmap[]> mCache;
    /**
     * Maps a URL to its pending Picasso Target. An entry means a load chain for that URL is in
     * flight, and it also keeps the Target referenced until the chain ends.
     */
    private final Map<String, Target> bitmapQueries = new HashMap<>();

    private AlbumArtCache() {
        // Holds no more than MAX_ALBUM_ART_CACHE_SIZE bytes, bounded by maxMemory / 4
        int maxSize = Math.min(MAX_ALBUM_ART_CACHE_SIZE, (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 4));
        // LruCache sizes are measured in bytes through sizeOf. At 4 bytes per pixel, 800x480 plus
        // 128x128 is 1,536,000 + 65,536 = 1,601,536 bytes, so about seven full entries fit in 12
        // MB.
        mCache = new LruCache<String, Bitmap[]>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap[] value) {
                // A missing or wrongly sized array counts as zero bytes, and so does an empty
                // slot; an entry just created by initCacheValue weighs nothing.
                if (value == null || value.length != 2) {
                    return 0;
                }
                int bigBitmapSize = value[BIG_BITMAP_INDEX] != null ? value[BIG_BITMAP_INDEX].getByteCount() : 0;
                int iconBitmapSize = value[ICON_BITMAP_INDEX] != null ? value[ICON_BITMAP_INDEX].getByteCount() : 0;
                return bigBitmapSize + iconBitmapSize;

            }
        };
    }

    public static AlbumArtCache getInstance() {
        return sInstance;
    }

    Bitmap getBigImage(String artUrl) {
        // Returns null both on a cache miss and while the entry exists but its large slot is still
        // empty.
        Bitmap[] bitmaps = mCache.get(artUrl);
        return bitmaps == null ? null : bitmaps[BIG_BITMAP_INDEX];
    }

    public Bitmap getIconImage(String artUrl) {
        Bitmap[] bitmaps = mCache.get(artUrl);
        return bitmaps == null ? null : bitmaps[ICON_BITMAP_INDEX];
    }

    /**
     * Get the bitmap associated to the artUrl or request it if not found
     *
     */
    public void fetch(String artUrl, FetchListener listener) {
        // Use the cached bitmaps directly when both the image and the icon are available
        Bitmap[] bitmaps = mCache.get(artUrl);
        // Both slots must be filled. An entry that has only the large image, with the icon still
        // loading or failed, falls through to the load path.
        if (bitmaps != null && bitmaps.length == 2 && bitmaps[0] != null && bitmaps[1] != null) {
            Timber.d("getOrFetch: album art is in cache, using it, artUrl=[%s]", artUrl);
            listener.onFetched(artUrl, bitmaps[BIG_BITMAP_INDEX], bitmaps[ICON_BITMAP_INDEX]);
            return;
        }

        // If a chain for this URL is already running, no new request is started; the listener
        // waits for the event that chain will post.
        if (bitmapQueries.get(artUrl) == null) {
            Target target = queryForArtistBitmap(Application.getInstance(), artUrl);
            bitmapQueries.put(artUrl, target);
        }
        // This binds the listener to the URL so it ignores events for other URLs, then registers
        // it on the bus.
        listener.mArtUrl = artUrl;
        Application.injector().bus().register(listener);
    }

    /**
     * helper to fetch artwork async with Picasso
     *
     */
    private Target queryForArtistBitmap(final Context context, final String artUrl) {
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // The entry is cloned and put back as a new array instead of being changed in
                // place. LruCache measures the old value when it is replaced, so changing the
                // cached array in place would throw off its byte count.
                Bitmap[] bitmaps = initCacheValue(artUrl).clone();
                bitmaps[BIG_BITMAP_INDEX] = bitmap;
                mCache.put(artUrl, bitmaps);
                Timber.d("Album image loaded for %s, querying for icon...", artUrl);
                // The URL stays marked as in flight; its map entry now points at the icon request.
                bitmapQueries.put(artUrl, queryForIconBitmap(context, artUrl));
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                Timber.e("Error fetching image %s", artUrl);
                // The failure is posted for listeners of this URL and the marker is removed, so a
                // later fetch starts over.
                Application.injector().bus().post(new BitmapLoadedEvent().setError(true).setUrl(artUrl).setException(new IllegalArgumentException("got null bitmap")));
                bitmapQueries.remove(artUrl);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                //no action needed here
            }
        };
        // Picasso resizes the large image to 800x480 before it reaches onBitmapLoaded.
        Picasso.with(context).load(artUrl).resize(MAX_ART_WIDTH, MAX_ART_HEIGHT).into(target);
        return target;
    }

    private Target queryForIconBitmap(final Context context, final String artUrl) {
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Bitmap[] bitmaps = initCacheValue(artUrl).clone();
                bitmaps[ICON_BITMAP_INDEX] = bitmap;
                mCache.put(artUrl, bitmaps);
                Timber.d("Icon loaded for %s, forwarding to listener...", artUrl);
                // The chain is done, so the in-flight marker is cleared before the event carrying
                // both filled slots is posted.
                bitmapQueries.remove(artUrl);
                Application.injector().bus().post(new BitmapLoadedEvent().setError(false).setUrl(artUrl).setBitmaps(bitmaps));
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                Timber.e("Error fetching icon for %s", artUrl);
                // The large image stays cached, but fetch still requires both slots, so a later
                // call reloads both images.
                Application.injector().bus().post(new BitmapLoadedEvent().setError(true).setUrl(artUrl).setException(new IllegalArgumentException("got null bitmap")));
                bitmapQueries.remove(artUrl);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                //no action needed here
            }
        };
        Picasso.with(context).load(artUrl).resize(MAX_ART_WIDTH_ICON, MAX_ART_HEIGHT_ICON).into(target);
        return target;
    }

    /**
     * Creates an empty two-slot entry when the URL is missing and returns the current cached
     * array; the caller clones it before writing.
     */
    private Bitmap[] initCacheValue(String url) {
        if (mCache.get(url) == null) {
            Bitmap[] value = new Bitmap[2];
            value[0] = null;
            value[1] = null;
            mCache.put(url, value);
        }
        return mCache.get(url);
    }

    public static abstract class FetchListener {

        /**
         * While this is null, onBitmapLoaded accepts events for any URL; fetch sets it before
         * registering.
         */
        private String mArtUrl;

        public abstract void onFetched(String artUrl, Bitmap bitmap, Bitmap icon);

        /**
         * Events for other URLs return early and leave the listener registered. A matching event
         * is dispatched to onError or onFetched, and the listener then unregisters, so it reacts
         * to at most one result.
         */
        public void onBitmapLoaded(BitmapLoadedEvent bitmapLoadedEvent) {
            if (mArtUrl != null && !mArtUrl.equals(bitmapLoadedEvent.getUrl())) {
                return;
            }
            if (bitmapLoadedEvent.isError()) {
                onError(bitmapLoadedEvent.getUrl(), bitmapLoadedEvent.getException());
            } else {
                onFetched(bitmapLoadedEvent.getUrl(), bitmapLoadedEvent.getBitmaps()[BIG_BITMAP_INDEX], bitmapLoadedEvent.getBitmaps()[ICON_BITMAP_INDEX]);
            }
            Application.injector().bus().unregister(this);
        }

        /**
         * By default the error is only logged; subclasses in this package can override this to
         * react.
         */
        void onError(String artUrl, Exception e) {
            Timber.e(e, "AlbumArtFetchListener: error while downloading artUrl=[%s]", artUrl);
        }
    }
}
