package com.codetroopers.festrooperAndroid.ui.components.fontawesome;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.codetroopers.festrooperAndroid.R;

/**
 * A FontAwesome icon as a Drawable (for menu items): the icon's glyph drawn with the FontAwesome
 * font, centred and as large as the bounds allow. Its intrinsic size is 24dp.
 */
public class FontAwesomeIconDrawable extends Drawable {

    private static final int INTRINSIC_SIZE_DP = 24;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect glyphBounds = new Rect();
    private final String glyph;
    private final int intrinsicSize;

    /**
     * @param iconName a FontAwesome icon name, "fa-home" or "fa_home"; unknown names give fa_home
     */
    public FontAwesomeIconDrawable(Context context, String iconName) {
        glyph = FontAwesomeIconUtils.getIconUnicodeValue(iconName);
        intrinsicSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, INTRINSIC_SIZE_DP,
                context.getResources().getDisplayMetrics()));
        paint.setTypeface(ResourcesCompat.getFont(context, R.font.fontawesome));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sets the icon's color.
     */
    public FontAwesomeIconDrawable color(@ColorInt int color) {
        paint.setColor(color);
        invalidateSelf();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        paint.setTextSize(Math.min(bounds.width(), bounds.height()));
        paint.getTextBounds(glyph, 0, glyph.length(), glyphBounds);
        // Centres the glyph's ink, not its baseline box.
        canvas.drawText(glyph, bounds.exactCenterX(), bounds.exactCenterY() - glyphBounds.exactCenterY(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicSize;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
