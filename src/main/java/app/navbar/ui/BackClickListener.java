/*
 * Handles a tap on a row's back area in IconButtonAdapter. It records the row as last_clicked,
 * stores that row's back icon under icon_back, commits, notifies the listener and then redraws all
 * rows.
 */
package app.navbar.ui;

import android.view.View;

public final class BackClickListener implements View.OnClickListener
{
	public final IconButtonAdapter.IconButtonHolder holder;
	
	@Override
	public final void onClick(View view)
	{
		IconButtonAdapter.IconButtonHolder holder = this.holder;
		holder.adapter.editor.putInt("last_clicked", holder.getAdapterPosition());
		IconButtonAdapter adapter2 = holder.adapter;
		adapter2.editor.putInt("icon_back", adapter2.icons.get(holder.getAdapterPosition()).backIcon);
		// Edits are not visible through prefs until they are committed, so this must come before
		// the redraw reads them.
		holder.adapter.editor.commit();
		holder.adapter.listener.onPositionSelected(holder.getAdapterPosition());
		holder.adapter.notifyDataSetChanged();
	}
	
	public BackClickListener(IconButtonAdapter.IconButtonHolder holder)
	{
		this.holder = holder;
	}
	
}
