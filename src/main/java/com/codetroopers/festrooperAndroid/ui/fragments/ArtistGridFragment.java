/*
 * Builds the festival home screen as a two-column grid of cards, all fed from one cursor that is
 * assembled from several row sources. The cursor loader with id 0 calls getHomeCursor on its
 * background thread, and the result reaches the adapter through onLoadFinished. The loader is
 * first set up once the view exists and is restarted on each resume, so the cards follow the
 * current time. While the fragment is resumed, it listens on the bus for login and logout and then
 * rebuilds the options menu. The attendee flags decide whether the authentication service gets the
 * resume and pause calls.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent;
import com.codetroopers.festrooperAndroid.db.service.ArtistService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.db.service.ProgramService;
import com.codetroopers.festrooperAndroid.service.AuthenticationService;
import com.codetroopers.festrooperAndroid.service.FestivalService;
import com.codetroopers.festrooperAndroid.ui.adapters.HomeAdapter;
import com.codetroopers.festrooperAndroid.ui.adapters.HomeCard;
import com.codetroopers.festrooperAndroid.ui.events.LoggedInEvent;
import com.codetroopers.festrooperAndroid.ui.events.LoggedOutEvent;
import com.codetroopers.festrooperAndroid.ui.fragments.core.BaseFragment;
import com.codetroopers.festrooperAndroid.util.UIUtils;
import com.codetroopers.festrooperAndroid.util.Utils;
import com.codetroopers.festrooperAndroid.util.recyclerview.GridItemPaddingDecoration;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import hirondelle.date4j.DateTime;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

public class ArtistGridFragment extends BaseFragment
    implements LoaderManager.LoaderCallbacks<Cursor> {
  @Inject FestivalService festivalService;
  @Inject DatabaseService databaseService;
  @Inject ProgramService programService;
  @Inject ArtistService artistService;
  @Inject Provider<DateTime> nowProvider;
  @Inject AnalyticsService mAnalyticsService;
  @Inject AuthenticationService authenticationService;
  @Inject Bus bus;
  @Inject DateFormat dateFormatter;
  @Inject ApplicationFeatures applicationFeatures;

  @BindView(R.id.artist_grid)
  RecyclerView mGrid;

  @BindString(R.string.live_now)
  String strLiveNow;

  @BindString(R.string.next)
  String strNext;

  /**
   * Created in onCreateView with no cursor. It shows rows only after the loader delivers them, and
   * its item view types decide each card's span.
   */
  private HomeAdapter mAdapter;

  @Override
  public int getLayout() {
    return R.layout.artist_grid_fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs in onCreate, which comes before onCreateView and before any loader callback.
    // Every @Inject field read below is set by then.
    Application.injector().inject(this);
  }

  @Override
  public View onCreateView(
      final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    final View root = super.onCreateView(inflater, container, savedInstanceState);
    final FragmentActivity activity = getActivity();
    if (activity != null) {
      activity.setTitle(R.string.app_name);
    }
    setHasOptionsMenu(true);

    // The activity may be null here, and the adapter is still built with it. Only the title and
    // the padding decoration are skipped in that case.
    mAdapter = new HomeAdapter(activity, null);
    final GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
    // The grid has 2 columns. A card whose HomeCard type gives a rowSpan takes that many columns.
    // A view type with no HomeCard, or with a null rowSpan, takes the full span count. For
    // example, two cards with rowSpan 1 sit side by side, while a header with no rowSpan fills a
    // whole row of 2.
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        HomeCard homeCard = HomeCard.get(mAdapter.getItemViewType(position));
        Integer rowSpan = homeCard != null ? homeCard.rowSpan : null;
        return rowSpan != null ? rowSpan : layoutManager.getSpanCount();
      }
    });

    mGrid.setLayoutManager(layoutManager);
    if (activity != null) {
      mGrid.addItemDecoration(new GridItemPaddingDecoration(activity));
    }
    mGrid.setAdapter(mAdapter);

    return root;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // initLoader reuses a loader that already exists for id 0. The first onResume that follows
    // still restarts it, so a fresh home load also happens there.
    LoaderManager.getInstance(this).initLoader(0, null, this);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (isAttendeeFeature()) {
      // The authentication service's resume and pause calls are made only when an attendee feature
      // is on. The same check in onPause keeps each pair matched.
      authenticationService.onResume();
    }
    // Registration lasts only from here to onPause. Login and logout events that arrive while the
    // fragment is paused never reach it.
    bus.register(this);
    // Each resume rebuilds every card from the time given by nowProvider. This is how live and
    // next lists stay current after the app returns to the foreground.
    LoaderManager.getInstance(this).restartLoader(0, null, this);
    mAnalyticsService.trackScreen("HOME");
  }

  @Override
  public void onPause() {
    super.onPause();
    bus.unregister(this);
    if (isAttendeeFeature()) {
      authenticationService.onPause();
    }
  }

  @NonNull
  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    // requireNonNull throws if the fragment is no longer attached when the loader is created.
    return new CursorLoader(Objects.requireNonNull(getActivity())) {
      @Override
      public Cursor loadInBackground() {
        // Overriding loadInBackground means no content provider query runs. getHomeCursor and
        // every service it calls run on the loader's worker thread instead.
        return getHomeCursor();
      }
    };
  }

  @Override
  public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
    mAdapter.swapCursor(data);
  }

  @Override
  public void onLoaderReset(Loader<Cursor> loader) {
    mAdapter.swapCursor(null);
  }

  @Override
  public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
    inflater.inflate(R.menu.menu_attendee, menu);
    if (getActivity() != null) {
      // The sign-in state is passed as a lambda, so the helper reads it only when it needs it. The
      // attendee actions are added only while an activity is attached.
      UIUtils.addAttendeeActions(menu,
                                 isAttendeeFeature(),
                                 () -> authenticationService.isSignedIn());
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
    final Context context = getContext();
    if (context == null) {
      return false;
    }
    // A true result means the attendee helper handled the item. The helper may ask for the current
    // user id through the lambda.
    if (UIUtils.onAttendeeOptionsItemSelected(context, item, () -> authenticationService.getCurrentFirebaseUserId())) {
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Subscribe
  public void onLoggedIn(final LoggedInEvent event) {
    // The menu is rebuilt so that onCreateOptionsMenu runs again with the new sign-in state.
    invalidateOptionsMenu();
  }

  @Subscribe
  public void onLoggedOut(final LoggedOutEvent event) {
    invalidateOptionsMenu();
  }

  private void invalidateOptionsMenu() {
    final FragmentActivity activity = getActivity();
    if (activity != null) {
      activity.invalidateOptionsMenu();
    }
  }

  /**
   * Builds the card list in a fixed order from a single now, so every filter uses the same
   * instant. Before the festival starts, the list holds an optional countdown, then all guests,
   * then upcoming main events if there are any. After the start, today's cards are used if there
   * are any. Otherwise the list holds upcoming main events, then all guests if any artists exist,
   * then all main events. Every branch adds at least one cursor.
   */
  private Cursor getHomeCursor() {
    Timber.d("Home cards loading...");

    final DateTime now = nowProvider.get();
    final List<Cursor> cardCursors = new ArrayList<>();

    if (!festivalService.isStarted()) {
      Timber.d("Showing cards before the festival.");
      if (applicationFeatures.showCountdown) {
        cardCursors.add(getCountdownCursor());
      }

      cardCursors.add(artistService.getAllGuestsCursor());

      final List<Cursor> nextEventsCursor = getNextEventsCursor(now);
      if (nextEventsCursor != null && !nextEventsCursor.isEmpty()) {
        cardCursors.addAll(nextEventsCursor);
      }
    } else {
      final List<Cursor> todayCursors = getTodayCursors(now);
      // getTodayCursors can return an empty list when today's events have all ended. That case
      // falls through to the upcoming events just as null does.
      if (todayCursors == null || todayCursors.isEmpty()) {
        Timber.d("No events today...");

        final List<Cursor> nextEventsCursor = getNextEventsCursor(now);
        if (nextEventsCursor != null && !nextEventsCursor.isEmpty()) {
          Timber.d("Showing next main events.");
          cardCursors.addAll(nextEventsCursor);
        } else {
          Timber.d("No next events, showing all guests.");

          // There is no event left today or after
          if (artistService.containsAnyArtists()) {
            cardCursors.add(artistService.getAllGuestsCursor());
          } else {
            // This fallback lists every main event with dateIsTimeOnly set to false, so each date
            // includes its day.
            cardCursors.add(getCursorFromEvents(programService.getAllMainEvents(), false));
          }
        }
      } else {
        // There are some cards to display for today !
        Timber.d("Showing cards for today events.");
        cardCursors.addAll(todayCursors);
      }
    }
    return mergeCursors(cardCursors);
  }

  @Nullable
  private List<Cursor> getTodayCursors(final DateTime now) {
    final List<ProgramEvent> todayMainEvents = programService.getTodayMainEventsFrom(now);

    if (!todayMainEvents.isEmpty()) {
      final List<Cursor> cursors = new ArrayList<>();

      // Display currently live event
      final List<ProgramEvent> liveNowEvents = Utils.INSTANCE.filter(todayMainEvents, event -> event != null && event.isNow(now, dateFormatter.getTimeZone()));
      if (!liveNowEvents.isEmpty()) {
        // Each header row is added just before its event rows, so in the merged cursor every
        // header card comes before its own events.
        cursors.add(HomeCard.TYPE_NOW.getMatrixCursor(strLiveNow));
        cursors.add(getCursorFromEvents(liveNowEvents, true));
      }

      // Display today's events that have not begun yet
      final List<ProgramEvent> nextEvents = Utils.INSTANCE.filter(todayMainEvents, event -> event != null && !event.hasBegun(now, dateFormatter.getTimeZone()));
      if (!nextEvents.isEmpty()) {
        cursors.add(HomeCard.TYPE_NEXT.getMatrixCursor(strNext));
        cursors.add(getCursorFromEvents(nextEvents, true));
      }
      return cursors;
    } else {
      return null;
    }
  }

  @Nullable
  private List<Cursor> getNextEventsCursor(final DateTime now) {
    final List<ProgramEvent> mainEvents = programService.getMainEventsFrom(now);
    if (!mainEvents.isEmpty()) {
      // Arrays.asList returns a fixed-size list. Callers only read it through addAll.
      return Arrays.asList(
              HomeCard.TYPE_NEXT.getMatrixCursor(strNext),
              getCursorFromEvents(mainEvents, false)
      );
    } else {
      return null;
    }
  }

  private MatrixCursor getCountdownCursor() {
    // The header's text is the remaining time before the start, in milliseconds, turned into a
    // string. It is read once per load.
    return HomeCard.TYPE_COUNTDOWN.getMatrixCursor(String.valueOf(festivalService.getRemainingTimeBeforeStartInMillis()));
  }

  private Cursor getCursorFromEvents(
          final Iterable<ProgramEvent> events,
          final boolean dateIsTimeOnly) {
    // The column order must match the array in addRow. The constant 1 in is_program_event marks
    // each row as an event, and a null scene leaves event_scene null.
    final MatrixCursor eventCursor = new MatrixCursor(new String[]{
        "id", "image", "title", "is_program_event", "event_date", "event_scene", "event_start_date"
    });
    for (final ProgramEvent event : events) {
      String scene = null;
      if (event.scene != null) {
        scene = event.scene.name;
      }
      String date = getFriendlyDate(dateIsTimeOnly, event);
      eventCursor.addRow(new Object[]{event.id, event.image, event.title, 1, date, scene, event.showStartDate});
    }
    return eventCursor;
  }

  @NonNull
  private String getFriendlyDate(boolean additionallyIncludeTimeOnly, ProgramEvent event) {
    StringBuilder date = new StringBuilder();
    if (!additionallyIncludeTimeOnly) {
      date.append(event.getDayShortFormatted(dateFormatter.getTimeZone()));
      date.append(" ");
    }
    date
            .append(event.getShowStartFormatted(dateFormatter))
            .append(" > ")
            .append(event.getShowEndFormatted(dateFormatter));
    return date.toString();
  }


  private Cursor mergeCursors(List<Cursor> cursors) {
    // A single cursor is returned without a MergeCursor wrapper. The MergeCursor keeps the list
    // order, so the cards show in the order they were added.
    return cursors.size() == 1 ? cursors.get(0) : new MergeCursor(cursors.toArray(new Cursor[]{}));
  }

  private boolean isAttendeeFeature() {
    // Attendee behaviour is on if either showAttendees or loginWallEnabled is set.
    return applicationFeatures.showAttendees || applicationFeatures.loginWallEnabled;
  }
}
