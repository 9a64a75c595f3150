/*
 * Drives the app from its launcher intent and checks where the splash sends it. Once the bundled
 * festival is imported, the splash must route to Home, and Home must show its drawer menu and a
 * filled card grid. A second test checks that the fragment back stack keeps its depth when the
 * drawer is opened and closed after Back. Both tests use launch, startHome, startActivity, pick
 * and idle from the shared base class.
 */
package com.codetroopers.festrooperAndroid;

import android.content.Intent;
import android.view.Menu;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.ui.activity.HomeActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestCase {

    @Test
    public void launchImportsTheBundledFestivalAndOpensHomeWithItsMenu() throws Exception {
        Intent next = launch(launcherIntent());
        assertNotNull("the splash routes on once the festival is imported", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Festival Lumières du Canal", Application.injector().getFestival().name);

        HomeActivity home = startActivity(next);
        Menu menu = ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
        // Exact count of drawer entries, so adding or removing any menu item breaks this
        // assertion.
        assertEquals(20, menu.size());
        assertEquals("Home", menu.getItem(0).getTitle().toString());
        assertEquals("Line-up", menu.getItem(1).getTitle().toString());

        RecyclerView cards = home.findViewById(R.id.artist_grid);
        // More than six cards shows that the grid holds festival content and not only a fixed set
        // of tiles.
        assertTrue("the home cards are filled from the festival", cards.getAdapter().getItemCount() > 6);
    }

    /** Rule: back re-checks the shown page's drawer entry; opening and closing the drawer then adds no page. */
    @Test
    public void afterBackOpeningAndClosingTheDrawerKeepsThePageStack() throws Exception {
        HomeActivity home = startHome();
        pick(home, "Line-up");
        pick(home, "Partners");
        home.onBackPressed();
        idle(300);
        // Takes the depth after Back, so the drawer round trip below is compared with the
        // post-Back state rather than with the two picks.
        int pages = home.getSupportFragmentManager().getBackStackEntryCount();

        DrawerLayout drawer = home.findViewById(R.id.drawer);
        // Passing false opens and closes the drawer without animation, so the idles only need to
        // let the drawer listeners run.
        drawer.openDrawer(GravityCompat.START, false);
        idle(300);
        drawer.closeDrawer(GravityCompat.START, false);
        idle(500);
        assertEquals(pages, home.getSupportFragmentManager().getBackStackEntryCount());
    }
}
