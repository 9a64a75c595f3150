/*
 * Defines the kinds of card on a home list and builds and fills the view holder for each. Each
 * enum constant pairs a negative view-type id with a holder class and a layout, and the artist
 * card also has a row span. get maps a view type back to its constant; newInstance inflates the
 * layout and creates the holder by reflection. getMatrixCursor wraps a message string in a one-row
 * cursor, and each holder reads its row through onBindViewHolderCursor.
 */
package com.codetroopers.festrooperAndroid.ui.adapters;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.service.TransformedImageService;
import com.codetroopers.festrooperAndroid.ui.activity.ArtistDetailActivity;
import com.codetroopers.festrooperAndroid.ui.activity.ProgEventDetailActivity;
import com.codetroopers.festrooperAndroid.ui.components.FestivalCountdownTimer;
import com.codetroopers.festrooperAndroid.util.ScheduleUtil;
import com.codetroopers.festrooperAndroid.util.Strings;
import com.codetroopers.festrooperAndroid.util.UIUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.reflect.InvocationTargetException;
import java.util.TimeZone;

import javax.inject.Inject;

public enum HomeCard {
    /**
     * Only the artist card has a row span (1); the other three use the three-argument constructor
     * and get null.
     */
    TYPE_ARTIST(-1, HomeViewHolder.class, R.layout.home_artist_adapter, 1),
    TYPE_COUNTDOWN(-2, HomeCountdownViewHolder.class, R.layout.home_countdown_adapter),
    /**
     * TYPE_NOW and TYPE_NEXT share one holder class and layout; they differ only by view type and
     * by the id that getMatrixCursor writes.
     */
    TYPE_NOW(-3, HomeMessageViewHolder.class, R.layout.home_message_adapter),
    TYPE_NEXT(-4, HomeMessageViewHolder.class, R.layout.home_message_adapter);

    /**
     * View-type id that get compares against to find the constant.
     */
    public final int type;
    /**
     * Null for every constant except TYPE_ARTIST.
     */
    public final Integer rowSpan;
    /**
     * Declared as any ViewHolder, but both constructors accept only AbstractHomeViewHolder
     * subclasses.
     */
    private final Class<? extends RecyclerView.ViewHolder> viewHolderClass;
    private final int layout;

    HomeCard(int type, Class<? extends AbstractHomeViewHolder> viewHolderClass, int layout) {
        this(type, viewHolderClass, layout, null);
    }

    HomeCard(int type, Class<? extends AbstractHomeViewHolder> viewHolderClass, int layout, Integer rowSpan) {
        this.type = type;
        this.viewHolderClass = viewHolderClass;
        this.layout = layout;
        this.rowSpan = rowSpan;
    }

    /**
     * Linear search over the constants. Any type not listed, e.g. -5 or any non-negative value,
     * returns null, so callers must handle null.
     */
    public static HomeCard get(int type) {
        for (HomeCard card : values()) {
            if (type == card.type) {
                return card;
            }
        }
        return null;
    }

