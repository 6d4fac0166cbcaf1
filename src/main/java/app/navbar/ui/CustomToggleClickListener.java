package app.navbar.ui;

import android.view.View;

/**
 * Saves all three icons of the clicked row at once, plus its position as last_clicked.
 */
public final class CustomToggleClickListener implements View.OnClickListener
{
	public final IconButtonAdapter.IconButtonHolder holder;
	
	@Override
	public final void onClick(View view)
	{
		IconButtonAdapter.IconButtonHolder holder = this.holder;
		holder.adapter.editor.putInt("last_clicked", holder.e());
		IconButtonAdapter adapter1 = holder.adapter;
		adapter1.editor.putInt("icon_back", adapter1.icons.get(holder.e()).backIcon);
		IconButtonAdapter adapter2 = holder.adapter;
		adapter2.editor.putInt("icon_home", adapter2.icons.get(holder.e()).homeIcon);
		IconButtonAdapter adapter = holder.adapter;
		adapter.editor.putInt("icon_task", adapter.icons.get(holder.e()).taskIcon);
		// commit() writes synchronously, so the values are stored before the listener is told and
		// the rows rebind.
		holder.adapter.editor.commit();
		holder.adapter.listener.onPositionSelected(holder.e());
		holder.adapter.a.b();
	}
	
	public CustomToggleClickListener(IconButtonAdapter.IconButtonHolder holder)
	{
		this.holder = holder;
	}
	
}
