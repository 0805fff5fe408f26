/*
 * Shows five fixed headings in this order: Explain, Prepare, Respond, Heal and Learn. There is one
 * row each, all in the icon-less layout. Each title is passed through Html.fromHtml before
 * display. Only the title view is looked up, once per new row, and cached in a ViewHolder tag for
 * reuse.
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

public class ScreenEPRHL extends BaseAdapter {
    private Context context;
    private List<LevelEPRHL> itemList;
    private List<LevelEPRHL> EPRHLList = new ArrayList<>();
    private SharedPreferences langPrefs;
    private String defaultLanguage;

    /**
     * pid is only passed into each item; it does not change which rows appear or their
     * order.
     */
    public ScreenEPRHL(Context context, Integer pid) {
        super();
        this.context = context;
        // Positions 0 to 4 always hold these titles in this order, whatever pid is.
        EPRHLList.add(new LevelEPRHL("Explain", pid));
        EPRHLList.add(new LevelEPRHL("Prepare", pid));
        EPRHLList.add(new LevelEPRHL("Respond", pid));
        EPRHLList.add(new LevelEPRHL("Heal", pid));
        EPRHLList.add(new LevelEPRHL("Learn", pid));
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
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            viewHolder = new ViewHolder();
            // A single layout serves every position, so any recycled row fits any position without
            // type checks.
            view = inflater.inflate(R.layout.item_level_noicon_list, parent, false);
            viewHolder.itemTitle= view.findViewById(R.id.news_date);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        LevelEPRHL item = EPRHLList.get(position);
        // Html.fromHtml renders any tags in the title. These titles hold none, so they show as
        // plain text.
        viewHolder.itemTitle.setText(Html.fromHtml(item.getTitle()));

        return view;
    }

    /**
     * Only itemTitle is filled, so recycled rows can skip findViewById for the title.
     */
    private class ViewHolder {
        private ImageView itemImage;
        private TextView itemTitle;
    }
}
