/*
 * Displays one program event as a card: its day, scene and hours, plus a row of action icons for
 * attending, rating, buying a ticket, adding to the calendar and setting an alarm. The
 * constructors inflate the layout, bind the views and inject the services. refresh does nothing
 * until setProgramEvent has stored an event; it then decides each element's visibility from the
 * event, the festival settings and the current time, and attaches the click handlers. Those
 * handlers call the attend, rate, calendar and alert services, then redraw the affected icon. The
 * attend and rate callbacks replace the held event with the one the service returns. The alarm
 * handler reads alertPlanned, which refreshAlarmIcon caches from the database.
 */
package com.codetroopers.festrooperAndroid.ui.components;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.TooltipCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent;
import com.codetroopers.festrooperAndroid.db.entities.Scene;
import com.codetroopers.festrooperAndroid.db.service.AttendService;
import com.codetroopers.festrooperAndroid.db.service.CalendarService;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.db.service.RateService;
import com.codetroopers.festrooperAndroid.service.AlertService;
import com.codetroopers.festrooperAndroid.util.IntentUtils;
import com.codetroopers.festrooperAndroid.util.ScheduleUtil;
import com.codetroopers.festrooperAndroid.util.Strings;
import com.codetroopers.festrooperAndroid.util.UIUtils;
import com.fernandocejas.arrow.optional.Optional;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import hirondelle.date4j.DateTime;

import java.text.DateFormat;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Card that draws its contents from mProgramEventOfArtist. It must be attached to an Activity
 * context, because the ticket handler casts getContext() to Activity.
 */
public class ArtistScheduleCard extends CardView {
    @Inject
    TimeZone timeZone;
    @Inject
    DateFormat dateFormatter;
    @Inject
    AttendService attendService;
    @Inject
    CalendarService calendarService;
    @Inject
    RateService rateService;
    @Inject
    ColorService colorService;
    @Inject
    DatabaseService databaseService;
    @Inject
    AlertService alertService;

    @Inject
    Festival festival;

    /**
     * Gives a fresh current time on each get(). The click handlers and the calendar and alarm
     * checks in refresh use it, while the other checks in refresh use the time passed in as an
     * argument.
     */
    @Inject
    Provider<DateTime> nowProvider;

    @BindView(R.id.artist_schedule_title)
    TextView mTitle;
    @BindView(R.id.artist_schedule_scene)
    TextView mScene;
    @BindView(R.id.artist_schedule_start)
    TextView mStart;

    @BindView(R.id.artist_schedule_end)
    TextView mEnd;
    @BindView(R.id.artist_schedule_attend_button)
    ImageView attendButton;
    @BindView(R.id.artist_schedule_attend_textView)
    TextView attendTextView;

    @BindView(R.id.artist_schedule_rate_button)
    ImageView rateButton;

    @BindView(R.id.artist_schedule_buy_button)
    ImageView buyTicketButton;

    @BindView(R.id.artist_schedule_actions_divider)
    View actionsDivider;

    @BindView(R.id.artist_schedule_add_alarm_button)
    ImageView addAlarmButton;

    @BindView(R.id.artist_schedule_add_to_calendar_button)
    ImageView addToCalendarButton;

    /**
     * Null until setProgramEvent receives a present Optional, and replaced later by the attend and
     * rate service callbacks. The click handlers dereference it without a check, which works
     * because refresh attaches them only when it is non-null.
     */
    private ProgramEvent mProgramEventOfArtist;
    /**
     * Holds the result of the last database lookup in refreshAlarmIcon, which is its only writer.
     * The alarm click uses it to choose between removing and adding an alarm.
     */
    private boolean alertPlanned;

    public ArtistScheduleCard(Context context) {
        super(context);
        init(context);
    }

