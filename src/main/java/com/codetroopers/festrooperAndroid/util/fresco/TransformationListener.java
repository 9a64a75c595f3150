/*
 * Callbacks that receive the active transform matrix when a transformation begins, changes and
 * ends.
 */
package com.codetroopers.festrooperAndroid.util.fresco;

import android.graphics.Matrix;

public interface TransformationListener {

    void onTransformBegin(Matrix mActiveTransform);

    void onTransformChanged(Matrix mActiveTransform);

    void onTransformEnd(Matrix mActiveTransform);
}
