/*
 * Shows an earthquake explanation for one child age group and plays narration clips stored in the
 * app's assets. onCreate reads the "title" and "cid" extras. The cid value then picks the
 * subtitle, the HTML text shown in the content view, the image on the first audio button, which of
 * the three audio buttons stay visible, and the asset file behind each button. The three playAudio
 * methods share one MediaPlayer field, so starting any clip replaces whatever was loaded before.
 * onDestroy releases that player when the screen goes away.
 */
package dorrebex.helpkidscope;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;

public class Explain_childType extends AppCompatActivity {
    Toolbar toolbar;
    Toolbar subToolbar;
    TextView titleText;
    TextView aboutContent;
    TextView subtitleText;
    ImageButton backButton;
    Intent intent;
    String title;
    Integer categoryId;
    /**
     * Asset file names for the three audio buttons, filled in by the switch in onCreate. In every
     * case a button whose name is left null is also hidden there.
     */
    String audioFile1;
    String audioFile2;
    String audioFile3;



    /**
     * Opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so if it is already on the back stack,
     * every screen above it, this one included, is finished rather than a further screen being
     * stacked on top.
     */
    public void onClickHome(View view) {
        // Add the flag to clear the previous activities
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    ImageView audioButton1;
    ImageView audioButton2;
    ImageView audioButton3;


    /**
     * Each paragraph starts with a tab and a bullet character, so it renders as an indented bullet
     * item; the three age-group strings below hold only the heading and first five bullets of this
     * text.
     */
    private final String earthquakeFullHtml =
            "<p>An earthquake: </p>\n" +
            "        <p>&#09;&#8226; Is a shifting of the earth's plates that results in a sudden—mild to very strong—shaking of the ground. The" +
                    "    shaking can be sideways, up and down, or wave-like and can occur over very" +
                    "    large areas. </p>\n" +
            "        <p>&#09;&#8226; Can be thought of like a puzzle. The pieces fit together tightly" +
                    "    but if something starts to move those pieces it affects all the others in the" +
                    "    puzzle. An earthquake occurs when those pieces shift or move.</p>\n" +
            "        <p>&#09;&#8226; Can last from a few seconds to several minutes and usually" +
                    "    starts with a rumbling noise that can be low or as loud as a train.</p>\n" +
            "                <p>&#09;&#8226;Occurs suddenly and unpredictably. </p>\n" +
            "        <p>&#09;&#8226;Can happen at any time of the year.</p>\n" +
            "        <p>&#09;&#8226;Is measured on two scales: (1) the <em>Richter magnitude scale</em> measures the amount of energy released by" +
                    "    an earthquake; (2) the <em>Modified" +
                    "    Mercalli scale</em> measures the amount of damage and destruction the earthquake" +
                    "    caused.</p>\n" +
            "        <p>&#09;&#8226;May result in damage to your community, including schools," +
                    "    homes, bridges, dams, highways, and even tall buildings. Breaks in gas and" +
                    "    power lines can cause fires, and breaks in water pipes can make it difficult" +
                    "    to put them out. Sewage pipes can also break causing disease in the following" +
                    "    days and weeks.</p>\n" +
            "        <p>&#09;&#8226;Occurs about 50 times a day around the world but only a" +
                    "    few cause extreme damage, destruction, injury, or death.</p>\n" +
            "        <p>&#09;&#8226;That starts under the sea floor, can result in a <em>tsunami</em>.</p>\n" +
            "      <p>Aftershocks:</p>\n" +
            "        <p>&#09;&#8226;Are quakes that takeplace in the same area as the main quake. </p>\n" +
            "        <p>&#09;&#8226;Are common. The frequency of aftershocks" +
                    "    depends on the size of the main earthquake. With smaller quakes, there are" +
                    "    fewer smaller aftershocks. With larger quakes, aftershocks can be larger and" +
                    "    more frequent.</p>\n" +
            "        <p>&#09;&#8226;Can  be felt for days, weeks, months, or even years after a large quake.</p>";
    /**
     * Shown for cid 10 and for any cid that matches no case in onCreate.
     */
    private final String earthquakePreschoolHtml =
            "<p>An earthquake: </p>\n" +
                    "        <p>&#09;&#8226; Is a shifting of the earth's plates that results in a sudden—mild to very strong—shaking of the ground. The" +
                    "    shaking can be sideways, up and down, or wave-like and can occur over very" +
                    "    large areas. </p>\n" +
                    "        <p>&#09;&#8226; Can be thought of like a puzzle. The pieces fit together tightly" +
                    "    but if something starts to move those pieces it affects all the others in the" +
                    "    puzzle. An earthquake occurs when those pieces shift or move.</p>\n" +
                    "        <p>&#09;&#8226; Can last from a few seconds to several minutes and usually" +
                    "    starts with a rumbling noise that can be low or as loud as a train.</p>\n" +
                    "                <p>&#09;&#8226;Occurs suddenly and unpredictably. </p>\n" +
                    "        <p>&#09;&#8226;Can happen at any time of the year.</p>";
    /**
     * Shown for cid 11.
     */
    private final String earthquakeSchoolAgeHtml =
            "<p>An earthquake: </p>\n" +
                    "        <p>&#09;&#8226; Is a shifting of the earth's plates that results in a sudden—mild to very strong—shaking of the ground. The" +
                    "    shaking can be sideways, up and down, or wave-like and can occur over very" +
                    "    large areas. </p>\n" +
                    "        <p>&#09;&#8226; Can be thought of like a puzzle. The pieces fit together tightly" +
                    "    but if something starts to move those pieces it affects all the others in the" +
                    "    puzzle. An earthquake occurs when those pieces shift or move.</p>\n" +
                    "        <p>&#09;&#8226; Can last from a few seconds to several minutes and usually" +
                    "    starts with a rumbling noise that can be low or as loud as a train.</p>\n" +
                    "                <p>&#09;&#8226;Occurs suddenly and unpredictably. </p>\n" +
                    "        <p>&#09;&#8226;Can happen at any time of the year.</p>";
    /**
     * Shown for cid 12.
     */
    private final String earthquakeAdolescentHtml =
            "<p>An earthquake: </p>\n" +
                    "        <p>&#09;&#8226; Is a shifting of the earth's plates that results in a sudden—mild to very strong—shaking of the ground. The" +
                    "    shaking can be sideways, up and down, or wave-like and can occur over very" +
                    "    large areas. </p>\n" +
                    "        <p>&#09;&#8226; Can be thought of like a puzzle. The pieces fit together tightly" +
                    "    but if something starts to move those pieces it affects all the others in the" +
                    "    puzzle. An earthquake occurs when those pieces shift or move.</p>\n" +
                    "        <p>&#09;&#8226; Can last from a few seconds to several minutes and usually" +
                    "    starts with a rumbling noise that can be low or as loud as a train.</p>\n" +
                    "                <p>&#09;&#8226;Occurs suddenly and unpredictably. </p>\n" +
                    "        <p>&#09;&#8226;Can happen at any time of the year.</p>";
    /**
     * One player serves all three audio buttons for the life of the activity, so at most one clip
     * plays at a time.
     */
    final MediaPlayer mediaPlayer = new MediaPlayer();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain_childtype);
        // The theme's action bar is hidden because the layout supplies its own toolbar with title,
        // back and home controls.
        getSupportActionBar().hide();

