/*
 * Custom list row that shows one ProgramEvent: title, scene name and color, start and end times,
 * day, banner image, guests, a live or ended badge, and a favorite star. The ScheduleItem
 * constructor inflates the layout into itself and builds a ViewHolder. The holder binds its views
 * and then receives its services from the application injector. A caller then gets the holder and
 * calls fillView for each event it shows. fillView stores the event and wires the star so that a
 * tap flips and saves the favorite flag.
 */
package com.codetroopers.festrooperAndroid.ui.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.Artist;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent;
import com.codetroopers.festrooperAndroid.db.entities.Scene;
import com.codetroopers.festrooperAndroid.db.service.ProgramService;
import com.codetroopers.festrooperAndroid.db.service.TransformedImageService;
import com.codetroopers.festrooperAndroid.util.Strings;
import com.codetroopers.festrooperAndroid.util.UIUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ScheduleItem extends LinearLayout {
    private ViewHolder viewHolder;

    /**
     * Passing this as root with attachToRoot true makes the inflated views children of this
     * LinearLayout. inflate then returns this same object, so the holder searches the row itself.
     */
    public ScheduleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.schedule_item, this, true);
        viewHolder = new ViewHolder(view);
    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    /**
     * Holds the row's views and the injected services. fillView needs both the bound views and the
     * injected services to be set, which the constructor guarantees.
     */
    public static class ViewHolder {
        /**
         * Set by Application.injector() in the constructor; fillView formats times with this
         * formatter and takes the day's time zone from it.
         */
        @Inject
        DateFormat dateFormatter;
        @Inject
        TransformedImageService transformedImageService;
        @Inject
        ProgramService programService;

        @BindView(R.id.session_image)
        SimpleDraweeView sessionImage;
        @BindView(R.id.live_now_badge)
        TextView liveNowBadge;
        @BindView(R.id.date)
        TextView eventDate;
        @BindView(R.id.start_time)
        TextView startTime;
        @BindView(R.id.end_time)
        TextView endTime;
        @BindView(R.id.schedule_item_time_layout)
        LinearLayout scheduleItemTimeLayout;
        @BindView(R.id.ended_badge)
        TextView endedBadge;
        @BindView(R.id.slot_title)
        TextView slotTitle;
        @BindView(R.id.slot_subtitle)
        TextView slotSubtitle;
        @BindView(R.id.slot_scene)
        ImageView slotScene;
        @BindView(R.id.scene_color)
        View sceneColor;
        @BindView(R.id.schedule_item_slot_guests)
        TextView slotGuests;
        @BindView(R.id.schedule_item_main_layout)
        ConstraintLayout mainLayout;
        @BindView(R.id.schedule_item_container)
        LinearLayout scheduleItemContainer;
        @BindView(R.id.schedule_item_fav_btn)
        public ImageView favButton;
        /**
         * The event most recently passed to fillView; it is replaced on every call.
         */
        ProgramEvent programEvent;
        View view;

        ViewHolder(View view) {
            // Binding comes first so that every @BindView field is set before anything else runs.
            ButterKnife.bind(this, view);
            this.view = view;
            // Fills dateFormatter, transformedImageService and programService. fillView, loadImage
            // and onClickFavButton all use them.
            Application.injector().inject(this);
        }

        /**
         * Updates the row for one event. status 1 marks it live and status 0 marks it ended; any
         * other value leaves the badges, background and animation as they were. A null event still
         * updates the scene views and rewires the star, but sets no text, image or guests.
         */
        public void fillView(Context context, ProgramEvent programEvent, int status, boolean displayTime, boolean displayDate, int bgColorLive) {
            this.programEvent = programEvent;

            if (programEvent != null) {
                slotTitle.setText(programEvent.title);
            }
            TextView slotSubtitle = this.slotSubtitle;
            LinearLayout scheduleItemTimeLayout = this.scheduleItemTimeLayout;
            if (programEvent != null && scheduleItemTimeLayout != null) {
                // Time layout is hidden only when both time and date are turned off. Status 0
                // below also hides it regardless of these flags.
                if (!displayTime && !displayDate) {
                    scheduleItemTimeLayout.setVisibility(View.GONE);
                }
            }

            Scene scene = programEvent != null ? programEvent.scene : null;
            String sceneColor = scene != null ? scene.color : null;
            // Both the color strip and the scene icon become visible and tinted with the scene
            // color; without a color string both are made INVISIBLE, which keeps their space in
            // the layout.
            if(Strings.isNotEmpty(sceneColor)) {
                this.sceneColor.setVisibility(View.VISIBLE);
                slotScene.setVisibility(View.VISIBLE);
                try {
                    this.sceneColor.setBackgroundColor(Color.parseColor(sceneColor));
                    this.slotScene.setColorFilter(Color.parseColor(sceneColor));
                } catch (IllegalArgumentException e) {
                    this.sceneColor.setVisibility(View.INVISIBLE);
                    slotScene.setVisibility(View.INVISIBLE);
                }
            } else {
                this.sceneColor.setVisibility(View.INVISIBLE);
                slotScene.setVisibility(View.INVISIBLE);
            }

            // 1: event is live, 0: event has ended
            switch (status) {
                // Live row: starts the pulse on the container, shows the live badge in the
                // caller's color and hides the ended badge.
                case 1:
                    addLiveEventPulseEffect(true);
                    liveNowBadge.setVisibility(View.VISIBLE);
                    liveNowBadge.setBackgroundColor(bgColorLive);
                    endedBadge.setVisibility(View.GONE);
                    break;
                // Ended row: swaps the badges, hides the times, darkens the background and stops
                // any pulse left from an earlier live state.
                case 0:
                    liveNowBadge.setVisibility(View.GONE);
                    endedBadge.setVisibility(View.VISIBLE);
                    if (scheduleItemTimeLayout != null) {
                        scheduleItemTimeLayout.setVisibility(View.GONE);
                    }
                    mainLayout.setBackgroundColor(context.getResources().getColor(R.color.dark_transparent));
                    addLiveEventPulseEffect(false);
                    break;

            }

            if (programEvent != null) {
                if (slotSubtitle != null && scene != null) {
                    slotSubtitle.setText(scene.name);
                }
                if (startTime != null) {
                    // A time is written only when its date exists and displayTime is true.
                    // Otherwise the view keeps whatever text it had before.
                    if (programEvent.showStartDate != null && displayTime) {
                        startTime.setText(programEvent.getShowStartFormatted(dateFormatter));
                    }
                }
                if (endTime != null) {
                    if (programEvent.showEndDate != null && displayTime) {
                        endTime.setText(programEvent.getShowEndFormatted(dateFormatter));
                    }
                }
                if (displayDate) {
                    // The day string uses the time zone of the injected formatter, so it matches
                    // the start and end times.
                    String formattedDay = programEvent.getDayShortFormatted(dateFormatter.getTimeZone());
                    eventDate.setText(formattedDay);
                    eventDate.setVisibility(View.VISIBLE);
                }
                // Image, star icon and guests are refreshed for every non-null event, whatever its
                // status.
                loadImage(context, programEvent.image);
                loadFavoriteIcon(programEvent.isFavorite);
                String artistsText = getGuestsString(programEvent);
                if (!TextUtils.isEmpty(artistsText)) {
                    slotGuests.setText(artistsText);
                    slotGuests.setVisibility(View.VISIBLE);
                } else {
                    slotGuests.setVisibility(View.GONE);
                }
            }
            // The lambda captures this call's event, so a tap always toggles the event most
            // recently shown.
            favButton.setOnClickListener((mView) -> onClickFavButton(programEvent));

        }

        /**
         * Builds the guest line from the event's artists, or returns "" when the event is null or
         * has no artists. For a multi-guest event with artists "Ann" and "Bob" the result is "Ann
         * & Bob". Otherwise only a speaker-like event yields its first artist's name, and every
         * other event yields "".
         */
        public static String getGuestsString(ProgramEvent programEvent) {
            if (programEvent != null && programEvent.artists != null && programEvent.artists.size() > 0) {

                if (programEvent.isMultiGuestsEvent()) {
                    List<String> guests = new ArrayList<>();
                    for (Artist artist : programEvent.artists) {
                        guests.add(artist.name);
                    }
                    return TextUtils.join(" & ", guests);

                } else {
                    Artist artist = programEvent.artists.get(0);
                    if (programEvent.isSpeakerLikeEvent()) {
                        return artist.name;
                    }
                }
            }
            return "";
        }

        /**
         * Both states use a star drawable tinted white: filled when the event is a favorite,
         * outlined when it is not.
         */
        public void loadFavoriteIcon(boolean isFavorite) {
            Drawable favoriteIcon;
            if (isFavorite) {
                favoriteIcon = UIUtils.getColoredDrawable(view.getContext(), R.drawable.ic_star_black_24dp, R.color.white);
            } else {
                favoriteIcon = UIUtils.getColoredDrawable(view.getContext(), R.drawable.ic_star_border_black_24dp, R.color.white);
            }
            favButton.setImageDrawable(favoriteIcon);
        }

        /**
         * Shows the image at url in the banner view, using the banner transformation that the
         * injected service returns for that same url.
         */
        private void loadImage(Context context, String url) {
            UIUtils.setZoomedDraweeViewImage(context,
                    url,
                    sessionImage,
                    transformedImageService.getBannerTransformation(url),
                    "banner");
        }

        /**
         * true loads and starts the pulse animation on the container; false clears any running
         * animation.
         */
        private void addLiveEventPulseEffect(boolean addEffect) {
            if (addEffect) {
                Animation blinkAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.pulse_anim);
                scheduleItemContainer.startAnimation(blinkAnimation);
            } else {
                scheduleItemContainer.clearAnimation();
            }
        }

        /**
         * Flips the favorite flag, saves the event through programService, then redraws the star
         * from the new value. A null event is ignored.
         */
        private void onClickFavButton(ProgramEvent programEvent) {
            if (programEvent != null) {
                programEvent.isFavorite = !programEvent.isFavorite;
                programService.updateProgramEvent(programEvent);
                loadFavoriteIcon(programEvent.isFavorite);
            }
        }
    }
}
