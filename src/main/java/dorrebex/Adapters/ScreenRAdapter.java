/*
 * Serves a fixed list of text rows for one Respond or Heal screen to a list view. The constructor
 * picks the row titles by matching the section key and stores them in EPRHLList, which getCount,
 * getItem and getView then read by position. getView inflates one of two layouts depending on the
 * position and caches the row's child views in a ViewHolder kept in the view's tag. It then sets
 * the title from HTML and shows or hides the icon and arrow for that position. An unknown key
 * leaves the list empty, so no rows appear.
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

/**
 * Builds the fixed row list for one Respond or Heal screen from its key. Row positions carry
 * meaning: 0 is the section title, 3 is the reactions header, and 4 and 5 are the two icon rows.
 */
public class ScreenRAdapter extends BaseAdapter {
	
	/**
	 * Filled only in the constructor and never changed afterwards; the position of each entry
	 * decides how getView draws it.
	 */
	private List<LevelEPRHL> EPRHLList = new ArrayList<LevelEPRHL>();
	private List<LevelEPRHL> itemList;
	private SharedPreferences langPrefs;
    private String defaultLanguage;
    /**
     * Kept so getView can fetch the LayoutInflater system service.
     */
    private Context context;
	
	/**
	 * The key must match a case exactly; any other non-null key falls to default and gives zero
	 * rows, while a null key makes the String switch throw NullPointerException.
	 */
	public ScreenRAdapter(Context context,String sectionKey) {
		
		this.context = context;
		
		// Each case adds titles in the same order: title, two arrow rows, reactions header,
		// children, yourself. Changing that order would put the wrong layout, arrow or icon on a
		// row, because getView keys off positions only.
		switch (sectionKey) {
		case "10R":			
			EPRHLList.add(new LevelEPRHL("Responding to an earthquake:",10));					
			EPRHLList.add(new LevelEPRHL("What you should do",10));
			EPRHLList.add(new LevelEPRHL("When to seek help",10));
			EPRHLList.add(new LevelEPRHL("How to address reactions:",10));			
			EPRHLList.add(new LevelEPRHL("For Your Children",10));
			EPRHLList.add(new LevelEPRHL("For Yourself",10));
			break;
		case  "10H":			
			EPRHLList.add(new LevelEPRHL("Healing <i>after</i> an earthquake:",10));			
			EPRHLList.add(new LevelEPRHL("What you should do",10));			
			EPRHLList.add(new LevelEPRHL("When to seek help",10));			
			EPRHLList.add(new LevelEPRHL("How to address reactions:",10));			
			EPRHLList.add(new LevelEPRHL("For Your Children",10));
			EPRHLList.add(new LevelEPRHL("For Yourself",10));
			break;
		case "21R":			
			EPRHLList.add(new LevelEPRHL("Responding <i>during</i> extreme heat:",10));			
			EPRHLList.add(new LevelEPRHL("What you should do",10));	
			EPRHLList.add(new LevelEPRHL("When to seek help",10));	
			EPRHLList.add(new LevelEPRHL("How to address reactions:",10));				
			EPRHLList.add(new LevelEPRHL("For Your Children",10));
			EPRHLList.add(new LevelEPRHL("For Yourself",10));
			break;
		// Only two rows are added here, so this screen never reaches the header or icon positions
		// (3 to 5).
		case "21H":			
			EPRHLList.add(new LevelEPRHL("Healing <i>after</i> extreme heat:",10));
			EPRHLList.add(new LevelEPRHL("What you should know",10));			
			break;
		case "22R":			
			EPRHLList.add(new LevelEPRHL("Responding <i>during</i> a landslide:",10));			
			EPRHLList.add(new LevelEPRHL("What you should do",10));
			EPRHLList.add(new LevelEPRHL("When to seek help",10));
			EPRHLList.add(new LevelEPRHL("How to address reactions:",10));		
			EPRHLList.add(new LevelEPRHL("For Your Children",10));
			EPRHLList.add(new LevelEPRHL("For Yourself",10));
			break;
		case "22H":			
			EPRHLList.add(new LevelEPRHL("Healing <i>after</i> a landslide:",10));
			EPRHLList.add(new LevelEPRHL("What you should know",10));
			EPRHLList.add(new LevelEPRHL("When to seek help",10));
			EPRHLList.add(new LevelEPRHL("How to address reactions:",10));	
			EPRHLList.add(new LevelEPRHL("For Your Children",10));
			EPRHLList.add(new LevelEPRHL("For Yourself",10));
			break;
		case "23R":			
			EPRHLList.add(new LevelEPRHL("Responding <i>during</i> a windstorm:",10));	
			EPRHLList.add(new LevelEPRHL("What you should do",10));
			EPRHLList.add(new LevelEPRHL("When to seek help",10));
			EPRHLList.add(new LevelEPRHL("How to address reactions:",10));
			EPRHLList.add(new LevelEPRHL("For Your Children",10));
			EPRHLList.add(new LevelEPRHL("For Yourself",10));
			break;
		case "23H":			
			EPRHLList.add(new LevelEPRHL("Healing <i>after</i> a windstorm:",10));
			EPRHLList.add(new LevelEPRHL("What you should do",10));
			EPRHLList.add(new LevelEPRHL("When to seek help",10));
			EPRHLList.add(new LevelEPRHL("How to address reactions:",10));
			EPRHLList.add(new LevelEPRHL("For Your Children",10));
			EPRHLList.add(new LevelEPRHL("For Yourself",10));
			break;
		case "24R":			
			EPRHLList.add(new LevelEPRHL("Responding <i>during</i> winter storms:",10));
			EPRHLList.add(new LevelEPRHL("What you should do",10));
			EPRHLList.add(new LevelEPRHL("When to seek help",10));
			EPRHLList.add(new LevelEPRHL("How to address reactions:",10));
			EPRHLList.add(new LevelEPRHL("For Your Children",10));
			EPRHLList.add(new LevelEPRHL("For Yourself",10));
			break;
		case "24H":			
			EPRHLList.add(new LevelEPRHL("Healing <i>after</i> a winter storm:",10));
			EPRHLList.add(new LevelEPRHL("What you should do",10));
			EPRHLList.add(new LevelEPRHL("When to seek help",10));
			EPRHLList.add(new LevelEPRHL("How to address reactions:",10));
			EPRHLList.add(new LevelEPRHL("For Your Children",10));
			EPRHLList.add(new LevelEPRHL("For Yourself",10));
			break;
		case "30R":			
			EPRHLList.add(new LevelEPRHL("Responding to a flood:",10));
			EPRHLList.add(new LevelEPRHL("What you should do",10));
			EPRHLList.add(new LevelEPRHL("When to seek help",10));
			EPRHLList.add(new LevelEPRHL("How to address reactions:",10));			
			EPRHLList.add(new LevelEPRHL("For Your Children",10));
			EPRHLList.add(new LevelEPRHL("For Yourself",10));
			break;
		case  "30H":			
			EPRHLList.add(new LevelEPRHL("Healing <i>after</i> a flood:",10));			
			EPRHLList.add(new LevelEPRHL("What you should know",10));			
			EPRHLList.add(new LevelEPRHL("When to seek help",10));			
			EPRHLList.add(new LevelEPRHL("How to address reactions:",10));			
			EPRHLList.add(new LevelEPRHL("For Your Children",10));
			EPRHLList.add(new LevelEPRHL("For Yourself",10));
			break;	
		case "40R":			
			EPRHLList.add(new LevelEPRHL("Responding to a hurricane:",10));
			EPRHLList.add(new LevelEPRHL("What you should do",10));
			EPRHLList.add(new LevelEPRHL("When to seek help",10));
			EPRHLList.add(new LevelEPRHL("How to address reactions:",10));			
			EPRHLList.add(new LevelEPRHL("For Your Children",10));
			EPRHLList.add(new LevelEPRHL("For Yourself",10));
			break;
		case  "40H":			
			EPRHLList.add(new LevelEPRHL("Healing <i>after</i> a hurricane:",10));			
			EPRHLList.add(new LevelEPRHL("What you should know",10));			
			EPRHLList.add(new LevelEPRHL("When to seek help",10));			
			EPRHLList.add(new LevelEPRHL("How to address reactions:",10));			
			EPRHLList.add(new LevelEPRHL("For Your Children",10));
			EPRHLList.add(new LevelEPRHL("For Yourself",10));			
			break;
		case "50R":			
			EPRHLList.add(new LevelEPRHL("Responding to a tornado:",10));
			EPRHLList.add(new LevelEPRHL("What you should do",10));
			EPRHLList.add(new LevelEPRHL("When to seek help",10));
			EPRHLList.add(new LevelEPRHL("How to address reactions:",10));			
			EPRHLList.add(new LevelEPRHL("For Your Children",10));
			EPRHLList.add(new LevelEPRHL("For Yourself",10));			
			
			break;
		case  "50H":			
			EPRHLList.add(new LevelEPRHL("Healing <i>after</i> a tornado:",10));			
			EPRHLList.add(new LevelEPRHL("What you should do",10));
			EPRHLList.add(new LevelEPRHL("When to seek help",10));
			EPRHLList.add(new LevelEPRHL("How to address reactions:",10));			
			EPRHLList.add(new LevelEPRHL("For Your Children",10));
			EPRHLList.add(new LevelEPRHL("For Yourself",10));
			break;		
		case  "60R":			
			EPRHLList.add(new LevelEPRHL("Responding to a tsunami:",10));
			EPRHLList.add(new LevelEPRHL("What you should do",10));
			EPRHLList.add(new LevelEPRHL("When to seek help",10));
			EPRHLList.add(new LevelEPRHL("How to address reactions:",10));			
			EPRHLList.add(new LevelEPRHL("For Your Children",10));
			EPRHLList.add(new LevelEPRHL("For Yourself",10));
			break;		
		case  "60H":			
			EPRHLList.add(new LevelEPRHL("Healing <i>after</i> a tsunami:",10));			
			EPRHLList.add(new LevelEPRHL("What you should know",10));			
			EPRHLList.add(new LevelEPRHL("When to seek help",10));			
			EPRHLList.add(new LevelEPRHL("How to address reactions:",10));			
			EPRHLList.add(new LevelEPRHL("For Your Children",10));
			EPRHLList.add(new LevelEPRHL("For Yourself",10));
			break;
		case "70R":			
			EPRHLList.add(new LevelEPRHL("Responding to a wildfire:",10));
			EPRHLList.add(new LevelEPRHL("What you should do",10));
			EPRHLList.add(new LevelEPRHL("When to seek help",10));
			EPRHLList.add(new LevelEPRHL("How to address reactions:",10));			
			EPRHLList.add(new LevelEPRHL("For Your Children",10));
			EPRHLList.add(new LevelEPRHL("For Yourself",10));
			break;
		case  "70H":			
			EPRHLList.add(new LevelEPRHL("Healing <i>after</i> a wildfire:",10));			
			EPRHLList.add(new LevelEPRHL("What you should know",10));			
			EPRHLList.add(new LevelEPRHL("When to seek help",10));			
			EPRHLList.add(new LevelEPRHL("How to address reactions:",10));			
			EPRHLList.add(new LevelEPRHL("For Your Children",10));
			EPRHLList.add(new LevelEPRHL("For Yourself",10));
			break;		
		// Leaves EPRHLList empty, so getCount returns 0.
		default:
			break;
		}
		
	}