    public ArtistScheduleCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ArtistScheduleCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to the card before
     * ButterKnife binds them. Injection is skipped in edit mode, such as a layout preview, so the
     * injected services stay null there.
     */
    public void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.component_artist_schedule_card_layout, this);
        ButterKnife.bind(this, view);
        if (!isInEditMode()) {
            Application.injector().inject(this);
        }
    }

    /**
     * An empty Optional only hides the card and leaves any previously stored event in place.
     * Neither branch calls refresh, so the caller must do that to fill in the views.
     */
    public void setProgramEvent(Optional<ProgramEvent> programEvent) {
        if (programEvent.isPresent()) {
            this.mProgramEventOfArtist = programEvent.get();
        } else {
            setVisibility(GONE);
        }
    }

    @OnClick(R.id.artist_schedule_address_container)
    public void goToAddress() {
        final ProgramEvent programEvent = mProgramEventOfArtist;
        // Null checks run along event, then scene, then address, so a missing scene or address
        // makes the tap do nothing instead of throwing.
        Scene scene = programEvent != null ? programEvent.scene : null;
        String address = scene != null ? scene.address : null;

        if (Strings.isNotEmpty(address)) {
            IntentUtils.openMapsIntent(getContext(), address);
        }
    }

    /**
     * Sets text, visibility and listeners for every element from the stored event. Ticketing, the
     * attend state and rating use the now argument. The calendar and alarm checks read nowProvider
     * instead. Some checks use the formatter's time zone and others the injected timeZone.
     */
    public void refresh(DateTime now) {
        if (mProgramEventOfArtist != null) {
            final Festival festival = Application.injector().getFestival();
            mTitle.setText(mProgramEventOfArtist.getDayFormatted(dateFormatter.getTimeZone()));
            if (mProgramEventOfArtist.scene != null) {
                mScene.setText(mProgramEventOfArtist.scene.name);
                mScene.setVisibility(VISIBLE);
            } else {
                mScene.setVisibility(INVISIBLE);
            }
            mStart.setText(mProgramEventOfArtist.getShowStartFormatted(dateFormatter));
            mEnd.setText(mProgramEventOfArtist.getShowEndFormatted(dateFormatter));
            // The hours are hidden with INVISIBLE, not GONE, so they keep their layout space. The
            // scene line is hidden the same way.
            if (!ScheduleUtil.canShowEventHours(mProgramEventOfArtist, festival.alwaysShowEventHour, festival.showEventHourDelay, dateFormatter.getTimeZone())) {
                mStart.setVisibility(INVISIBLE);
                mEnd.setVisibility(INVISIBLE);
            } else {
                mStart.setVisibility(VISIBLE);
                mEnd.setVisibility(VISIBLE);
            }

            // The ticket icon is shown, tinted with the accent colour and made clickable only
            // while the event reports that ticketing is open at now.
            if (mProgramEventOfArtist != null && mProgramEventOfArtist.showTicketing(now, dateFormatter.getTimeZone())) {
                buyTicketButton.setVisibility(View.VISIBLE);
                colorService.applyAccentColorOnImageView(buyTicketButton);
                buyTicketButton.setOnClickListener(onTicketClick());
                TooltipCompat.setTooltipText(buyTicketButton, getContext().getString(R.string.event_buy_ticker_tooltip));
            } else {
                buyTicketButton.setVisibility(View.GONE);
            }
            if (mProgramEventOfArtist != null && mProgramEventOfArtist.enableAttending) {
                attendButton.setVisibility(VISIBLE);
                attendButton.setOnClickListener(onAttendClick());
                attendTextView.setVisibility(VISIBLE);
                attendTextView.setTextColor(colorService.getColorAccent());
                attendTextView.setOnClickListener(onAttendClick());
                // The attend icon and label start from the event's stored isAttending flag. They
                // switch to the past-tense wording once the event has finished.
                refreshAttendButtonAndText(mProgramEventOfArtist.isAttending, mProgramEventOfArtist.isFinished(now, timeZone));
            } else {
                attendButton.setVisibility(GONE);
                attendTextView.setVisibility(GONE);
            }

            // Rating is offered only after the event has finished. An event that is already rated
            // keeps a visible, disabled, grey icon that ignores clicks, instead of being hidden.
            if (mProgramEventOfArtist != null && mProgramEventOfArtist.enableRating && mProgramEventOfArtist.isFinished(now, dateFormatter.getTimeZone())) {
                rateButton.setVisibility(VISIBLE);
                if (mProgramEventOfArtist.isRated) {
                    rateButton.setEnabled(false);
                    int color = ContextCompat.getColor(getContext(), R.color.icon_disabled);
                    ImageViewCompat.setImageTintList(rateButton, ColorStateList.valueOf(color));
                } else {
                    rateButton.setEnabled(true);
                    colorService.applyAccentColorOnImageView(rateButton);
                    TooltipCompat.setTooltipText(rateButton, getContext().getString(R.string.event_rate_tooltip));
                    rateButton.setOnClickListener(onRateClick());
                }
            } else {
                rateButton.setVisibility(GONE);
            }

            // calendar feature
            if (mProgramEventOfArtist != null && !mProgramEventOfArtist.hasBegun(nowProvider.get(), timeZone) && festival.alwaysShowEventHour) {
                // Shown only when the event has not begun yet and the festival's
                // alwaysShowEventHour flag is set. The icon keeps the inactive tint, since nothing
                // records whether the event was already added.
                addToCalendarButton.setVisibility(VISIBLE);
                int color = ContextCompat.getColor(getContext(), R.color.icon_inactive);
                ImageViewCompat.setImageTintList(addToCalendarButton, ColorStateList.valueOf(color));
                addToCalendarButton.setOnClickListener(onCalendarClick());
                TooltipCompat.setTooltipText(addToCalendarButton, getContext().getString(R.string.event_calendar_add_tooltip));
            } else {
                addToCalendarButton.setVisibility(GONE);
            }

            // alarm feature
            if (mProgramEventOfArtist != null && !mProgramEventOfArtist.hasBegun(nowProvider.get(), timeZone)
                    && !ScheduleUtil.isProgramSoon(mProgramEventOfArtist, festival.showEventHourDelay, timeZone)) {
                // This runs before the button is shown, so alertPlanned already matches the
                // database when the listener first fires.
                refreshAlarmIcon();
                addAlarmButton.setVisibility(VISIBLE);
                addAlarmButton.setOnClickListener(onAlarmClick());
            } else {
                addAlarmButton.setVisibility(GONE);
            }

            // The divider is hidden only when all six action views are GONE. This method never
            // makes it visible again, so a card refreshed later with actions keeps it hidden.
            if (attendTextView.getVisibility() == GONE
                    && attendButton.getVisibility() == GONE
                    && rateButton.getVisibility() == GONE
                    && buyTicketButton.getVisibility() == GONE
                    && addAlarmButton.getVisibility() == GONE
                    && addToCalendarButton.getVisibility() == GONE) {
                actionsDivider.setVisibility(GONE);
            }
        }
    }

    /**
     * Redraws the icon first as if the toggle had already succeeded, then passes the current
     * isAttending flag to the service. On success the returned event replaces the held one and no
     * further redraw happens. A null result or the error callback redraws from the unchanged held
     * event, undoing the early redraw. For example, isAttending false makes the check icon appear,
     * and a failure restores the outline icon.
     */
    private OnClickListener onAttendClick() {
        return view -> {
            // Invert the button's status as it is pressed
            refreshAttendButtonAndText(!mProgramEventOfArtist.isAttending, mProgramEventOfArtist.isFinished(nowProvider.get(), timeZone));
            attendService.toggleAttending(mProgramEventOfArtist.isAttending, mProgramEventOfArtist.id,
                    programEvent -> {
                        if (programEvent != null) {
                            mProgramEventOfArtist = programEvent;
                            showSnackBar(view.getContext().getString(R.string.event_attend_updated));
                        } else {
                            // default value if operation is not successful
                            refreshAttendButtonAndText(mProgramEventOfArtist.isAttending, mProgramEventOfArtist.isFinished(nowProvider.get(), timeZone));
                        }
                        return null;
                    },
                    () -> {
                        // default value if operation is not successful
                        refreshAttendButtonAndText(mProgramEventOfArtist.isAttending, mProgramEventOfArtist.isFinished(nowProvider.get(), timeZone));
                        return null;
                    });
        };
    }

    /**
     * Opens the event's ticket link in a custom tab coloured with the primary colours. The cast
     * throws if the card's context is not an Activity.
     */
    private OnClickListener onTicketClick() {
        return view -> UIUtils.openInChromeTab((Activity) getContext(),
                mProgramEventOfArtist.eventTicketLink,
                colorService.getColorPrimary(),
                colorService.getColorPrimaryDark());
    }

    private OnClickListener onRateClick() {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rating dialog opens with 3 stars preselected.
                openRateDialog(3.0f);
            }
        };
    }

    /**
     * The positive button's listener is replaced only after show(), because getButton has no
     * button to return before the dialog is shown. Setting the listener on the button view itself
     * also stops the automatic dismissal, so the dialog stays open until doRateListener closes it.
     */
    public void openRateDialog(float initialRating) {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        final View dialogView = inflater.inflate(R.layout.prog_event_rate_dialog_fragment, null);

        //rating bar
        final RatingBar rateRatingBar = dialogView.findViewById(R.id.prog_event_rate_dialog_rating_bar);
        colorService.applyAccentColorOnRatingBar(rateRatingBar);
        rateRatingBar.setRating(initialRating);

        //comment text
        TextInputLayout commentTextInputLayout = dialogView.findViewById(R.id.prog_event_rate_dialog_comment_layout);
        EditText commentEditText = dialogView.findViewById(R.id.prog_event_rate_dialog_comment);
        colorService.applyColorsOnTextInput(getContext(), commentTextInputLayout, commentEditText);

        // dialog
        AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.AlertDialog)
                .setView(dialogView)
                .setTitle(R.string.event_rating_dialog_title)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(doRateListener(alertDialog, dialogView));
    }

    /**
     * Reads the stars and the comment from the dialog when OK is pressed, then sends them with the
     * event id. The callback dismisses the dialog and shows the sent message whether or not an
     * event comes back. Only a non-null event triggers a full refresh, which turns the rate icon
     * grey and disabled.
     */
    private OnClickListener doRateListener(final AlertDialog alertDialog, final View dialogView) {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                final RatingBar ratingBar = dialogView.findViewById(R.id.prog_event_rate_dialog_rating_bar);
                final EditText commentEditText = dialogView.findViewById(R.id.prog_event_rate_dialog_comment);
                rateService.rate(mProgramEventOfArtist.id,
                        ratingBar.getRating(),
                        commentEditText.getText().toString(),
                        programEvent -> {
                            if (programEvent != null) {
                                mProgramEventOfArtist = programEvent;
                                // refresh so the rating button reflects the rated event
                                refresh(DateTime.now(dateFormatter.getTimeZone()));
                            }
                            alertDialog.dismiss();
                            showSnackBar(view.getContext().getString(R.string.event_rating_sent));
                            return null;
                        });
            }
        };
    }

    /**
     * Picks the icon, tint and label from the two flags. For example, attending and finished gives
     * the check icon, the accent tint and event_unattend_past, while not attending and not
     * finished gives the outline icon, the inactive tint and event_attend. The tooltip text is the
     * same in every case.
     */
    private void refreshAttendButtonAndText(boolean isAttending, boolean isFinished) {
        // default inactive drawable/string
        int drawable = R.drawable.ic_account_outline;
        int color;
        int stringId = R.string.event_attend;
        if (isAttending) {
            drawable = R.drawable.ic_account_check;
            color = colorService.getColorAccent();
            stringId = R.string.event_unattend;
        } else {
            color = ContextCompat.getColor(getContext(), R.color.icon_inactive);
        }
        if (isFinished) {
            stringId = isAttending ? R.string.event_unattend_past : R.string.event_attend_past;
        }

        attendButton.setImageResource(drawable);
        ImageViewCompat.setImageTintList(attendButton, ColorStateList.valueOf(color));
        TooltipCompat.setTooltipText(attendButton, getContext().getString(R.string.event_attend_tooltip));
        attendTextView.setText(stringId);
    }

    private OnClickListener onCalendarClick() {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                openCanAddToCalendarDialog();
            }
        };
    }

    /**
     * Asks for confirmation before calling the calendar service with the event id. The negative
     * button only closes the dialog.
     */
    public void openCanAddToCalendarDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.AlertDialog)
                .setTitle(R.string.event_calendar_dialog_title)
                .setMessage(R.string.event_calendar_dialog_message)
                .setPositiveButton(R.string.event_calendar_dialog_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        calendarService.addEventToCalendar(mProgramEventOfArtist.id);
                    }
                })
                .setNegativeButton(R.string.event_calendar_dialog_no, (dialog, whichButton) -> {
                })
                .create();
        alertDialog.show();
    }

    private OnClickListener onAlarmClick() {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branches on the value cached by the last refreshAlarmIcon call, not on a fresh
                // database read.
                if (alertPlanned) {
                    removeAlarm(getContext(), mProgramEventOfArtist);
                } else {
                    addAlarm();
                }
            }
        };
    }

    /**
     * Schedules a notification 15 minutes before the event. It then shows a long snackbar whose
     * Cancel action removes the alarm again. The final refreshAlarmIcon switches the icon to the
     * alarm-on state and sets alertPlanned, so the next click removes the alarm.
     */
    private void addAlarm() {
        // let's then set an alarm
        // default to 15 minutes pre-reminder
        alertService.setAlarmForNotification(mProgramEventOfArtist, 15);
        Snackbar snackbar = Snackbar.make(this, getContext().getString(R.string.notif_set, 15), Snackbar.LENGTH_LONG)
                .setAction(android.R.string.cancel, (view) -> {
                    alertService.removeAlarmForNotification(mProgramEventOfArtist);
                    refreshAlarmIcon();
                })
                .addCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        super.onDismissed(snackbar, event);
                        // A consecutive dismissal (replaced by another snackbar), a timeout or a
                        // programmatic dismiss keeps the alarm. Every other dismiss event falls
                        // through to the removal below.
                        if (event != DISMISS_EVENT_CONSECUTIVE
                                && event != DISMISS_EVENT_TIMEOUT
                                && event != DISMISS_EVENT_MANUAL) {
                            // dismissed by swipe or action: the alarm is removed
                            alertService.removeAlarmForNotification(mProgramEventOfArtist);
                            refreshAlarmIcon();
                        }
                    }
                });
        UIUtils.styleSnackBar(snackbar, getContext());
        snackbar.show();
        refreshAlarmIcon();
    }

    /**
     * Removes the scheduled notification, shows a confirmation, then re-reads the database so that
     * the icon and alertPlanned reflect the removal.
     */
    private void removeAlarm(Context context, ProgramEvent programEvent) {
        alertService.removeAlarmForNotification(programEvent);
        showSnackBar(context.getString(R.string.notif_unset));
        refreshAlarmIcon();
    }

    /**
     * Needs a non-null stored event, because it queries the database by the event's id. It stores
     * the answer in alertPlanned and shows either the alarm-on icon with the accent tint or the
     * add-alarm icon with the inactive tint.
     */
    private void refreshAlarmIcon() {
        int drawable;
        String tooltipText;
        int color;
        alertPlanned = databaseService.isAlertForProgramEventIdExist(mProgramEventOfArtist.id);
        if (alertPlanned) {
            drawable = R.drawable.ic_baseline_alarm_on_24;
            tooltipText = getContext().getString(R.string.event_alarm_remove_tooltip);
            color = colorService.getColorAccent();
        } else {
            drawable = R.drawable.ic_baseline_add_alarm_24;
            tooltipText = getContext().getString(R.string.event_alarm_add_tooltip);
            color = ContextCompat.getColor(getContext(), R.color.icon_inactive);
        }

        addAlarmButton.setImageResource(drawable);
        ImageViewCompat.setImageTintList(addAlarmButton, ColorStateList.valueOf(color));
        TooltipCompat.setTooltipText(addAlarmButton, tooltipText);
    }

    private void showSnackBar(String msg) {
        // The snackbar is anchored to this card and styled by the shared helper, the same as the
        // alarm snackbar.
        Snackbar snackbar = Snackbar.make(this, msg, Snackbar.LENGTH_LONG);
        UIUtils.styleSnackBar(snackbar, getContext());
        snackbar.show();
    }
}
