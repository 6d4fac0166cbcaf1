/*
 * Lists icon sets, each a back, home and task icon, in row_buttons rows, and keeps the selection
 * in shared preferences under icon_back, icon_home, icon_task and last_clicked. When the
 * CustomCheck flag is set, each of the three buttons is chosen separately and highlighted wherever
 * its stored icon id matches. Otherwise a whole row is chosen, and binding the last_clicked row
 * writes its three icons to preferences. Separate listener classes handle the taps and reach this
 * adapter's editor, icons and listener through the holder.
 */
package app.navbar.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;

import java.util.ArrayList;

import app.navbar.listener.PositionListener;

public class IconButtonAdapter extends RecyclerView.Adapter
{
	public Context context;
	/**
	 * Created in onCreateViewHolder and replaced by each later call. The click listeners use
	 * whichever editor is current.
	 */
	public SharedPreferences.Editor editor;
	public ArrayList<IconSet> icons;
	public PositionListener listener;
	public SharedPreferences prefs;
	public View rowView;
	
	public IconButtonAdapter(Context context, ArrayList<IconSet> icons, PositionListener listener)
	{
		this.context = context;
		this.icons = icons;
		this.listener = listener;
		prefs = context.getSharedPreferences("Shared Pref FloatingNavBar", Context.MODE_PRIVATE);
	}
	
	@Override
	public int getItemCount()
	{
		return icons.size();
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
		IconButtonHolder holder = (IconButtonHolder) viewHolder;
		// Custom mode compares icon ids, not positions, so back, home and task may be highlighted
		// on three different rows. The whole-set toggle is hidden in this mode.
		if(prefs.getBoolean("CustomCheck", false))
		{
			holder.customToggle.setVisibility(View.GONE);
			
			// Matching is on the icon resource id, so two sets that share an id would both be
			// highlighted. Setting background 0 clears any highlight that a reused row carried.
			if(prefs.getInt("icon_back", 0) == icons.get(position).backIcon)
			{
				holder.backHolder.setBackgroundResource(R.drawable.bg_selected);	
			}
			
			else holder.backHolder.setBackgroundResource(0);
			
			if(prefs.getInt("icon_home", 0) == icons.get(position).homeIcon)
			{
				holder.homeHolder.setBackgroundResource(R.drawable.bg_selected);	
			}
			
			else holder.homeHolder.setBackgroundResource(0);
			
			if(prefs.getInt("icon_task", 0) == icons.get(position).taskIcon)
			{
				holder.taskHolder.setBackgroundResource(R.drawable.bg_selected);	
			}
			
			else holder.taskHolder.setBackgroundResource(0);
			
		}
		
		else 
		{
			holder.customToggle.setVisibility(View.VISIBLE);
			
			// Whole-set mode. For example, with last_clicked 2, binding row 2 copies IconSet 2's
			// three ids into preferences and tints its toggle. The default 0 selects the first
			// set.
			if(position == prefs.getInt("last_clicked", 0))
			{
				// editor exists only after onCreateViewHolder has run. RecyclerView creates a holder before
				// binding it, so it is set by now.
				editor.putInt("icon_back", icons.get(position).backIcon);
				editor.putInt("icon_home", icons.get(position).homeIcon);
				editor.putInt("icon_task", icons.get(position).taskIcon);
				editor.commit();
				holder.customToggle.setBackgroundColor(context.getResources().getColor(R.color.icon_representation));
			}
			else holder.customToggle.setBackgroundResource(0);
			
			// Per-button highlights are cleared in this mode because only the row's toggle shows
			// the choice.
			holder.backHolder.setBackgroundResource(0);
			holder.homeHolder.setBackgroundResource(0);
			holder.taskHolder.setBackgroundResource(0);
		}
		
		holder.backImage.setImageResource(icons.get(position).backIcon);
		holder.homeImage.setImageResource(icons.get(position).homeIcon);
		holder.taskImage.setImageResource(icons.get(position).taskIcon);
		
		
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		rowView = LayoutInflater.from(context).inflate(R.layout.row_buttons, parent, false);
		editor = prefs.edit();
		IconButtonHolder adapter_item = new IconButtonHolder(rowView);
		return adapter_item;
	}

	public class IconButtonHolder extends RecyclerView.ViewHolder
	{
		// Owning adapter, reached by the click listener classes
		final IconButtonAdapter adapter = IconButtonAdapter.this;
		public ImageView backImage;
		public ImageView homeImage;
		public ImageView taskImage;
		public LinearLayout backHolder;
		public LinearLayout homeHolder;
		public LinearLayout taskHolder;
		public ImageView customToggle;
		public CardView imageCard;
	
		public IconButtonHolder(View itemView)
		{
			super(itemView);
			backImage = (ImageView) itemView.findViewById(R.id.image_item1);
			homeImage = (ImageView) itemView.findViewById(R.id.image_item2);
			taskImage = (ImageView) itemView.findViewById(R.id.image_item3);
			backHolder = (LinearLayout) itemView.findViewById(R.id.back_icon_holder);
			homeHolder = (LinearLayout) itemView.findViewById(R.id.home_icon_holder);
			taskHolder = (LinearLayout) itemView.findViewById(R.id.task_icon_holder);
			customToggle = (ImageView) itemView.findViewById(R.id.maincustomenabled);
			imageCard = (CardView) itemView.findViewById(R.id.llimageholder);
			// Each of the five tap targets gets its own listener bound to this holder. The
			// listener reads getAdapterPosition at tap time, so it follows the row as it moves.
			customToggle.setOnClickListener(new CustomToggleClickListener(this));
			backHolder.setOnClickListener(new BackClickListener(this));
			homeHolder.setOnClickListener(new HomeClickListener(this));
			taskHolder.setOnClickListener(new TaskClickListener(this));
			imageCard.setOnClickListener(new ImageCardClickListener(this));
		}
	}
	
	/**
	 * One row's icons as drawable resource ids. They are passed to setImageResource and compared
	 * with the stored preference values.
	 */
	public static class IconSet
	{
		public int backIcon;
		public int homeIcon;
		public int taskIcon;
		
		public IconSet(int backIcon, int homeIcon, int taskIcon)
		{
			this.backIcon = backIcon;
			this.homeIcon = homeIcon;
			this.taskIcon = taskIcon;
		}
		
	}
}
