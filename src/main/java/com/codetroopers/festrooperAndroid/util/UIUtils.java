package com.codetroopers.festrooperAndroid.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.ImageTransformation;
import com.codetroopers.festrooperAndroid.ui.activity.attendee.LoginActivity;
import com.codetroopers.festrooperAndroid.ui.activity.attendee.ProfileViewActivity;
import com.codetroopers.festrooperAndroid.util.fresco.CacheKeyPostProcessor;
import com.codetroopers.festrooperAndroid.util.fresco.CustomScaleType;
import com.codetroopers.festrooperAndroid.util.fresco.ZoomedDraweeView;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import timber.log.Timber;

/**
 * Static view helpers shared by activities, fragments and adapters: images, tints, ripples,
 * toolbars, menus, dialogs, keyboard and the installed version.
 */
public final class UIUtils {

    /** Zoom level of the small maps that show one place (street level). */
    private static final float SINGLE_PLACE_MAP_ZOOM = 15f;

    /** Custom Tabs protocol extras, understood by browsers that support Custom Tabs. */
    private static final String EXTRA_CUSTOM_TABS_SESSION = "android.support.customtabs.extra.SESSION";
    private static final String EXTRA_CUSTOM_TABS_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR";
    private static final String EXTRA_CUSTOM_TABS_SECONDARY_TOOLBAR_COLOR = "android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR";

    private UIUtils() {
    }

    ///////////////////////////////////////////////////////
    ///////////////////// Version /////////////////////////
    ///////////////////////////////////////////////////////

    /**
     * The versionCode of the installed package. Read through the Application instance, so it works
     * from static initializers once the Application exists.
     */
    public static Integer getVersionCode() {
        return (int) PackageInfoCompat.getLongVersionCode(getPackageInfo());
    }

    /**
     * The versionName of the installed package.
     */
    public static String getVersionNumber() {
        return getPackageInfo().versionName;
    }

    private static PackageInfo getPackageInfo() {
        final Context context = Application.getInstance();
        if (context == null) {
            throw new IllegalStateException("The application is not created yet, its version is unknown");
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("The application's own package is not installed", e);
        }
    }

    /**
     * The launcher icon of the application.
     */
    public static Drawable getAppIcon(Context context) {
        return context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
    }

    ///////////////////////////////////////////////////////
    ///////////////////// Images //////////////////////////
    ///////////////////////////////////////////////////////

    /**
     * Image names from the data look like "/name.jpg": the leading slashes and the extension are
     * removed, which gives both the remote file name ("files/name") and the drawable name.
     */
    public static String clearImgName(String imgName) {
        if (imgName == null) {
            return null;
        }
        String name = imgName.trim();
        while (name.startsWith("/")) {
            name = name.substring(1);
        }
        final int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        return name;
    }

    /**
     * The id of the drawable bundled under the image's name, or R.drawable.poster when there is
     * none (callers compare with R.drawable.poster to detect that case).
     */
    public static int getImageIdByName(Context context, String imgName) {
        final Integer id = getImageIdByNameIfExists(context, imgName);
        return id != null ? id : R.drawable.poster;
    }

    /**
     * The id of the drawable bundled under the image's name, or null when there is none.
     */
    @Nullable
    public static Integer getImageIdByNameIfExists(Context context, String imgName) {
        final String name = clearImgName(imgName);
        if (Strings.isNullOrEmpty(name)) {
            return null;
        }
        final int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? id : null;
    }

    /**
     * Shows the image named imgName: the bundled drawable of that name when there is one, else the
     * backend file. Without a name, the placeholder drawable is shown. The placeholder also stands
     * while loading and on failure.
     */
    public static void setZoomedDraweeViewImage(Context context, String imgName, DraweeView<GenericDraweeHierarchy> view,
                                                @DrawableRes int placeholderRes) {
        setDraweeImage(context, imgName, view, placeholderRes, null, null, null);
    }

    /**
     * Shows the image named imgName, framed by its transformation (focus point and zoom) when there
     * is one, else centre-cropped. shape names the transformation used ("square", "poster",
     * "banner") and keys the processed image in the cache.
     */
    public static void setZoomedDraweeViewImage(Context context, String imgName, DraweeView<GenericDraweeHierarchy> view,
                                                @Nullable ImageTransformation transformation, String shape) {
        setZoomedDraweeViewImage(context, imgName, view, transformation, shape, ScalingUtils.ScaleType.CENTER_CROP);
    }

    /**
     * Same as the 5-argument variant, with the scale type used when there is no transformation.
     */
    public static void setZoomedDraweeViewImage(Context context, String imgName, DraweeView<GenericDraweeHierarchy> view,
                                                @Nullable ImageTransformation transformation, String shape,
                                                ScalingUtils.ScaleType scaleType) {
        setDraweeImage(context, imgName, view, R.drawable.poster, transformation, shape, scaleType);
    }

