/*
 * Lists the topics under one hazard and opens the chosen one, with the "name" extra setting the
 * mode. For "Extreme Weather" it shows four subhazard names, and a tap on one reopens this same
 * screen with that name. For any other name it maps the name to a numeric pid and fills the list
 * from a ScreenEPRHL adapter built with that pid. A tap there sends the item's title and type,
 * plus the pid, to LevelERPHLScreen. Back finishes this screen, and home clears back to
 * MainActivity.
 */
package dorrebex.helpkidscope;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import dorrebex.Adapters.Screen1Adapter;
import dorrebex.Adapters.Screen2Adapter;
import dorrebex.Adapters.ScreenEPRHL;
import dorrebex.Classes.Level1;
import dorrebex.Classes.Level2;
import dorrebex.Classes.LevelEPRHL;

public class Level2Screen extends AppCompatActivity {
    private TextView tvTitle;
    private Toolbar toolbar;
    private Toolbar subtoolbar;
    private ImageButton backBtn;
    private TextView homeBtn;
    private Screen2Adapter adapter;
    private ScreenEPRHL adapterEPRHL;
    private Screen1Adapter adapterEW;
    private List<Level2> itemList;
    private List<Level1> itemList3;
    private List<LevelEPRHL> EPRHLList;
    private ListView lvLevel2;
    private ListView lvLevel3;
    private TextView subtitle;
    private Intent extras;
    private String name;
    private Integer pid;
    private ImageView icoSection;

    private void initUI() {
        toolbar = findViewById(R.id.toolbar);
        subtoolbar = findViewById(R.id.toolbar_sub);

        backBtn = toolbar.findViewById(R.id.back);
        homeBtn = toolbar.findViewById(R.id.home);
        // Both list fields are looked up from the same id, so they refer to one ListView;
        // whichever branch runs sets its adapter and click listener.
        lvLevel2 = findViewById(R.id.lv_level1);
        lvLevel3 = findViewById(R.id.lv_level1);
        tvTitle = toolbar.findViewById(R.id.tvTitle);
        subtitle = subtoolbar.findViewById(R.id.subTitle);
        icoSection = toolbar.findViewById(R.id.icoSection);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();

        initUI();

        extras    = getIntent();
        if (extras != null) {
            name = extras.getStringExtra("name");
        }

        // pid starts as the "type" extra, or 99 when it is absent. The switch below overwrites it
        // for every name it lists, so the extra only counts for names the switch does not list.
        pid = extras.getIntExtra("type", 99);
        tvTitle.setText(name);
        itemList = new ArrayList<>();






        // "Extreme Weather" has no pid of its own; its four entries are the names that the else
        // branch maps to pids 21 to 24.
        if (name.equals("Extreme Weather")){
            subtitle.setText("Extreme weather is unusual, severe, or unseasonal weather. Tap the extreme weather event you want to talk to your children about");
            subtitle.setPadding(5, 10, 5, 10);
            subtitle.setGravity(Gravity.LEFT);
            icoSection.setImageResource(R.drawable.icon_extreme_weather_white);

            itemList3 = new ArrayList<>();
            itemList3.add(new Level1("Extreme Heat"));
            itemList3.add(new Level1("Landslides"));
            itemList3.add(new Level1("Windstorms"));
            itemList3.add(new Level1("Winter Storms"));
            adapterEW = new Screen1Adapter(getApplicationContext(), itemList3);
            lvLevel3.setAdapter(adapterEW);


            lvLevel3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    Level1 item = (Level1) parent.getItemAtPosition(position);
                    Intent intent = new Intent(getApplicationContext(), Level2Screen.class);
                    intent.putExtra("name", item.getName());
                    startActivity(intent);
                }
            });
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } else {

            // The ids step by tens per hazard, and the extreme-weather subtypes use 21 to 24.
            switch (name){
                case "Earthquakes":
                    pid = 10;
                    icoSection.setImageResource(R.drawable.icon_earthquakes_white);
                    break;
                case "Extreme Heat":
                    pid = 21;
                    icoSection.setImageResource(R.drawable.icon_extreme_heat_white);
                    break;
                case "Landslides":
                    pid = 22;
                    icoSection.setImageResource(R.drawable.icon_landslides_white);
                    break;
                case "Windstorms":
                    pid = 23;
                    icoSection.setImageResource(R.drawable.icon_windstorms_white);
                    break;
                case "Winter Storms":
                    pid = 24;
                    icoSection.setImageResource(R.drawable.icon_winter_storms_white);
                    break;
                case "Floods":
                    pid = 30;
                    icoSection.setImageResource(R.drawable.icon_floods_white);
                    break;
                case "Hurricanes":
                    pid = 40;
                    icoSection.setImageResource(R.drawable.icon_hurricanes_white);
                    break;
                case "Tornadoes":
                    pid = 50;
                    icoSection.setImageResource(R.drawable.icon_tornadoes_white);
                    break;
                case "Tsunamis":
                    pid = 60;
                    icoSection.setImageResource(R.drawable.icon_tsunamis_white);
                    break;
                case "Wildfires":
                    pid = 70;
                    icoSection.setImageResource(R.drawable.icon_wildfires_white);
                    break;
            }

            // The adapter builds its rows from the pid alone, using the application context rather
            // than this activity.
            adapterEPRHL = new ScreenEPRHL(getApplicationContext(),  pid);
            lvLevel2.setAdapter(adapterEPRHL);


            lvLevel2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // The row's own type goes along with the pid, so the next screen gets both the
                    // hazard and the chosen topic.
                    LevelEPRHL item = (LevelEPRHL) parent.getItemAtPosition(position);
                    int type = item.getType();
                    Intent intent = new Intent(getApplicationContext(), LevelERPHLScreen.class);
                    intent.putExtra("title",item.getTitle());
                    intent.putExtra("type",type);
                    intent.putExtra("pid",pid);

                    startActivity(intent);
                }
            });


        }
        // In the extreme-weather branch this replaces the listener set there, with the same finish
        // action.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity on the back stack comes back to
        // the top, and the screens above it, this one included, are finished.
        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Add the flag to clear the previous activities
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

    }
}
