package dorrebex.helpkidscope;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import dorrebex.Adapters.Screen1Adapter;
import dorrebex.Classes.Level1;

/**
 * The Class MainActivity shows the home screen with the list of disaster types.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The level 1 list.
     */
    private List<Level1> itemList;

    /**
     * The level 1 adapter.
     */
    private Screen1Adapter adapter;

    /**
     * The Level 1 list view.
     */
    private ListView lvLevel1;

    /**
     * The utility.
     */
    private Utility utility;

    private Toolbar toolbar;
    private TextView tvTitle;
    private TextView aboutBtn;

    /**
     * Inits the UI.
     */
    private void initUI() {
        toolbar = findViewById(R.id.toolbar_main);
        lvLevel1 = findViewById(R.id.lv_level1);
        // tvTitle and About are looked up inside the toolbar, so the layout must nest them in
        // toolbar_main.
        tvTitle = toolbar.findViewById(R.id.tvTitle);
        aboutBtn = toolbar.findViewById(R.id.About);
        aboutBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the About screen.
     *
     * @param v the v
     */
    public void onClick(View v) {
        Intent myIntent = new Intent(getApplicationContext(), About.class);
        startActivity(myIntent);
    }

    public void onClickHome(View v) {
        Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the screens above
        // it are closed instead of a second home screen being stacked.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    /**
     * @param savedInstanceState the saved instance state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The theme must supply a support action bar; getSupportActionBar returns null otherwise.
        getSupportActionBar().hide();
        initUI();

        utility = new Utility(this);
        tvTitle.setText("Help Kids Cope");

        // The order of these adds is the order the categories appear on screen.
        itemList = new ArrayList<Level1>();
        itemList.add(new Level1("Earthquakes"));
        itemList.add(new Level1("Extreme Weather"));
        itemList.add(new Level1("Floods"));
        itemList.add(new Level1("Hurricanes"));
        itemList.add(new Level1("Tornadoes"));
        itemList.add(new Level1("Tsunamis"));
        itemList.add(new Level1("Wildfires"));


        adapter = new Screen1Adapter(this.getApplicationContext(), itemList);

        lvLevel1.setAdapter(adapter);
        lvLevel1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The cast requires Screen1Adapter to return Level1 objects from getItem.
                Level1 item = (Level1) parent.getItemAtPosition(position);
                Intent myIntent = new Intent(getApplicationContext(), Level2Screen.class);
                // Level2Screen receives only the visible name under "name". Renaming a list entry
                // therefore changes the key the next screen works from.
                myIntent.putExtra("name", item.getName());
                startActivity(myIntent);
            }
        });
        Log.d("CREATION", "onCreate is being executed");
    }

    /**
     * @param menu returns true for now
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * @param item the menu item as argument, returns boolean
     * @return True on success, False on failure
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here and does nothing else.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
