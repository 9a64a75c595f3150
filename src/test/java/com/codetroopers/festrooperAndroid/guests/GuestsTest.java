package com.codetroopers.festrooperAndroid.guests;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.codetroopers.festrooperAndroid.AppTestCase;
import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.activity.HomeActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GuestsTest extends AppTestCase {

    /** Picks a drawer entry as a user does: open the drawer, tap the entry, let the drawer close. */
    private static void selectDrawerItem(HomeActivity home, String title) {
        DrawerLayout drawer = home.findViewById(R.id.drawer);
        NavigationView navigation = home.findViewById(R.id.navigation_view);
        drawer.openDrawer(GravityCompat.START, false);
        idle(500);
        System.out.println("OPEN " + drawer.isDrawerOpen(GravityCompat.START) + " " + drawer.getWidth());
        Menu menu = navigation.getMenu();
        MenuItem item = null;
        for (int i = 0; i < menu.size(); i++) {
            if (title.equals(menu.getItem(i).getTitle().toString())) {
                item = menu.getItem(i);
            }
        }
        home.onNavigationItemSelected(item);
        // The closing slide is drawn frame by frame, which Robolectric does not do: end it at once.
        drawer.closeDrawer(GravityCompat.START, false);
        idle(1000);
        System.out.println("OPEN2 " + drawer.isDrawerOpen(GravityCompat.START) + " " + drawer.isDrawerVisible(GravityCompat.START));
    }

    static void dump() {
        try {
            java.lang.reflect.Method m = android.database.sqlite.SQLiteDatabase.class.getDeclaredMethod("dumpAll", android.util.Printer.class, boolean.class, boolean.class);
            m.setAccessible(true);
            m.invoke(null, (android.util.Printer) x -> System.out.println("DUMP " + x), true, false);
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Test
    public void explore() throws Exception {
        Thread w = new Thread(() -> { try { Thread.sleep(60000); } catch (InterruptedException e) { return; } dump(); });
        w.setDaemon(true); w.start();
        HomeActivity home = startHome();
        dump();
        selectDrawerItem(home, "Guests");
        System.out.println("TITLE " + home.getTitle());
        RecyclerView list = home.findViewById(R.id.artist_recyclerView);
        System.out.println("LIST " + list + " " + (list == null ? null : list.getAdapter().getItemCount()));
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) System.out.println("MENU " + menu.getItem(i).getTitle() + " " + menu.getItem(i).isVisible());
    }
}
