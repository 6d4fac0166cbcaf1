/*
 * Handles a tap on a row's whole-set toggle in IconButtonAdapter. It records the row as
 * last_clicked and stores all three of its icons (back, home and task), then notifies the listener
 * and redraws every row.
 */
package app.navbar.ui;

import android.view.View;

public final class CustomToggleClickListener implements View.OnClickListener
{
	public final IconButtonAdapter.IconButtonHolder holder;
	
	@Override
	public final void onClick(View view)
	{
		IconButtonAdapter.IconButtonHolder holder = this.holder;
		holder.adapter.editor.putInt("last_clicked", holder.getAdapterPosition());
		IconButtonAdapter adapter1 = holder.adapter;
		adapter1.editor.putInt("icon_back", adapter1.icons.get(holder.getAdapterPosition()).backIcon);
		IconButtonAdapter adapter2 = holder.adapter;
		adapter2.editor.putInt("icon_home", adapter2.icons.get(holder.getAdapterPosition()).homeIcon);
		IconButtonAdapter adapter = holder.adapter;
		adapter.editor.putInt("icon_task", adapter.icons.get(holder.getAdapterPosition()).taskIcon);
		// A single commit writes all four keys together, before the listener and the redraw read
		// them.
		holder.adapter.editor.commit();
		holder.adapter.listener.onPositionSelected(holder.getAdapterPosition());
		holder.adapter.notifyDataSetChanged();
	}
	
	public CustomToggleClickListener(IconButtonAdapter.IconButtonHolder holder)
	{
		this.holder = holder;
	}
	
}