        subToolbar = findViewById(R.id.toolbar_sub); // Toolbar for the subtitle
        toolbar = findViewById(R.id.toolbar); // Main toolbar on the top of the App
        titleText = toolbar.findViewById(R.id.tvTitle); // Title text on the main toolbar
        subtitleText = subToolbar.findViewById(R.id.subTitle); // Subtitle text on the sub toolbar
        aboutContent = findViewById(R.id.about_content);

        backButton = toolbar.findViewById(R.id.back); // Back Button
        TextView homeBtn = toolbar.findViewById(R.id.home); // Home button
        audioButton1 = findViewById(R.id.btaudio1);
        audioButton2 = findViewById(R.id.btaudio2);
        audioButton3 = findViewById(R.id.btaudio3);

        // Get the activity's intent
        intent = getIntent();
        if (intent != null) {
            // Retrieve the data from the intent
            title = intent.getStringExtra("title");
        }
        // An intent without a "cid" extra yields 99, which matches no case below, so the default
        // branch is taken.
        categoryId = intent.getIntExtra("cid", 99);

        // Every branch sets the same title from the extra; the branches differ in subtitle, text,
        // clips and which buttons stay visible.
        switch (categoryId){
            // Two clips play here, from buttons 1 and 2; audioFile3 is assigned but its button is
            // hidden.
            case 10:
                titleText.setText(title);
                subtitleText.setText("For Preschoolers");
                audioFile1 = "earthquake_1.mp3";
                audioFile2 = "Earthquakes 120.13 Preschool_2.mp3";
                audioFile3 = "earthquake_3.mp3";
                audioButton1.setImageResource(R.drawable.woman_1);
                audioButton3.setVisibility(View.GONE);
                // Html.fromHtml turns the markup into styled text; any img tag would be resolved
                // through ImageGetter.
                aboutContent.setText(Html.fromHtml(earthquakePreschoolHtml,
                        new ImageGetter(), null));
                break;
            // Cases 11 and 12 each have a single clip, so only button 1 stays visible; they differ
            // in its image, file and text.
            case 11:
                titleText.setText(title);
                subtitleText.setText("For School-age Children");
                audioFile1 = "Earthquakes 120.14 School Age_1.mp3";
                audioButton1.setImageResource(R.drawable.woman_2);
                audioButton2.setVisibility(View.GONE);
                audioButton3.setVisibility(View.GONE);
                aboutContent.setText(Html.fromHtml(earthquakeSchoolAgeHtml,
                        new ImageGetter(), null));
                break;
            case 12:
                titleText.setText(title);
                subtitleText.setText("For Adolescents");
                audioFile1 = "Earthquakes 120.15 Adolescent_1.mp3";
                audioButton1.setImageResource(R.drawable.man_1);
                audioButton2.setVisibility(View.GONE);
                audioButton3.setVisibility(View.GONE);
                aboutContent.setText(Html.fromHtml(earthquakeAdolescentHtml,
                        new ImageGetter(), null));
                break;
            // The subtitle shows the raw category number and the preschool text is used. No audio
            // file names are set here, so all three buttons are hidden.
            default:
                titleText.setText(title);
                subtitleText.setText(String.valueOf(categoryId));
                audioButton1.setVisibility(View.GONE);
                audioButton2.setVisibility(View.GONE);
                audioButton3.setVisibility(View.GONE);
                aboutContent.setText(Html.fromHtml(earthquakePreschoolHtml,
                    new ImageGetter(), null));
        }

