/*
 * Runs the app's main screen: a navigation drawer whose menu is rebuilt from stored drawer items,
 * and one content container whose fragment changes as entries are picked. Picking an entry only
 * records its id in mCurrentMenuItem and sets mCurrentMenuItemChanged; the swap happens in
 * onDrawerClosed through displaySelectedFragment. That method either replaces the container
 * fragment, tagging it and its back-stack entry with the drawer item's back-stack tag, or opens
 * another activity or a browser tab. Intents carrying "fragment_to_display" jump straight to an
 * entry, while back navigation and onResume map the visible fragment's tag back to a checked menu
 * item. The event bus is registered only between onResume and onPause, so menu refreshes and
 * logout handling arrive only while the activity is in the foreground.
 */
package com.codetroopers.festrooperAndroid.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.core.ForApplication;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationConfig;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.entities.drawer.DrawerItem;
import com.codetroopers.festrooperAndroid.db.entities.drawer.DrawerItemType;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.db.service.DrawerItemService;
import com.codetroopers.festrooperAndroid.service.FestivalService;
import com.codetroopers.festrooperAndroid.service.RoutingService;
import com.codetroopers.festrooperAndroid.ui.activity.core.BasePlayerActivity;
import com.codetroopers.festrooperAndroid.ui.activity.devMode.DebugModeActivity;
import com.codetroopers.festrooperAndroid.ui.components.fontawesome.FontAwesomeIconDrawable;
import com.codetroopers.festrooperAndroid.ui.events.LoggedOutEvent;
import com.codetroopers.festrooperAndroid.ui.events.UpdateDataEvent;
import com.codetroopers.festrooperAndroid.ui.fragments.AboutFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.ArtistGridFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.ArtistListFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.ExhibitorListFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.InfoPratiqueListFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.NotificationListFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.SponsorFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.attendee.AttendeeListFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.gallery.GalleryDetailActivity;
import com.codetroopers.festrooperAndroid.ui.fragments.gallery.GalleryListFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.map.MapFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.schedule.ScheduleTabbedMainFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.social.SocialMediaFragment;
import com.codetroopers.festrooperAndroid.util.AnimationUtils;
import com.codetroopers.festrooperAndroid.util.AvailableFonts;
import com.codetroopers.festrooperAndroid.util.IntentUtils;
import com.codetroopers.festrooperAndroid.util.Strings;
import com.codetroopers.festrooperAndroid.util.UIUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fernandocejas.arrow.collections.Lists;
import com.google.android.material.navigation.NavigationView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import icepick.Icepick;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class HomeActivity extends BasePlayerActivity implements DrawerLayout.DrawerListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Request code handed to the location dialog and matched in onRequestPermissionsResult; any
     * other code is ignored there.
     */
    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;
    @ForApplication
    @Inject
    Context appContext;
    @Inject
    FestivalService festivalService;
    @Inject
    AnalyticsService mAnalyticsService;
    @Inject
    Bus bus;
    @Inject
    ApplicationConfig applicationConfig;
    @Inject
    ApplicationFeatures applicationFeatures;
    @Inject
    RoutingService routingService;
    @Inject
    DatabaseService mDatabaseService;
    @Inject
    ColorService colorService;
    @Inject
    DrawerItemService drawerItemService;
    @BindView(R.id.drawer)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.navigation_view)
    NavigationView mNavigationView;
    @BindView(R.id.navigation_view_footer_advertisement)
    SimpleDraweeView mNavigationViewAdvertisementImageView;
    /**
     * Menu item id of the selected drawer entry, also used as the key into drawerItems; Icepick
     * saves and restores it.
     */
    int mCurrentMenuItem;
    /**
     * True once a different entry has been picked but its screen not yet shown; onDrawerClosed
     * acts on it and clears it.
     */
    boolean mCurrentMenuItemChanged;
    /**
     * Loaded by initMenuEntriesFromData, which must run before displaySelectedFragment or
     * selectMenuItemByFragmentTag, since both read it without a null check.
     */
    private Map<Integer, DrawerItem> drawerItems;
    /**
     * Created in setupNavDrawer; the drawer listener methods, onPostCreate, onConfigurationChanged
     * and onOptionsItemSelected all forward to it.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * With no "fragment_to_display" extra, a fresh activity falls back to the HOME entry and
     * onNewIntent ignores the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * extras may be null; each pair becomes a string extra, which displaySelectedFragment later
     * reads as "social_tab_to_show" or "gallery_item".
     */
    public static void start(Context context, int fragmentId, Map<String, String> extras) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("fragment_to_display", fragmentId);

        if (extras != null) {
            for (Map.Entry<String, String> e : extras.entrySet()) {
                intent.putExtra(e.getKey(), e.getValue());
            }
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.home_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the first use of colorService and the other injected fields.
        Application.injector().inject(this);
        colorService.applyPrimaryColorOnActivity(this);
        // The config read here may be null; setupNavDrawer then shows the placeholder poster and
        // hides the advertisement.
        setupNavDrawer(mDatabaseService.getApplicationConfig());
        if (savedInstanceState != null) {
            // Only the two menu fields come back from the bundle; drawerItems is not saved, so the
            // menu and its map are rebuilt right after.
            Icepick.restoreInstanceState(this, savedInstanceState);
            initMenuEntriesFromData(null);
        } else {
            // Passing null skips the refresh at the end of initMenuEntriesFromData, because
            // refreshMenuState runs at the end of onCreate anyway.
            initMenuEntriesFromData(null);
            // On a fresh start the home grid is pushed first, with animation, so it sits at the
            // bottom of the back stack under the requested entry.
            replaceFragmentPage(getSupportFragmentManager(), new ArtistGridFragment(), DrawerItemType.HOME.getBackStackTag(), true);
            // Missing extra means the HOME menu item id.
            mCurrentMenuItem = getIntent().getIntExtra("fragment_to_display", DrawerItemType.HOME.getMenuItemId());
            displaySelectedFragment(getIntent());
        }
        // Checks the menu item matching mCurrentMenuItem, whether it was restored or read from the
        // intent.
        refreshMenuState();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents without the extra change nothing; with it, the entry is shown at once rather
        // than waiting for the drawer to close.
        if (intent.hasExtra("fragment_to_display")) {
            mCurrentMenuItem = intent.getIntExtra("fragment_to_display", DrawerItemType.HOME.getMenuItemId());
            displaySelectedFragment(intent);
            refreshMenuState();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes mCurrentMenuItem and mCurrentMenuItemChanged through the Icepick companion class.
        Icepick.saveInstanceState(this, outState);
    }

    private void setupNavDrawer(ApplicationConfig config) {
        // The activity itself is the drawer listener, so each DrawerListener callback below
        // forwards to the toggle by hand.
        mDrawerLayout.addDrawerListener(this);
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerToggle.syncState();
        mNavigationView.setNavigationItemSelectedListener(this);

        // Assumes the first header view in the layout is a SimpleDraweeView; the cast fails
        // otherwise.
        SimpleDraweeView headerDraweeView = (SimpleDraweeView) mNavigationView.getHeaderView(0);
        // A missing config or empty image path passes a null URL, leaving the poster placeholder.
        if (config != null && Strings.isNotEmpty(config.festivalMainImage)) {
            UIUtils.setZoomedDraweeViewImage(appContext, config.festivalMainImage, headerDraweeView, R.drawable.poster);
        } else {
            UIUtils.setZoomedDraweeViewImage(appContext, null, headerDraweeView, R.drawable.poster);
        }

        // Drawer advertisement
        if (config != null && config.features != null && config.features.showDrawerBottomAdvertisement && Strings.isNotEmpty(config
                .drawerAdImage)) {
            // Reached only when config, its features, the showDrawerBottomAdvertisement flag and a
            // non-empty drawerAdImage are all present.
            UIUtils.setZoomedDraweeViewImage(appContext, config.drawerAdImage, mNavigationViewAdvertisementImageView, R.drawable
                    .drawer_ad);
            mNavigationViewAdvertisementImageView.setVisibility(View.VISIBLE);
            // The link is read at click time; an empty link makes the click do nothing and records
            // no analytics event.
            mNavigationViewAdvertisementImageView.setOnClickListener(v -> {
                String drawerAdLink = config.drawerAdLink;
                if (!TextUtils.isEmpty(drawerAdLink)) {
                    mAnalyticsService.trackEvent("MENU_AD", "CLICK");
                    IntentUtils.goToUrlIntent(this, drawerAdLink);
                }
            });
        } else {
            // GONE rather than INVISIBLE, so the hidden advertisement takes no space in the
            // drawer.
            mNavigationViewAdvertisementImageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Synced again after the drawer's saved state is restored, so the indicator matches an
        // open or closed drawer.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Order matters: an open drawer is closed first, and home on top finishes the activity
        // instead of popping, since home is the bottom entry and popping it would leave the
        // container empty.
        if (mDrawerLayout.isDrawerOpen(mNavigationView)) {
            mDrawerLayout.closeDrawers();
        } else if (DrawerItemType.HOME.getBackStackTag().equals(getCurrentFragmentTag())) {
            finish();
        } else if (getSupportFragmentManager().popBackStackImmediate()) {
            // Back in the switch fragment stack
            selectMenuItemByFragmentTag(getCurrentFragmentTag());
        } else {
            // Nothing was left to pop, so the activity finishes.
            supportFinishAfterTransition();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks the menu item for whatever fragment is visible, for example after returning
        // from a launched activity.
        selectMenuItemByFragmentTag(getCurrentFragmentTag());
        bus.register(this);
    }

    @Override
    protected void onPause() {
        // Unregisters before super.onPause, mirroring onResume, so no event is delivered to a
        // paused activity.
        bus.unregister(this);
        super.onPause();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        mDrawerToggle.onDrawerSlide(drawerView, slideOffset);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Keeps a soft keyboard from covering the drawer.
        UIUtils.hideKeyboard(this);
        mDrawerToggle.onDrawerOpened(drawerView);
        mAnalyticsService.trackEvent("MENU", "OPEN");
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        mDrawerToggle.onDrawerClosed(drawerView);
        mAnalyticsService.trackEvent("MENU", "CLOSE");
        // Showing the new screen is deferred to here so the swap happens after the drawer has slid
        // shut; re-picking the current entry leaves the flag false and nothing is replaced.
        if (mCurrentMenuItemChanged) {
            displaySelectedFragment(null);
            mCurrentMenuItemChanged = false;
        }
    }

    /**
     * Resolves mCurrentMenuItem through drawerItems, falling back to the home item, then switches
     * on its type. Screen types first reuse a fragment already registered under the item's
     * back-stack tag and only build a new one when none exists. Launch types (EVENT_DETAIL,
     * TICKETING, CASHLESS, PRACTICAL_INFO, GUEST, WEBVIEW, GALLERY_ITEM, DEBUG) leave
     * fragmentToDisplay null, so the container is untouched. intent is null when called from
     * onDrawerClosed, and then no extras are read.
     */
    private void displaySelectedFragment(Intent intent) {
        String tag = null;
        // Attach fragment actions to the corresponding main entries
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Default drawer item
        DrawerItem currentMenuItem = drawerItems.get(mCurrentMenuItem);
        if (currentMenuItem == null) {
            // If for any reason we could not identify the current page, we fallback to home
            currentMenuItem = drawerItemService.getHomeDrawerItem();
        }

        Fragment fragmentToDisplay = null;
        switch (currentMenuItem.type) {
            case EVENT_DETAIL:
                FestivalActivity.start(this);
                break;
            case TICKETING:
                mAnalyticsService.trackScreen("TICKETING");
                UIUtils.openInChromeTab(this, currentMenuItem.target, colorService.getColorPrimary(), colorService
                        .getColorPrimaryDark());
                break;
            case CASHLESS:
                mAnalyticsService.trackScreen("CASHLESS");
                UIUtils.openInChromeTab(this, currentMenuItem.target, colorService.getColorPrimary(), colorService
                        .getColorPrimaryDark());
                break;
            case GUEST_LIST:
                // target holds names joined by ", "; for example "A, B" becomes the list [A, B]. A
                // null target passes only the label.
                fragmentToDisplay = fragmentManager.findFragmentByTag(currentMenuItem.getBackStackTag());
                if (null == fragmentToDisplay) {
                    if (null != currentMenuItem.target) {
                        fragmentToDisplay = ArtistListFragment.newInstance(Lists.newArrayList(currentMenuItem.target.split(", ")),
                                currentMenuItem.label);
                    } else {
                        fragmentToDisplay = ArtistListFragment.newInstance(currentMenuItem.label);
                    }
                    Bundle bundle;
                    // Keeps any arguments newInstance already set and adds the drawer item id to
                    // them.
                    if (fragmentToDisplay.getArguments() != null) {
                        bundle = fragmentToDisplay.getArguments();
                    } else {
                        bundle = new Bundle();
                    }
                    bundle.putString("drawer_item_id", currentMenuItem.id);
                    fragmentToDisplay.setArguments(bundle);
                }
                break;
            case ATTENDEES:
                fragmentToDisplay = fragmentManager.findFragmentByTag(currentMenuItem.getBackStackTag());
                if (null == fragmentToDisplay) {
                    fragmentToDisplay = new AttendeeListFragment();
                }
                break;
            case SPONSOR_LIST:
                fragmentToDisplay = fragmentManager.findFragmentByTag(currentMenuItem.getBackStackTag());
                if (null == fragmentToDisplay) {
                    fragmentToDisplay = new SponsorFragment();
                }
                break;
            case PRACTICAL_INFO_LIST:
                fragmentToDisplay = fragmentManager.findFragmentByTag(currentMenuItem.getBackStackTag());
                if (null == fragmentToDisplay) {
                    fragmentToDisplay = new InfoPratiqueListFragment();
                }
                break;
            case PRACTICAL_INFO:
                InfoPratiqueDetailActivity.start(this, currentMenuItem.target);
                break;
            case ABOUT:
                fragmentToDisplay = fragmentManager.findFragmentByTag(currentMenuItem.getBackStackTag());
                if (null == fragmentToDisplay) {
                    fragmentToDisplay = new AboutFragment();
                }
                break;
            case NOTIFICATIONS:
                fragmentToDisplay = fragmentManager.findFragmentByTag(currentMenuItem.getBackStackTag());
                if (null == fragmentToDisplay) {
                    fragmentToDisplay = new NotificationListFragment();
                }
                break;
            case SOCIAL_NETWORK:
                fragmentToDisplay = fragmentManager.findFragmentByTag(currentMenuItem.getBackStackTag());
                if (fragmentToDisplay == null) {
                    // The requested tab applies only when the fragment is first created; a reused
                    // fragment keeps its own tab.
                    fragmentToDisplay = SocialMediaFragment.newInstance((intent == null ? null : intent.getStringExtra
                            ("social_tab_to_show")));
                }
                break;
            case MAP:
                fragmentToDisplay = fragmentManager.findFragmentByTag(currentMenuItem.getBackStackTag());
                if (null == fragmentToDisplay) {
                    fragmentToDisplay = MapFragment.newInstance(currentMenuItem.label);
                }
                break;
            case PROGRAM:
                fragmentToDisplay = fragmentManager.findFragmentByTag(currentMenuItem.getBackStackTag());
                if (fragmentToDisplay == null) {
                    fragmentToDisplay = new ScheduleTabbedMainFragment();
                    Bundle bundle = new Bundle();
                    // PROGRAM passes its target as the program id, while PROGRAMS_MERGED below
                    // passes only the drawer item id.
                    bundle.putString("PROGRAM_ID", currentMenuItem.target);
                    bundle.putString("drawer_item_id", currentMenuItem.id);
                    fragmentToDisplay.setArguments(bundle);
                }
                break;
            case PROGRAMS_MERGED:
                fragmentToDisplay = fragmentManager.findFragmentByTag(currentMenuItem.getBackStackTag());
                if (fragmentToDisplay == null) {
                    fragmentToDisplay = new ScheduleTabbedMainFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("drawer_item_id", currentMenuItem.id);
                    fragmentToDisplay.setArguments(bundle);
                }
                break;
            case GUEST:
                ArtistDetailActivity.start(this, currentMenuItem.target);
                break;
            case WEBVIEW:
                UIUtils.openInChromeTab(this, currentMenuItem.target, colorService.getColorPrimary(), colorService
                        .getColorPrimaryDark());
                break;
            case GALLERY:
                fragmentToDisplay = fragmentManager.findFragmentByTag(currentMenuItem.getBackStackTag());
                if (null == fragmentToDisplay) {
                    // As with the social tab, the requested gallery item is used only for a newly
                    // built fragment.
                    String galleryItemToShow = intent == null ? null : intent.getStringExtra("gallery_item");
                    fragmentToDisplay = GalleryListFragment.newInstance(currentMenuItem.label, currentMenuItem.target, galleryItemToShow);
                }
                break;
            case GALLERY_ITEM:
                startActivity(GalleryDetailActivity.getStartIntent(this, currentMenuItem.target));
                break;
            case EXHIBITOR_LIST:
                fragmentToDisplay = fragmentManager.findFragmentByTag(currentMenuItem.getBackStackTag());
                if (fragmentToDisplay == null ) {
                    // A null target builds no fragment, so this entry leaves the current screen in
                    // place.
                    if (currentMenuItem.target != null){
                        String[] categories = currentMenuItem.target.split(", ");
                        fragmentToDisplay = ExhibitorListFragment.Companion.newInstance(categories,currentMenuItem.label, currentMenuItem.id);
                    }
                }
                break;
            case DEBUG:
                DebugModeActivity.Companion.launch(this);
                break;
            default:
                // Covers HOME and every type not listed above.
                fragmentToDisplay = fragmentManager.findFragmentByTag(currentMenuItem.getBackStackTag());
                if (null == fragmentToDisplay) {
                    fragmentToDisplay = new ArtistGridFragment();
                }
        }

        // The same tag names both the fragment and its back-stack entry, which
        // getCurrentFragmentTag and onBackPressed rely on; no animation here.
        if (fragmentToDisplay != null) {
            tag = currentMenuItem.getBackStackTag();
            replaceFragmentPage(fragmentManager, fragmentToDisplay, tag, false);
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        mDrawerToggle.onDrawerStateChanged(newState);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Checks to see which item was being clicked and perform appropriate action
        if (menuItem.getItemId() == mCurrentMenuItem) {
            // Re-picking the shown entry clears the flag so closing the drawer replaces nothing.
            mCurrentMenuItemChanged = false;
        } else {
            selectNewMenuItem(menuItem);
        }
        mDrawerLayout.closeDrawers();
        // Returning false leaves the checked state to selectNewMenuItem rather than to
        // NavigationView.
        return false;
    }

    private void selectNewMenuItem(MenuItem menuItem) {
        // Unchecks the previous item, checks the new one, records its id and raises the flag;
        // picking the already-checked item changes nothing.
        MenuItem currentMenuItem = getCurrentMenuItem();
        if (currentMenuItem == null || menuItem.getItemId() != currentMenuItem.getItemId()) {
            if (currentMenuItem != null) {
                currentMenuItem.setChecked(false);
            }
            mCurrentMenuItemChanged = true;
            menuItem.setCheckable(true);
            menuItem.setChecked(true);
            mCurrentMenuItem = menuItem.getItemId();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toggle gets the first chance at the home button; the explicit android.R.id.home case
        // opens the drawer when the toggle does not consume it.
        if (mDrawerToggle.onOptionsItemSelected(menuItem)) {
            return true;
        }

        switch (menuItem.getItemId()) {
            case android.R.id.home:
                mDrawerLayout.openDrawer(GravityCompat.START);
                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_COARSE_LOCATION) {
            // An interrupted request delivers no results
            if (grantResults.length == 0) {
                // An interrupted request delivers empty arrays, so there is nothing to read.
                return;
            }
            // Only one permission is requested with this code, so only the first result is
            // checked.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Timber.d("coarse location permission granted");
            } else {
                UIUtils.showNoLocationAccessDialog(this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recreates the activity only when the debug-mode screen returns RESULT_OK, so it rebuilds
        // from scratch.
        if (requestCode == DebugModeActivity.DEV_MODE_REQUEST_CODE && resultCode == RESULT_OK) {
            recreate();
        }
    }

    /**
     * animate is a boxed Boolean and is unboxed in the if below; callers pass true or false.
     */
    private void replaceFragmentPage(FragmentManager fragmentManager, Fragment fragment, String tag, Boolean animate) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (animate) {
            AnimationUtils.addTransitionAnimation(transaction);
        }
        transaction.replace(R.id.main_fragment, fragment, tag);
        // Each call adds one back-stack entry named by the tag, so Back undoes one screen change
        // at a time; commit runs asynchronously.
        transaction.addToBackStack(tag).commit();
    }

    private void selectMenuItemByFragmentTag(String tag) {
        // A null tag, meaning an empty container, leaves the selection as it is.
        if (tag == null) {
            return;
        }

        Integer menuItemResId = null;
        // Takes the first drawer item whose tag matches; with no match the id stays null and
        // findItem falls back to HOME.
        for (DrawerItem drawerItem : drawerItems.values()) {
            String itemTag = drawerItem.getBackStackTag();
            if (tag.equals(itemTag)) {
                menuItemResId = drawerItem.getMenuItemId();
                break;
            }
        }

        selectNewMenuItem(findItem(menuItemResId));
        // Syncing to a fragment already on screen must not make the next drawer close display it
        // again.
        mCurrentMenuItemChanged = false;
    }

    private MenuItem findItem(Integer menuItemResId) {
        Menu menu = mNavigationView.getMenu();
        // A null id or an id missing from the menu falls back to the HOME item.
        MenuItem menuItem = menuItemResId == null ? null : menu.findItem(menuItemResId);
        if (menuItem == null) {
            menuItem = menu.findItem(DrawerItemType.HOME.getMenuItemId());
        }
        return menuItem;
    }

    private String getCurrentFragmentTag() {
        // The tag of whatever fragment currently fills the container, or null when it is empty.
        Fragment mainFragment = getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        return mainFragment != null ? mainFragment.getTag() : null;
    }

    @Subscribe
    public void initMenuEntriesFromData(UpdateDataEvent updateDataEvent) {
        // Guards against a call before the navigation view is bound.
        if (mNavigationView == null) {
            return;
        }

        // The menu is cleared and the static menu re-inflated before the drawer items are
        // appended, so repeated refreshes do not duplicate entries.
        Timber.d("Clear and refresh Menu");
        // clear menu
        mNavigationView.getMenu().clear();
        // initialize using the inflater
        mNavigationView.inflateMenu(R.menu.navigation_view_menu);

        Menu menu = mNavigationView.getMenu();

        // Colors
        colorService.applyColorOnNavigationView(this, mNavigationView);

        // An unknown or missing menu font name leaves the default text appearance.
        AvailableFonts font = AvailableFonts.byName(applicationConfig.menuFont);
        if (font != null) {
            mNavigationView.setItemTextAppearance(font.getStyle());
        }

        // Replaces the map that displaySelectedFragment and selectMenuItemByFragmentTag read.
        drawerItems = drawerItemService.getDrawerItems();

        for (DrawerItem item : drawerItems.values()) {
            // item.order sets each entry's position; its menu item id is the one later matched
            // against mCurrentMenuItem.
            menu.add(Menu.NONE, item.getMenuItemId(), item.order, item.label);
            // Without an icon name the type's default icon is used; otherwise a FontAwesome glyph
            // tinted with the menu foreground color.
            if (item.icon == null) {
                menu.findItem(item.getMenuItemId()).setIcon(item.type.getDefaultIcon());
            } else {
                FontAwesomeIconDrawable d = new FontAwesomeIconDrawable(this, item.icon);
                d.color(colorService.getColorMenuForeground());
                menu.findItem(item.getMenuItemId()).setIcon(d);
            }
        }

        mNavigationView.invalidate();

        // Only bus events re-check the current entry, since clearing the menu dropped its checked
        // state; onCreate checks it itself.
        if (updateDataEvent != null) {
            refreshMenuState();
            invalidateOptionsMenu();
        }
    }

    @Subscribe
    public void onLoggedOut(LoggedOutEvent loggedOutEvent) {
        // With the login wall on, the user is routed away and this screen closes; otherwise only
        // the options menu is rebuilt.
        if (applicationFeatures.loginWallEnabled) {
            // Redirect immediately
            routingService.initialRedirect(getIntent(), this);
            finish();
        } else {
            // Only update menu items
            invalidateOptionsMenu();
        }
    }

    /**
     * Checks the current item but never unchecks others; a missing id is ignored.
     */
    private void refreshMenuState() {
        MenuItem currentMenuItem = getCurrentMenuItem();
        if (currentMenuItem != null) {
            currentMenuItem.setCheckable(true);
            currentMenuItem.setChecked(true);
        }
    }

    private MenuItem getCurrentMenuItem() {
        // Null when no menu item has the stored id.
        return mNavigationView.getMenu().findItem(mCurrentMenuItem);
    }

    private void verifyMarshmallowPermissions() {
        // Runtime permission checks exist only from API 23; older versions are not checked here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                UIUtils.showGrantLocationAccessDialog(this, PERMISSION_REQUEST_COARSE_LOCATION);
            }
        }
    }
}
