/*
 * Builds a short menu for one disaster type, using the same numeric codes as ScreenEAdapter. It
 * has an optional "Preparing ..." heading, then "What you should know" and "What you should do".
 * Titles go through Html.fromHtml, so the <i> tags in some headings show as italics. Every row
 * uses the icon-less layout. getView resets the arrow on each call: it is removed at position 0
 * and shown elsewhere.
 */
package dorrebex.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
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

public class ScreenPAdapter extends BaseAdapter {
    private Context context;
    private List<LevelEPRHL> itemList;
    private List<LevelEPRHL> PList = new ArrayList<>();
    private SharedPreferences langPrefs;
    private String defaultLanguage;

    /**
     * Uses the same type codes as ScreenEAdapter. A known code gives three rows; any other code
     * adds no heading, so "What you should know" lands at position 0. A null pid throws
     * NullPointerException when unboxed for the switch.
     */
    public ScreenPAdapter(Context context, Integer pid) {
        super();
        this.context = context;
        switch (pid){
            // Heading rows store 0 as their second value, while the two fixed rows below store 14
            // and 15; pid itself is not stored in any row.
            case 10: PList.add(new LevelEPRHL("Preparing <i>before</i> an earthquake:", 0));
                break;
            case 21: PList.add(new LevelEPRHL("Preparing <i>before</i> extreme heat:", 0));
                break;
            case 22: PList.add(new LevelEPRHL("Preparing <i>before</i> landslides:", 0));
                break;
            case 23: PList.add(new LevelEPRHL("Preparing <i>before</i> windstorms:", 0));
                break;
            case 24: PList.add(new LevelEPRHL("Preparing <i>before</i> winter storms:", 0));
                break;
            case 30: PList.add(new LevelEPRHL("Preparing for a flood:", 0));
                break;
            case 40: PList.add(new LevelEPRHL("Preparing for a hurricane:", 0));
                break;
            case 50: PList.add(new LevelEPRHL("Preparing for a tornado:", 0));
                break;
            case 60: PList.add(new LevelEPRHL("Preparing <i>before</i> a tsunami:", 0));
                break;
            case 70: PList.add(new LevelEPRHL("Preparing for a wildfire:", 0));
                break;
        }

        // Always appended, so with a known code these two rows sit at positions 1 and 2.
        PList.add(new LevelEPRHL("What you should know", 14));
        PList.add(new LevelEPRHL("What you should do", 15));
    }

    @Override
    public int getCount() {
        return PList.size();
    }

    @Override
    public Object getItem(int i) {
        return PList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            viewHolder = new ViewHolder();
            // A single layout is used, so any recycled row fits any position.
            view = inflater.inflate(R.layout.item_level_noicon_list, parent, false);
            viewHolder.itemTitle= view.findViewById(R.id.news_date);
            viewHolder.arrowImage = view.findViewById(R.id.arrow);
            // A new row starts with the arrow shown; below, the heading row hides it.
            viewHolder.arrowImage.setVisibility(View.VISIBLE);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The first row is a heading and shows no arrow
        if (position == 0) viewHolder.arrowImage.setVisibility(View.GONE);
        else viewHolder.arrowImage.setVisibility(View.VISIBLE);
        // position must lie in 0 to size minus 1, or List.get throws IndexOutOfBoundsException.
        LevelEPRHL item = PList.get(position);
        viewHolder.itemTitle.setText(Html.fromHtml(item.getTitle()));

        return view;
    }

    /**
     * Holds the title and arrow views filled in by getView, so reused rows skip findViewById.
     */
    private class ViewHolder {
        private ImageView itemImage;
        private TextView itemTitle;
        private ImageView arrowImage;
    }
}
