/*
 * Looks up a TransformedImage row by image id and returns one of its square, poster or banner
 * transformations. All three public getters share the private lookup and return null for a null
 * id, a missing row or a failed query.
 */
package com.codetroopers.festrooperAndroid.db.service

import com.codetroopers.festrooperAndroid.db.entities.ImageTransformation
import com.codetroopers.festrooperAndroid.db.entities.TransformedImage
import com.j256.ormlite.dao.Dao
import java.sql.SQLException
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class TransformedImageService(
        private val transformedImageDao: Dao<TransformedImage, String>
) {


    /**
     * ORMLite's queryForId gives null when no row has this id; a SQLException is logged and also
     * turned into null, so callers cannot tell a database error from a missing image.
     */
    private fun getTransformedImage(imageId: String): TransformedImage? {
        val transformedImage: TransformedImage?
        try {
            Timber.d("Trying to get image transformations for id %s", imageId)
            transformedImage = transformedImageDao.queryForId(imageId)
        } catch (e: SQLException) {
            Timber.e(e, "Error while retrieving transformedImages")
            return null
        }
        return transformedImage
    }

    /**
     * A null id short-circuits before any query is made.
     */
    fun getSquareTransformation(imageId: String?): ImageTransformation? {
        if (imageId == null) {
            return null
        }
        val transformedImage = getTransformedImage(imageId)
        if (transformedImage != null) {
            return transformedImage.square
        }
        return null
    }

    /**
     * Same lookup as the square variant, returning the poster field instead.
     */
    fun getPosterTransformation(imageId: String?): ImageTransformation? {
        if (imageId == null) {
            return null
        }
        val transformedImage = getTransformedImage(imageId)
        if (transformedImage != null) {
            return transformedImage.poster
        }
        return null
    }

    /**
     * Same lookup again, returning the banner field.
     */
    fun getBannerTransformation(imageId: String?): ImageTransformation? {
        if (imageId == null) {
            return null
        }
        val transformedImage = getTransformedImage(imageId)
        if (transformedImage != null) {
            return transformedImage.banner
        }
        return null
    }


}
