/*
 * Shows one section screen for a hazard. It reads the launching Intent's "pid" and "title" extras.
 * The pid sets the toolbar heading, the icon and sectionName. The title picks one of five modes.
 * Explain, Prepare, Respond and Heal each fill the list with an adapter and add a click listener.
 * That listener opens DescriptionScreen or MediaScreen, passing sectionName as "title" and a
 * content id "cid". Learn opens DescriptionScreen at once. Every cid is the pid followed by a mode
 * letter and a digit, such as "10E1". The toolbar's back and home buttons leave the screen.
 */
package dorrebex.helpkidscope;

import android.content.Intent;
import android.os.Bundle;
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

import dorrebex.Adapters.Screen2Adapter;
import dorrebex.Adapters.ScreenEAdapter;
import dorrebex.Adapters.ScreenPAdapter;
import dorrebex.Adapters.ScreenRAdapter;
import dorrebex.Classes.Level2;

public class LevelERPHLScreen extends AppCompatActivity {

	private TextView subTitle, tvTitle;
	private ImageButton backBtn;
	private Toolbar toolbar, toolbarsub;
	private ScreenEAdapter adapterE;
	private ScreenRAdapter adapterR;
	private ScreenPAdapter adapterP;
	private List<Level2> itemList;
	private ListView lvLevel2;
	/**
	 * intent is shared by every click listener and is overwritten on each click. extras holds the
	 * Intent that started this activity.
	 */
	private Intent intent, extras;
	private TextView homeBtn;
	private String title;
    private Screen2Adapter adapter;
	/**
	 * The section id. It is appended to the mode letters to build the adapter keys and the "cid"
	 * extras.
	 */
	private Integer pid;
	private ImageView icoSection;

    /**
     * The heading text passed as "title" to each launched screen. It is only set when pid matches
     * a case of the switch in onCreate.
     */
    String sectionName;

