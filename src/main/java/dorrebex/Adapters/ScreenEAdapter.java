/*
 * Builds a fixed menu for one disaster type, chosen by a numeric code: an optional "What is ..."
 * question, then an "Age specific explanations:" heading and three age-group rows. Rows at
 * positions 0 and 1 use the icon-less layout and later rows use item_level2_list. getItemViewType
 * reports the same split, so the list recycles a row only into positions that need the same
 * layout. getView then sets the icon and arrow visibility for each position on every call, so a
 * reused row does not carry its previous state.
 */
package dorrebex.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dorrebex.Classes.LevelEPRHL;
import dorrebex.helpkidscope.R;

public class ScreenEAdapter extends BaseAdapter {
    private Context context;
    private List<LevelEPRHL> itemList;
    /**
     * Filled once by the constructor; it is the only source for the count, getItem and row titles.
     */
    private List<LevelEPRHL> EPRHLList = new ArrayList<>();
    private SharedPreferences langPrefs;
    private String defaultLanguage;

    /**
     * pid picks the question: 10 earthquake, 21 to 24 heat, landslides, windstorms and
     * winter storm, 30 flood, 40 hurricane, 50 tornado, 60 tsunami, 70 wildfire. A known code
     * gives five rows at positions 0 to 4. Any other code adds no question and leaves four. A null
     * pid throws NullPointerException when unboxed for the switch.
     */
    public ScreenEAdapter(Context context, Integer pid) {
        super();
        this.context = context;
        switch (pid) {
            case 10:
                // Each row stores pid as its second value, alongside its title.
                EPRHLList.add(new LevelEPRHL("What is an earthquake?", pid));
                break;
            case 21:
                EPRHLList.add(new LevelEPRHL("What is extreme heat?", pid));
                break;
            case 22:
                EPRHLList.add(new LevelEPRHL("What are landslides?", pid));
                break;
            case 23:
                EPRHLList.add(new LevelEPRHL("What are windstorms?", pid));
                break;
            case 24:
                EPRHLList.add(new LevelEPRHL("What is a winter storm?", pid));
                break;
            case 30:
                EPRHLList.add(new LevelEPRHL("What is a flood?", pid));
                break;
            case 40:
                EPRHLList.add(new LevelEPRHL("What is a hurricane?", pid));
                break;
            case 50:
                EPRHLList.add(new LevelEPRHL("What is a tornado?", pid));
                break;
            case 60:
                EPRHLList.add(new LevelEPRHL("What is a tsunami?", pid));
                break;
            case 70:
                EPRHLList.add(new LevelEPRHL("What is a wildfire?", pid));
                break;
        }
        // These four are always added after the optional question. With a known code the order is:
        // 0 question, 1 heading, 2 to 4 age groups.
        EPRHLList.add(new LevelEPRHL("Age specific explanations:", pid));
        EPRHLList.add(new LevelEPRHL("For Preschoolers", pid));
        EPRHLList.add(new LevelEPRHL("For School-age Children", pid));
        EPRHLList.add(new LevelEPRHL("For Adolescents", pid));
    }

    @Override
    public int getCount() {
        return EPRHLList.size();
    }

    @Override
    public Object getItem(int i) {
        return EPRHLList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts exist, so getItemViewType must return only 0 or 1.
        return 2;
    }

    // Matches the layout chosen below, so a recycled row always has the layout of its position.
    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 give type 1 (icon-less layout), and positions 2 to 4 give type 0.
        return position > 1 ? 0 : 1;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            viewHolder = new ViewHolder();
            // The first two rows use the layout without an icon
            view = inflater.inflate(position > 1
                            ? R.layout.item_level2_list
                            : R.layout.item_level_noicon_list,
                    parent, false);
            viewHolder.itemTitle= view.findViewById(R.id.news_date);
            viewHolder.itemImage = view.findViewById(R.id.news_img);
            viewHolder.arrowImage = view.findViewById(R.id.arrow);
            // A new row starts with its icon hidden and its arrow shown; the branches below then
            // set the state for its position.
            viewHolder.itemImage.setVisibility(View.INVISIBLE);
            viewHolder.arrowImage.setVisibility(View.VISIBLE);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        LevelEPRHL item = EPRHLList.get(position);
        viewHolder.itemTitle.setText(item.getTitle());
        // With a known code, position 1 is the heading and loses its arrow. With an unknown code,
        // the four rows shift up, so "For Preschoolers" is at position 1 and gets this heading
        // treatment.
        if (position ==1) {
            viewHolder.arrowImage.setVisibility(View.INVISIBLE);
            }
        else if (position == 2) {
            // The age icon is set before the view is made visible; positions 3 and 4 follow the
            // same pattern with their own images.
            viewHolder.itemImage.setImageResource(R.drawable.preschooler);
            viewHolder.itemImage.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            viewHolder.itemImage.setImageResource(R.drawable.schoolage);
            viewHolder.itemImage.setVisibility(View.VISIBLE);
        } else if (position == 4) {
            viewHolder.itemImage.setImageResource(R.drawable.adolescent);
            viewHolder.itemImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemImage.setVisibility(View.INVISIBLE);
            viewHolder.arrowImage.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Holds the row's title, icon and arrow views so that reused rows skip findViewById.
     */
    private class ViewHolder {
        private ImageView itemImage;
        private TextView itemTitle;
        private ImageView arrowImage;
    }
}
