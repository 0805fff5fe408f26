/*
 * Opens the content pages by their content ids and checks the pages, their links and the
 * JavaScript bridge "app" they call. Each test opens a DescriptionScreen or MediaScreen through
 * the shared helpers in HazardScreensTest and takes the URL the screen's WebView last loaded. It
 * reads that page from the assets, pulls out links, checkbox ids or clip names with a regex, and
 * feeds them to the screen's WebViewClient or its bridge object. Every test registers a stub media
 * info first, because the playback tests start real MediaPlayer sources.
 */
package dorrebex.helpkidscope;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import static dorrebex.helpkidscope.HazardScreensTest.intent;
import static dorrebex.helpkidscope.HazardScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11 to 14: the asset pages, the links in them and the page bridge "app". */
@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {
    /**
     * Prefix of every page URL the screens load, and the part read() strips to get an asset path.
     */
    private static final String ASSETS = "file:///android_asset/";

    @Before
    public void mediaHost() {
        // Gives every data source a 500 ms clip with no preparation delay. Without media info
        // registered for a source, the shadow player cannot play what the screens or bridges set.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    private static String read(Activity screen, String url) throws IOException {
        try (InputStream in = screen.getAssets().open(url.substring(ASSETS.length()))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Returns group 1 of each match in page order, so the regex must have one capturing group. A
     * page with no match gives an empty list.
     */
    private static List<String> all(String page, String regex) {
        List<String> found = new ArrayList<>();
        for (Matcher m = Pattern.compile(regex).matcher(page); m.find(); ) {
            found.add(m.group(1));
        }
        return found;
    }

    /** Follows a link of the page shown, as the WebView hands it to the screen's client. */
    private static Intent follow(Activity screen, WebView view, String url) {
        // Fails unless the client claims the URL. The result is then whatever activity that claim
        // started, or null, and reading it also consumes it.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url));
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String linkOf(String pageUrl, String href) {
        // Resolves a relative href against the page's folder: "a/b/page.html" with "tsunami" gives
        // "a/b/tsunami". A URL with no slash gives the href alone, because lastIndexOf returns -1
        // and adding 1 gives 0.
        return pageUrl.substring(0, pageUrl.lastIndexOf('/') + 1) + href;
    }

    @Test
    public void everyContentIdLoadsAPageThatExists() throws IOException {
        // The 10 hazard ids and 15 step codes give 150 content ids, and each is opened on both
        // screens.
        int[] hazards = {10, 21, 22, 23, 24, 30, 40, 50, 60, 70};
        String[] steps = {"E1", "E2", "E3", "E4", "P1", "P2", "R1", "R2", "R3", "R4", "H1", "H2", "H3", "H4", "L1"};
        int described = 0, narrated = 0;
        for (int hazard : hazards) {
            for (String step : steps) {
                // The int and the String concatenate, so 10 and "E1" give the cid "10E1".
                DescriptionScreen page = open(DescriptionScreen.class, "title", "t", "cid", hazard + step);
                String url = shadowOf(page.webView).getLastLoadedUrl();
                // A null URL means the screen loaded no page for that cid, as with an unknown id.
                // Such combinations are counted as absent, not failed.
                if (url != null) {
                    assertTrue(url, read(page, url).contains("<h1>"));
                    described++;
                }
                MediaScreen media = open(MediaScreen.class, "title", "t", "cid", hazard + step);
                url = shadowOf(media.webView).getLastLoadedUrl();
                if (url != null) {
                    assertTrue(url, read(media, url).contains("<h1>"));
                    narrated++;
                }
            }
        }
        // Of the 150 ids, 130 must load an existing page with an h1 on the description screen and
        // 18 on the narrated screen. A page added or dropped changes these counts.
        assertEquals(130, described);
        assertEquals(18, narrated);
    }

    @Test
    public void contentPageRoutesItsLinks() throws IOException {
        DescriptionScreen page = open(DescriptionScreen.class, "title", "Earthquakes", "cid", "10E1");
        WebView view = page.webView;
        String url = shadowOf(view).getLastLoadedUrl();
        List<String> links = all(read(page, url), "href=\"([^\"]+)\"");
        // The order matters: the steps below take the links by index.
        assertEquals(List.of("tsunami", "tsunami/whattodo", "floods/whattodo"), links);

        Intent tsunami = follow(page, view, linkOf(url, links.get(0)));
        assertEquals(LevelERPHLScreen.class.getName(), tsunami.getComponent().getClassName());
        // The hazard link opens that hazard's Explain list, with its id 60 as "pid".
        assertEquals("Explain", tsunami.getStringExtra("title"));
        assertEquals(60, tsunami.getIntExtra("pid", 0));
        Intent tsunamiDo = follow(page, view, linkOf(url, links.get(1)));
        assertEquals("60R1", tsunamiDo.getStringExtra("cid"));
        // The "whattodo" link under tsunami keeps the title of the page it was followed from,
        // "Earthquakes".
        assertEquals("Earthquakes", tsunamiDo.getStringExtra("title"));
        Intent floodsDo = follow(page, view, linkOf(url, links.get(2)));
        assertEquals(DescriptionScreen.class.getName(), floodsDo.getComponent().getClassName());
        assertEquals("30R1", floodsDo.getStringExtra("cid"));
        // On this description page the floods link carries the linked hazard's own title, unlike
        // the age-group page below.
        assertEquals("Floods", floodsDo.getStringExtra("title"));

        assertEquals(Intent.ACTION_DIAL, follow(page, view, "tel:911").getAction());
        assertEquals(Intent.ACTION_VIEW, follow(page, view, "http://www.ready.gov").getAction());
        // An unhandled asset link is still claimed but starts nothing.
        assertNull(follow(page, view, ASSETS + "1Earthquakes/1Explain/volcano"));
    }

    @Test
    public void ageGroupPageRoutesOnlyItsExactLinks() throws IOException {
        MediaScreen page = open(MediaScreen.class, "title", "Earthquakes", "cid", "10E2");
        WebView view = page.webView;
        String url = shadowOf(view).getLastLoadedUrl();
        List<String> links = all(read(page, url), "href=\"([^\"]+)\"");

        Intent tsunami = follow(page, view, linkOf(url, links.get(0)));
        assertEquals(LevelERPHLScreen.class.getName(), tsunami.getComponent().getClassName());
        assertEquals(60, tsunami.getIntExtra("pid", 0));
        assertEquals("60R1", follow(page, view, linkOf(url, links.get(1))).getStringExtra("cid"));
        Intent floodsDo = follow(page, view, linkOf(url, links.get(2)));
        assertEquals("30R1", floodsDo.getStringExtra("cid"));
        // Here the floods link keeps the page's title "Earthquakes", where the description page
        // sent "Floods".
        assertEquals("Earthquakes", floodsDo.getStringExtra("title"));

        assertEquals(Intent.ACTION_DIAL, follow(page, view, "tel:911").getAction());
        assertEquals(Intent.ACTION_VIEW, follow(page, view, "https://www.ready.gov").getAction());
        // The same link name under another hazard's folder starts nothing, so routing matches the
        // full URL and not only the link's last segment.
        assertNull(follow(page, view, ASSETS + "3Floods/1Explain/tsunami"));
    }

    @Test
    public void bridgeAnswersWhetherThePhoneCanCall() throws IOException {
        DescriptionScreen page = open(DescriptionScreen.class, "title", "Earthquakes", "cid", "10H2");
        // The page must call the bridge, or the phone check tested below would be unused.
        assertTrue(read(page, shadowOf(page.webView).getLastLoadedUrl()).contains("app.checkPhoneCallAbility()"));
        DescriptionScreen.WebAppInterface app =
                (DescriptionScreen.WebAppInterface) shadowOf(page.webView).getJavascriptInterface("app");
        TelephonyManager phone = (TelephonyManager) page.getSystemService(Context.TELEPHONY_SERVICE);
        // With no phone radio the bridge answers with the string "false", and with GSM "true". The
        // answer is a String, not a boolean.
        shadowOf(phone).setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
        assertEquals("false", app.checkPhoneCallAbility());
        shadowOf(phone).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        assertEquals("true", app.checkPhoneCallAbility());
    }

    @Test
    public void bridgeStoresAndRestoresTheChecklist() throws IOException {
        DescriptionScreen page = open(DescriptionScreen.class, "title", "Earthquakes", "cid", "10P2");
        // Captures the id of each checkbox input; the checklist page has exactly 7.
        List<String> boxes = all(read(page, shadowOf(page.webView).getLastLoadedUrl()), "checkbox\" id=\"(\\w+)\"");
        assertEquals(7, boxes.size());
        DescriptionScreen.WebAppInterface app =
                (DescriptionScreen.WebAppInterface) shadowOf(page.webView).getJavascriptInterface("app");
        // A box never stored reads as "0".
        assertEquals("0", app.verifyboxes(boxes.get(2)));
        app.updateValues(boxes.get(2), "1");

        // A fresh activity with a fresh bridge still reads "1" for the stored box, so the value
        // lives beyond the activity instance. The neighbouring box stays "0", so each id is kept
        // apart.
        DescriptionScreen again = open(DescriptionScreen.class, "title", "Earthquakes", "cid", "10P2");
        DescriptionScreen.WebAppInterface reopened =
                (DescriptionScreen.WebAppInterface) shadowOf(again.webView).getJavascriptInterface("app");
        assertEquals("1", reopened.verifyboxes(boxes.get(2)));
        assertEquals("0", reopened.verifyboxes(boxes.get(3)));
    }

    @Test
    public void bridgePlaysThePagesClipAndASecondCallStopsIt() throws IOException {
        // The controller is kept so that pause() can be driven on the same activity.
        ActivityController<DescriptionScreen> controller = Robolectric.buildActivity(DescriptionScreen.class,
                intent(DescriptionScreen.class, "title", "Floods", "cid", "30H3")).setup();
        DescriptionScreen page = controller.get();
        // Takes the first clip name the page passes to app.playMP3.
        String clip = all(read(page, shadowOf(page.webView).getLastLoadedUrl()), "app\\.playMP3\\('([^']+)'\\)").get(0);
        DescriptionScreen.WebAppInterface app =
                (DescriptionScreen.WebAppInterface) shadowOf(page.webView).getJavascriptInterface("app");
        app.playMP3(clip);
        assertTrue(page.mediaPlayer.isPlaying());
        // A second call with the clip that is playing stops it, and does not restart it.
        app.playMP3(clip);
        assertFalse(page.mediaPlayer.isPlaying());
        app.playMP3(clip);
        // Pausing the activity stops a clip the bridge started.
        controller.pause();
        assertFalse(page.mediaPlayer.isPlaying());

        MediaScreen media = open(MediaScreen.class, "title", "Floods", "cid", "30H3");
        ((MediaScreen.WebAppInterface) shadowOf(media.webView).getJavascriptInterface("app")).playMP3(clip);
        // MediaScreen's bridge plays through its own player field, mp.
        assertTrue(media.mp.isPlaying());
    }
}
