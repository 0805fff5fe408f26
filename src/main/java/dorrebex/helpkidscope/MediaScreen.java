/*
 * Shows one media page picked by a content id from the launching intent. onCreate sets a title,
 * section icon, audience subtitle, up to three narrator buttons with their audio asset names, and
 * a local HTML page. It then installs a WebView client that hands tel and web links to other apps
 * and turns three asset links into new screens. One MediaPlayer is shared by the three playAudio
 * handlers and by the playMP3 method that page scripts call through the JavaScript bridge named
 * app, so only one clip plays at a time. onPause pauses playback and onDestroy releases the
 * player.
 */
package dorrebex.helpkidscope;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;

public class MediaScreen extends AppCompatActivity {

    private ImageView icoSection;
    Toolbar toolbar, subToolbar;
    Intent intent;
    /**
     * cid selects the branch in onCreate and title is shown as given; audioFile1 to audioFile3
     * hold asset names read by the matching play handler and are set only by branches that keep
     * that button visible.
     */
    String title, cid, audioFile1, audioFile2, audioFile3;
    TextView titleView, subTitleView;
    ImageButton backButton;

    ImageView audioButton1, audioButton2, audioButton3;
    WebView webView;
    /**
     * Created once with the activity and never replaced, so every play handler and the page bridge
     * drive this same instance; a new MediaPlayer starts in the Idle state.
     */
    final MediaPlayer mp = new MediaPlayer();

    /**
     * Takes a View so a layout can bind it as a click handler; FLAG_ACTIVITY_CLEAR_TOP removes
     * screens stacked above an existing home screen instead of adding another copy on top.
     */
    public void onClickHome(View v) {
        Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);
        // The default action bar is hidden and the title, subtitle, back, home and section icon
        // views are looked up inside the layout's own toolbars instead.
        getSupportActionBar().hide();
        subToolbar = findViewById(R.id.toolbar_sub);
        toolbar = findViewById(R.id.toolbar);
        titleView = toolbar.findViewById(R.id.tvTitle);
        subTitleView = subToolbar.findViewById(R.id.subTitle);
        webView = findViewById(R.id.wwmedia);

        backButton = toolbar.findViewById(R.id.back);
        TextView homeButton = toolbar.findViewById(R.id.home);

        audioButton1 = findViewById(R.id.btaudio1);
        audioButton2 = findViewById(R.id.btaudio2);
        audioButton3 = findViewById(R.id.btaudio3);

        icoSection = toolbar.findViewById(R.id.icoSection);

