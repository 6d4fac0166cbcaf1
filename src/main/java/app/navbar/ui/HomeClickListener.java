/*
 * Handles a tap on a row's home area in IconButtonAdapter. It records the row as last_clicked,
 * stores that row's home icon under icon_home, commits, notifies the listener and then redraws all
 * rows.
 */
package app.navbar.ui;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener
{
	public final IconButtonAdapter.IconButtonHolder holder;
	
	@Override
	public final void onClick(View view)
	{
		IconButtonAdapter.IconButtonHolder holder = this.holder;
		holder.adapter.editor.putInt("last_clicked", holder.getAdapterPosition());
		IconButtonAdapter adapter2 = holder.adapter;
		adapter2.editor.putInt("icon_home", adapter2.icons.get(holder.getAdapterPosition()).homeIcon);
		// The commit must come first, because edits are not visible through prefs to the rebind
		// until they are committed.
		holder.adapter.editor.commit();
		holder.adapter.listener.onPositionSelected(holder.getAdapterPosition());
		holder.adapter.notifyDataSetChanged();
	}
	
	public HomeClickListener(IconButtonAdapter.IconButtonHolder holder)
	{
		this.holder = holder;
	}
	
}