    public RecyclerView.ViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
        try {
            // getConstructor finds only a public constructor that takes exactly one View, so a
            // holder without one fails with NoSuchMethodException. The layout is inflated with
            // attachToRoot false and parent used only for layout params.
            return viewHolderClass.getConstructor(View.class).newInstance(inflater.inflate(layout, parent, false));
        } catch (InstantiationException e) {
            // Every reflective failure is rethrown unchecked, so a misconfigured constant fails
            // when its first holder is created.
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Builds a one-row cursor with columns id and msg, where id is the constant's name, e.g.
     * TYPE_NOW gives ("TYPE_NOW", msg). HomeMessageViewHolder shows msg as text, while
     * HomeCountdownViewHolder reads msg with getLong as a millisecond count.
     */
    public MatrixCursor getMatrixCursor(String msg) {
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"id", "msg"});
        matrixCursor.addRow(new Object[]{name(), msg});
        return matrixCursor;
    }

    /**
     * Common base so every card holder is filled the same way, from a context and a cursor already
     * positioned on its row.
     */
    static abstract class AbstractHomeViewHolder extends RecyclerView.ViewHolder {

        AbstractHomeViewHolder(View v) {
            super(v);
        }

        public abstract void onBindViewHolderCursor(Context context, Cursor cursor);
    }

    /**
     * Card for one artist or one programme event, chosen per row from the cursor. Colours and
     * festival settings are read once, when the holder is built, and reused on every bind.
     */
    public static class HomeViewHolder extends AbstractHomeViewHolder {

        @BindView(R.id.home_artist_bg)
        View artistBg;

        @BindView(R.id.home_artist_image)
        SimpleDraweeView artistImage;

        @BindView(R.id.home_artist_name)
        TextView artistName;

        @BindView(R.id.home_event_date_bg)
        RelativeLayout eventDateCtnr;

        @BindView(R.id.home_event_date)
        TextView eventDate;

        @BindView(R.id.home_event_scene_bg)
        RelativeLayout eventSceneCtnr;

        @BindView(R.id.home_event_scene)
        TextView eventScene;

        /**
         * Both colours are fetched from the colour service once per holder.
         */
        int primaryDarkColor;
        int colorControlHighlight;
        /**
         * Copied from the injected festival and passed to ScheduleUtil to decide whether an
         * event's start hour may be shown.
         */
        boolean showHours;
        Integer showHoursDelay;

        @Inject
        Festival festival;
        @Inject
        TransformedImageService transformedImageService;
        @Inject
        TimeZone timeZone;

        public HomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // festival is read a few lines below, so injection must come before those reads.
            Application.injector().inject(this);
            primaryDarkColor = Application.injector().getColorService().getColorPrimaryDark();
            colorControlHighlight = Application.injector().getColorService().getColorControlHighlight();

            showHours = festival.alwaysShowEventHour;
            showHoursDelay = festival.showEventHourDelay;
        }


        @Override
        public void onBindViewHolderCursor(Context context, Cursor cursor) {
            // A row counts as a programme event only when the cursor has an is_program_event
            // column with a positive value; a cursor without that column is treated as an artist
            // row.
            final boolean showProgEvent = cursor.getColumnIndex("is_program_event") >= 0 && cursor.getInt(cursor.getColumnIndex("is_program_event")) > 0;
            final String artistId = cursor.getString(cursor.getColumnIndex("id"));
            final String artistImageUrl = cursor.getString(cursor.getColumnIndex("image"));

            // Events show their title column and artists their name column.
            artistName.setText(showProgEvent ? cursor.getString(cursor.getColumnIndex("title")) : cursor.getString(cursor.getColumnIndex("name")));

            // Only programme events can show a date, and then only if ScheduleUtil allows it.
            // Otherwise the box is hidden, so a recycled holder does not keep a date from the
            // previous event.
            if (displayEventDate(showProgEvent, cursor)) {
                initSimpleTextView(cursor, "event_date", eventDateCtnr, eventDate);
            } else {
                eventDateCtnr.setVisibility(View.GONE);
            }

            // The scene box is shown for both kinds of row whenever the column holds text.
            initSimpleTextView(cursor, "event_scene", eventSceneCtnr, eventScene);

            // The dark primary colour fills the background behind the image.
            artistBg.setBackgroundColor(primaryDarkColor);
            loadImage(context, artistImage, artistBg, artistImageUrl, primaryDarkColor);

            UIUtils.setRippleForegroundDrawable(context, itemView, colorControlHighlight);

            // Captures showProgEvent and artistId from this bind, so the same id opens the event
            // detail screen for events and the artist detail screen otherwise.
            itemView.setOnClickListener(view -> {
                if (showProgEvent) {
                    ProgEventDetailActivity.start(context, artistId);
                } else {
                    ArtistDetailActivity.start(context, artistId);
                }
            });

        }

        private boolean displayEventDate(Boolean isProgEvent, Cursor cursor) {
            if (isProgEvent) {
                // Reads event_start_date as a long and leaves the decision to ScheduleUtil, with
                // the festival's show-hour settings and time zone.
                Long eventTime = cursor.getLong(cursor.getColumnIndex("event_start_date"));
                return ScheduleUtil.canShowEventHours(eventTime, showHours, showHoursDelay, timeZone);
            }
            return false;
        }

        /**
         * Shows the container with the column's text when Strings.isNotEmpty accepts it; otherwise
         * hides the whole container, which also clears text left by a recycled row.
         */
        private void initSimpleTextView(Cursor cursor, String columnName, RelativeLayout container, TextView textView) {
            int columnIndex = cursor.getColumnIndex(columnName);
            // A missing column (index -1) gives null, so it takes the hide path instead of reading
            // column -1.
            String txt = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            if (Strings.isNotEmpty(txt)) {
                textView.setText(txt);
                container.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.GONE);
            }
        }

        /**
         * Loads the square-transformed version of the image at url into the drawee view.
         */
        private void loadImage(Context context, SimpleDraweeView draweeView, View bg, String url, int primaryDarkColor) {
            UIUtils.setZoomedDraweeViewImage(context, url, draweeView, transformedImageService.getSquareTransformation(url), "square");

        }
    }

    /**
     * Holder for the TYPE_NOW and TYPE_NEXT cards: one text taken from the msg column.
     */
    static class HomeMessageViewHolder extends AbstractHomeViewHolder {

        @BindView(R.id.home_message_text)
        TextView text;


        public HomeMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The accent colour is applied only when the inflated root is a CardView; any other
            // root keeps its layout colour.
            if (itemView instanceof CardView) {
                ((CardView) itemView).setCardBackgroundColor(Application.injector().getColorService().getColorAccent());
            }
        }


        @Override
        public void onBindViewHolderCursor(Context context, Cursor cursor) {
            text.setText(cursor.getString(cursor.getColumnIndex("msg")));
        }
    }

    /**
     * Countdown card whose timer updates the days, hours and minutes texts. The timer is started
     * on bind, cancelled on detach and recreated on attach from the stored end time.
     */
    static class HomeCountdownViewHolder extends AbstractHomeViewHolder {

        @BindView(R.id.countdown_minutes_text)
        TextView minutes;

        @BindView(R.id.countdown_hour_text)
        TextView hours;

        @BindView(R.id.countdown_day_text)
        TextView days;

        /**
         * Running timer, or null before the first bind and while the view is detached.
         */
        private CountDownTimer countDownTimer;

        /**
         * SystemClock.elapsedRealtime() at which the countdown reaches zero, so a timer started
         * again on attach shows the time left, not the time left at bind.
         */
        private Long countdownEnd;

        public HomeCountdownViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (itemView instanceof CardView) {
                ((CardView) itemView).setCardBackgroundColor(Application.injector().getColorService().getColorAccent());
            }
            // Attach and detach bound the timer's life, so no timer keeps running for a card that
            // is off screen.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Restarts only when no timer is running and a bind has set an end. E.g. with
                    // countdownEnd 500000 and elapsedRealtime 200000, the new timer gets 300000
                    // ms; once the end has passed, the duration is zero or negative.
                    if (countDownTimer == null && countdownEnd != null) {
                        countDownTimer = new FestivalCountdownTimer(countdownEnd - SystemClock.elapsedRealtime(), days, hours, minutes).start();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        // Nulling the field lets the attach listener create a new timer later.
                        countDownTimer = null;
                    }
                }
            });
        }

        @Override
        public void onBindViewHolderCursor(Context context, Cursor cursor) {

            // A rebind cancels the previous row's timer first, so two timers never write to the
            // same text views.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // msg holds the milliseconds left until the start, as measured at bind time.
            long millisUntilStart = cursor.getLong(cursor.getColumnIndex("msg"));
            // elapsedRealtime is not affected by wall-clock changes, so storing the end on it lets
            // a later attach work out the real time left.
            countdownEnd = SystemClock.elapsedRealtime() + millisUntilStart;
            // Starts at once even if the view is not yet attached; the attach listener then skips
            // because countDownTimer is already set.
            countDownTimer = new FestivalCountdownTimer(millisUntilStart, days, hours, minutes).start();
        }

    }


}