    private static void setDraweeImage(@Nullable Context context, String imgName, DraweeView<GenericDraweeHierarchy> view,
                                       @DrawableRes int placeholderRes, @Nullable ImageTransformation transformation,
                                       @Nullable String shape, @Nullable ScalingUtils.ScaleType scaleType) {
        if (view == null) {
            return;
        }
        final Context ctx = context != null ? context : view.getContext();
        final GenericDraweeHierarchy hierarchy = view.getHierarchy();
        hierarchy.setPlaceholderImage(placeholderRes);
        hierarchy.setFailureImage(placeholderRes);

        final Uri uri;
        if (Strings.isNullOrEmpty(clearImgName(imgName))) {
            uri = UriUtil.getUriForResourceId(placeholderRes);
        } else {
            final Integer localId = getImageIdByNameIfExists(ctx, imgName);
            uri = localId != null ? UriUtil.getUriForResourceId(localId) : Uri.parse(getFilesUrl(ctx, imgName));
        }

        final ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
        if (transformation != null) {
            final PointF focusPoint = new PointF(transformation.x, transformation.y);
            if (view instanceof ZoomedDraweeView) {
                // ZoomedDraweeView zooms itself on the point once the image is set.
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                ((ZoomedDraweeView) view).setScaleValue(transformation.zoom);
                ((ZoomedDraweeView) view).setPointToZoom(focusPoint);
            } else {
                hierarchy.setActualImageScaleType(new CustomScaleType(transformation.zoom));
                hierarchy.setActualImageFocusPoint(focusPoint);
            }
            requestBuilder.setPostprocessor(new CacheKeyPostProcessor(shape, imgName, transformation.zoom, focusPoint));
        } else if (scaleType != null) {
            hierarchy.setActualImageScaleType(scaleType);
        }

        final DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(requestBuilder.build())
                .setOldController(view.getController())
                .build();
        view.setController(controller);
    }

    /**
     * The backend URL of an image file: api_url + "files/" + cleaned name.
     */
    private static String getFilesUrl(Context context, String imgName) {
        String apiUrl = context.getString(R.string.api_url);
        if (!apiUrl.endsWith("/")) {
            apiUrl = apiUrl + "/";
        }
        return apiUrl + "files/" + clearImgName(imgName);
    }

    ///////////////////////////////////////////////////////
    ///////////////////// Drawables ///////////////////////
    ///////////////////////////////////////////////////////

    /**
     * The drawable tinted with a color resource (a color or a color state list).
     */
    public static Drawable getColoredDrawable(Context context, @DrawableRes int drawableRes, @ColorRes int colorRes) {
        final Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTintList(drawable, ContextCompat.getColorStateList(context, colorRes));
        return drawable;
    }

    /**
     * The drawable tinted with a color value.
     */
    public static Drawable getColoredDrawableOver(Context context, @DrawableRes int drawableRes, @ColorInt int color) {
        final Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    /**
     * The resource id of the theme's primary text color (android:textColorPrimary), falling back
     * to R.color.colorText when the theme gives a literal color.
     */
    public static int getTextColorPrimaryResourceId(Context context) {
        final TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
                && typedValue.resourceId != 0) {
            return typedValue.resourceId;
        }
        return R.color.colorText;
    }

    /**
     * A ripple of the given color, bounded by the view (white mask).
     */
    public static Drawable getRippleDrawable(Context context, @ColorInt int color) {
        return new RippleDrawable(ColorStateList.valueOf(color), null, new ColorDrawable(Color.WHITE));
    }

    /**
     * Puts a ripple of the given color over the view's current background. Rebinding a recycled
     * view only recolors the ripple already set.
     */
    public static void setRippleBackgroundDrawable(Context context, View view, @ColorInt int color) {
        final Drawable background = view.getBackground();
        if (background instanceof RippleDrawable) {
            ((RippleDrawable) background).setColor(ColorStateList.valueOf(color));
        } else {
            view.setBackground(newRipple(color, background));
        }
    }

