/*
 * Turns the color strings of the application config into ARGB ints and paints them onto
 * activities, toolbars and many kinds of widget. Each color property rereads the config from
 * DatabaseService on every access. When the string is null or empty, it falls back to a bundled
 * color resource, so a config change shows on the next apply call. The apply helpers only read
 * those properties and set tints, drawables or state lists on the views they are given.
 * colorAccentLight is derived from colorAccent through an HSV to HSL round trip.
 */
package com.codetroopers.festrooperAndroid.db.service

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.ui.activity.core.BaseActionBarActivity
import com.codetroopers.festrooperAndroid.util.UIUtils
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout

import javax.inject.Inject
import javax.inject.Singleton

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout

@Singleton
class ColorService(@Inject val databaseService: DatabaseService,
                   @Inject val appContext: Context) {


    ///////////////////////////////////////////////////////
    /////////////// Parsed Colors Accessors ///////////////
    ///////////////////////////////////////////////////////

    val colorPrimary: Int
        get() = fallbackParse(databaseService.getApplicationConfig().colorPrimary, R.color.colorPrimary)

    val colorPrimaryLight: Int
        get() = fallbackParse(databaseService.getApplicationConfig().colorPrimaryLight, R.color.colorPrimaryLight)

    val colorPrimaryDark: Int
        get() = fallbackParse(databaseService.getApplicationConfig().colorPrimaryDark, R.color.colorPrimaryDark)

    val colorAccent: Int
        get() = fallbackParse(databaseService.getApplicationConfig().colorAccent, R.color.colorAccent)

    val colorControlActivated: Int
        get() = fallbackParse(databaseService.getApplicationConfig().colorControlActivated, R.color.colorControlActivated)

    val colorControlHighlight: Int
        get() = fallbackParse(databaseService.getApplicationConfig().colorControlHighlight, R.color.colorControlHighlight)


    /**
     * The menu colors fall back to the window background and text resources rather than to
     * resources of the same name.
     */
    val colorMenuBackground: Int
        get() = fallbackParse(databaseService.getApplicationConfig().colorMenuBackground, R.color.windowBackgroundColor)


    val colorMenuForeground: Int
        get() = fallbackParse(databaseService.getApplicationConfig().colorMenuForeground, R.color.colorText)


    /**
     * The accent's HSL lightness is raised by 0.3 and capped at 1. For a pure red accent,
     * lightness goes from 0.5 to 0.8, which gives #FF9999.
     */
    val colorAccentLight: Int
        get() = lighten(colorAccent, 30)


    //////////////////////////////////////////////////////
    ///////////// Helpers to apply colors ///////////////
    //////////////////////////////////////////////////////

    fun applyPrimaryColorOnActivity(activity: BaseActionBarActivity) {
        applyColorOnActivity(activity, colorPrimary, colorPrimaryDark)
    }

    fun clearPrimaryColorOnActivity(activity: BaseActionBarActivity) {
        // Zero is the ARGB value of fully transparent black, so the status bar and toolbar both
        // end up transparent.
        applyColorOnActivity(activity, 0, 0)
    }

    fun applyAccentColorOnButton(context: Context?, button: Button) {
        UIUtils.setColoredButtonBackgroundDrawable(context, button, colorAccent)
    }

    fun applyAccentColoredOnBackgroundOfTextView(context: Context?, view: TextView, drawable: Int) {
        view.background = UIUtils.getColoredDrawableOver(context, drawable, colorAccent)
    }

    fun applyAccentColorOnImageView(imageView: ImageView) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(colorAccent))
    }

    fun applyAccentColorOnRatingBar(ratingBar: RatingBar) {
        // This cast throws ClassCastException if the bar's progress drawable is not layered. Layer
        // 0 gets the lighter accent and layer 2 the full accent, while layer 1 keeps its own
        // color.
        val stars = ratingBar.progressDrawable as LayerDrawable
        stars.getDrawable(0).setColorFilter(colorAccentLight, PorterDuff.Mode.SRC_ATOP)
        stars.getDrawable(2).setColorFilter(colorAccent, PorterDuff.Mode.SRC_ATOP)
    }

    fun applyAccentColorDialogButtons(dialog: AlertDialog) {
        // getButton returns null for a button the dialog lacks or before the dialog is shown, and
        // the safe calls skip those buttons.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(colorAccent)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(colorAccent)
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(colorAccent)
    }

    fun applyColorsOnTabLayout(tabLayout: TabLayout) {
        tabLayout.setBackgroundColor(colorPrimary)
        tabLayout.setSelectedTabIndicatorColor(colorAccent)
    }


    fun applyPrimaryColorOnCollapsingToolbar(collapsingToolbarLayout: CollapsingToolbarLayout) {
        collapsingToolbarLayout.setContentScrimColor(colorPrimary)
        collapsingToolbarLayout.setStatusBarScrimColor(colorPrimaryDark)
    }

    fun applyAccentColorOnSwitch(context: Context?, switchCompat: SwitchCompat) {
        UIUtils.setControlActivatedColor(context, switchCompat, colorAccent)
    }


    fun applyColorsOnTextInput(context: Context?, textInputLayout: TextInputLayout?, editText: EditText) {
        // State specs are matched in order, and the empty spec matches every state. It must stay
        // last to act as the unfocused default.
        val states = arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf())

        val colors = intArrayOf(
                colorControlActivated,
                ContextCompat.getColor(context!!, R.color.gray_600))

        if (textInputLayout != null) {
            val hintColors = ColorStateList(states, colors)
            textInputLayout.defaultHintTextColor = hintColors
            textInputLayout.setHintTextColor(hintColors)
        }

        changeEditTextUnderlineColor(editText, colorControlActivated)
    }

    fun applyColorOnNavigationView(context: Context?, navigationView: NavigationView) {
        navigationView.setBackgroundColor(colorMenuBackground)
        navigationView.itemTextColor = ColorStateList.valueOf(colorMenuForeground)
        navigationView.itemBackground = buildMenuItemBackgroundColorStates(context, colorControlActivated, colorControlHighlight)
    }

    fun applyColorOnProgressBar(progressBar: ProgressBar) {
        progressBar.indeterminateTintList = ColorStateList.valueOf(colorAccent)
    }

    private fun buildMenuItemBackgroundColorStates(context: Context?, colorChecked: Int, colorPressed: Int): StateListDrawable {
        val drawable = StateListDrawable()
        // The 400 ms fade runs when a state is left. An alpha of 45 out of 255 draws every state
        // at about 18 percent opacity, so the checked and pressed colors appear only as a faint
        // tint.
        drawable.setExitFadeDuration(400)
        drawable.alpha = 45
        // Checked is listed before pressed, so a checked item that is also pressed keeps the
        // checked color.
        drawable.addState(intArrayOf(android.R.attr.state_checked), ColorDrawable(colorChecked))
        drawable.addState(intArrayOf(android.R.attr.state_pressed), UIUtils.getRippleDrawable(context, colorPressed))
        drawable.addState(intArrayOf(), ColorDrawable(Color.TRANSPARENT))
        return drawable
    }

    private fun changeEditTextUnderlineColor(editText: EditText, focusedColor: Int) {
        // Only the layer with id focused_layer in the focused drawable is recolored, with a 4
        // pixel stroke. The normal underline is used as loaded.
        val backgroundNormal = ContextCompat.getDrawable(editText.context, R.drawable.textinputlayout_underline_normal) as LayerDrawable?
        val backgroundFocus = ContextCompat.getDrawable(editText.context, R.drawable.textinputlayout_underline_focused) as LayerDrawable

        (backgroundFocus.findDrawableByLayerId(R.id.focused_layer) as GradientDrawable).setStroke(4, focusedColor)

        // The focused spec comes first and the empty spec last. The recolored underline therefore
        // shows while the field has focus, and the normal one shows otherwise.
        val states = StateListDrawable()
        states.addState(intArrayOf(android.R.attr.state_focused), backgroundFocus)
        states.addState(intArrayOf(), backgroundNormal)

        editText.background = states
    }

    //////////////////////////////////////////////////////
    //////////////// Private helpers ///////////////////
    //////////////////////////////////////////////////////

    private fun applyColorOnActivity(activity: BaseActionBarActivity, colorPrimary: Int, colorPrimaryDark: Int) {
        val window = activity.getWindow()

        // The dark variant colors the status bar and the main color paints the toolbar.
        window.setStatusBarColor(colorPrimaryDark)

        val toolbar = activity.toolbar
        toolbar.setBackgroundColor(colorPrimary)
    }

    private fun fallbackParse(color: String?, fallback: Int): Int {
        // Null or empty strings use the resource. Any other string goes to Color.parseColor, which
        // throws IllegalArgumentException for text it cannot parse, so one bad config value breaks
        // every access to that property.
        if (color.isNullOrEmpty()) {
            return ContextCompat.getColor(appContext, fallback)
        } else {
            return Color.parseColor(color)
        }
    }

    ///////////////////////////////////////////////////////
    ///////////////////// COLOR Utils /////////////////////
    ///////////////////////////////////////////////////////

    /**
     * Darken a color by a given factor
     *
     * @param base   base color
     * @param amount amount to darken the color, from 0 to 100
     * @return a darker color
     */
    private fun darken(base: Int, amount: Int): Int {
        var hsv = FloatArray(3)
        Color.colorToHSV(base, hsv)
        var hsl = hsv2hsl(hsv)
        hsl[2] = hsl[2] - amount / 100f
        if (hsl[2] < 0) hsl[2] = 0f
        hsv = hsl2hsv(hsl)
        return Color.HSVToColor(hsv)
    }

    /**
     * Lighten a color by a given factor
     *
     * @param base   base color
     * @param amount amount to lighten the color, from 0 to 100
     * @return a brighter color
     */
    private fun lighten(base: Int, amount: Int): Int {
        // Lightening is done in HSL because adding to L moves the color towards white while
        // keeping its hue. L is clamped at 1, which always gives pure white. For example, L 0.9
        // plus 0.3 becomes 1 and converts back to saturation 0 and value 1.
        var hsv = FloatArray(3)
        Color.colorToHSV(base, hsv)
        var hsl = hsv2hsl(hsv)
        hsl[2] = hsl[2] + amount / 100f
        if (hsl[2] > 1) hsl[2] = 1f
        hsv = hsl2hsv(hsl)
        return Color.HSVToColor(hsv)
    }

    private fun hsv2hsl(hsv: FloatArray): FloatArray {

        val h = hsv[0]
        var s = hsv[1]
        val v = hsv[2]

        // newL is twice the HSL lightness. At 0 or 2, which is black or white, saturation is set
        // to 0, and this also avoids dividing by zero. Otherwise saturation is divided by the
        // distance to the nearer extreme. For red with s 1 and v 1, newL is 1, s stays 1 and the
        // lightness is 0.5.
        val newL = (2f - s) * v
        s = if (newL <= 0f || newL >= 2f) 0f else s * v / if (newL < 1f) newL else 2f - newL
        if (s > 1f) s = 1f
        return floatArrayOf(h, s, newL / 2f)

    }

    private fun hsl2hsv(hsl: FloatArray): FloatArray {

        val h = hsl[0]
        var s = hsl[1]
        val l = hsl[2]

        // Saturation is scaled by the distance to the nearer of black and white. V is then l plus
        // s and S is 2s divided by (l plus s). For l 0.8 and s 1, this gives s 0.2, S 0.4 and V 1.
        s *= if (l < .5) l else 1 - l
        return floatArrayOf(h, 2 * s / (l + s), l + s)

    }
}
