package com.codetroopers.festrooperAndroid.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.codetroopers.festrooperAndroid.R;
import com.google.android.gms.maps.model.LatLng;
import com.stfalcon.frescoimageviewer.ImageViewer;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

import timber.log.Timber;

public class IntentUtils {

  /**
   * Open Web browser
   */
  public static void goToUrlIntent(Context context, String url) {
    redirectToUrl(context, url);
  }

  /**
   * Open Dial application with a pre-entered phone number
   */
  public static void dialNumberIntent(Context context, String phoneNumber) {

    // Use format with "tel:" and phoneNumber created is stored in uri.
    Uri number = Uri.parse("tel:" + phoneNumber);

    // Create intent with action as ACTION_DIAL, so the phone number gets pre-entered when the intent launches.
    Intent dialIntent = new Intent(Intent.ACTION_DIAL, number);

    context.startActivity(dialIntent);
  }

  /**
   * Open Mail application
   */
  public static void writeMailIntent(Context context, String email) {
    Intent intent = new Intent(Intent.ACTION_SENDTO);
    intent.setData(Uri.parse("mailto:" + email));  // only email apps should handle this
    context.startActivity(intent);
  }

  /**
   * Open Maps application (if available)
   */
  public static void openMapsIntent(Context context, String address) {
    // Every whitespace character and each "<br/>" becomes "+", e.g. "12 Main St<br/>Town" becomes
    // "12+Main+St+Town".
    String replace = address.replaceAll("(\\s|<br/>)", "+");
    // The 0,0 centre with a q= query asks the maps app to search the address rather than show
    // coordinates.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + replace));
    // Starts only when some activity resolves the intent; otherwise it just logs.
    if (isIntentSafe(context, intent)) {
      context.startActivity(intent);
    } else {
      Timber.i("Unable to Find Maps viewer on this phone");
    }
  }

  /**
   * Open Navig'Tours application (if available)
   */
  public static void openNavigToursIntent(Context context, LatLng latLng, String eventLocation) {
    Uri uri;
    if (latLng != null) {
      String uriStr = String.format("search://?latitudeTo=%s&longitudeTo=%s&locationNameTo=%s", latLng.latitude, latLng.longitude,
          Uri.encode(eventLocation));
      uri = Uri.parse(uriStr);
    } else {
      uri = Uri.parse("search://");
    }

    Intent requestIntent = new Intent("com.codetroopers.transport.tours.SEARCH", uri);
    // Restricts the intent to that one package, so no other app can receive it.
    requestIntent.setPackage("com.codetroopers.transport.tours");
    // NEW_TASK lets this start from a context that is not an activity.
    requestIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    if (isIntentSafe(context, requestIntent)) {
      context.startActivity(requestIntent);
    } else {
      Timber.i("Unable to Find Navig'Tours on this phone");
      // When that app is absent, its store listing is opened instead.
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse("market://details?id=com.codetroopers.transport.tours"));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      if (isIntentSafe(context, intent)) {
        context.startActivity(intent);
      } else {
        Timber.i("Unable to Find a store app on this phone");
      }
    }
  }

  /**
   * Open an offline image viewer from Drawable
   *
   * @param activity Context
   * @param imgSrc   Drawable of the image
   */
  public static void openZoomableLocalImageViewer(Context activity, int imgSrc) {
    // The loader ignores its image argument and always shows imgSrc, which matches the
    // single-entry array.
    ImageLoader<Integer> imageLoader = (imageView, image) -> imageView.setImageResource(imgSrc);

    Integer[] images = new Integer[]{imgSrc};

    new StfalconImageViewer.Builder<>(activity, images, imageLoader).show();
  }

  /**
   * Open an online image viewer from url
   *
   * @param activity Context
   * @param imgSrc   image server url
   */
  public static void openZoomableRemoteImageViewer(Context activity, String imgSrc) {

    // One image only, at api_url + "/files/" + the cleaned name.
    String[] images = new String[]{activity.getString(R.string.api_url) + "/files/" + UIUtils.clearImgName(imgSrc)};

    new ImageViewer.Builder<>(activity, images).setStartPosition(0).show();
  }

  private static void redirectToUrl(Context context, String url) {
    Uri webPageUri = getUrl(url);
    Intent intent = new Intent(Intent.ACTION_VIEW, webPageUri);
    context.startActivity(intent);
  }

  private static Uri getUrl(String url) {
    String urlScheme = "http://";

    if (!url.matches("http(s)?://.*")) {
      url = urlScheme + url;
    }

    return Uri.parse(url);
  }

  private static boolean isIntentSafe(Context context, Intent intent) {
    PackageManager packageManager = context.getPackageManager();
    // MATCH_DEFAULT_ONLY counts only activities accepting CATEGORY_DEFAULT, which is what
    // startActivity resolves against.
    List<ResolveInfo> activities = packageManager.queryIntentActivities(intent,
        PackageManager.MATCH_DEFAULT_ONLY
    );

    return activities.size() > 0;
  }

}
