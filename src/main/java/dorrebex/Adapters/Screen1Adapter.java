/*
 * Supplies the rows of an Android list from a list of Level1 items, and each row shows the item's
 * name and, for eleven known disaster names, a matching icon. getCount and getItem read directly
 * from the list given to the constructor. getView inflates item_news_list only when no recycled
 * row is offered, and keeps the row's two views in a ViewHolder stored as its tag so that reused
 * rows skip the view lookups.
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

import java.util.List;

import dorrebex.Classes.Level1;
import dorrebex.helpkidscope.R;

public class Screen1Adapter extends BaseAdapter {
    private Context context;
    /**
     * Kept as the reference passed to the constructor, so the count, getItem and every row read
     * this same list.
     */
    private List<Level1> itemList;
    private SharedPreferences langPrefs;
    private String defaultLanguage;

    public Screen1Adapter(Context context, List<Level1> itemList) {
        super();
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int i) {
        return itemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every position reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null view means the list has no recycled row to offer, so a new one is built. Any
        // non-null view came from an earlier call here, so its tag holds a ViewHolder.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_news_list, parent, false);
            // The item's name goes into the view whose id is news_date.
            viewHolder.itemTitle= view.findViewById(R.id.news_date);
            viewHolder.itemImage = view.findViewById(R.id.news_img);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // position must lie in 0 to size minus 1, or List.get throws IndexOutOfBoundsException.
        Level1 item = itemList.get(position);
        viewHolder.itemTitle.setText(item.getName());
        // Pick the icon matching the disaster type; unknown names keep the current image
        switch (item.getName()){
            case "Earthquakes":
                viewHolder.itemImage.setImageResource(R.drawable.icon_earthquakes);
                break;
            case "Extreme Weather":
                viewHolder.itemImage.setImageResource(R.drawable.icon_extreme_weather);
                break;
            case "Floods":
                viewHolder.itemImage.setImageResource(R.drawable.icon_floods);
                break;
            case "Hurricanes":
                viewHolder.itemImage.setImageResource(R.drawable.icon_hurricanes);
                break;
            case "Tornadoes":
                viewHolder.itemImage.setImageResource(R.drawable.icon_tornadoes);
                break;
            case "Tsunamis":
                viewHolder.itemImage.setImageResource(R.drawable.icon_tsunamis);
                break;
            case "Wildfires":
                viewHolder.itemImage.setImageResource(R.drawable.icon_wildfires);
                break;
            case "Extreme Heat":
                viewHolder.itemImage.setImageResource(R.drawable.icon_extreme_heat);
                break;
            case "Landslides":
                viewHolder.itemImage.setImageResource(R.drawable.icon_landslides);
                break;
            case "Windstorms":
                viewHolder.itemImage.setImageResource(R.drawable.icon_windstorms);
                break;
            case "Winter Storms":
                viewHolder.itemImage.setImageResource(R.drawable.icon_winter_storms);
                break;
        }

        return view;
    }

    /**
     * Caches the looked-up views of one row. It is attached with setTag and read back with getTag.
     */
    private class ViewHolder {
        private ImageView itemImage;
        private TextView itemTitle;
    }
}
