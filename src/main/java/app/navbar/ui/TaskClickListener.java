package app.navbar.ui;

import android.view.View;

/**
 * Saves only the task icon of the clicked row, leaving the back and home icons as they were.
 */
public final class TaskClickListener implements View.OnClickListener
{
	public final IconButtonAdapter.IconButtonHolder holder;
	
	@Override
	public final void onClick(View view)
	{
		IconButtonAdapter.IconButtonHolder holder = this.holder;
		holder.e();
		holder.adapter.editor.putInt("last_clicked", holder.e());
		IconButtonAdapter adapter2 = holder.adapter;
		adapter2.editor.putInt("icon_task", adapter2.icons.get(holder.e()).taskIcon);
		// Committed before the listener runs, so it reads the new icon_task value.
		holder.adapter.editor.commit();
		holder.adapter.listener.onPositionSelected(holder.e());
		holder.adapter.a.b();
	}
	
	public TaskClickListener(IconButtonAdapter.IconButtonHolder holder)
	{
		this.holder = holder;
	}
	
}