    /**
     * Puts a ripple of the given color in the view's foreground, so it shows over the content
     * (images). Rebinding a recycled view only recolors the ripple already set.
     */
    public static void setRippleForegroundDrawable(Context context, View view, @ColorInt int color) {
        final Drawable foreground;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = view.getForeground();
        } else if (view instanceof FrameLayout) {
            foreground = ((FrameLayout) view).getForeground();
        } else {
            Timber.w("No foreground on %s before API 23, the ripple goes in the background", view);
            setRippleBackgroundDrawable(context, view, color);
            return;
        }
        if (foreground instanceof RippleDrawable) {
            ((RippleDrawable) foreground).setColor(ColorStateList.valueOf(color));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setForeground(newRipple(color, null));
        } else {
            ((FrameLayout) view).setForeground(newRipple(color, null));
        }
    }

    private static RippleDrawable newRipple(@ColorInt int color, @Nullable Drawable content) {
        // Without content the mask bounds the ripple to the view; with content, the content does.
        return new RippleDrawable(ColorStateList.valueOf(color), content,
                content == null ? new ColorDrawable(Color.WHITE) : null);
    }

    /**
     * Tints the view's background (a button's shape) with the color.
     */
    public static void setColoredButtonBackgroundDrawable(Context context, View view, @ColorInt int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }

    /**
     * Colors the switch's thumb and track with the color when checked; unchecked, they keep greys.
     */
    public static void setControlActivatedColor(Context context, SwitchCompat switchCompat, @ColorInt int color) {
        final Context ctx = context != null ? context : switchCompat.getContext();
        final int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };
        final int uncheckedThumb = ContextCompat.getColor(ctx, R.color.gray_300);
        final int uncheckedTrack = ContextCompat.getColor(ctx, R.color.gray_600);
        switchCompat.setThumbTintList(new ColorStateList(states, new int[]{
                ContextCompat.getColor(ctx, R.color.gray_400), color, uncheckedThumb}));
        // The track is drawn translucent (alpha about 0.3), as Material switches do.
        switchCompat.setTrackTintList(new ColorStateList(states, new int[]{
                withAlpha(uncheckedTrack, 0x1F), withAlpha(color, 0x4D), withAlpha(uncheckedTrack, 0x4D)}));
    }

    private static int withAlpha(@ColorInt int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    /**
     * Shows a favourite action as set or not: its label is the action it would do next.
     */
    public static void setFavoriteIcon(Activity activity, MenuItem menuItem, boolean isFavorite,
                                       @StringRes int unsetFavoriteLabel, @StringRes int setFavoriteLabel,
                                       @DrawableRes int favoriteIcon, @DrawableRes int notFavoriteIcon) {
        if (menuItem == null) {
            return;
        }
        menuItem.setTitle(isFavorite ? unsetFavoriteLabel : setFavoriteLabel);
        menuItem.setIcon(getColoredDrawable(activity, isFavorite ? favoriteIcon : notFavoriteIcon, R.color.white));
    }

    ///////////////////////////////////////////////////////
    ///////////////////// Views ///////////////////////////
    ///////////////////////////////////////////////////////

    /**
     * VISIBLE when visible, else GONE.
     */
    public static void setVisibility(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Makes the toolbar the activity's action bar, with the up (home) button.
     */
    public static void initUpToolbar(AppCompatActivity activity, Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        activity.setSupportActionBar(toolbar);
        final ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    /**
     * Colors the snackbar's action with the accent color, its text white.
     */
    public static void styleSnackBar(Snackbar snackbar, Context context) {
        snackbar.setActionTextColor(Application.injector().getColorService().getColorAccent());
        snackbar.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Wraps HTML in a page using the theme's primary text color and font, links in the accent
     * color, images no wider than the screen.
     */
    public static String getWebviewHTMLContent(String html, Context context) {
        final int textColor = ContextCompat.getColorStateList(context, getTextColorPrimaryResourceId(context)).getDefaultColor();
        final int linkColor = Application.injector().getColorService().getColorAccent();
        return "<html><head>"
                + "<meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style type=\"text/css\">"
                + "body{margin:0;padding:0;background-color:transparent;font-family:sans-serif;word-wrap:break-word;color:"
                + toCssColor(textColor) + ";}"
                + "a{color:" + toCssColor(linkColor) + ";}"
                + "img{max-width:100%;height:auto;}"
                + "</style></head><body>"
                + (html == null ? "" : html)
                + "</body></html>";
    }

    private static String toCssColor(@ColorInt int color) {
        return String.format(Locale.US, "rgba(%d,%d,%d,%.2f)",
                Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255f);
    }

    /**
     * Shows the progress bar layout (R.layout.progress_bar) of the activity, or hides it.
     */
    public static void showProgressBar(Activity activity, boolean show) {
        if (activity != null) {
            setVisibility(activity.findViewById(R.id.progress_bar_layout), show);
        }
    }

    /**
     * Shows the progress bar layout (R.layout.progress_bar) of the fragment's view, or hides it.
     */
    public static void showProgressBar(Fragment fragment, boolean show) {
        final View root = fragment.getView();
        if (root != null) {
            setVisibility(root.findViewById(R.id.progress_bar_layout), show);
        }
    }

    ///////////////////////////////////////////////////////
    ///////////////////// Keyboard / forms ////////////////
    ///////////////////////////////////////////////////////

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Moves the focus to the view and, when it took it, shows the keyboard.
     */
    public static void requestFocus(Activity activity, View view) {
        if (view != null && view.requestFocus() && activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * True when the field holds an e-mail address. Otherwise the layout shows an error and the
     * field takes the focus.
     */
    public static boolean validateEmail(Activity activity, TextInputLayout textInputLayout, EditText editText) {
        final String email = editText.getText() == null ? "" : editText.getText().toString().trim();
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            textInputLayout.setError(editText.getContext().getString(R.string.form_error_message_field_mandatory));
            requestFocus(activity, editText);
            return false;
        }
        textInputLayout.setErrorEnabled(false);
        return true;
    }

    ///////////////////////////////////////////////////////
    ///////////////////// Activities //////////////////////
    ///////////////////////////////////////////////////////

    /**
     * Finishes the activity once the current work on the main thread is done (safe from onCreate).
     */
    public static void finishActivityAsync(Activity activity) {
        if (activity == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(activity::finish);
    }

    /**
     * Opens the URL in the browser, as a Custom Tab colored with the given colors where the
     * browser supports them.
     */
    public static void openInChromeTab(Activity activity, String url, @ColorInt int colorPrimary, @ColorInt int colorPrimaryDark) {
        if (activity == null || Strings.isNullOrEmpty(url)) {
            Timber.w("No URL to open");
            return;
        }
        String target = url.trim();
        if (!target.matches("(?i)https?://.*")) {
            target = "http://" + target;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        final Bundle session = new Bundle();
        // A (null) session binder is what makes a supporting browser open a Custom Tab.
        session.putBinder(EXTRA_CUSTOM_TABS_SESSION, null);
        intent.putExtras(session);
        intent.putExtra(EXTRA_CUSTOM_TABS_TOOLBAR_COLOR, colorPrimary);
        intent.putExtra(EXTRA_CUSTOM_TABS_SECONDARY_TOOLBAR_COLOR, colorPrimaryDark);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "No application can open %s", target);
        }
    }

    ///////////////////////////////////////////////////////
    ///////////////////// Location ////////////////////////
    ///////////////////////////////////////////////////////

    /**
     * Asks for coarse location access; the answer comes to the activity's
     * onRequestPermissionsResult with requestCode.
     */
    public static void showGrantLocationAccessDialog(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
    }

    /**
     * Tells the user that without location access their position can't be shown.
     */
    public static void showNoLocationAccessDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity, R.style.AlertDialog)
                .setMessage(R.string.map_fragment_permission_location_denied)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * A small static map of one place: a marker on it, the camera on it, no gestures. The map
     * layout, hidden until then, is shown.
     */
    public static void setupMap(GoogleMap googleMap, View mapLayout, LatLng position) {
        if (googleMap == null || position == null) {
            return;
        }
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        googleMap.addMarker(new MarkerOptions().position(position));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, SINGLE_PLACE_MAP_ZOOM));
        setVisibility(mapLayout, true);
    }

    ///////////////////////////////////////////////////////
    ///////////////////// Attendees ///////////////////////
    ///////////////////////////////////////////////////////

    /**
     * Shows the attendee action matching the sign-in state: the profile when signed in, else the
     * login. Both are hidden when the attendee feature is off. The items are added when the menu
     * does not hold them yet.
     */
    public static void addAttendeeActions(Menu menu, boolean attendeeFeatureEnabled, Function0<Boolean> isSignedIn) {
        final MenuItem loginItem = findOrAddItem(menu, R.id.attendee_action_login, R.string.attendee_sign_in,
                R.drawable.ic_account_outline);
        final MenuItem profileItem = findOrAddItem(menu, R.id.attendee_action_profile, R.string.title_detail_attendee_myself,
                R.drawable.ic_account_check);
        final boolean signedIn = attendeeFeatureEnabled && Boolean.TRUE.equals(isSignedIn.invoke());
        loginItem.setVisible(attendeeFeatureEnabled && !signedIn);
        profileItem.setVisible(signedIn);
    }

    private static MenuItem findOrAddItem(Menu menu, int id, @StringRes int title, @DrawableRes int icon) {
        MenuItem item = menu.findItem(id);
        if (item == null) {
            item = menu.add(Menu.NONE, id, Menu.NONE, title);
            item.setIcon(icon);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        return item;
    }

    /**
     * Handles the attendee actions: login opens the sign-in screen, profile opens the signed-in
     * user's profile (or the sign-in screen when the session is gone). False for other items.
     */
    public static boolean onAttendeeOptionsItemSelected(Context context, MenuItem item, Function0<String> currentUserId) {
        final int id = item.getItemId();
        if (id == R.id.attendee_action_login) {
            LoginActivity.Companion.launch(context, false);
            return true;
        }
        if (id == R.id.attendee_action_profile) {
            final String userId = currentUserId.invoke();
            if (userId != null) {
                ProfileViewActivity.Companion.launch(context, userId);
            } else {
                LoginActivity.Companion.launch(context, false);
            }
            return true;
        }
        return false;
    }
}
