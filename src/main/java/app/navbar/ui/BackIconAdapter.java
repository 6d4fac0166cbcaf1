/*
 * Lists text labels with a radio button each and checks only the row whose index equals the stored
 * back_pos preference, which defaults to 0. Tapping a row's selectll container passes its adapter
 * position to the PositionListener and redraws all rows, so the check follows whatever index is
 * then stored.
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

public class BackIconAdapter extends RecyclerView.Adapter
{
	public Context context;
	public PositionListener listener;
	public SharedPreferences prefs;
	public List<String> items = null;
	/**
	 * Only the last row inflated, because each onCreateViewHolder call overwrites it.
	 */
	public View rowView;
	
	public BackIconAdapter(Context context, ArrayList<String> items, PositionListener listener)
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
		BackIconHolder holder = (BackIconHolder) viewHolder;
		// Both branches set the radio explicitly because holders are reused. Otherwise a reused
		// row would keep the check from its previous position.
		if(prefs.getInt("back_pos", 0) == position)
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
		BackIconHolder adapter_item = new BackIconHolder(rowView);
		return adapter_item;
	}

	public class BackIconHolder extends RecyclerView.ViewHolder
	{
		public RadioButton radio;
		public TextView label;
	
		public BackIconHolder(View itemView)
		{
			super(itemView);
			label = (TextView) itemView.findViewById(R.id.item_name);
			radio = (RadioButton)itemView.findViewById(R.id.item_radio);
			LinearLayout select = (LinearLayout) itemView.findViewById(R.id.selectll);
			// getAdapterPosition is RecyclerView.NO_POSITION (-1) while a layout is pending, and
			// it is passed on as it is.
			select.setOnClickListener(new View.OnClickListener()
			{

					@Override
					public void onClick(View view)
					{
						listener.onPositionSelected(getAdapterPosition());
						// The full redraw unchecks the old row and checks the new one in the same
						// pass.
						BackIconAdapter.this.notifyDataSetChanged();
					}
				
			});
		}
	}
	
}
