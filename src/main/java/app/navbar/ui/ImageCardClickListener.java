/*
 * Handles a tap on a row's image card in IconButtonAdapter. It reports the row's position to the
 * listener and redraws all rows, without writing anything to preferences itself.
 */
package app.navbar.ui;

import android.view.View;

public final class ImageCardClickListener implements View.OnClickListener
{
	public final IconButtonAdapter.IconButtonHolder holder;
	
	@Override
	public final void onClick(View view)
	{
		IconButtonAdapter.IconButtonHolder holder = this.holder;
		holder.adapter.listener.onPositionSelected(holder.getAdapterPosition());
		holder.adapter.notifyDataSetChanged();
	}
	
	public ImageCardClickListener(IconButtonAdapter.IconButtonHolder holder)
	{
		this.holder = holder;
	}
	
}
