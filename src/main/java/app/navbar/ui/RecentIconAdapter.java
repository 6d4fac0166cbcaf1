/*
 * Lists labelled radio rows and checks only the one whose index matches the recent_pos preference,
 * which defaults to 0. Tapping a row's selectll container hands its adapter position to the
 * PositionListener and rebinds all rows, so the check follows the index stored at that point.
 */
package app.navbar.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;

import java.util.ArrayList;
import java.util.List;

import app.navbar.listener.PositionListener;

public class RecentIconAdapter extends RecyclerView.Adapter
{
	public Context context;
	public PositionListener listener;
	public SharedPreferences prefs;
	public List<String> items = null;
	/**
	 * Only the last inflated row, because each onCreateViewHolder call overwrites it.
	 */
	public View rowView;
	
	public RecentIconAdapter(Context context, ArrayList<String> items, PositionListener listener)
	{
		this.context = context;
		this.listener = listener;
		this.items = items;
		prefs = context.getSharedPreferences("Shared Pref FloatingNavBar", Context.MODE_PRIVATE);
	}
	
	@Override
	public int getItemCount()
	{
		return items.size();
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
		RecentIconHolder holder = (RecentIconHolder) viewHolder;
		// The radio is set both ways on each bind because holders are reused. Without the else
		// branch, a reused row could keep a stale check.
		if(prefs.getInt("recent_pos", 0) == position)
		{
			holder.radio.setChecked(true);
		}
		
		else holder.radio.setChecked(false);
		
		
		holder.label.setText(items.get(position));
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		rowView = LayoutInflater.from(context).inflate(R.layout.row_icons , parent, false);
		RecentIconHolder adapter_item = new RecentIconHolder(rowView);
		return adapter_item;
	}

	public class RecentIconHolder extends RecyclerView.ViewHolder
	{
		public RadioButton radio;
		public TextView label;
	
		public RecentIconHolder(View itemView)
		{
			super(itemView);
			label = (TextView) itemView.findViewById(R.id.item_name);
			radio = (RadioButton)itemView.findViewById(R.id.item_radio);
			LinearLayout select = (LinearLayout) itemView.findViewById(R.id.selectll);
			// getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout is pending,
			// and it reaches the listener as it is.
			select.setOnClickListener(new View.OnClickListener()
			{

					@Override
					public void onClick(View view)
					{
						listener.onPositionSelected(getAdapterPosition());
						// Redrawing every row moves the check in one pass, from the old stored
						// index to the new one.
						RecentIconAdapter.this.notifyDataSetChanged();
					}
				
			});
		}
	}
	
}