        // JavaScript and the bridge are set before any loadUrl in the switch below, because an
        // injected object is only visible to pages loaded after it is added; scripts reach it as
        // app.playMP3(path).
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebAppInterface(this), "app");

        intent = getIntent();
        // Both extras are read as strings, so a missing extra leaves the field null.
        if (intent != null) {
            title = intent.getStringExtra("title");
            cid = intent.getStringExtra("cid");
        }

        // Each recognised id fills the same views: title from the extra, section icon, audience
        // subtitle, one to three audio buttons with portrait images and asset names, and a page
        // under android_asset. Most branches keep one button and hide the other two; 10E2 keeps
        // two buttons with two files, and 30E2 keeps all three with three files.
        switch (cid) {
            case "10E2":
                // Earthquake Preschool
                titleView.setText(title);
                icoSection.setImageResource(R.drawable.icon_earthquakes_white);
                subTitleView.setText("For Preschoolers");
                audioFile1 = "Earthquakes 120.13 Preschool_1.mp3";
                audioFile2 = "Earthquakes 120.13 Preschool_2.mp3";
                audioButton1.setImageResource(R.drawable.woman_1);
                audioButton2.setImageResource(R.drawable.woman_1);
                audioButton3.setVisibility(View.GONE);
                webView.loadUrl("file:///android_asset/1Earthquakes/1Explain/3For Preschoolers.html");

                break;


            case "10E3":
                // Earthquake school
                titleView.setText(title);
                icoSection.setImageResource(R.drawable.icon_earthquakes_white);
                subTitleView.setText("For School-age Children");
                audioFile1 = "Earthquakes 120.14 School Age_1.mp3";
                audioButton1.setImageResource(R.drawable.woman_2);
                audioButton2.setVisibility(View.GONE);
                audioButton3.setVisibility(View.GONE);
                webView.loadUrl("file:///android_asset/1Earthquakes/1Explain/4For Schoolage Children.html");
                break;

            case "10E4":
                // Earthquake Adolescent
                titleView.setText(title);
                icoSection.setImageResource(R.drawable.icon_earthquakes_white);
                subTitleView.setText("For Adolescents");
                audioFile1 = "Earthquakes 120.15 Adolescent_1.mp3";
                audioButton1.setImageResource(R.drawable.man_1);
                audioButton2.setVisibility(View.GONE);
                audioButton3.setVisibility(View.GONE);
                webView.loadUrl("file:///android_asset/1Earthquakes/1Explain/5For Adolescents.html");
                break;

            case "30E2":
                // Flood Preschool
                titleView.setText(title);
                icoSection.setImageResource(R.drawable.icon_floods_white);
                subTitleView.setText("For Preschoolers");
                audioFile1 = "Flood 140.13 Preschool_1.mp3";
                audioFile2 = "Flood 140.13 Preschool_2.mp3";
                audioFile3 = "Flood 140.13 Preschool_3.mp3";
                audioButton1.setImageResource(R.drawable.man_2);
                audioButton2.setImageResource(R.drawable.woman_3);
                audioButton3.setImageResource(R.drawable.man_3);
                webView.loadUrl("file:///android_asset/3Floods/1Explain/3For Preschoolers.html");
                break;

            case "30E3":
                // Flood School
                titleView.setText(title);
                icoSection.setImageResource(R.drawable.icon_floods_white);
                subTitleView.setText("For School-age Children");
                audioFile1 = "Flood 140.14 School Age_1.mp3";
                audioButton1.setImageResource(R.drawable.man_4);
                audioButton2.setVisibility(View.GONE);
                audioButton3.setVisibility(View.GONE);
                webView.loadUrl("file:///android_asset/3Floods/1Explain/4For Schoolage Children.html");
                break;

            case "30E4":
                // Flood Adolescent
                titleView.setText(title);
                icoSection.setImageResource(R.drawable.icon_floods_white);
                subTitleView.setText("For Adolescents");
                audioFile1 = "Flood 140.15 Adolescent_1.mp3";
                audioButton1.setImageResource(R.drawable.man_5);
                audioButton2.setVisibility(View.GONE);
                audioButton3.setVisibility(View.GONE);
                webView.loadUrl("file:///android_asset/3Floods/1Explain/5For Adolescents.html");
                break;

            case "30H3":
                // Flood Heal, for your children
                titleView.setText(title);
                icoSection.setImageResource(R.drawable.icon_floods_white);
                subTitleView.setText("For Your Children");
                audioFile1 = "Flood 140.43_1.mp3";
                audioButton1.setImageResource(R.drawable.woman_10);
                audioButton2.setVisibility(View.GONE);
                audioButton3.setVisibility(View.GONE);
                webView.loadUrl("file:///android_asset/3Floods/4Heal/5For Your Children.html");
                break;

            case "40E2":
                // Hurricane Preschool
                titleView.setText(title);
                icoSection.setImageResource(R.drawable.icon_hurricanes_white);
                subTitleView.setText("For Preschoolers");
                audioFile1 = "Hurricane 150.13 Preschool_1.mp3";
                audioButton1.setImageResource(R.drawable.woman_6);
                audioButton2.setVisibility(View.GONE);
                audioButton3.setVisibility(View.GONE);
                webView.loadUrl("file:///android_asset/4Hurricanes/1Explain/3For Preschoolers.html");
                break;

            case "40E3":
                // Hurricane school
                titleView.setText(title);
                icoSection.setImageResource(R.drawable.icon_hurricanes_white);
                subTitleView.setText("For School-age Children");
                audioFile1 = "Hurricane 150.14 School Age_1.mp3";
                audioButton1.setImageResource(R.drawable.woman_7);
                audioButton2.setVisibility(View.GONE);
                audioButton3.setVisibility(View.GONE);
                webView.loadUrl("file:///android_asset/4Hurricanes/1Explain/4For Schoolage Children.html");
                break;

            case "40E4":
                // Hurricane adolescent
                titleView.setText(title);
                icoSection.setImageResource(R.drawable.icon_hurricanes_white);
                subTitleView.setText("For Adolescents");
                audioFile1 = "Hurricane 150.15 Adolescent_1.mp3";
                audioButton1.setImageResource(R.drawable.woman_8);
                audioButton2.setVisibility(View.GONE);
                audioButton3.setVisibility(View.GONE);
                webView.loadUrl("file:///android_asset/4Hurricanes/1Explain/5For Adolescents.html");
                break;

            case "50E2":
                // Tornadoes Preschool
                titleView.setText(title);
                icoSection.setImageResource(R.drawable.icon_tornadoes_white);
                subTitleView.setText("For Preschoolers");
                audioFile1 = "Tornado 160.13 Preschool_1.mp3";
                audioButton1.setImageResource(R.drawable.man_8);
                audioButton2.setVisibility(View.GONE);
                audioButton3.setVisibility(View.GONE);
                webView.loadUrl("file:///android_asset/5Tornadoes/1Explain/3For Preschoolers.html");
                break;

            case "50E3":
                // Tornadoes school
                titleView.setText(title);
                icoSection.setImageResource(R.drawable.icon_tornadoes_white);
                subTitleView.setText("For School-age Children");
                audioFile1 = "Tornado 160.14 School Age_1.mp3";
                audioButton1.setImageResource(R.drawable.woman_11);
                audioButton2.setVisibility(View.GONE);
                audioButton3.setVisibility(View.GONE);
                webView.loadUrl("file:///android_asset/5Tornadoes/1Explain/4For Schoolage Children.html");
                break;

            case "50E4":
                // Tornadoes adolescent
                titleView.setText(title);
                icoSection.setImageResource(R.drawable.icon_tornadoes_white);
                subTitleView.setText("For Adolescents");
                audioFile1 = "Tornado 160.15 Adolescent_1 .mp3";
                audioButton1.setImageResource(R.drawable.woman_12);
                audioButton2.setVisibility(View.GONE);
                audioButton3.setVisibility(View.GONE);
                webView.loadUrl("file:///android_asset/5Tornadoes/1Explain/5For Adolescents.html");
                break;

            case "60E2":
                // Tsunamis Preschool
                titleView.setText(title);
                icoSection.setImageResource(R.drawable.icon_tsunamis_white);
                subTitleView.setText("For Preschoolers");
                audioFile1 = "Tsunami 170.13 Preschool_1.mp3";
                audioButton1.setImageResource(R.drawable.man_15);
                audioButton2.setVisibility(View.GONE);
                audioButton3.setVisibility(View.GONE);
                webView.loadUrl("file:///android_asset/6Tsunamis/1Explain/3For Preschoolers.html");
                break;

            case "60E3":
                // Tsunamis school
                titleView.setText(title);
                icoSection.setImageResource(R.drawable.icon_tsunamis_white);
                subTitleView.setText("For School-age Children");
                audioFile1 = "Tsunami 170.14 School Age_1.mp3";
                audioButton1.setImageResource(R.drawable.woman_17);
                audioButton2.setVisibility(View.GONE);
                audioButton3.setVisibility(View.GONE);
                webView.loadUrl("file:///android_asset/6Tsunamis/1Explain/4For Schoolage Children.html");
                break;

            case "60E4":
                // Tsunamis adolescent
                titleView.setText(title);
                icoSection.setImageResource(R.drawable.icon_tsunamis_white);
                subTitleView.setText("For Adolescents");
                audioFile1 = "Tsunami 170.15 Adolescent_1.mp3";
                audioButton1.setImageResource(R.drawable.woman_18);
                audioButton2.setVisibility(View.GONE);
                audioButton3.setVisibility(View.GONE);
                webView.loadUrl("file:///android_asset/6Tsunamis/1Explain/5For Adolescents.html");
                break;

            case "70E2":
                // Wildfires Preschool
                titleView.setText(title);
                icoSection.setImageResource(R.drawable.icon_wildfires_white);
                subTitleView.setText("For Preschoolers");
                audioFile1 = "Wildfire 180.13 Preschool_1.mp3";
                audioButton1.setImageResource(R.drawable.man_10);
                audioButton2.setVisibility(View.GONE);
                audioButton3.setVisibility(View.GONE);
                webView.loadUrl("file:///android_asset/7Wildfires/1Explain/3For Preschoolers.html");
                break;

            case "70E3":
                // Wildfires school
                titleView.setText(title);
                icoSection.setImageResource(R.drawable.icon_wildfires_white);
                subTitleView.setText("For School-age Children");
                audioFile1 = "Wildfire 180.14 School Age_1.mp3";
                audioButton1.setImageResource(R.drawable.man_10);
                audioButton2.setVisibility(View.GONE);
                audioButton3.setVisibility(View.GONE);
                webView.loadUrl("file:///android_asset/7Wildfires/1Explain/4For Schoolage Children.html");
                break;
            // For an unknown id only the title and the raw id as subtitle are set; no page loads,
            // and the audio buttons keep the images and visibility given by the layout.
            default:
                titleView.setText(title);
                subTitleView.setText(String.valueOf(cid));
                break;
        }


        // Set after loadUrl, but loading is asynchronous and link taps come later, so every
        // navigation started from the page passes through this client.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Intent i;

                // Checks run in order and the first match wins: a URL starting with http: or
                // https: opens externally even if it also names ready.gov, so the ready.gov branch
                // only sees other schemes that contain that text.
                if (url.startsWith("tel:")) {
                    i = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(i);
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                } else if (url.contains("ready.gov")) {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                } else if (url.equalsIgnoreCase("file:///android_asset/1Earthquakes/1Explain/tsunami")) {
                    i = new Intent(getApplicationContext(), LevelERPHLScreen.class);
                    i.putExtra("title", "Explain");
                    i.putExtra("pid", 60);
                    startActivity(i);
                } else if (url.equalsIgnoreCase("file:///android_asset/1Earthquakes/1Explain/tsunami/whattodo")) {
                    // Both whattodo links open DescriptionScreen with this screen's title and a
                    // fixed cid string, so the next screen's content is chosen by that id.
                    i = new Intent(getApplicationContext(), DescriptionScreen.class);
                    i.putExtra("title", title);
                    i.putExtra("cid", "60R1");
                    startActivity(i);
                } else if (url.equalsIgnoreCase("file:///android_asset/1Earthquakes/1Explain/floods/whattodo")) {
                    i = new Intent(getApplicationContext(), DescriptionScreen.class);
                    i.putExtra("title", title);
                    i.putExtra("cid", "30R1");
                    startActivity(i);
                }
                // Every URL is logged, whether or not a branch matched it.
                Log.e("URL", "URL " + url);
                // Returning true in every case keeps the WebView on the current page, so an asset
                // link that matches no branch does nothing beyond the log line.
                return true;
            }
        });

        // finish returns to whichever screen launched this one, while onClickHome jumps to the
        // home list.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Pausing keeps the position, but the next button tap finds the player not playing, resets it
     * and starts that clip from the beginning.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mp.isPlaying()) {
            mp.pause();
        }
    }

    /**
     * After release the final field cannot be given a new player, so no play handler may run once
     * the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
    }

    /**
     * Toggles playback: while anything plays, a tap pauses it, whichever button or page call
     * started it; otherwise the player is reset, loaded with audioFile1 from the assets and
     * started. Because the tap after a pause also takes the else branch, the clip restarts from
     * the start rather than resuming.
     */
    public void playAudio1(View v) {
        if (mp.isPlaying()) {
            mp.pause();
        } else {
            try {
                // reset is needed first because setDataSource is only allowed in the Idle state,
                // and the player may be paused, stopped or finished from an earlier clip.
                mp.reset();
                // openFd returns a descriptor into the app package, so the start offset and length
                // are passed to pick out just this asset's bytes.
                AssetFileDescriptor afd = getAssets().openFd(audioFile1);
                mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                // The player holds its own reference after setDataSource, so the asset descriptor
                // is closed straight away.
                afd.close();
                // prepare blocks until the clip is ready, so start is only reached on a prepared
                // player.
                mp.prepare();

                mp.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same sequence as playAudio1 with audioFile2, except a tap during playback stops rather than
     * pauses; the next tap resets the stopped player before loading the file.
     */
    public void playAudio2(View v) {

        if (mp.isPlaying()) {
            mp.stop();
        } else {
            try {
                mp.reset();
                AssetFileDescriptor afd = getAssets().openFd(audioFile2);
                mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                mp.prepare();
                mp.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same sequence as playAudio2 for audioFile3, which only the 30E2 branch sets and shows a
     * button for.
     */
    public void playAudio3(View v) {

        if (mp.isPlaying()) {
            mp.stop();
        } else {
            try {
                mp.reset();
                AssetFileDescriptor afd = getAssets().openFd(audioFile3);
                mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                mp.prepare();
                mp.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public class WebAppInterface {
        WebAppInterface(Context c) {

        }

        /**
         * filepath is an asset name relative to the assets root, loaded as in playAudio1; a call
         * made while anything plays stops it instead of starting the new file, so a page must call
         * twice to switch clips.
         */
        @JavascriptInterface
        public void playMP3(String filepath) {
            if (mp.isPlaying()) {
                mp.stop();
            } else {
                try {
                    mp.reset();
                    AssetFileDescriptor afd = getAssets().openFd(filepath);
                    mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();
                    mp.prepare();
                    mp.start();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