	@Override
	public int getCount() {

		// 6 for most keys, 2 for "21H" and 0 for an unknown key.
		return EPRHLList.size();
	}

	@Override
	public Object getItem(int position) {
		// A position outside 0 to getCount()-1 throws IndexOutOfBoundsException from the list.
		return EPRHLList.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Every row reports id 0, so rows can be told apart only by position.
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		// One type for the icon layout and one for the no-icon layout; getItemViewType must return
		// only 0 or 1.
		return 2;
	}

	// Matches the layout chosen below, so a recycled row always has the layout of its position.
	@Override
	public int getItemViewType(int position) {
		// Positions 0 to 3 give type 1 and the no-icon layout; positions 4 and 5 give type 0 and
		// the icon layout.
		return (position>3)? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// Fetched from the context on every call, including calls for recycled rows.
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Child views are looked up only when a row is first inflated; recycled rows reuse the
		// holder stored in the tag.
		if(convertView== null){

			holder = new ViewHolder();
							
			// rows after the "How to address reactions:" header use the layout with an icon
			convertView = inflater.inflate( (position>3)? R.layout.item_level2_list : R.layout.item_level_noicon_list, parent, false);

			// Both layouts must contain news_date, news_img and arrow, otherwise findViewById
			// returns null and the setVisibility calls below throw.
			holder.itemTitle = convertView.findViewById(R.id.news_date);
			holder.itemImage = convertView.findViewById(R.id.news_img);
			holder.arrowImage = convertView.findViewById(R.id.arrow);

			// Starting state for a new row: icon hidden, arrow shown. The position checks below
			// override it where needed.
			holder.itemImage.setVisibility(View.INVISIBLE);
			holder.arrowImage.setVisibility(View.VISIBLE);			
			convertView.setTag(holder);

		}else{
			// A recycled view keeps the visibility its last position left behind, which is why the
			// branches below set visibility again.
			holder = (ViewHolder) convertView.getTag();			
		}

		LevelEPRHL item = EPRHLList.get(position);
		// Html.fromHtml renders the <i> tags in the titles as italics.
		holder.itemTitle.setText(Html.fromHtml(item.getTitle()));

		// header rows (0 and 3) show no arrow
		if(position==0||position==3)
		{
			holder.arrowImage.setVisibility(View.INVISIBLE);
		}else{
			
			// Positions 4 and 5 show their icon and leave the arrow untouched. Type-0 rows only
			// ever come from these two positions, so their arrow stays as it was set at creation.
			if(position==4){
				holder.itemImage.setImageResource(R.drawable.foryourchildren);
				holder.itemImage.setVisibility(View.VISIBLE);
			}else if(position==5){
				holder.itemImage.setImageResource(R.drawable.foryourself);
				holder.itemImage.setVisibility(View.VISIBLE);
			}else{
			// Positions 1 and 2 hide the icon and show the arrow again. A recycled type-1 view may
			// come from header position 0 or 3 with its arrow hidden, so the arrow must be reset
			// here.
			holder.itemImage.setVisibility(View.INVISIBLE);
			holder.arrowImage.setVisibility(View.VISIBLE);
		     }
		}
		
		return convertView;

		
	}

	/**
	 * Holds the three child views of one row so they are found once per inflation rather than on
	 * every getView call.
	 */
	private class ViewHolder {
		private TextView itemTitle;
		private ImageView itemImage;
		private ImageView arrowImage;
	}
}
