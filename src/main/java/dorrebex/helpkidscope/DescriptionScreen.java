/*
 * Shows one page of hazard guidance: an id taken from the launching intent picks the header title,
 * the subtitle, the section icon and a bundled HTML asset for the WebView. A WebViewClient catches
 * link taps inside the page and hands phone numbers, web addresses and a few in-app routes to
 * other activities, so the WebView does not navigate to them itself. The page's JavaScript reaches
 * the activity through a bridge registered as "app". The bridge can ask whether calls are
 * possible, toggle audio on one shared MediaPlayer, and read or write strings in a private
 * preferences file. Both back paths, the toolbar arrow and the hardware key, run backActivity and
 * then finish. backActivity reopens Level2Screen only for Learn pages. The MediaPlayer is paused
 * in onPause and released in onDestroy.
 */
package dorrebex.helpkidscope;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;

public class DescriptionScreen extends AppCompatActivity {

    /**
     * Header text views looked up in onCreate. titleText sits inside the main toolbar and
     * subtitleText inside the sub toolbar, and each case of the content switch writes both.
     */
    TextView titleText, subtitleText;
    /**
     * Toolbar back arrow. Its listener runs the same backActivity-then-finish sequence as the
     * hardware back key.
     */
    ImageButton backButton;
    /**
     * Both are read from the launching intent's "title" and "cid" extras and stay null when those
     * extras are absent. contentId drives the page choice in onCreate and the return target in
     * backActivity. title is shown by the default case and forwarded when the tsunami link opens
     * another screen.
     */
    String title, contentId;
    /**
     * Shows the chosen asset page with JavaScript enabled and the "app" bridge attached, so page
     * script can call the WebAppInterface methods.
     */
    WebView webView;
    /**
     * Holds the launching intent as read in onCreate. backActivity and the link handler build
     * their own local intents rather than reusing this field.
     */
    Intent intent;
    Toolbar subToolbar, mainToolbar;
    /**
     * A single player created with the activity instance and shared by playMP3, onPause and
     * onDestroy. Because the field is final and the player is released in onDestroy, no new player
     * replaces it after that.
     */
    final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Created in onCreate with this activity. The bridge's checkPhoneCallAbility reads
     * canMakeCalls from it, so it has to be assigned before the page can make that call.
     */
    private Utility utility;
    /**
     * Section icon inside the main toolbar. Each known case sets a white hazard icon here; the
     * default case leaves it as it was.
     */
    private ImageView icoSection;
    /**
     * Method to return to the Level2Screen of the current hazard when on a "Learn" page
     */

