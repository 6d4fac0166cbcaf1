/*
 * Handles a tap on a row's task area in IconButtonAdapter. It records the row as last_clicked,
 * stores that row's task icon under icon_task, commits, notifies the listener and then redraws all
 * rows.
 */
package app.navbar.ui;

import android.view.View;

public final class TaskClickListener implements View.OnClickListener
{
	public final IconButtonAdapter.IconButtonHolder holder;
	
	@Override
	public final void onClick(View view)
	{
		IconButtonAdapter.IconButtonHolder holder = this.holder;
		holder.adapter.editor.putInt("last_clicked", holder.getAdapterPosition());
		IconButtonAdapter adapter2 = holder.adapter;
		adapter2.editor.putInt("icon_task", adapter2.icons.get(holder.getAdapterPosition()).taskIcon);
		// Committing before the listener call and the redraw makes the new values visible to both
		// through prefs.
		holder.adapter.editor.commit();
		holder.adapter.listener.onPositionSelected(holder.getAdapterPosition());
		holder.adapter.notifyDataSetChanged();
	}
	
	public TaskClickListener(IconButtonAdapter.IconButtonHolder holder)
	{
		this.holder = holder;
	}
	
}
