/*
 * Builds a horizontal row of clickable icons, one for each non-empty link in a SocialLink record,
 * and each icon opens its URL through a view intent. setLinks stores the accent color, then goes
 * through the link fields in a fixed order and calls the private addView for each. addView drops
 * empty or excluded kinds and appends the icon that getIconLink builds. getIconLink sizes each
 * icon from two dimension fields that ButterKnife.bind fills in the constructor. The SOCIAL_ codes
 * name each link kind, both in the icon switch and in the exclude list.
 */
package com.codetroopers.festrooperAndroid.ui.components.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Specifics;
import com.codetroopers.festrooperAndroid.db.entities.SocialLink;
import com.codetroopers.festrooperAndroid.util.Strings;
import com.codetroopers.festrooperAndroid.util.UIUtils;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class SocialLinks extends LinearLayout {

    /**
     * ButterKnife.bind fills these from dimension resources; pictureSize is each icon's width and
     * height in pixels, and cardPadding spaces and pads the icons.
     */
    @BindDimen(R.dimen.card_padding) int cardPadding;
    @BindDimen(R.dimen.picture_size) int pictureSize;

    /**
     * Link kind codes, used as switch cases in getIconLink and as values callers pass to exclude
     * kinds; none of them is 0.
     */
    public static final int SOCIAL_DEEZER = 1;
    public static final int SOCIAL_YOUTUBE_VIDEO = 2;
    public static final int SOCIAL_MYSPACE = 3;
    public static final int SOCIAL_WEB = 4;
    public static final int SOCIAL_SOUNDCLOUD = 5;
    public static final int SOCIAL_FACEBOOK = 6;
    public static final int SOCIAL_TWITTER = 7;
    public static final int SOCIAL_INSTAGRAM = 8;
    public static final int SOCIAL_GOOGLE_PLUS = 9;
    public static final int SOCIAL_GITHUB = 10;
    public static final int SOCIAL_YOUTUBE_CHANNEL = 11;
    public static final int SOCIAL_BANDCAMP = 12;
    public static final int SOCIAL_VIMEO = 13;
    public static final int SOCIAL_SPOTIFY = 14;

    /**
     * Accent color behind the plain web icon; setLinks sets it before any icon is built, so
     * getIconLink reads the current value.
     */
    int colorAccent;

    public SocialLinks(Context context) {
        this(context, null);
    }

    public SocialLinks(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        // Must run here so cardPadding and pictureSize hold pixel sizes before getIconLink reads
        // them for the layout params.
        ButterKnife.bind(this);
    }

    private ImageView getIconLink(final int socialType, final String url) {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(pictureSize, pictureSize);
        // The margin is on the right only, so icons sit cardPadding apart and the gap follows each
        // icon, including the last.
        layoutParams.setMargins(0, 0, cardPadding, 0);
        imageView.setLayoutParams(layoutParams);

        // A type with no case here leaves the view without an image, but it still gets the size,
        // margin and click listener.
        switch (socialType) {
            case SOCIAL_DEEZER:
                imageView.setImageResource(R.drawable.ic_deezer_40dp);
                break;
            case SOCIAL_YOUTUBE_CHANNEL:
                imageView.setImageResource(R.drawable.ic_youtube_40dp);
                break;
            case SOCIAL_MYSPACE:
                imageView.setImageResource(R.drawable.ic_myspace_40dp);
                break;
            case SOCIAL_WEB:
                // Web links show a ticket icon when Specifics reports isVillette for this context;
                // otherwise a link glyph drawn over an accent-colored circle, padded inward by
                // cardPadding on every side.
                if (Specifics.INSTANCE.isVillette(getContext())) {
                    imageView.setImageResource(R.drawable.ic_ticket);
                } else {
                    imageView.setImageResource(R.drawable.ic_link_white_36dp);
                    imageView.setBackground(UIUtils.getColoredDrawableOver(getContext(), R.drawable.ic_circle, colorAccent));
                    imageView.setPadding(cardPadding, cardPadding, cardPadding, cardPadding);
                }
                break;
            case SOCIAL_SOUNDCLOUD:
                imageView.setImageResource(R.drawable.ic_soundcloud_40dp);
                break;
            case SOCIAL_FACEBOOK:
                imageView.setImageResource(R.drawable.ic_facebook_40dp);
                break;
            case SOCIAL_TWITTER:
                imageView.setImageResource(R.drawable.ic_twitter_40dp);
                break;
            case SOCIAL_INSTAGRAM:
                imageView.setImageResource(R.drawable.ic_instagram_40dp);
                break;
            case SOCIAL_GOOGLE_PLUS:
                imageView.setImageResource(R.drawable.ic_gplus_40dp);
                break;
            case SOCIAL_GITHUB:
                imageView.setImageResource(R.drawable.ic_github_40dp);
                break;
            case SOCIAL_VIMEO:
                imageView.setImageResource(R.drawable.ic_vimeo_40dp);
                break;
            case SOCIAL_BANDCAMP:
                imageView.setImageResource(R.drawable.ic_bandcamp_40dp);
                break;
            case SOCIAL_SPOTIFY:
                imageView.setImageResource(R.drawable.ic_spotify_40dp);
                break;
        }

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url captured from the call is parsed when the icon is tapped; if no
                // installed activity can view it, the error is logged and the tap does nothing.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                try {
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Timber.e(e, "Unable to start activity for handling %s", url);
                }
            }
        });

        return imageView;
    }

    public void setLinks(SocialLink socialLink, int colorAccent) {
        // No type is 0, so passing 0 excludes nothing and every non-empty link gets an icon; only
        // this overload makes the row visible.
        setLinks(socialLink, colorAccent, 0);
        setVisibility(View.VISIBLE);
    }

    public void setLinks(SocialLink socialLink, int colorAccent, Integer... excludes) {
        // Example: setLinks(link, color, SOCIAL_WEB, SOCIAL_MYSPACE) gives the list [4, 3], so the
        // website and myspace icons are skipped.
        List<Integer> excludesList = Arrays.asList(excludes);
        this.colorAccent = colorAccent;
        // Icons are appended after any children already present; with a null socialLink nothing is
        // added and no relayout is requested.
        if (socialLink != null) {
            // This call order sets the left-to-right order of the icons, from website first to
            // spotify last.
            addView(SOCIAL_WEB, socialLink.website, excludesList);
            addView(SOCIAL_DEEZER, socialLink.deezer, excludesList);
            addView(SOCIAL_TWITTER, socialLink.twitter, excludesList);
            addView(SOCIAL_FACEBOOK, socialLink.facebook, excludesList);
            addView(SOCIAL_YOUTUBE_CHANNEL, socialLink.youtubeChannel, excludesList);
            addView(SOCIAL_SOUNDCLOUD, socialLink.soundcloud, excludesList);
            addView(SOCIAL_INSTAGRAM, socialLink.instagram, excludesList);
            addView(SOCIAL_MYSPACE, socialLink.myspace, excludesList);
            addView(SOCIAL_GOOGLE_PLUS, socialLink.googlePlus, excludesList);
            addView(SOCIAL_GITHUB, socialLink.github, excludesList);
            addView(SOCIAL_VIMEO, socialLink.vimeo, excludesList);
            addView(SOCIAL_BANDCAMP, socialLink.bandcamp, excludesList);
            addView(SOCIAL_SPOTIFY, socialLink.spotify, excludesList);

            invalidate();
            requestLayout();
        }
    }

    private void addView(int type, String link, List<Integer> excludes) {
        // Links that Strings.isEmpty reports empty get no icon; contains compares boxed Integers
        // with equals, so an int type matches an excluded value of the same number.
        if (!Strings.isEmpty(link) && !excludes.contains(type)) {
            addView(getIconLink(type, link));
        }
    }
}
