/*
 * Parameterised Robolectric test that runs the same four checks against each of the three list
 * screens. It checks that titles and read ticks are restored from shared preferences, and that the
 * first tap on a row marks it read and counts it once. It also checks case-insensitive search that
 * opens the entry's own index, and that every entry loads an asset page whose heading equals its
 * title. Tests seed and read the preferences file named by data_storage_file directly.
 */
package com.Alleno.learnpython;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/** The three list screens, each run through the same jobs, and the Tutorial page each opens. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class TutorialListsTest {

    /**
     * "{0}" labels each run with its activity class. Values in each row must follow the
     * constructor's parameter order.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                {Basic_tutorial.class, R.id.tbBasicTutorial, R.id.rvBasicTutorial, R.array.basic_tutorial,
                        R.string.basic_tutorial_isread_key, R.string.basic_tutorial_totalread_key, 1, "basic"},
                {Advance_Tutorial.class, R.id.tbAdvanceTutorial, R.id.rvAdvanceTutorial, R.array.advance_tutorial,
                        R.string.advance_tutorial_isread_key, R.string.advance_tutorial_totalread_key, 2, "advance"},
                {More.class, R.id.tbMVC, R.id.rvMVC, R.array.MVC,
                        R.string.practice_program_isread_key, R.string.practice_program_totalread_key, 3, "program"},
        });
    }

    private final Class<? extends Activity> screen;
    private final int toolbarId, listId, isReadKey, totalReadKey, type;
    private final String folder;
    private final Context context = RuntimeEnvironment.getApplication();
    private final String[] titles;
    private final SharedPreferences storage;
    private Activity activity;
    private RecyclerView list;

    public TutorialListsTest(Class<? extends Activity> screen, int toolbarId, int listId, int arrayId,
                             int isReadKey, int totalReadKey, int type, String folder) {
        this.screen = screen;
        this.toolbarId = toolbarId;
        this.listId = listId;
        this.isReadKey = isReadKey;
        this.totalReadKey = totalReadKey;
        this.type = type;
        this.folder = folder;
        // Titles come from the same string array the screen lists, so counts and texts are checked
        // against the resource rather than fixed values.
        titles = context.getResources().getStringArray(arrayId);
        storage = context.getSharedPreferences(context.getString(R.string.data_storage_file), Context.MODE_PRIVATE);
    }

    /**
     * Builds and resumes the screen, then drains the main looper so the RecyclerView has bound its
     * rows before row() looks them up.
     */
    private void start() {
        activity = Robolectric.buildActivity(screen).setup().get();
        list = activity.findViewById(listId);
        idle();
    }

    /**
     * Runs every pending main-looper task; called after setup and after each query change so list
     * updates have landed before assertions.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only rows the RecyclerView has bound have a view holder; for any other position the lookup
     * returns null and itemView throws.
     */
    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks a row and returns the intent it started, after checking that the intent targets
     * Tutorial with this screen's type, e.g. 2 for the advanced list.
     */
    private Intent tap(int position) {
        row(position).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Tutorial.class.getName(), started.getComponent().getClassName());
        assertEquals(type, started.getIntExtra("type", 0));
        return started;
    }

    /**
     * Per-entry read flag: the isread key, an underscore, then the index in the array, so index 1
     * gives the key followed by "_1".
     */
    private String readKey(int index) {
        return context.getString(isReadKey) + "_" + index;
    }

    @Test
    public void showsTitlesWithTicksRestoredFromStorage() {
        // Only entry 1 is seeded as read, so only row 1 should show its tick.
        storage.edit().putBoolean(readKey(1), true).commit();
        start();

        assertEquals(titles.length, list.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) row(i).findViewById(R.id.txtTitle)).getText().toString());
            assertEquals(i == 1 ? View.VISIBLE : View.INVISIBLE, row(i).findViewById(R.id.image_done).getVisibility());
        }
    }

    @Test
    public void firstTapTicksStoresAndOpensTutorialAndASecondTapCountsNoMore() {
        // With entry 2 pre-marked and no total stored, expecting 2 after tapping entry 0 means the
        // total must count both stored flags, not add one to a stored zero.
        storage.edit().putBoolean(readKey(2), true).commit();
        start();

        assertEquals(0, tap(0).getIntExtra("uri", -1));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.image_done).getVisibility());
        assertTrue(storage.getBoolean(readKey(0), false));
        assertEquals(2, storage.getInt(context.getString(totalReadKey), 0));

        // A second tap still opens the page but leaves the total at 2, since the entry was already
        // read.
        assertEquals(0, tap(0).getIntExtra("uri", -1));
        assertEquals(2, storage.getInt(context.getString(totalReadKey), 0));
    }

    @Test
    public void searchIgnoresCaseAndATappedRowOpensItsOwnIndex() {
        start();
        Toolbar toolbar = activity.findViewById(toolbarId);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView();
        // Collapsed until tapped, or the tap that attaches the query listener never comes.
        assertFalse(search.isShown());
        // Expands the search item as a user tap would, which is what makes the SearchView shown.
        toolbar.getMenu().performIdentifierAction(R.id.menu_search, 0);
        assertTrue(search.isShown());
        int last = titles.length - 1;

        // Dropping the first character and upper-casing the rest forces both substring and
        // case-insensitive matching; the query must match only the last title for the count of 1
        // to hold.
        search.setQuery(titles[last].substring(1).toUpperCase(), false);
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // The filtered row sits at adapter position 0, yet uri must carry the entry's original
        // index.
        assertEquals(last, tap(0).getIntExtra("uri", -1));
        assertTrue(storage.getBoolean(readKey(last), false));

        // An empty query must bring back every title.
        search.setQuery("", false);
        idle();
        assertEquals(titles.length, list.getAdapter().getItemCount());
    }

    @Test
    public void everyEntryOpensItsPageFromTheAssets() throws Exception {
        start();
        for (int i = 0; i < titles.length; i++) {
            // Each tap's intent starts a real Tutorial, which checks both the type-to-folder
            // mapping and that index i names the page file.
            Activity tutorial = Robolectric.buildActivity(Tutorial.class, tap(i)).setup().get();
            String page = folder + "/" + i + ".html";
            WebView webView = tutorial.findViewById(R.id.wvTutorial);
            assertEquals("file:///android_asset/" + page, shadowOf(webView).getLastLoadedUrl());
            // Opening the asset throws if the page is missing; the page's h1 text must equal the
            // title exactly.
            try (InputStream in = context.getAssets().open(page)) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(page, html.contains("<h1>" + titles[i] + "</h1>"));
            }
        }
    }
}
