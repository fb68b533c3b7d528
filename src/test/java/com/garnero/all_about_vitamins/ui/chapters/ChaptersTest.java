/*
 * Robolectric tests on SDK 35 for the vitamins, minerals and nutrition chapter lists opened from
 * the drawer, the About page, and an unknown category. A tapped row opens a dialog whose WebView
 * loads an asset page; lastDialogUrl finds that WebView with the depth-first find helper.
 * MainActivity.currentCategory is static state that picks the chapter set, so tearDown restores
 * "vit" to keep one test's value from leaking into the next.
 */
package com.garnero.all_about_vitamins.ui.chapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.all_about_vitamins.MainActivity;
import com.garnero.all_about_vitamins.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ChaptersTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // A new, fully set-up activity for each test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        MainActivity.currentCategory = "vit";
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView openFromDrawer(int item) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view_chapters);
        // An exact 480 by 4000 measure followed by layout makes the RecyclerView create holders
        // for the positions tested, down to position 15 of the 16 nutrition rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** The first view of the given type under view that passes match, depth first. */
    private static <T extends View> T find(View view, Class<T> type, Predicate<T> match) {
        // The view itself is tested before its children, so an outer match wins over a nested one.
        // The method returns null when nothing under the view matches.
        if (type.isInstance(view) && match.test(type.cast(view))) {
            return type.cast(view);
        }
        // The loop condition repeats the instanceof check, so leaf views skip the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView findText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text with spans still matches
        // on its characters.
        return find(view, TextView.class, t -> text.contentEquals(t.getText()));
    }

    private static String lastDialogUrl() {
        // Searches the latest dialog's decor view and takes the first WebView found.
        WebView page = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class, w -> true);
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void vitaminsListsItsChaptersWithIconsAndATapShowsThePage() {
        RecyclerView list = openFromDrawer(R.id.vitamins);

        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("Vitamins", activity.getSupportActionBar().getTitle().toString());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertNotNull(findText(row, "Vitamin A"));
        assertNotNull(((ImageView) row.findViewById(R.id.chapter_icon)).getDrawable());

        // Position 1 loads vitch2.html; later, nutrition position 15 loads nutch16.html.
        row.performClick();
        idle();
        assertEquals("file:///android_asset/vit/vitch2.html", lastDialogUrl());
    }

    @Test
    public void aboutShowsTheVersion() {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.about, 0);
        idle();

        assertNotNull(findText(activity.findViewById(R.id.nav_host_fragment), "3.2.18"));
        assertEquals("About", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void eachCategoryListsItsOwnChaptersUnderItsTitle() {
        // The vitamins list is opened first so that switching to minerals checks that the list is
        // replaced with the other category's chapters.
        openFromDrawer(R.id.vitamins);

        RecyclerView list = openFromDrawer(R.id.minerals);
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("Body Minerals", activity.getSupportActionBar().getTitle().toString());
        assertNotNull(findText(list.findViewHolderForAdapterPosition(12).itemView, "Zinc"));

        list = openFromDrawer(R.id.nutrition);
        assertEquals(16, list.getAdapter().getItemCount());
        assertEquals("Nutrition", activity.getSupportActionBar().getTitle().toString());
        list.findViewHolderForAdapterPosition(15).itemView.performClick();
        idle();
        assertEquals("file:///android_asset/nut/nutch16.html", lastDialogUrl());
    }

    @Test
    public void anUnknownCategoryLeavesTheListEmpty() {
        // Navigating straight to the chapters destination with a category that has no chapter set
        // leaves the list with no adapter.
        MainActivity.currentCategory = "xyz";
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.chaptersFragment);
        idle();

        RecyclerView list = activity.findViewById(R.id.recycler_view_chapters);
        assertNull(list.getAdapter());
    }
}