        // Finishing returns to whichever screen opened this one, unlike onClickHome, which clears
        // back to MainActivity.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the player cannot be used again, so any clip still playing stops here
        // along with the activity.
        mediaPlayer.release();
    }

    /**
     * Only the source "logo.jpg" is mapped, to the back drawable; any other source yields null.
     * Bounds are set to the drawable's own size because a drawable with no bounds would be drawn
     * with zero size.
     */
    private class ImageGetter implements Html.ImageGetter {
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            if(source.equals("logo.jpg")) {
                drawable = getResources().getDrawable(R.drawable.back);//Your LOGO image.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }

            return drawable;
        }

    };
    /**
     * Acts as a toggle across all buttons. If any clip is playing, this pauses it. Since isPlaying
     * is then false, the next tap takes the else branch, which resets and starts audioFile1 from
     * the start rather than resuming. Example: while clip 2 plays, a first tap here pauses it and
     * a second tap starts clip 1 at zero.
     */
    public void playAudio1(View view) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            try {
                // reset brings the player back to the idle state from paused, stopped or
                // completed, which setDataSource requires.
                mediaPlayer.reset();
                // openFd works only for assets stored uncompressed; otherwise it throws an
                // IOException, which is caught below.
                AssetFileDescriptor afd = getAssets().openFd(audioFile1);
                // The descriptor covers the packaged file, so the start offset and length pick out
                // just this clip's bytes.
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                // The descriptor is closed as soon as the data source is set, before prepare.
                afd.close();
                // prepare runs synchronously on the UI thread, so the tap waits until the clip is
                // ready to play.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same steps as playAudio1, except a tap during playback stops the player instead of pausing
     * it; the reset on the next tap makes the stopped player usable again.
     */
    public void playAudio2(View view) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        } else {
            try {
                mediaPlayer.reset();
                AssetFileDescriptor afd = getAssets().openFd(audioFile2);
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same steps as playAudio2, for the third clip.
     */
    public void playAudio3(View view) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        } else {
            try {
                mediaPlayer.reset();
                AssetFileDescriptor afd = getAssets().openFd(audioFile3);
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
