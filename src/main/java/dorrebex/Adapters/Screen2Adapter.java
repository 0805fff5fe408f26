/*
 * Supplies the rows of an Android list from a list of Level2 items, and each row shows the item's
 * title and, for seven known disaster titles, a matching icon. Rows use item_level2_list. Each new
 * row's views are looked up once and cached in a ViewHolder tag, and recycled rows reuse that
 * holder. Count and items come directly from the list passed to the constructor.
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

import dorrebex.Classes.Level2;
import dorrebex.helpkidscope.R;

public class Screen2Adapter extends BaseAdapter {
    private Context context;
    private List<Level2> itemList;
    private SharedPreferences langPrefs;
    private String defaultLanguage;

    public Screen2Adapter(Context context, List<Level2> itemList) {
        super();
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    /**
     * Returns the Level2 at i, typed as Object as BaseAdapter requires, so callers must cast it.
     */
    @Override
    public Object getItem(int i) {
        return itemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // When view is null a row is inflated. Otherwise the recycled row's tag supplies the
        // ViewHolder created for it earlier.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_level2_list, parent, false);
            viewHolder.itemTitle= view.findViewById(R.id.news_date);
            viewHolder.itemDescription= view.findViewById(R.id.news_title);
            viewHolder.itemImage = view.findViewById(R.id.news_img);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // position must lie in 0 to size minus 1, or List.get throws IndexOutOfBoundsException.
        Level2 item = itemList.get(position);
        viewHolder.itemTitle.setText(item.getTitle());
        // Pick the icon matching the disaster type; unknown titles keep the current image
        switch (item.getTitle()){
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
        }

        return view;
    }

    /**
     * Holds the row's looked-up views so that reused rows skip findViewById.
     */
    private class ViewHolder {
        private ImageView itemImage;
        private TextView itemTitle;
        private TextView itemDescription;
    }
}
