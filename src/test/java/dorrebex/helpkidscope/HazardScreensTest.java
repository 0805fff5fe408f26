/*
 * Opens each screen below home with the extras the app passes and checks what it shows and what a
 * tap, back or home starts. The static helpers build an Intent from key and value pairs, set up
 * the activity under Robolectric, and read titles and icons. They also tap rows of the list every
 * screen uses and return the Intent started. ContentPagesTest reuses intent() and open(). A tap
 * that starts nothing returns null, and that is how heading rows are told apart from rows that
 * open a page.
 */
package dorrebex.helpkidscope;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 to 11 and 14 to 17: the screens below home, as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class HazardScreensTest {

    @Before
    public void mediaHost() {
        // Gives every clip a 500 ms duration with no preparation delay, so the narration buttons
        // can play under the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    static Intent intent(Class<? extends Activity> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras come as key and value pairs: ("title", "Explain", "pid", 30) gives a String
        // "title" and an int "pid". An Integer value becomes an int extra and any other value is
        // cast to String. An odd count runs past the array's end.
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return intent;
    }

    static <T extends Activity> T open(Class<T> screen, Object... extras) {
        // setup() drives the activity through create, start and resume, so its views and WebView
        // have loaded before the test reads them.
        return Robolectric.buildActivity(screen, intent(screen, extras)).setup().get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static int icon(Activity screen, int id) {
        // Gives the drawable resource id the image was created from, for comparing with R.drawable
        // constants.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Taps a row and gives the Intent it started, or null. */
    static Intent tap(Activity screen, int row) {
        // Every list screen shows its rows in a ListView with this id.
        ListView list = screen.findViewById(R.id.lv_level1);
        // Lays out the rows so that a click by position reaches the adapter's listener.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(row);
        // Consumes the started Intent, so each tap sees only its own. Null means the row started
        // nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    static void assertOpens(Intent started, Class<? extends Activity> screen, String cid) {
        // Checks only the target class and the "cid" extra; other extras are checked where a test
        // needs them.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(cid, started.getStringExtra("cid"));
    }

    @Test
    public void hazardShowsItsStepsAndOpensTheTappedOne() {
        Level2Screen floods = open(Level2Screen.class, "name", "Floods");
        assertEquals("Floods", text(floods, R.id.tvTitle));
        assertEquals(R.drawable.icon_floods_white, icon(floods, R.id.icoSection));
        // Floods shows 5 steps. Row 2 is Respond, and it passes the hazard id 30 both as "type"
        // and as "pid".
        assertEquals(5, ((ListView) floods.findViewById(R.id.lv_level1)).getCount());
        Intent respond = tap(floods, 2);
        assertEquals(LevelERPHLScreen.class.getName(), respond.getComponent().getClassName());
        assertEquals("Respond", respond.getStringExtra("title"));
        assertEquals(30, respond.getIntExtra("type", 0));
        assertEquals(30, respond.getIntExtra("pid", 0));
        floods.findViewById(R.id.back).performClick();
        // The back control only finishes the screen; no Intent is checked here.
        assertTrue(floods.isFinishing());
    }

    @Test
    public void extremeWeatherListsItsFourHazards() {
        Level2Screen weather = open(Level2Screen.class, "name", "Extreme Weather");
        // The Extreme Weather list shows a description subtitle and 4 hazards instead of steps.
        assertTrue(text(weather, R.id.subTitle).startsWith("Extreme weather is unusual"));
        assertEquals(R.drawable.icon_extreme_weather_white, icon(weather, R.id.icoSection));
        assertEquals(4, ((ListView) weather.findViewById(R.id.lv_level1)).getCount());
        Intent winter = tap(weather, 3);
        assertEquals("Winter Storms", winter.getStringExtra("name"));

        // The Intent the tap started is opened as is, so the "name" it carries is enough to build
        // the next screen.
        Level2Screen storms = Robolectric.buildActivity(Level2Screen.class, winter).setup().get();
        // The first step of Winter Storms carries the hazard id 24.
        assertEquals(24, tap(storms, 0).getIntExtra("pid", 0));
    }

    @Test
    public void explainRoutesAgeRowsByHazard() {
        LevelERPHLScreen floods = open(LevelERPHLScreen.class, "title", "Explain", "pid", 30);
        assertEquals("Floods", text(floods, R.id.tvTitle));
        assertEquals(5, ((ListView) floods.findViewById(R.id.lv_level1)).getCount());
        Intent question = tap(floods, 0);
        // Row 0 opens a description page with cid "30E1" and the hazard's name as title.
        assertOpens(question, DescriptionScreen.class, "30E1");
        assertEquals("Floods", question.getStringExtra("title"));
        // Row 1 is a heading and starts nothing.
        assertNull(tap(floods, 1));
        for (int row = 2; row <= 4; row++) {
            // For Floods, rows 2 to 4 open narrated pages with cids "30E2" to "30E4".
            assertOpens(tap(floods, row), MediaScreen.class, "30E" + row);
        }
        LevelERPHLScreen heat = open(LevelERPHLScreen.class, "title", "Explain", "pid", 22);
        for (int row = 2; row <= 4; row++) {
            // For hazard 22 the same rows open description pages instead, so the target screen
            // depends on the hazard as well as the row.
            assertOpens(tap(heat, row), DescriptionScreen.class, "22E" + row);
        }
        LevelERPHLScreen fires = open(LevelERPHLScreen.class, "title", "Explain", "pid", 70);
        assertOpens(tap(fires, 3), MediaScreen.class, "70E3");
        // Hazard 70 mixes both: row 3 is narrated and row 4 is a description page.
        assertOpens(tap(fires, 4), DescriptionScreen.class, "70E4");
    }

    @Test
    public void prepareOpensItsTwoPages() {
        LevelERPHLScreen prepare = open(LevelERPHLScreen.class, "title", "Prepare", "pid", 40);
        assertEquals("Prepare", text(prepare, R.id.subTitle));
        // Row 0 is a heading; rows 1 and 2 map to "P1" and "P2".
        assertNull(tap(prepare, 0));
        assertOpens(tap(prepare, 1), DescriptionScreen.class, "40P1");
        assertOpens(tap(prepare, 2), DescriptionScreen.class, "40P2");
    }

    @Test
    public void respondAndHealSkipTheirHeadingRows() {
        String[] steps = {"Respond", "Heal"};
        for (String step : steps) {
            LevelERPHLScreen screen = open(LevelERPHLScreen.class, "title", step, "pid", 50);
            // The cid prefix is the hazard id plus the step's first letter: "Respond" gives "50R"
            // and "Heal" gives "50H".
            String cid = "50" + step.charAt(0);
            ListView list = screen.findViewById(R.id.lv_level1);
            // Six rows include two headings, at 0 and 3. Numbering skips them, so row 4 gives
            // cid+"3" and row 5 gives cid+"4".
            assertEquals(6, list.getCount());
            assertNull(tap(screen, 0));
            assertOpens(tap(screen, 1), DescriptionScreen.class, cid + "1");
            assertOpens(tap(screen, 2), DescriptionScreen.class, cid + "2");
            assertNull(tap(screen, 3));
            assertOpens(tap(screen, 4), DescriptionScreen.class, cid + "3");
            assertOpens(tap(screen, 5), DescriptionScreen.class, cid + "4");
            // The last row shows its extra image.
            assertEquals(View.VISIBLE, list.getChildAt(5).findViewById(R.id.news_img).getVisibility());
        }
        LevelERPHLScreen heat = open(LevelERPHLScreen.class, "title", "Heal", "pid", 21);
        // Heal for hazard 21 has one heading and a single page row.
        assertEquals(2, ((ListView) heat.findViewById(R.id.lv_level1)).getCount());
        assertOpens(tap(heat, 1), DescriptionScreen.class, "21H1");
    }

    @Test
    public void learnOpensItsPageAtOnce() {
        LevelERPHLScreen learn = open(LevelERPHLScreen.class, "title", "Learn", "pid", 60);
        // No tap happens: opening Learn starts its page at once, with the hazard's name as the
        // title.
        Intent page = shadowOf(learn).getNextStartedActivity();
        assertOpens(page, DescriptionScreen.class, "60L1");
        assertEquals("Tsunamis", page.getStringExtra("title"));
    }

    @Test
    public void contentPageShowsItsHeaderOrTheRawId() {
        DescriptionScreen page = open(DescriptionScreen.class, "title", "Winter Storms", "cid", "24R2");
        assertEquals("Winter Storms", text(page, R.id.tvTitle));
        assertEquals("When to seek help", text(page, R.id.subTitle));
        // The header takes the hazard title, the step's name as subtitle and the hazard's white
        // icon from the cid. The full asset path loaded is checked after that.
        assertEquals(R.drawable.icon_winter_storms_white, icon(page, R.id.icoSection));
        assertEquals("file:///android_asset/2Extreme Weather/5Winter Storms/3Respond/3When to seek help.html",
                shadowOf(page.webView).getLastLoadedUrl());

        DescriptionScreen unknown = open(DescriptionScreen.class, "title", "Floods", "cid", "30X9");
        assertEquals("Floods", text(unknown, R.id.tvTitle));
        // An unknown cid shows its raw id as subtitle and loads no page.
        assertEquals("30X9", text(unknown, R.id.subTitle));
        assertNull(shadowOf(unknown.webView).getLastLoadedUrl());
    }

    @Test
    public void backOnALearnPageOpensItsHazardElseOnlyCloses() {
        DescriptionScreen learn = open(DescriptionScreen.class, "title", "Hurricanes", "cid", "40L1");
        learn.findViewById(R.id.back).performClick();
        Intent hazard = shadowOf(learn).getNextStartedActivity();
        assertEquals(Level2Screen.class.getName(), hazard.getComponent().getClassName());
        assertEquals("Hurricanes", hazard.getStringExtra("name"));
        // The flags must equal CLEAR_TOP alone, since getFlags() is compared whole.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, hazard.getFlags());
        assertTrue(learn.isFinishing());

        DescriptionScreen respond = open(DescriptionScreen.class, "title", "Hurricanes", "cid", "40R1");
        // The back key is consumed, since onKeyDown returns true. On a non-Learn page it only
        // finishes the screen.
        assertTrue(respond.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(shadowOf(respond).getNextStartedActivity());
        assertTrue(respond.isFinishing());
    }

    @Test
    public void ageGroupPageShowsNarratorsAndLoadsItsPage() {
        MediaScreen floods = open(MediaScreen.class, "title", "Floods", "cid", "30E2");
        assertEquals("Floods", text(floods, R.id.tvTitle));
        assertEquals("For Preschoolers", text(floods, R.id.subTitle));
        // Each of the three narrator buttons shows the image for its narrator on this page.
        assertEquals(R.drawable.man_2, icon(floods, R.id.btaudio1));
        assertEquals(R.drawable.woman_3, icon(floods, R.id.btaudio2));
        assertEquals(R.drawable.man_3, icon(floods, R.id.btaudio3));
        assertEquals("file:///android_asset/3Floods/1Explain/3For Preschoolers.html",
                shadowOf(floods.webView).getLastLoadedUrl());

        MediaScreen quake = open(MediaScreen.class, "title", "Earthquakes", "cid", "10E3");
        // The Earthquakes page "10E3" has one narrator, so the other two buttons are GONE.
        assertEquals(View.VISIBLE, quake.findViewById(R.id.btaudio1).getVisibility());
        assertEquals(View.GONE, quake.findViewById(R.id.btaudio2).getVisibility());
        assertEquals(View.GONE, quake.findViewById(R.id.btaudio3).getVisibility());
        // A Heal cid opens on this screen too and still shows the hazard title.
        assertEquals("Floods", text(open(MediaScreen.class, "title", "Floods", "cid", "30H3"), R.id.tvTitle));
    }

    @Test
    public void narrationButtonsPlayThenPauseOrStop() {
        ActivityController<MediaScreen> controller =
                Robolectric.buildActivity(MediaScreen.class, intent(MediaScreen.class, "title", "Floods", "cid", "30E2")).setup();
        MediaScreen screen = controller.get();
        int[] buttons = {R.id.btaudio1, R.id.btaudio2, R.id.btaudio3};
        // Each button toggles: the first click plays and the second stops.
        for (int button : buttons) {
            screen.findViewById(button).performClick();
            assertTrue(screen.mp.isPlaying());
            screen.findViewById(button).performClick();
            assertFalse(screen.mp.isPlaying());
        }
        screen.findViewById(R.id.btaudio1).performClick();
        // Pausing the screen stops playback that is running.
        controller.pause();
        assertFalse(screen.mp.isPlaying());
        controller.stop().destroy();
        // Destroying the screen releases the player, which leaves it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(screen.mp).getState());
    }

    @Test
    public void earlierAgeGroupScreenShowsItsTextAndPlays() {
        ActivityController<Explain_childType> controller = Robolectric.buildActivity(Explain_childType.class,
                intent(Explain_childType.class, "title", "Earthquakes", "cid", 10)).setup();
        Explain_childType preschool = controller.get();
        assertEquals("For Preschoolers", text(preschool, R.id.subTitle));
        assertTrue(text(preschool, R.id.about_content).startsWith("An earthquake:"));
        assertEquals(View.GONE, preschool.findViewById(R.id.btaudio3).getVisibility());
        preschool.findViewById(R.id.btaudio1).performClick();
        assertTrue(preschool.mediaPlayer.isPlaying());
        preschool.findViewById(R.id.btaudio1).performClick();
        assertFalse(preschool.mediaPlayer.isPlaying());
        // A second button starts playback after the first was stopped.
        preschool.findViewById(R.id.btaudio2).performClick();
        assertTrue(preschool.mediaPlayer.isPlaying());
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(preschool.mediaPlayer).getState());

        Explain_childType unknown = open(Explain_childType.class, "title", "Earthquakes", "cid", 99);
        // An unknown id shows itself as subtitle and hides all three narration buttons.
        assertEquals("99", text(unknown, R.id.subTitle));
        for (int button : new int[] {R.id.btaudio1, R.id.btaudio2, R.id.btaudio3}) {
            assertEquals(View.GONE, unknown.findViewById(button).getVisibility());
        }

        Explain_childType adolescent = open(Explain_childType.class, "title", "Earthquakes", "cid", 12);
        assertEquals("For Adolescents", text(adolescent, R.id.subTitle));
        adolescent.findViewById(R.id.back).performClick();
        assertTrue(adolescent.isFinishing());
    }

    @Test
    public void earlierPrepareScreenShowsItsTextOrTheKey() {
        // This screen takes its key in "title". "10P1" and "11" both map to text, and "21" to a
        // subtitle.
        LevelPScreen know = open(LevelPScreen.class, "title", "10P1");
        assertEquals("What you should know", text(know, R.id.subTitle));
        assertTrue(text(know, R.id.about_content).startsWith("Being prepared before an earthquake"));
        LevelPScreen checklist = open(LevelPScreen.class, "title", "11");
        assertTrue(text(checklist, R.id.about_content).contains("Use this checklist:"));
        assertEquals("How to be supportive", text(open(LevelPScreen.class, "title", "21"), R.id.subTitle));
        // A key with no entry shows the key itself.
        assertEquals("12", text(open(LevelPScreen.class, "title", "12"), R.id.subTitle));
    }

    @Test
    public void homeOnEveryInnerScreenReturnsHome() {
        // One instance of each inner screen type, each opened with extras it accepts.
        Activity[] screens = {
                open(Level2Screen.class, "name", "Tsunamis"),
                open(LevelERPHLScreen.class, "title", "Prepare", "pid", 60),
                open(DescriptionScreen.class, "title", "Tsunamis", "cid", "60P1"),
                open(MediaScreen.class, "title", "Tsunamis", "cid", "60E2"),
                open(Explain_childType.class, "title", "Earthquakes", "cid", 11),
                open(LevelPScreen.class, "title", "20")};
        for (Activity screen : screens) {
            // performClick returns true only when the control has a click listener.
            assertTrue(screen.findViewById(R.id.home).performClick());
            Intent home = shadowOf(screen).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            // Home must start MainActivity with CLEAR_TOP as its only flag.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        }
    }
}
