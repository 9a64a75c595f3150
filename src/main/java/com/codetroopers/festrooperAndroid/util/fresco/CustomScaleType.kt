/*
 * Fresco scale type that scales the child to cover its parent, multiplies that by a fixed zoom,
 * and centers the focus point in the parent.
 */
package com.codetroopers.festrooperAndroid.util.fresco

import android.graphics.Matrix
import android.graphics.Rect
import com.facebook.drawee.drawable.ScalingUtils

class CustomScaleType(private val zoom: Float) : ScalingUtils.ScaleType {

    override fun getTransform(outTransform: Matrix, parentBounds: Rect, childWidth: Int, childHeight: Int, focusX: Float, focusY: Float): Matrix {

        if (parentBounds == null) {
            return outTransform ?: Matrix()
        }

        val scale: Float
        // Compares aspect ratios without division: for a 200x100 parent and 100x100 child, 100*100
        // < 200*100, so scale = 200/100 = 2 and the child covers the parent.
        if (parentBounds.height() * childWidth > parentBounds.width() * childHeight) {
            scale = parentBounds.height().toFloat() / childHeight.toFloat()
        } else {
            scale = parentBounds.width().toFloat() / childWidth.toFloat()
        }

        outTransform?.setScale(scale * zoom, scale * zoom)
        // focusX and focusY are fractions of the child size; preTranslate moves that point to the
        // origin before scaling, and postTranslate then moves it to the parent's center.
        val dx = -focusX * childWidth
        val dy = -focusY * childHeight

        outTransform?.preTranslate(dx, dy)
        outTransform?.postTranslate(parentBounds.left + parentBounds.width() / 2.toFloat(), parentBounds.top + parentBounds.height() / 2.toFloat())

        return outTransform ?: Matrix()
    }
}
