/*
 * Shows a searchable, pull-to-refresh list of attendees loaded through the authentication service,
 * plus a sign-up button for signed-out users and a placeholder when nothing is shown.
 * onViewCreated wires the recycler and swipe container, then fetchAttendees stores the full result
 * in the attendees cache. updateRecyclerVisibility filters that cache by the search term and
 * either writes the matches into the adapter or shows the placeholder. Each typed term is kept in
 * mSearchTerm so that resuming and later fetches reapply it. Otto login and logout events,
 * delivered only between onResume and onPause, rebuild the menu and the sign-up button.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.attendee

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.analytics.AnalyticsService
import com.codetroopers.festrooperAndroid.core.Application
import com.codetroopers.festrooperAndroid.db.service.ColorService
import com.codetroopers.festrooperAndroid.dto.AttendeeDTO
import com.codetroopers.festrooperAndroid.service.AuthenticationService
import com.codetroopers.festrooperAndroid.ui.activity.attendee.LoginActivity
import com.codetroopers.festrooperAndroid.ui.adapters.AttendeeAdapter
import com.codetroopers.festrooperAndroid.ui.components.fastscroll.FastScrollRecyclerView
import com.codetroopers.festrooperAndroid.ui.events.LoggedInEvent
import com.codetroopers.festrooperAndroid.ui.events.LoggedOutEvent
import com.codetroopers.festrooperAndroid.util.Strings
import com.codetroopers.festrooperAndroid.util.UIUtils
import com.codetroopers.festrooperAndroid.util.recyclerview.DividerItemDecorator
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import timber.log.Timber
import javax.inject.Inject

class AttendeeListFragment : Fragment() {

    @Inject
    internal lateinit var bus: Bus

    @Inject
    internal lateinit var authenticationService: AuthenticationService

    @Inject
    internal lateinit var colorService: ColorService

    @Inject
    internal lateinit var mAnalyticsService: AnalyticsService

    /**
     * Created in onViewCreated only when a context exists; every later use is a safe call, so a
     * null adapter turns writes into no-ops.
     */
    private var mAttendeeAdapter: AttendeeAdapter? = null
    /**
     * Last text typed in the search view; null until the user types, and reset each time the view
     * is created.
     */
    private var mSearchTerm: String? = null
    /**
     * Unfiltered result of the last successful fetch; filtering always starts from this list,
     * never from the adapter's contents.
     */
    private var attendees: List<AttendeeDTO>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection must come first, because onViewCreated reads colorService and
        // authenticationService right after this.
        Application.injector().inject(this)
        mSearchTerm = null

        val rootView = inflater.inflate(R.layout.attendee_list_fragment, container, false)

        activity?.run {
            setTitle(R.string.title_list_attendee)
        }
        setHasOptionsMenu(true)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        requireView().findViewById<FastScrollRecyclerView>(R.id.attendee_recycler_view).let {
            it.setHasFixedSize(true)
            it.setFastScrollerAccentColor(colorService.colorAccent, colorService.colorAccentLight)
            activity?.run {
                it.addItemDecoration(DividerItemDecorator(this, 1))
            }
            it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The adapter starts empty; its content arrives only through writeRecycler.
            mAttendeeAdapter = context?.let { ctx ->
                AttendeeAdapter(ctx, mutableListOf(), colorService.colorAccent, colorService.colorControlHighlight)
            }
            it.adapter = mAttendeeAdapter
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.attendee_swipe_ctnr).let {
            it.setOnRefreshListener { fetchAttendees() }
            it.setColorSchemeColors(colorService.colorAccent)
        }
        // Sign-up state comes first, then visibility, which shows the placeholder while attendees
        // is still null, then the fetch, whose callback refills the list and reapplies visibility.
        refreshSignupBtn()
        updateRecyclerVisibility()
        fetchAttendees()
    }

    private fun refreshSignupBtn() {
        // Re-evaluated on view creation and after every login or logout event through
        // invalidateOptionsMenu.
        if (authenticationService.isSignedIn) {
            requireView().findViewById<Button>(R.id.attendee_list_signup_btn).visibility = View.GONE
        } else {
            requireView().findViewById<Button>(R.id.attendee_list_signup_btn).let {
                it.visibility = View.VISIBLE
                colorService.applyAccentColorOnButton(context, it)
                it.setOnClickListener {
                    context?.also {
                        LoginActivity.launch(it, true)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        authenticationService.onResume()
        // Registration is paired with unregister in onPause, so login or logout events posted
        // while paused never reach this fragment.
        bus.register(this)
        mAnalyticsService.trackScreen("ATTENDEE_LIST")
        // Reapplies the stored filter so the list matches what the search view last held.
        updateRecyclerVisibility(mSearchTerm)
    }

    override fun onPause() {
        bus.unregister(this)
        authenticationService.onPause()
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_attendee_list, menu)

        val searchMenuItem = menu.findItem(R.id.attendee_action_search)
        searchMenuItem?.run {
            createSearchOption(this)
        }
        activity?.run {
            // Sign-in state is handed to UIUtils as a lambda rather than as a fixed value.
            UIUtils.addAttendeeActions(menu, true) { authenticationService.isSignedIn }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true when UIUtils handled the item, otherwise defers to the default handling;
        // with no context the item is reported as unhandled.
        return context?.run {
            if (UIUtils.onAttendeeOptionsItemSelected(
                    this,
                    item,
                    { authenticationService.currentFirebaseUserId }
                )) true else super.onOptionsItemSelected(item)
        } ?: false
    }

    @Subscribe
    internal fun onLoggedIn(loggedInEvent: LoggedInEvent) {
        invalidateOptionsMenu()
    }

    @Subscribe
    internal fun onLoggedOut(loggedOutEvent: LoggedOutEvent) {
        invalidateOptionsMenu()
    }

    /**
     * Rebuilds the activity's menu so attendee actions follow the new sign-in state, then syncs
     * the sign-up button.
     */
    private fun invalidateOptionsMenu() {
        activity?.also {
            it.invalidateOptionsMenu()
        }
        refreshSignupBtn()
    }

    /**
     * Retrieve all Attendees and fill theirs list
     */
    private fun fetchAttendees() {
        // The spinner shows while the request runs; both the success and failure callbacks clear
        // it.
        requireView().findViewById<SwipeRefreshLayout>(R.id.attendee_swipe_ctnr).isRefreshing = true
        authenticationService.getAttendees(
            {
                // writeRecycler first loads the full list, then updateRecyclerVisibility replaces
                // it with the filtered subset when matches exist.
                attendees = it
                writeRecycler(attendees)
                // Called with the current term, so a completed fetch keeps any active filter.
                updateRecyclerVisibility(mSearchTerm)
                requireView().findViewById<SwipeRefreshLayout>(R.id.attendee_swipe_ctnr).isRefreshing = false
            },
            {
                // On failure the cached attendees and the adapter content stay as they were.
                Timber.e(it)
                requireView().findViewById<SwipeRefreshLayout>(R.id.attendee_swipe_ctnr).isRefreshing = false
            })
    }

    /**
     * Helper to chain [AttendeeAdapter#clear()] and [AttendeeAdapter#addAll(Collection)].
     *
     * @param visibleAttendees
     */
    private fun writeRecycler(visibleAttendees: List<AttendeeDTO>?) {
        // Clearing runs even for a null list, so passing null empties the adapter.
        mAttendeeAdapter?.clear()
        visibleAttendees?.also {
            mAttendeeAdapter?.addAll(it)
        }
    }

    private fun createSearchOption(menuItem: MenuItem) {
        val searchView = menuItem.actionView as SearchView
        searchView.run {
            // Lets the expanded search view use the whole toolbar width.
            maxWidth = Integer.MAX_VALUE
            queryHint = getString(R.string.general_search)

            val searchEditView = findViewById<EditText>(R.id.search_src_text)
            searchEditView.setHintTextColor(this@AttendeeListFragment.resources.getColor(android.R.color.white))
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on each keystroke.
                return false
            }

            // Every keystroke refilters; typing "an" keeps attendees with any text field
            // containing "an", ignoring case.
            override fun onQueryTextChange(s: String): Boolean {
                mSearchTerm = s
                updateRecyclerVisibility(s)
                return true
            }
        })
    }

    /**
     * The default null means no filter.
     */
    private fun updateRecyclerVisibility(searchTerm: String? = null) {
        val visibleAttendees = attendees
            ?.filter { searchTerm == null || matches(it, searchTerm) }
        // Pull-to-refresh stays enabled only while Strings.isEmpty accepts the term, so an active
        // filter blocks refreshing.
        requireView().findViewById<SwipeRefreshLayout>(R.id.attendee_swipe_ctnr).isEnabled = Strings.isEmpty(searchTerm)
        // The placeholder appears both before any fetch succeeds and when no attendee matches. The
        // adapter keeps its old items, but the recycler is hidden.
        if (visibleAttendees.isNullOrEmpty()) {
            requireView().findViewById<ImageView>(R.id.attendee_no_attendee_img)
                .imageTintList = ColorStateList.valueOf(colorService.colorAccent)
            requireView().findViewById<LinearLayout>(R.id.attendee_no_attendee_ctnr).visibility = View.VISIBLE
            requireView().findViewById<FastScrollRecyclerView>(R.id.attendee_recycler_view).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.attendee_no_attendee_ctnr).visibility = View.INVISIBLE
            // The adapter now holds only the matching subset, not the whole cache.
            writeRecycler(visibleAttendees)
            requireView().findViewById<FastScrollRecyclerView>(R.id.attendee_recycler_view).visibility = View.VISIBLE
        }
    }

    /**
     * A case-insensitive substring match over seven text fields, where null fields never match;
     * "DUP" matches a lastName of "Dupont".
     */
    private fun matches(attendee: AttendeeDTO, searchTerm: String): Boolean {
        return attendee.email?.contains(searchTerm, true) == true
                || attendee.firstName?.contains(searchTerm, true) == true
                || attendee.lastName?.contains(searchTerm, true) == true
                || attendee.office?.contains(searchTerm, true) == true
                || attendee.company?.contains(searchTerm, true) == true
                || attendee.phone?.contains(searchTerm, true) == true
                || attendee.description?.contains(searchTerm, true) == true
    }

}