	/**
	 * Looks up the toolbar's heading, icon and buttons inside the two toolbars. It must run after
	 * setContentView, because every lookup depends on activity_main being inflated.
	 */
	private void initUI() {
		toolbarsub = findViewById(R.id.toolbar_sub);
		toolbar = findViewById(R.id.toolbar);
		tvTitle = toolbar.findViewById(R.id.tvTitle);
		subTitle = toolbarsub.findViewById(R.id.subTitle);
		backBtn = toolbar.findViewById(R.id.back);
		homeBtn = toolbar.findViewById(R.id.home);
        lvLevel2 = findViewById(R.id.lv_level1);
		icoSection = toolbar.findViewById(R.id.icoSection);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Hides the theme's action bar. The heading is shown in the layout's own toolbar views
		// instead.
		this.getSupportActionBar().hide();

		initUI();

		extras = getIntent();

		if (extras != null) {
			title = extras.getStringExtra("title");
		}

		// Any pid that is missing falls back to 99. No case below matches 99, so the layout's
		// heading and icon stay unchanged.
		pid = extras.getIntExtra("pid", 99);

		// Each recognised pid sets three things that agree with each other: the heading text, the
		// white icon and sectionName.
		switch (pid) {
		case 10:
			tvTitle.setText("Earthquakes");
			icoSection.setImageResource(R.drawable.icon_earthquakes_white);

            sectionName = "Earthquakes";

			break;
		case 21:
			tvTitle.setText("Extreme Heat");
			icoSection.setImageResource(R.drawable.icon_extreme_heat_white);

            sectionName = "Extreme Heat";

			break;
		case 22:
			tvTitle.setText("Landslides");
			icoSection.setImageResource(R.drawable.icon_landslides_white);

            sectionName = "Landslides";

			break;
		case 23:
			tvTitle.setText("Windstorms");
			icoSection.setImageResource(R.drawable.icon_windstorms_white);

            sectionName = "Windstorms";

			break;
		case 24:
			tvTitle.setText("Winter Storms");
			icoSection.setImageResource(R.drawable.icon_winter_storms_white);

            sectionName = "Winter Storms";

			break;
		case 30:
			tvTitle.setText("Floods");
			icoSection.setImageResource(R.drawable.icon_floods_white);

            sectionName = "Floods";

			break;
		case 40:
			tvTitle.setText("Hurricanes");
			icoSection.setImageResource(R.drawable.icon_hurricanes_white);

            sectionName = "Hurricanes";

			break;
		case 50:
			tvTitle.setText("Tornadoes");
			icoSection.setImageResource(R.drawable.icon_tornadoes_white);

            sectionName = "Tornadoes";

			break;
		case 60:
			tvTitle.setText("Tsunamis");
			icoSection.setImageResource(R.drawable.icon_tsunamis_white);

            sectionName = "Tsunamis";

			break;
		case 70:
			tvTitle.setText("Wildfires");
			icoSection.setImageResource(R.drawable.icon_wildfires_white);

            sectionName = "Wildfires";

			break;
		}

		itemList = new ArrayList<>();

		// Matches title exactly and case-sensitively. A value that matches none of the five
		// branches leaves the list with no adapter and no listener.
		if (title.equals("Explain")) {

			subTitle.setText("Explain");

			adapterE = new ScreenEAdapter(this.getApplicationContext(), pid);

            lvLevel2.setAdapter(adapterE);
            lvLevel2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                	// Position 1 has no case, so tapping it does nothing. Positions 2 to 4 send
                	// pids 21, 22, 23 and 24 to DescriptionScreen, and all other pids to
                	// MediaScreen.
                	switch (position) {
                		case 0:
		                    intent = new Intent(getApplicationContext(), DescriptionScreen.class);
		                    intent.putExtra("title", sectionName);
		                    // The pid and the suffix are joined as strings. For example, pid 10 at
		                    // position 0 gives "10E1".
		                    intent.putExtra("cid", pid + "E1");
		                    startActivity(intent);
		                    break;
                		case 2:
                			if (pid.equals(21) || pid.equals(22) || pid.equals(23) || pid.equals(24)) {
				                intent = new Intent(getApplicationContext(), DescriptionScreen.class);
			                } else {
				                intent = new Intent(getApplicationContext(), MediaScreen.class);
                            }
                			intent.putExtra("title", sectionName);
		                    intent.putExtra("cid", pid + "E2");
		                    startActivity(intent);
		                    break;
                		case 3:
                			if (pid.equals(21) || pid.equals(22) || pid.equals(23) || pid.equals(24)) {
                				intent = new Intent(getApplicationContext(), DescriptionScreen.class);
			                } else {
                				intent = new Intent(getApplicationContext(), MediaScreen.class);
			                }
		                    intent.putExtra("title", sectionName);
		                    intent.putExtra("cid", pid + "E3");
		                    startActivity(intent);
		                    break;
                		case 4:
                			// At position 4, pid 70 joins 21 to 24 in going to DescriptionScreen.
                			// So "70E4" opens a description, not media.
                			if (pid.equals(21) || pid.equals(22) || pid.equals(23) || pid.equals(24) || pid.equals(70)) {
                				intent = new Intent(getApplicationContext(), DescriptionScreen.class);
			                } else {
                				intent = new Intent(getApplicationContext(), MediaScreen.class);
			                }
		                    intent.putExtra("title", sectionName);
		                    intent.putExtra("cid", pid + "E4");
		                    startActivity(intent);
		                    break;
			    		}
			    	}
			});
            
		} else if (title.equals("Prepare")){
            
            subTitle.setText("Prepare");

			adapterP = new ScreenPAdapter(this.getApplicationContext(), pid);
            lvLevel2.setAdapter(adapterP);
            lvLevel2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                	// Only positions 1 and 2 respond, giving for example "30P1" and "30P2" for pid
                	// 30. Other rows are inert.
                	switch (position) {
                		case 1:
			                intent = new Intent(getApplicationContext(), DescriptionScreen.class);
			                intent.putExtra("title", sectionName);
			                intent.putExtra("cid", pid + "P1");
			                startActivity(intent);
			                break;
                		case 2:
			                intent = new Intent(getApplicationContext(), DescriptionScreen.class);
			                intent.putExtra("title", sectionName);
			                intent.putExtra("cid", pid + "P2");
			                startActivity(intent);
			                break;
			    		}
			    	}
                  });
        } else if (title.equals("Respond")) {
            subTitle.setText("Respond");
			// The adapter key is the pid with "R" appended, such as "40R".
			adapterR = new ScreenRAdapter(this.getApplicationContext(), pid + "R");
            lvLevel2.setAdapter(adapterR);
            lvLevel2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                	switch (position) {
                		// Positions 1, 2, 4 and 5 map to R1 to R4. Positions 0 and 3 do nothing.
                		// For example, pid 23 at position 4 sends "23R3".
                		case 1:
			                intent = new Intent(getApplicationContext(), DescriptionScreen.class);
			                intent.putExtra("title", sectionName);
			                intent.putExtra("cid", pid + "R1");
			                startActivity(intent);
			                break;
                		case 2:
			                intent = new Intent(getApplicationContext(), DescriptionScreen.class);
			                intent.putExtra("title", sectionName);
			                intent.putExtra("cid", pid + "R2");
			                startActivity(intent);
			                break;
                		case 4:
                			intent = new Intent(getApplicationContext(), DescriptionScreen.class);
			                intent.putExtra("title", sectionName);
			                intent.putExtra("cid", pid + "R3");
			                startActivity(intent);
			                break;
                		case 5:
                			intent = new Intent(getApplicationContext(), DescriptionScreen.class);
			                intent.putExtra("title", sectionName);
			                intent.putExtra("cid", pid + "R4");
			                startActivity(intent);
			                break;
			    		}
			    	}
			    });
		} else if (title.equals("Heal")) {

            subTitle.setText("Heal");

			// Heal reuses ScreenRAdapter with an "H" key, such as "50H". Its positions map like
			// Respond: 1 goes to H1, 2 to H2, 4 to H3 and 5 to H4.
			adapterR = new ScreenRAdapter(this.getApplicationContext(), pid + "H");
            lvLevel2.setAdapter(adapterR);
            lvLevel2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                	// The intent is built on every tap, but it is only started for the four
                	// handled positions.
                	intent = new Intent(getApplicationContext(), DescriptionScreen.class);
                	switch (position) {
                		case 1:
			                intent.putExtra("title", sectionName);
			                intent.putExtra("cid", pid + "H1");
			                startActivity(intent);
			                break;
                		case 2:
			                intent.putExtra("title", sectionName);
			                intent.putExtra("cid", pid + "H2");
			                startActivity(intent);
			                break;
                		case 4:
			                intent.putExtra("title", sectionName);
			                intent.putExtra("cid", pid + "H3");
			                startActivity(intent);
			                break;
                		case 5:
			                intent.putExtra("title", sectionName);
			                intent.putExtra("cid", pid + "H4");
			                startActivity(intent);
			                break;
			    		}
			    	}
			    });
		} else if (title.equals("Learn")) {
            subTitle.setText("Learn");
			// Learn has no list step. It goes straight to DescriptionScreen with cid pid+"L1", for
			// example "60L1", while this screen stays beneath it.
			intent = new Intent(getApplicationContext(), DescriptionScreen.class);
			intent.putExtra("title", sectionName);
			intent.putExtra("cid", pid + "L1");
			startActivity(intent);
		}
		// finish returns to whichever activity launched this one.
		backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
			}
		});

		homeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is brought
                // forward and the activities above it are finished.
                Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
			}
		});
	}

}
