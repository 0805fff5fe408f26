/*
 * Shows one text page of preparation guidance. The "title" extra picks a subtitle and an HTML
 * body. Html.fromHtml renders that body into the content TextView, using ImageGetter to supply any
 * inline images. The layout's three audio buttons are hidden, the back button finishes the
 * activity, and onClickHome returns to MainActivity.
 */
package dorrebex.helpkidscope;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class LevelPScreen extends AppCompatActivity {

    Toolbar toolbar, toolbarSub;
    ImageButton backBtn;
    /**
     * All three audio buttons are in the shared layout but are set to GONE in onCreate.
     */
    ImageView audioBtn1, audioBtn2, audioBtn3;
    TextView subTitle, aboutContent;
    String title;
    Intent intent;

    /**
     * Each bullet is its own paragraph: &#09; is a tab character and &#8226; a bullet. Keep that
     * pattern when adding items so the lists render alike.
     */
    private String knowEarthquakeHtml = "<p>Being " +
                    "prepared before an earthquake is one way to help your family heal after one. "+
                    "Here are some things you should know:</p>\n"+
                    "<p>&#09;&#8226; The ways that your family may be at risk for injury. Know how you can secure your home and your belongings. </p>\n"+
                    "<p>&#09;&#8226; That you need to store enough water, food, and other emergency supplies for at least 3 days and medications for at least 7 days. To get updated information on what goes into your family emergency kit, go to Ready.gov.</p>\n"+
                    "<p>&#09;&#8226; How to incorporate your kids into helping with your family plan. </p>\n"+
                    "<p>&#09;&#8226; That most earthquake injuries result from collapsing buildings and materials or objects falling (such as bookcases, heating units, and televisions). </p>\n"+
                    "<p>&#09;&#8226; The safe place to be in each room of your home and business, such as against an inside wall or under a sturdy table. Also know the unsafe areas such as near windows, outside doors, outside walls, and near things that can fall. </p>\n"+
                    "<p>&#09;&#8226; Stay inside until the shaking stops.</p>\n"+
                    "<p>&#09;&#8226; How to Drop, Cover, and Hold On.</p>\n"+
                    "<p>&#09;&#8226; Two escape routes to exit your home and work once the quake is over.</p>\n"+
                    "<p>&#09;&#8226; A place for your family to meet after an earthquake.</p>\n"+
                    "<p>&#09;&#8226; The emergency plans of your children’s schools.</p>\n"+
                    "<p>&#09;&#8226; Your workplace emergency plan and procedures.</p>\n"+
                    "<p>&#09;&#8226; Which websites, social media platforms, radio/news stations that your town/city will provide updated information after the earthquake. </p>\n"+
                    "<p>&#09;&#8226; Whether earthquake damage is covered under your current insurance policy or if you need additional earthquake insurance.</p>\n"+
                    "<p>&#09;&#8226; How to keep your pet safe during an earthquake. ";

    /**
     * Body shown for the key "11". Bullets follow the same tab-and-bullet entity pattern as
     * knowEarthquakeHtml.
     */
    private String doEarthquakeHtml = "<p>At home:</p>\n"+
                "<p>Make a Family Preparedness Plan so that everyone knows what to do if there is an earthquake. Use this checklist:</p>\n"+
                "<p>&#09;&#8226; Make an Emergency Supply Kit. Go to Ready.gov for checklists.</p>\n"+
                "<p>&#09;&#8226; Make and carry a Family Preparedness Wallet Card.</p>\n"+
                "<p>&#09;&#8226; Have practice sessions with your family where everyone takes shelter in a designated safe place in the home. Do this every 3 months. </p>\n"+
                "<p>&#09;&#8226; Secure anything in your home that can slide or fall, including bookshelves, televisions, paintings.</p>\n"+
                "<p>&#09;&#8226; Share your plan with neighbors, relatives, and babysitters.</p>\n"+
                "<p>&#09;&#8226; Sign up for any text or email alert system for emergency notifications.</p>\n"+
                "<p>&#09;&#8226; Make two copies of important documents. One set is for your Emergency Supply Kit, the other set should be kept in a secure location in another city/state. If you have more than one child, discuss strategies for your adolescents to help younger siblings.</p>\n"+
                "If your children attend school:</p>\n"+
                "<p>&#09;&#8226; Find out about your children’s school emergency plan. If they attend an after-school program, find out the earthquake plans for that facility.</p>\n"+
                "<p>&#09;&#8226; Make sure your children’s school emergency plan includes these:</p>\n"+
                "<p>&#09;&#8226; Training for staff</p>\n"+
                "<p>&#09;&#8226; Regular practice drills</p>\n"+
                "<p>&#09;&#8226; Short- and long-term care and shelter</p>\n"+
                "<p>&#09;&#8226; Checklists outlining the role of school personnel before, during, and after an earthquake</p>\n"+
                "<p>&#09;&#8226; A plan for reuniting with you after the earthquake</p>\n"+
                "<p>&#09;&#8226; A kit for your children including extra clothes, shoes, and a note from you</p>";

    /**
     * Short bodies used for the keys "20" and "21".
     */
    private String doPlaceholderHtml = "<p>what to do</p>\n";

    private String supportHtml = "<p>responsive</p>\n";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses activity_explain_childtype. The toolbar, subtitle, content and audio views looked
        // up below must exist in that layout.
        setContentView(R.layout.activity_explain_childtype);
        this.getSupportActionBar().hide();
        toolbarSub = findViewById(R.id.toolbar_sub);
        toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        subTitle = toolbarSub.findViewById(R.id.subTitle);
        aboutContent = findViewById(R.id.about_content);
        backBtn = toolbar.findViewById(R.id.back);
        TextView homeBtn = toolbar.findViewById(R.id.home);
        audioBtn1 = findViewById(R.id.btaudio1);
        audioBtn2 = findViewById(R.id.btaudio2);
        audioBtn3 = findViewById(R.id.btaudio3);
        // GONE also removes the buttons from layout measurement, so the text can take their space.
        audioBtn1.setVisibility(View.GONE);
        audioBtn2.setVisibility(View.GONE);
        audioBtn3.setVisibility(View.GONE);
        intent = this.getIntent();

        // The key read here is matched exactly against the case labels below.
        title = intent.getStringExtra("title");

        switch (title) {
            case "10P1":
                subTitle.setText("What you should know");
                // The third argument is null, so Html.fromHtml uses no custom tag handler.
                // ImageGetter resolves any img tags.
                aboutContent.setText(Html.fromHtml(knowEarthquakeHtml, new ImageGetter(), null));
                break;
            case "11":
                subTitle.setText("What you should do");
                aboutContent.setText(Html.fromHtml(doEarthquakeHtml, new ImageGetter(), null));
                break;
            case "20":
                subTitle.setText("What you should do");
                aboutContent.setText(Html.fromHtml(doPlaceholderHtml, new ImageGetter(), null));
                break;
            case "21":
                subTitle.setText("How to be supportive");
                aboutContent.setText(Html.fromHtml(supportHtml, new ImageGetter(), null));
                break;
            default:
                // An unmatched key, such as "10P2", becomes the subtitle text itself, and the
                // content keeps its layout text.
                subTitle.setText(String.valueOf(title));
                break;
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // Image loader
    // Current limitation: only supports one picture!
    private class ImageGetter implements Html.ImageGetter {

        /**
         * Html.fromHtml calls this with the src value of each img tag it meets while parsing.
         */
        @Override
        public Drawable getDrawable(final String source) {
            // HTML Image loader
            if (source.equals("logo.jpg")) {

                // The name "logo.jpg" is matched exactly and maps to the back drawable.
                Drawable drawable = getResources().getDrawable(R.drawable.back);

                // Bounds set to the intrinsic size give the image its natural width and height
                // inside the text. Without bounds, the drawable has no area to draw into.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }

            // Any other source gets no drawable from this getter.
            return null;
        }
    }

    /**
     * Public with a single View parameter, which is the signature a click handler needs. It opens
     * MainActivity with CLEAR_TOP, so the activities above an existing MainActivity are finished.
     */
    public  void  onClickHome(View view) {
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

}