    public void backActivity() {
        // Starts null and is assigned only inside the matching branches. The final else returns
        // before the intent is used, so putExtra below never sees a null intent.
        Intent intent = null;
        String name = "";
        String cid = contentId;
        // Needs contentId to hold at least three characters, or substring throws. For "23L1",
        // hazardCode is "23" and sectionLetter is "L", which opens Level2Screen with name
        // "Windstorms".
        String hazardCode = cid.substring(0, 2);
        // Only the letter after the code is compared, and the index digit is ignored. An id such
        // as "23L1" or "23L9" both lead back to the Windstorms screen.
        String sectionLetter = cid.substring(2, 3);
        // Each branch needs both a listed hazard code and the letter L. The listed codes are the
        // same as the codes of the L1 cases in onCreate. A new hazard with a Learn page therefore
        // needs a branch here as well as a case there.
        if(hazardCode.equals("10") && sectionLetter.equals("L")) {
            // All Learn branches target the same activity and differ only in the name extra set
            // below.
            intent = new Intent(DescriptionScreen.this, Level2Screen.class);
            name = "Earthquakes";
        }
        else if(hazardCode.equals("21") && sectionLetter.equals("L")) {
            intent = new Intent(DescriptionScreen.this, Level2Screen.class);
            name = "Extreme Heat";
        }
        else if(hazardCode.equals("22") && sectionLetter.equals("L")) {
            intent = new Intent(DescriptionScreen.this, Level2Screen.class);
            name = "Landslides";
        }
        else if(hazardCode.equals("23") && sectionLetter.equals("L")) {
            intent = new Intent(DescriptionScreen.this, Level2Screen.class);
            name = "Windstorms";
        }
        else if(hazardCode.equals("24") && sectionLetter.equals("L")) {
            intent = new Intent(DescriptionScreen.this, Level2Screen.class);
            name = "Winter Storms";
        }
        else if(hazardCode.equals("30") && sectionLetter.equals("L")) {
            intent = new Intent(DescriptionScreen.this, Level2Screen.class);
            name = "Floods";
        }
        else if(hazardCode.equals("40") && sectionLetter.equals("L")) {
            intent = new Intent(DescriptionScreen.this, Level2Screen.class);
            name = "Hurricanes";
        }
        else if(hazardCode.equals("50") && sectionLetter.equals("L")) {
            intent = new Intent(DescriptionScreen.this, Level2Screen.class);
            name = "Tornadoes";
        }
        else if(hazardCode.equals("60") && sectionLetter.equals("L")) {
            intent = new Intent(DescriptionScreen.this, Level2Screen.class);
            name = "Tsunamis";
        }
        else if(hazardCode.equals("70") && sectionLetter.equals("L")) {
            intent = new Intent(DescriptionScreen.this, Level2Screen.class);
            name = "Wildfires";
        } else return;
        // Level2Screen receives the hazard's display name under "name". Each of these strings is
        // the same title that onCreate puts in the header for that hazard code.
        intent.putExtra("name", name);
        // With CLEAR_TOP, if a Level2Screen is already in the task, the activities above it are
        // cleared instead of a new copy being stacked on top. This keeps the back stack from
        // growing each time a Learn page is left.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Returns to MainActivity with CLEAR_TOP, so screens stacked above it in the task are cleared.
     * A public method taking a single View is the form that a layout onClick attribute requires.
     */
    public void onClickHome(View view) {
        // The intent is built from the application context, which is enough for an explicit
        // component. The start call itself goes through this activity.
        Intent homeIntent = new Intent(getApplicationContext(), MainActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
    }

    /**
     * Builds the screen in one pass. It finds the views, configures the WebView and bridge, reads
     * the extras, picks the page from contentId, and then installs the link handler and the back
     * listener. The extras must be read before the switch, because the switch and its default case
     * use contentId and title.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call below, since all of them look up views in this
        // layout.
        setContentView(R.layout.activity_description);
        // Hides the stock action bar. The header is shown instead in the layout's own main and sub
        // toolbars, which hold the title, subtitle, back and icon views.
        getSupportActionBar().hide();

        // Must exist before any page script runs, because checkPhoneCallAbility dereferences it
        // each time the page calls it.
        utility = new Utility(this);

        /* Initialization */
        subToolbar = findViewById(R.id.toolbar_sub);
        mainToolbar = findViewById(R.id.toolbar);
        // Title, back arrow, home label and icon are searched inside the main toolbar, and the
        // subtitle inside the sub toolbar. These ids must therefore sit under those toolbars in
        // the layout, or the lookups return null.
        titleText = mainToolbar.findViewById(R.id.tvTitle);
        subtitleText = subToolbar.findViewById(R.id.subTitle);
        TextView headContent = findViewById(R.id.about_content);
        backButton = mainToolbar.findViewById(R.id.back);
        TextView homeButton = mainToolbar.findViewById(R.id.home);
        icoSection = mainToolbar.findViewById(R.id.icoSection);


        /* Loading HTML file into webview */
        webView = findViewById(R.id.webView1);
        // Settings belong to this WebView instance, so the JavaScript switch below affects only
        // this screen's pages.
        WebSettings webSettings = webView.getSettings();
        // The bundled pages need JavaScript enabled to call the "app" bridge. With it off,
        // checkPhoneCallAbility, playMP3, updateValues and verifyboxes cannot be reached from page
        // script.
        webSettings.setJavaScriptEnabled(true);
        // An object added with addJavascriptInterface becomes visible to script only from the next
        // page load. That is why it is registered here, before any loadUrl in the switch. Each
        // public method marked @JavascriptInterface can be called as app.methodName(...) from the
        // page.
        webView.addJavascriptInterface(new WebAppInterface(this), "app"); //for html access

        /* Fetch data passed by the calling screen */
        intent = getIntent();
        // When the extras are missing, getStringExtra returns null. A null contentId makes the
        // String switch below throw NullPointerException, so any caller must supply "cid".
        if (intent != null){
            title = intent.getStringExtra("title");
            // Ids have four characters: a two-digit hazard code, a section letter and an index
            // digit. For example, "22H3" is code 22, letter H, index 3.
            contentId = intent.getStringExtra("cid");
        }

        /* Load title in header text and subtitle text */
        switch (contentId) {
            // Within a hazard, the letters select asset folders: E for 1Explain, P for 2Prepare, R
            // for 3Respond and H for 4Heal. L loads the hazard's 5Learn page directly. Every case
            // sets the same three header parts plus one asset URL. A new page needs a case here
            // with all four; a new Learn page also needs a branch in backActivity.
            case "10E1":
                titleText.setText("Earthquakes");
                subtitleText.setText("What is an earthquake?");
                 icoSection.setImageResource(R.drawable.icon_earthquakes_white);
                webView.loadUrl("file:///android_asset/1Earthquakes/1Explain/1What is an earthquake_.html");
                break;
            // Asset files carry their own number prefix, which is not the id index. P1 opens the
            // Prepare file numbered 2, and P2 opens the one numbered 3.
            case "10P1":
                titleText.setText("Earthquakes");
                subtitleText.setText("What you should know");
                 icoSection.setImageResource(R.drawable.icon_earthquakes_white);
                webView.loadUrl("file:///android_asset/1Earthquakes/2Prepare/2What you should know.html");
                break;
            case "10P2":
                titleText.setText("Earthquakes");
                subtitleText.setText("What you should do");
                 icoSection.setImageResource(R.drawable.icon_earthquakes_white);
                webView.loadUrl("file:///android_asset/1Earthquakes/2Prepare/3What you should do.html");
                break;
            // Respond indices skip file numbers. R1 and R2 open files 2 and 3, while R3 and R4
            // open files 5 and 6. For example, "10R3" sets the subtitle "For Your Children" and
            // loads the file prefixed 5 in 3Respond.
            case "10R1":
                titleText.setText("Earthquakes");
                subtitleText.setText("What you should do");
                icoSection.setImageResource(R.drawable.icon_earthquakes_white);
                webView.loadUrl("file:///android_asset/1Earthquakes/3Respond/2What you should do.html");
                break;
            case "10R2":
                titleText.setText("Earthquakes");
                subtitleText.setText("When to seek help");
                icoSection.setImageResource(R.drawable.icon_earthquakes_white);
                webView.loadUrl("file:///android_asset/1Earthquakes/3Respond/3When to seek help.html");
                break;
            case "10R3":
                titleText.setText("Earthquakes");
                subtitleText.setText("For Your Children");
                 icoSection.setImageResource(R.drawable.icon_earthquakes_white);
                webView.loadUrl("file:///android_asset/1Earthquakes/3Respond/5For Your Children.html");
                break;
            case "10R4":
                titleText.setText("Earthquakes");
                subtitleText.setText("For Yourself");
                 icoSection.setImageResource(R.drawable.icon_earthquakes_white);
                webView.loadUrl("file:///android_asset/1Earthquakes/3Respond/6For Yourself.html");
                break;
            // Heal uses the same index-to-file mapping as Respond: H1 opens file 2, H2 file 3, H3
            // file 5 and H4 file 6. The H1 subtitle differs by hazard, "What you should do" here
            // and "What you should know" for some others. Each subtitle matches the file named in
            // its own URL.
            case "10H1":
                titleText.setText("Earthquakes");
                 icoSection.setImageResource(R.drawable.icon_earthquakes_white);
                subtitleText.setText("What you should do");
                webView.loadUrl("file:///android_asset/1Earthquakes/4Heal/2What you should do.html");
                break;
            case "10H2":
                titleText.setText("Earthquakes");
                subtitleText.setText("When to seek help");
                 icoSection.setImageResource(R.drawable.icon_earthquakes_white);
                webView.loadUrl("file:///android_asset/1Earthquakes/4Heal/3When to seek help.html");
                break;
            case "10H3":
                titleText.setText("Earthquakes");
                icoSection.setImageResource(R.drawable.icon_earthquakes_white);
                subtitleText.setText("For Your Children");
                webView.loadUrl("file:///android_asset/1Earthquakes/4Heal/5For Your Children.html");
                break;
            case "10H4":
                titleText.setText("Earthquakes");
                subtitleText.setText("For Yourself");
                 icoSection.setImageResource(R.drawable.icon_earthquakes_white);
                webView.loadUrl("file:///android_asset/1Earthquakes/4Heal/6For Yourself.html");
                break;
            // Each hazard has one Learn id ending in L1. It loads the hazard's 5Learn page with
            // the subtitle "Learn", and it is the kind of id for which backActivity reopens
            // Level2Screen on exit.
            case "10L1":
                titleText.setText("Earthquakes");
                subtitleText.setText("Learn");
                icoSection.setImageResource(R.drawable.icon_earthquakes_white);
                webView.loadUrl("file:///android_asset/1Earthquakes/5Learn.html");
                break;
            // Codes 21 to 24 share the parent asset folder 2Extreme Weather, with one numbered
            // subfolder each. For example, 21 loads from 2Extreme Heat and 22 from 3Landslides, so
            // the folder path is longer than for the top-level hazards.
            case "21E1":
                titleText.setText("Extreme Heat");
                subtitleText.setText("What is extreme heat?");
                icoSection.setImageResource(R.drawable.icon_extreme_heat_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/2Extreme Heat/1Explain/1What is extreme heat_.html");
                break;
            // E2 to E4 are age-group pages, for preschoolers, school-age children and adolescents,
            // and they open files 3, 4 and 5. The file names write "School age" without the hyphen
            // that the subtitle shows.
            case "21E2":
                titleText.setText("Extreme Heat");
                subtitleText.setText("For Preschoolers");
                icoSection.setImageResource(R.drawable.icon_extreme_heat_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/2Extreme Heat/1Explain/3For Preschoolers.html");
                break;
            case "21E3":
                titleText.setText("Extreme Heat");
                subtitleText.setText("For School-age Children");
                icoSection.setImageResource(R.drawable.icon_extreme_heat_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/2Extreme Heat/1Explain/4For School age Children.html");
                break;
            case "21E4":
                titleText.setText("Extreme Heat");
                subtitleText.setText("For Adolescents");
                icoSection.setImageResource(R.drawable.icon_extreme_heat_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/2Extreme Heat/1Explain/5For Adolescents.html");
                break;
            case "21P1":
                titleText.setText("Extreme Heat");
                subtitleText.setText("What you should know");
                icoSection.setImageResource(R.drawable.icon_extreme_heat_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/2Extreme Heat/2Prepare/2What you should know.html");
                break;
            case "21P2":
                titleText.setText("Extreme Heat");
                subtitleText.setText("What you should do");
                icoSection.setImageResource(R.drawable.icon_extreme_heat_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/2Extreme Heat/2Prepare/3What you should do.html");
                break;
            case "21R1":
                titleText.setText("Extreme Heat");
                subtitleText.setText("What you should do");
                icoSection.setImageResource(R.drawable.icon_extreme_heat_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/2Extreme Heat/3Respond/2What you should do.html");
                break;
            case "21R2":
                titleText.setText("Extreme Heat");
                subtitleText.setText("When to seek help");
                icoSection.setImageResource(R.drawable.icon_extreme_heat_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/2Extreme Heat/3Respond/3When to seek help.html");
                break;
            case "21R3":
                titleText.setText("Extreme Heat");
                subtitleText.setText("For Your Children");
                icoSection.setImageResource(R.drawable.icon_extreme_heat_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/2Extreme Heat/3Respond/5For Your Children.html");
                break;
            case "21R4":
                titleText.setText("Extreme Heat");
                subtitleText.setText("For Yourself");
                icoSection.setImageResource(R.drawable.icon_extreme_heat_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/2Extreme Heat/3Respond/6For Yourself.html");
                break;
            // Extreme Heat has a single Heal page, H1. Ids 21H2 to 21H4 match no case and end in
            // the default branch.
            case "21H1":
                titleText.setText("Extreme Heat");
                subtitleText.setText("What you should know");
                icoSection.setImageResource(R.drawable.icon_extreme_heat_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/2Extreme Heat/4Heal/2What you should know.html");
                break;
            case "21L1":
                titleText.setText("Extreme Heat");
                subtitleText.setText("Learn");
                icoSection.setImageResource(R.drawable.icon_extreme_heat_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/2Extreme Heat/5Learn.html");
                break;
            // Where a subtitle ends in a question mark, the asset file name ends in an underscore
            // at that spot instead, as in the landslides Explain page.
            case "22E1":
                titleText.setText("Landslides");
                 icoSection.setImageResource(R.drawable.icon_landslides_white);
                subtitleText.setText("What are landslides?");
                webView.loadUrl("file:///android_asset/2Extreme Weather/3Landslides/1Explain/1What are landslides_.html");
                break;
            case "22E2":
                titleText.setText("Landslides");
                 icoSection.setImageResource(R.drawable.icon_landslides_white);
                subtitleText.setText("For Preschoolers");
                webView.loadUrl("file:///android_asset/2Extreme Weather/3Landslides/1Explain/3For Preschoolers.html");
                break;
            case "22E3":
                titleText.setText("Landslides");
                subtitleText.setText("For School-age Children");
                 icoSection.setImageResource(R.drawable.icon_landslides_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/3Landslides/1Explain/4For School age Children.html");
                break;
            case "22E4":
                titleText.setText("Landslides");
                subtitleText.setText("For Adolescents");
                 icoSection.setImageResource(R.drawable.icon_landslides_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/3Landslides/1Explain/5For Adolescents.html");
                break;
            case "22P1":
                titleText.setText("Landslides");
                subtitleText.setText("What you should know");
                 icoSection.setImageResource(R.drawable.icon_landslides_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/3Landslides/2Prepare/2What you should know.html");
                break;
            case "22P2":
                titleText.setText("Landslides");
                subtitleText.setText("What you should do");
                 icoSection.setImageResource(R.drawable.icon_landslides_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/3Landslides/2Prepare/3What you should do.html");
                break;
            case "22R1":
                titleText.setText("Landslides");
                subtitleText.setText("What you should do");
                 icoSection.setImageResource(R.drawable.icon_landslides_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/3Landslides/3Respond/2What you should do.html");
                break;
            case "22R2":
                titleText.setText("Landslides");
                subtitleText.setText("When to seek help");
                 icoSection.setImageResource(R.drawable.icon_landslides_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/3Landslides/3Respond/3When to seek help.html");
                break;
            case "22R3":
                titleText.setText("Landslides");
                subtitleText.setText("For Your Children");
                 icoSection.setImageResource(R.drawable.icon_landslides_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/3Landslides/3Respond/5For Your Children.html");
                break;
            case "22R4":
                titleText.setText("Landslides");
                subtitleText.setText("For Yourself");
                 icoSection.setImageResource(R.drawable.icon_landslides_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/3Landslides/3Respond/6For Yourself.html");
                break;
            case "22H1":
                titleText.setText("Landslides");
                subtitleText.setText("What you should know");
                 icoSection.setImageResource(R.drawable.icon_landslides_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/3Landslides/4Heal/2What you should know.html");
                break;
            case "22H2":
                titleText.setText("Landslides");
                subtitleText.setText("When to seek help");
                 icoSection.setImageResource(R.drawable.icon_landslides_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/3Landslides/4Heal/3When to seek help.html");
                break;
            case "22H3":
                titleText.setText("Landslides");
                subtitleText.setText("For Your Children");
                 icoSection.setImageResource(R.drawable.icon_landslides_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/3Landslides/4Heal/5For Your Children.html");
                break;
            case "22H4":
                titleText.setText("Landslides");
                subtitleText.setText("For Yourself");
                 icoSection.setImageResource(R.drawable.icon_landslides_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/3Landslides/4Heal/6For Yourself.html");
                break;
            case "22L1":
                titleText.setText("Landslides");
                subtitleText.setText("Learn");
                 icoSection.setImageResource(R.drawable.icon_landslides_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/3Landslides/5Learn.html");
                break;
            // Windstorms, code 23, has the full set of ids: E1 to E4, P1 and P2, R1 to R4, H1 to
            // H4, and L1.
            case "23E1":
                titleText.setText("Windstorms");
                subtitleText.setText("What are windstorms?");
                 icoSection.setImageResource(R.drawable.icon_windstorms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/4Windstorms/1Explain/1What are windstorms_.html");
                break;
            case "23E2":
                titleText.setText("Windstorms");
                subtitleText.setText("For Preschoolers");
                 icoSection.setImageResource(R.drawable.icon_windstorms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/4Windstorms/1Explain/3For Preschoolers.html");
                break;
            case "23E3":
                titleText.setText("Windstorms");
                subtitleText.setText("For School-age Children");
                 icoSection.setImageResource(R.drawable.icon_windstorms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/4Windstorms/1Explain/4For School age Children.html");
                break;
            case "23E4":
                titleText.setText("Windstorms");
                subtitleText.setText("For Adolescents");
                icoSection.setImageResource(R.drawable.icon_windstorms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/4Windstorms/1Explain/5For Adolescents.html");
                break;
            case "23P1":
                titleText.setText("Windstorms");
                subtitleText.setText("What you should know");
                icoSection.setImageResource(R.drawable.icon_windstorms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/4Windstorms/2Prepare/2What you should know.html");
                break;
            case "23P2":
                titleText.setText("Windstorms");
                subtitleText.setText("What you should do");
                icoSection.setImageResource(R.drawable.icon_windstorms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/4Windstorms/2Prepare/3What you should do.html");
                break;
            case "23R1":
                titleText.setText("Windstorms");
                subtitleText.setText("What you should do");
                icoSection.setImageResource(R.drawable.icon_windstorms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/4Windstorms/3Respond/2What you should do.html");
                break;
            case "23R2":
                titleText.setText("Windstorms");
                subtitleText.setText("When to seek help");
                icoSection.setImageResource(R.drawable.icon_windstorms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/4Windstorms/3Respond/3When to seek help.html");
                break;
            case "23R3":
                titleText.setText("Windstorms");
                subtitleText.setText("For Your Children");
                icoSection.setImageResource(R.drawable.icon_windstorms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/4Windstorms/3Respond/5For Your Children.html");
                break;
            case "23R4":
                titleText.setText("Windstorms");
                subtitleText.setText("For Yourself");
                icoSection.setImageResource(R.drawable.icon_windstorms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/4Windstorms/3Respond/6For Yourself.html");
                break;
            case "23H1":
                titleText.setText("Windstorms");
                subtitleText.setText("What you should do");
                icoSection.setImageResource(R.drawable.icon_windstorms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/4Windstorms/4Heal/2What you should do.html");
                break;
            case "23H2":
                titleText.setText("Windstorms");
                subtitleText.setText("When to seek help");
                icoSection.setImageResource(R.drawable.icon_windstorms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/4Windstorms/4Heal/3When to seek help.html");
                break;
            case "23H3":
                titleText.setText("Windstorms");
                subtitleText.setText("For Your Children");
                icoSection.setImageResource(R.drawable.icon_windstorms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/4Windstorms/4Heal/5For Your Children.html");
                break;
            case "23H4":
                titleText.setText("Windstorms");
                subtitleText.setText("For Yourself");
                icoSection.setImageResource(R.drawable.icon_windstorms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/4Windstorms/4Heal/6For Yourself.html");
                break;
            case "23L1":
                titleText.setText("Windstorms");
                subtitleText.setText("Learn");
                icoSection.setImageResource(R.drawable.icon_windstorms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/4Windstorms/5Learn.html");
                break;
            // Winter Storms, code 24, is the last hazard under 2Extreme Weather and has the same
            // set of ids as Windstorms.
            case "24E1":
                titleText.setText("Winter Storms");
                 icoSection.setImageResource(R.drawable.icon_winter_storms_white);
                subtitleText.setText("What is a winter storm?");
                webView.loadUrl("file:///android_asset/2Extreme Weather/5Winter Storms/1Explain/1What is a winter storm_.html");
                break;
            case "24E2":
                titleText.setText("Winter Storms");
                 icoSection.setImageResource(R.drawable.icon_winter_storms_white);
                subtitleText.setText("For Preschoolers");
                webView.loadUrl("file:///android_asset/2Extreme Weather/5Winter Storms/1Explain/3For Preschoolers.html");
                break;
            case "24E3":
                titleText.setText("Winter Storms");
                subtitleText.setText("For School-age Children");
                 icoSection.setImageResource(R.drawable.icon_winter_storms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/5Winter Storms/1Explain/4For School age Children.html");
                break;
            case "24E4":
                titleText.setText("Winter Storms");
                subtitleText.setText("For Adolescents");
                 icoSection.setImageResource(R.drawable.icon_winter_storms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/5Winter Storms/1Explain/5For Adolescents.html");
                break;
            case "24P1":
                titleText.setText("Winter Storms");
                subtitleText.setText("What you should know");
                 icoSection.setImageResource(R.drawable.icon_winter_storms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/5Winter Storms/2Prepare/2What you should know.html");
                break;
            case "24P2":
                titleText.setText("Winter Storms");
                subtitleText.setText("What you should do");
                 icoSection.setImageResource(R.drawable.icon_winter_storms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/5Winter Storms/2Prepare/3What you should do.html");
                break;
            case "24R1":
                titleText.setText("Winter Storms");
                subtitleText.setText("What you should do");
                 icoSection.setImageResource(R.drawable.icon_winter_storms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/5Winter Storms/3Respond/2What you should do.html");
                break;
            case "24R2":
                titleText.setText("Winter Storms");
                subtitleText.setText("When to seek help");
                 icoSection.setImageResource(R.drawable.icon_winter_storms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/5Winter Storms/3Respond/3When to seek help.html");
                break;
            case "24R3":
                titleText.setText("Winter Storms");
                subtitleText.setText("For Your Children");
                 icoSection.setImageResource(R.drawable.icon_winter_storms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/5Winter Storms/3Respond/5For Your Children.html");
                break;
            case "24R4":
                titleText.setText("Winter Storms");
                subtitleText.setText("For Yourself");
                 icoSection.setImageResource(R.drawable.icon_winter_storms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/5Winter Storms/3Respond/6For Yourself.html");
                break;
            case "24H1":
                titleText.setText("Winter Storms");
                subtitleText.setText("What you should do");
                 icoSection.setImageResource(R.drawable.icon_winter_storms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/5Winter Storms/4Heal/2What you should do.html");
                break;
            case "24H2":
                titleText.setText("Winter Storms");
                subtitleText.setText("When to seek help");
                 icoSection.setImageResource(R.drawable.icon_winter_storms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/5Winter Storms/4Heal/3When to seek help.html");
                break;
            case "24H3":
                titleText.setText("Winter Storms");
                subtitleText.setText("For Your Children");
                 icoSection.setImageResource(R.drawable.icon_winter_storms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/5Winter Storms/4Heal/5For Your Children.html");
                break;
            case "24H4":
                titleText.setText("Winter Storms");
                subtitleText.setText("For Yourself");
                 icoSection.setImageResource(R.drawable.icon_winter_storms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/5Winter Storms/4Heal/6For Yourself.html");
                break;
            case "24L1":
                titleText.setText("Winter Storms");
                subtitleText.setText("Learn");
                 icoSection.setImageResource(R.drawable.icon_winter_storms_white);
                webView.loadUrl("file:///android_asset/2Extreme Weather/5Winter Storms/5Learn.html");
                break;
            // Floods, code 30, has only E1 in the Explain section, as do codes 10, 40, 50 and 60.
            // It lives in a top-level 3Floods folder. 30R1 is also the page the link handler opens
            // for a floods/whattodo URL.
            case "30E1":
                titleText.setText("Floods");
                subtitleText.setText("What is a flood?");
                 icoSection.setImageResource(R.drawable.icon_floods_white);
                webView.loadUrl("file:///android_asset/3Floods/1Explain/1What is a flood_.html");
                break;
            case "30P1":
                titleText.setText("Floods");
                subtitleText.setText("What you should know");
                 icoSection.setImageResource(R.drawable.icon_floods_white);
                webView.loadUrl("file:///android_asset/3Floods/2Prepare/2What you should know.html");
                break;
            case "30P2":
                titleText.setText("Floods");
                subtitleText.setText("What you should do");
                 icoSection.setImageResource(R.drawable.icon_floods_white);
                webView.loadUrl("file:///android_asset/3Floods/2Prepare/3What you should do.html");
                break;
            case "30R1":
                titleText.setText("Floods");
                 icoSection.setImageResource(R.drawable.icon_floods_white);
                subtitleText.setText("What you should do");
                webView.loadUrl("file:///android_asset/3Floods/3Respond/2What you should do.html");
                break;
            case "30R2":
                titleText.setText("Floods");
                subtitleText.setText("When to seek help");
                 icoSection.setImageResource(R.drawable.icon_floods_white);
                webView.loadUrl("file:///android_asset/3Floods/3Respond/3When to seek help.html");
                break;
            case "30R3":
                titleText.setText("Floods");
                subtitleText.setText("For Your Children");
                 icoSection.setImageResource(R.drawable.icon_floods_white);
                webView.loadUrl("file:///android_asset/3Floods/3Respond/5For Your Children.html");
                break;
            case "30R4":
                titleText.setText("Floods");
                subtitleText.setText("For Yourself");
                 icoSection.setImageResource(R.drawable.icon_floods_white);
                webView.loadUrl("file:///android_asset/3Floods/3Respond/6For Yourself.html");
                break;
            case "30H1":
                titleText.setText("Floods");
                subtitleText.setText("What you should know");
                 icoSection.setImageResource(R.drawable.icon_floods_white);
                webView.loadUrl("file:///android_asset/3Floods/4Heal/2What you should know.html");
                break;
            case "30H2":
                titleText.setText("Floods");
                subtitleText.setText("When to seek help");
                 icoSection.setImageResource(R.drawable.icon_floods_white);
                webView.loadUrl("file:///android_asset/3Floods/4Heal/3When to seek help.html");
                break;
            case "30H3":
                titleText.setText("Floods");
                subtitleText.setText("For Your Children");
                 icoSection.setImageResource(R.drawable.icon_floods_white);
                webView.loadUrl("file:///android_asset/3Floods/4Heal/5For Your Children.html");
                break;
            case "30H4":
                titleText.setText("Floods");
                subtitleText.setText("For Yourself");
                 icoSection.setImageResource(R.drawable.icon_floods_white);
                webView.loadUrl("file:///android_asset/3Floods/4Heal/6For Yourself.html");
                break;
            case "30L1":
                titleText.setText("Floods");
                subtitleText.setText("Learn");
                 icoSection.setImageResource(R.drawable.icon_floods_white);
                webView.loadUrl("file:///android_asset/3Floods/5Learn.html");
                break;
            // Hurricane pages come from the top-level 4Hurricanes folder. Code 40 is also the one
            // backActivity maps to the name "Hurricanes".
            case "40E1":
                titleText.setText("Hurricanes");
                subtitleText.setText("What is a hurricane?");
                 icoSection.setImageResource(R.drawable.icon_hurricanes_white);
                webView.loadUrl("file:///android_asset/4Hurricanes/1Explain/1What is a hurricane_.html");
                break;
            case "40P1":
                titleText.setText("Hurricanes");
                subtitleText.setText("What you should know");
                 icoSection.setImageResource(R.drawable.icon_hurricanes_white);
                webView.loadUrl("file:///android_asset/4Hurricanes/2Prepare/2What you should know.html");
                break;
            case "40P2":
                titleText.setText("Hurricanes");
                subtitleText.setText("What you should do");
                 icoSection.setImageResource(R.drawable.icon_hurricanes_white);
                webView.loadUrl("file:///android_asset/4Hurricanes/2Prepare/3What you should do.html");
                break;
            case "40R1":
                titleText.setText("Hurricanes");
                subtitleText.setText("What you should do");
                 icoSection.setImageResource(R.drawable.icon_hurricanes_white);
                webView.loadUrl("file:///android_asset/4Hurricanes/3Respond/2What you should do.html");
                break;
            case "40R2":
                titleText.setText("Hurricanes");
                subtitleText.setText("When to seek help");
                 icoSection.setImageResource(R.drawable.icon_hurricanes_white);
                webView.loadUrl("file:///android_asset/4Hurricanes/3Respond/3When to seek help.html");
                break;
            case "40R3":
                titleText.setText("Hurricanes");
                subtitleText.setText("For Your Children");
                 icoSection.setImageResource(R.drawable.icon_hurricanes_white);
                webView.loadUrl("file:///android_asset/4Hurricanes/3Respond/5For Your Children.html");
                break;
            case "40R4":
                titleText.setText("Hurricanes");
                subtitleText.setText("For Yourself");
                 icoSection.setImageResource(R.drawable.icon_hurricanes_white);
                webView.loadUrl("file:///android_asset/4Hurricanes/3Respond/6For Yourself.html");
                break;
            case "40H1":
                titleText.setText("Hurricanes");
                subtitleText.setText("What you should know");
                 icoSection.setImageResource(R.drawable.icon_hurricanes_white);
                webView.loadUrl("file:///android_asset/4Hurricanes/4Heal/2What you should know.html");
                break;
            case "40H2":
                titleText.setText("Hurricanes");
                subtitleText.setText("When to seek help");
                 icoSection.setImageResource(R.drawable.icon_hurricanes_white);
                webView.loadUrl("file:///android_asset/4Hurricanes/4Heal/3When to seek help.html");
                break;
            case "40H3":
                titleText.setText("Hurricanes");
                 icoSection.setImageResource(R.drawable.icon_hurricanes_white);
                subtitleText.setText("For Your Children");
                webView.loadUrl("file:///android_asset/4Hurricanes/4Heal/5For Your Children.html");
                break;
            case "40H4":
                titleText.setText("Hurricanes");
                subtitleText.setText("For Yourself");
                 icoSection.setImageResource(R.drawable.icon_hurricanes_white);
                webView.loadUrl("file:///android_asset/4Hurricanes/4Heal/6For Yourself.html");
                break;
            case "40L1":
                titleText.setText("Hurricanes");
                subtitleText.setText("Learn");
                 icoSection.setImageResource(R.drawable.icon_hurricanes_white);
                webView.loadUrl("file:///android_asset/4Hurricanes/5Learn.html");
                break;
            // For Tornadoes, code 50, H1 uses the subtitle "What you should do", while Floods,
            // Hurricanes and Tsunamis use "What you should know". When an asset is renamed, the
            // subtitle and the file name must be changed together in each case.
            case "50E1":
                titleText.setText("Tornadoes");
                subtitleText.setText("What is a tornado?");
                 icoSection.setImageResource(R.drawable.icon_tornadoes_white);
                webView.loadUrl("file:///android_asset/5Tornadoes/1Explain/1What is a tornado_.html");
                break;
            case "50P1":
                titleText.setText("Tornadoes");
                subtitleText.setText("What you should know");
                 icoSection.setImageResource(R.drawable.icon_tornadoes_white);
                webView.loadUrl("file:///android_asset/5Tornadoes/2Prepare/2What you should know.html");
                break;
            case "50P2":
                titleText.setText("Tornadoes");
                subtitleText.setText("What you should do");
                 icoSection.setImageResource(R.drawable.icon_tornadoes_white);
                webView.loadUrl("file:///android_asset/5Tornadoes/2Prepare/3What you should do.html");
                break;
            case "50R1":
                titleText.setText("Tornadoes");
                subtitleText.setText("What you should do");
                 icoSection.setImageResource(R.drawable.icon_tornadoes_white);
                webView.loadUrl("file:///android_asset/5Tornadoes/3Respond/2What you should do.html");
                break;
            case "50R2":
                titleText.setText("Tornadoes");
                subtitleText.setText("When to seek help");
                 icoSection.setImageResource(R.drawable.icon_tornadoes_white);
                webView.loadUrl("file:///android_asset/5Tornadoes/3Respond/3When to seek help.html");
                break;
            case "50R3":
                titleText.setText("Tornadoes");
                subtitleText.setText("For Your Children");
                 icoSection.setImageResource(R.drawable.icon_tornadoes_white);
                webView.loadUrl("file:///android_asset/5Tornadoes/3Respond/5For Your Children.html");
                break;
            case "50R4":
                titleText.setText("Tornadoes");
                subtitleText.setText("For Yourself");
                 icoSection.setImageResource(R.drawable.icon_tornadoes_white);
                webView.loadUrl("file:///android_asset/5Tornadoes/3Respond/6For Yourself.html");
                break;
            case "50H1":
                titleText.setText("Tornadoes");
                subtitleText.setText("What you should do");
                 icoSection.setImageResource(R.drawable.icon_tornadoes_white);
                webView.loadUrl("file:///android_asset/5Tornadoes/4Heal/2What you should do.html");
                break;
            case "50H2":
                titleText.setText("Tornadoes");
                subtitleText.setText("When to seek help");
                 icoSection.setImageResource(R.drawable.icon_tornadoes_white);
                webView.loadUrl("file:///android_asset/5Tornadoes/4Heal/3When to seek help.html");
                break;
            case "50H3":
                titleText.setText("Tornadoes");
                subtitleText.setText("For Your Children");
                 icoSection.setImageResource(R.drawable.icon_tornadoes_white);
                webView.loadUrl("file:///android_asset/5Tornadoes/4Heal/5For Your Children.html");
                break;
            case "50H4":
                titleText.setText("Tornadoes");
                subtitleText.setText("For Yourself");
                 icoSection.setImageResource(R.drawable.icon_tornadoes_white);
                webView.loadUrl("file:///android_asset/5Tornadoes/4Heal/6For Yourself.html");
                break;
            case "50L1":
                titleText.setText("Tornadoes");
                subtitleText.setText("Learn");
                 icoSection.setImageResource(R.drawable.icon_tornadoes_white);
                webView.loadUrl("file:///android_asset/5Tornadoes/5Learn.html");
                break;
            // Tsunami case 60R1 is also opened by the link handler when a page URL contains
            // tsunami/whattodo. In that route the current title extra is passed along.
            case "60E1":
                titleText.setText("Tsunamis");
                subtitleText.setText("What is a tsunami?");
                 icoSection.setImageResource(R.drawable.icon_tsunamis_white);
                webView.loadUrl("file:///android_asset/6Tsunamis/1Explain/1What is a tsunami_.html");
                break;
            case "60P1":
                titleText.setText("Tsunamis");
                subtitleText.setText("What you should know");
                 icoSection.setImageResource(R.drawable.icon_tsunamis_white);
                webView.loadUrl("file:///android_asset/6Tsunamis/2Prepare/2What you should know.html");
                break;
            case "60P2":
                titleText.setText("Tsunamis");
                subtitleText.setText("What you should do");
                 icoSection.setImageResource(R.drawable.icon_tsunamis_white);
                webView.loadUrl("file:///android_asset/6Tsunamis/2Prepare/3What you should do.html");
                break;
            case "60R1":
                titleText.setText("Tsunamis");
                subtitleText.setText("What you should do");
                 icoSection.setImageResource(R.drawable.icon_tsunamis_white);
                webView.loadUrl("file:///android_asset/6Tsunamis/3Respond/2What you should do.html");
                break;
            case "60R2":
                titleText.setText("Tsunamis");
                subtitleText.setText("When to seek help");
                 icoSection.setImageResource(R.drawable.icon_tsunamis_white);
                webView.loadUrl("file:///android_asset/6Tsunamis/3Respond/3When to seek help.html");
                break;
            case "60R3":
                titleText.setText("Tsunamis");
                subtitleText.setText("For Your Children");
                 icoSection.setImageResource(R.drawable.icon_tsunamis_white);
                webView.loadUrl("file:///android_asset/6Tsunamis/3Respond/5For Your Children.html");
                break;
            case "60R4":
                titleText.setText("Tsunamis");
                subtitleText.setText("For Yourself");
                 icoSection.setImageResource(R.drawable.icon_tsunamis_white);
                webView.loadUrl("file:///android_asset/6Tsunamis/3Respond/6For Yourself.html");
                break;
            case "60H1":
                titleText.setText("Tsunamis");
                subtitleText.setText("What you should know");
                 icoSection.setImageResource(R.drawable.icon_tsunamis_white);
                webView.loadUrl("file:///android_asset/6Tsunamis/4Heal/2What you should know.html");
                break;
            case "60H2":
                titleText.setText("Tsunamis");
                subtitleText.setText("When to seek help");
                 icoSection.setImageResource(R.drawable.icon_tsunamis_white);
                webView.loadUrl("file:///android_asset/6Tsunamis/4Heal/3When to seek help.html");
                break;
            case "60H3":
                titleText.setText("Tsunamis");
                subtitleText.setText("For Your Children");
                 icoSection.setImageResource(R.drawable.icon_tsunamis_white);
                webView.loadUrl("file:///android_asset/6Tsunamis/4Heal/5For Your Children.html");
                break;
            case "60H4":
                titleText.setText("Tsunamis");
                subtitleText.setText("For Yourself");
                 icoSection.setImageResource(R.drawable.icon_tsunamis_white);
                webView.loadUrl("file:///android_asset/6Tsunamis/4Heal/6For Yourself.html");
                break;
            case "60L1":
                titleText.setText("Tsunamis");
                subtitleText.setText("Learn");
                 icoSection.setImageResource(R.drawable.icon_tsunamis_white);
                webView.loadUrl("file:///android_asset/6Tsunamis/5Learn.html");
                break;
            // Wildfires, code 70, has E1 and E4 in the Explain section. E4 loads the adolescents
            // page numbered 5, and ids 70E2 and 70E3 reach the default case.
            case "70E1":
                titleText.setText("Wildfires");
                subtitleText.setText("What is a wildfire?");
                 icoSection.setImageResource(R.drawable.icon_wildfires_white);
                webView.loadUrl("file:///android_asset/7Wildfires/1Explain/1What is a wildfire_.html");
                break;
            case "70E4":
                titleText.setText("Wildfires");
                subtitleText.setText("For Adolescents");
                 icoSection.setImageResource(R.drawable.icon_wildfires_white);
                webView.loadUrl("file:///android_asset/7Wildfires/1Explain/5For Adolescents.html");
                break;
            case "70P1":
                titleText.setText("Wildfires");
                 icoSection.setImageResource(R.drawable.icon_wildfires_white);
                subtitleText.setText("What you should know");
                webView.loadUrl("file:///android_asset/7Wildfires/2Prepare/2What you should know.html");
                break;
            case "70P2":
                titleText.setText("Wildfires");
                subtitleText.setText("What you should do");
                 icoSection.setImageResource(R.drawable.icon_wildfires_white);
                webView.loadUrl("file:///android_asset/7Wildfires/2Prepare/3What you should do.html");
                break;
            case "70R1":
                titleText.setText("Wildfires");
                subtitleText.setText("What you should do");
                 icoSection.setImageResource(R.drawable.icon_wildfires_white);
                webView.loadUrl("file:///android_asset/7Wildfires/3Respond/2What you should do.html");
                break;
            case "70R2":
                titleText.setText("Wildfires");
                subtitleText.setText("When to seek help");
                 icoSection.setImageResource(R.drawable.icon_wildfires_white);
                webView.loadUrl("file:///android_asset/7Wildfires/3Respond/3When to seek help.html");
                break;
            case "70R3":
                titleText.setText("Wildfires");
                subtitleText.setText("For Your Children");
                 icoSection.setImageResource(R.drawable.icon_wildfires_white);
                webView.loadUrl("file:///android_asset/7Wildfires/3Respond/5For Your Children.html");
                break;
            case "70R4":
                titleText.setText("Wildfires");
                subtitleText.setText("For Yourself");
                 icoSection.setImageResource(R.drawable.icon_wildfires_white);
                webView.loadUrl("file:///android_asset/7Wildfires/3Respond/6For Yourself.html");
                break;
            case "70H1":
                titleText.setText("Wildfires");
                subtitleText.setText("What you should know");
                 icoSection.setImageResource(R.drawable.icon_wildfires_white);
                webView.loadUrl("file:///android_asset/7Wildfires/4Heal/2What you should know.html");
                break;
            case "70H2":
                titleText.setText("Wildfires");
                subtitleText.setText("When to seek help");
                 icoSection.setImageResource(R.drawable.icon_wildfires_white);
                webView.loadUrl("file:///android_asset/7Wildfires/4Heal/3When to seek help.html");
                break;
            case "70H3":
                titleText.setText("Wildfires");
                subtitleText.setText("For Your Children");
                 icoSection.setImageResource(R.drawable.icon_wildfires_white);
                webView.loadUrl("file:///android_asset/7Wildfires/4Heal/5For Your Children.html");
                break;
            case "70H4":
                titleText.setText("Wildfires");
                subtitleText.setText("For Yourself");
                 icoSection.setImageResource(R.drawable.icon_wildfires_white);
                webView.loadUrl("file:///android_asset/7Wildfires/4Heal/6For Yourself.html");
                break;
            case "70L1":
                titleText.setText("Wildfires");
                subtitleText.setText("Learn");
                 icoSection.setImageResource(R.drawable.icon_wildfires_white);
                webView.loadUrl("file:///android_asset/7Wildfires/5Learn.html");
                break;
            default:
                // Unknown content id: show the passed title and the raw id
                titleText.setText(title);
                // No loadUrl or setImageResource runs in this branch. An unknown id leaves the
                // WebView empty and the icon unchanged, with the raw id shown as text in the
                // subtitle.
                subtitleText.setText("" + contentId);

        }

        // Installed after the switch has called loadUrl. The page loads asynchronously, so this
        // client is in place before a user can tap a link. Because shouldOverrideUrlLoading
        // returns true for every URL it receives, the WebView never loads those URLs itself. Each
        // one either launches an activity or is dropped.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Branches are tested in order and the first match wins. A web address that also
                // contains one of the in-app markers below therefore still goes to the http/https
                // branch.
                if (url.startsWith("tel:")) { // for making phone calls
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call. startActivity throws ActivityNotFoundException when no installed
                    // app handles the intent; the same holds for the ACTION_VIEW branches.
                    Intent numIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(numIntent);

                } else if (url.startsWith("http:") || url.startsWith("https:")) { // opening up external browsers
                    // Any http or https address leaves the app for whichever app handles
                    // ACTION_VIEW for that URI, such as a browser.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(browserIntent);

                } else if (url.contains("ready.gov")) {
                    // Reached only by a URL that starts with none of tel:, http: or https: but
                    // contains that domain text. It is handed to ACTION_VIEW in the same way.
                    Intent readyGovIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(readyGovIntent);

                } else if (url.contains("tsunami/whattodo")) {
                    // Opens a new DescriptionScreen on the tsunami Respond page 60R1 and passes on
                    // this screen's title. No flags are set, so the new screen stacks on top of
                    // this one.
                    Intent intent = new Intent(getApplicationContext(), DescriptionScreen.class);
                    intent.putExtra("title", title);
                    intent.putExtra("cid", "60R1");
                    startActivity(intent);

                } else if (url.endsWith("tsunami")) {
                    // A URL ending in tsunami opens LevelERPHLScreen for code 60 with the title
                    // "Explain". The whattodo form is checked first and does not end that way. pid
                    // is put as an int, so the receiving screen must read it with an int getter,
                    // not as a string.
                    Intent intent = new Intent(getApplicationContext(), LevelERPHLScreen.class);
                    intent.putExtra("title", "Explain");
                    intent.putExtra("pid", 60);
                    startActivity(intent);

                } else if (url.contains("floods/whattodo")) {
                    // Opens Respond page 30R1 with a fixed "Floods" title rather than the current
                    // title. A URL that matches none of the branches is consumed without any
                    // action.
                    Intent intent = new Intent(getApplicationContext(), DescriptionScreen.class);
                    intent.putExtra("title", "Floods");
                    intent.putExtra("cid", "30R1");
                    startActivity(intent);
                }

                // Every intercepted URL, handled or not, is written to the log at error level
                // under the tag URL.
                Log.e("URL", "URL " + url);
                // Returning true tells the WebView that the URL was handled, so it does not
                // navigate to it.
                return true;
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // For Learn ids, backActivity first starts Level2Screen, and finish then removes
                // this screen. For other ids only finish has an effect, and the previous screen
                // shows again.
                backActivity();
                finish();
            }
        });
    }

    /**
     * Catches only the back key, so it follows the same path as the toolbar arrow. Returning true
     * reports the key as handled here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backActivity();
            finish();
            return true;
        }
        // Every other key returns false without calling the superclass, which reports it as not
        // handled by this method.
        return false;
    }

    /**
     * Keeps audio from playing on while the screen is in the background. Afterwards the player
     * reports not playing, so the next playMP3 call resets it and starts its file from the
     * beginning.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The isPlaying check avoids calling pause on a player that is idle, stopped or was never
        // started.
        if(mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Frees the player's native resources when the activity is destroyed. The final field is never
     * reassigned, so no player exists for this instance after this point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }

    public class WebAppInterface {
        WebAppInterface(Context ctx) {}

        /**
         * Returns the answer as the text "true" or "false". Page script receives a string and must
         * compare it as text, for example checking that the result equals "true".
         */
        @JavascriptInterface
        public String checkPhoneCallAbility() {
            return utility.canMakeCalls() ? "true" : "false";
        }

        /**
         * Works as a toggle on the single shared player. A call while audio plays stops it, and
         * the next call loads and starts the given file. For example: call one plays A, call two
         * stops A, call three plays A again from the start. filepath is a path inside the app's
         * assets, since it is opened through getAssets().
         */
        @JavascriptInterface
        public void playMP3(String filepath) {
            // The filepath of a stopping call is ignored. Calling with file B while A plays stops
            // A without starting B.
            if(mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            } else {
                try {
                    // reset returns the player to its idle state from any earlier state, including
                    // stopped or fresh. setDataSource can only be called from that idle state.
                    mediaPlayer.reset();
                    // openFd works only for assets stored uncompressed in the package. For a
                    // compressed asset it throws an IOException subclass, which the catch below
                    // handles.
                    AssetFileDescriptor afd = getAssets().openFd(filepath);
                    // The offset and length pick out this file's bytes inside the package file
                    // that holds all assets. The bare descriptor alone would point at the whole
                    // package file.
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    // The player keeps its own handle to the data, so the asset descriptor is
                    // closed as soon as setDataSource returns.
                    afd.close();
                    // prepare is synchronous and blocks until the file is ready. start runs only
                    // if prepare did not throw.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IllegalStateException e) {
                    // On either exception the stack trace is printed, and the call returns with
                    // the player in whatever state it reached. The reset at the top of the next
                    // non-stopping call clears that state.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        /**
         * Stores whatever string the page passes under whatever key it names, in the private
         * "ShaPreferences" file. verifyboxes reads the same file, so together they give the page a
         * key-value store that lasts across screens and app restarts.
         */
        @JavascriptInterface
        public void updateValues(String key, String value) {
            SharedPreferences prefs = getSharedPreferences("ShaPreferences", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // An existing value under the same key is overwritten. No check is made on the key or
            // the value.
            editor.putString(key, value);
            // commit writes to storage before returning, so a later verifyboxes call for the same
            // key returns the new value.
            editor.commit();
        }

        /**
         * Returns the stored string for key, or "0" when nothing has been stored under it. For
         * example, after updateValues("box1", "1"), verifyboxes("box1") gives "1", and an unused
         * key gives "0". A stored "0" looks the same to the page as an unset key.
         */
        @JavascriptInterface
        public String verifyboxes(final String key){
            SharedPreferences prefs = getSharedPreferences("ShaPreferences", MODE_PRIVATE);
            return prefs.getString(key, "0");

        }
    }
}
