/*
 * Gives Fresco a cache key for postprocessed images. The key joins the shape, the image name and
 * the hash codes of the zoom scale and point, so requests that differ in any of these get separate
 * cache entries.
 */
package com.codetroopers.festrooperAndroid.util.fresco;

import android.graphics.PointF;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

public class CacheKeyPostProcessor extends BasePostprocessor {
    private String shape;
    private String imageName;
    private final Float scaleValue;
    private final PointF pointToZoom;

    public CacheKeyPostProcessor(String shape, String imageName, Float scaleValue, PointF pointToZoom) {
        this.shape = shape;
        this.imageName = imageName;
        this.scaleValue = scaleValue;
        this.pointToZoom = pointToZoom;
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        String prefix = shape==null?"":shape;
        // scaleValue and pointToZoom must be non-null, since hashCode is called on both; a null
        // shape adds nothing to the key.
        String key = prefix + imageName + scaleValue.hashCode() + pointToZoom.hashCode();

        return new SimpleCacheKey(key);
    }
}
