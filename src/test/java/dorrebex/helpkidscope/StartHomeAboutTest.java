/*
 * Checks the launcher's License screen, the home screen and About, along with the link handling
 * License and About share. Each test builds the activity under Robolectric and drives its views or
 * WebViewClient. It then reads the next started Intent from the activity's shadow, where null
 * means nothing was started. clickBackHome finds the control by its visible text instead of by id.
 */
package dorrebex.helpkidscope;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.webkit.WebView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 to 3: the launcher's License screen, the home screen and About. */
@RunWith(RobolectricTestRunner.class)
public class StartHomeAboutTest {

    @Test
    public void launcherShowsLicenseAndBackHomeOpensHome() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // The launcher entry must resolve to License, not to the home screen.
        assertEquals(License.class.getName(), launch.getComponent().getClassName());
        License license = Robolectric.buildActivity(License.class, launch).setup().get();
        assertEquals("License Agreement", ((TextView) license.findViewById(R.id.tvDesc)).getText().toString());
        assertEquals("file:///android_asset/indemnity.html", shadowOf(license.webView).getLastLoadedUrl());

        // On License, the "Home" control starts MainActivity.
        clickBackHome(license);
        assertEquals(MainActivity.class.getName(),
                shadowOf(license).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeListsHazardsAndOpensTheTappedOne() {
        // Built without an Intent, since home needs no extras.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Help Kids Cope", ((TextView) home.findViewById(R.id.tvTitle)).getText().toString());
        ListView list = home.findViewById(R.id.lv_level1);
        shadowOf(list).populateItems();
        assertEquals(7, list.getCount());
        // Home lists 7 hazards, and row 4 passes "Tornadoes" as the "name" extra.
        assertTrue(shadowOf(list).performItemClick(4));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Level2Screen.class.getName(), next.getComponent().getClassName());
        assertEquals("Tornadoes", next.getStringExtra("name"));
    }

    @Test
    public void homeAboutControlOpensAboutWhichLoadsItsPageAndCloses() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(home.findViewById(R.id.About).performClick());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(About.class.getName(), next.getComponent().getClassName());

        About about = Robolectric.buildActivity(About.class, next).setup().get();
        assertEquals("file:///android_asset/about.html", shadowOf(about.webView).getLastLoadedUrl());
        clickBackHome(about);
        // On About, the same control only finishes the screen.
        assertTrue(about.isFinishing());
    }

    @Test
    public void homeMenuInflatesSettings() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The PopupMenu serves only as a source of an empty Menu to inflate into.
        Menu menu = new PopupMenu(home, home.findViewById(R.id.About)).getMenu();
        assertTrue(home.onCreateOptionsMenu(menu));
        // The settings item must exist after inflation, and selecting it must count as handled.
        assertTrue(home.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }

    @Test
    public void licenseAndAboutRouteTelAndWebLinksOutAndKeepOthers() {
        Activity[] screens = {
                Robolectric.buildActivity(License.class).setup().get(),
                Robolectric.buildActivity(About.class).setup().get()};
        for (Activity screen : screens) {
            // License and About both load their page into a WebView with id webViewa.
            WebView page = screen.findViewById(R.id.webViewa);
            ShadowActivity shadow = shadowOf(screen);
            assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:911"));
            assertEquals(Intent.ACTION_DIAL, shadow.getNextStartedActivity().getAction());
            assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.ready.gov"));
            assertEquals(Intent.ACTION_VIEW, shadow.getNextStartedActivity().getAction());
            assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:someone@example.org"));
            // A mailto link is claimed too, but starts nothing.
            assertNull(shadow.getNextStartedActivity());
        }
    }

    @Test
    public void telLinkOnADeviceWithoutADialerDoesNothing() {
        // From here, starting an Intent that no activity resolves fails. The test expects the tel
        // link still claimed and nothing started, so a missing dialer must not surface as an
        // exception.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity[] screens = {
                Robolectric.buildActivity(License.class).setup().get(),
                Robolectric.buildActivity(About.class).setup().get()};
        for (Activity screen : screens) {
            WebView page = screen.findViewById(R.id.webViewa);
            assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:911"));
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    private static void clickBackHome(Activity screen) {
        ArrayList<View> controls = new ArrayList<>();
        // Collects views whose text contains "Home", ignoring case. The first one found is
        // clicked, and none found fails with an index error.
        screen.getWindow().getDecorView().findViewsWithText(controls, "Home", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(controls.get(0).performClick());
    }
}
