/*
 * Shows a fixed set of bundled GIF drawables in row_image rows and marks the one whose index
 * equals the gif_pos preference. A tap passes the row's adapter position to the PositionListener
 * and redraws all rows, so the mark tracks whatever index is stored at that point.
 */
package app.navbar.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;

import app.navbar.listener.PositionListener;
import pl.droidsonroids.gif.GifImageView;

public class GifAdapter extends RecyclerView.Adapter
{
	public Context context;
	public SharedPreferences prefs;
	/**
	 * Only the last row inflated, because each onCreateViewHolder call overwrites it.
	 */
	public View rowView;
	public PositionListener listener;
	/**
	 * gif_pos stores an index into this array, not a resource id. Reordering or inserting entries
	 * therefore changes which GIF a saved choice points to; for example, a stored 1 means
	 * R.drawable.g10.
	 */
	public int[] gifIds = {R.drawable.g1, R.drawable.g10, R.drawable.g8, R.drawable.g7, R.drawable.g2, R.drawable.g3, R.drawable.g4, R.drawable.g6, R.drawable.g9,  R.drawable.g11, R.drawable.g12, R.drawable.g13, R.drawable.gif_new};
	
	public GifAdapter(Context context, PositionListener listener)
	{
		this.listener = listener;
		this.context = context;
		prefs = context.getSharedPreferences("Shared Pref FloatingNavBar", Context.MODE_PRIVATE);
	}
	
	@Override
	public int getItemCount()
	{
		return gifIds.length;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
		GifHolder holder = (GifHolder) viewHolder;
		holder.gifImage.setImageResource(gifIds[position]);
		// The default 0 marks the first entry, g1, until some other position is stored.
		if(position == prefs.getInt("gif_pos", 0))
		{
			holder.selectedMark.setVisibility(View.VISIBLE);
			Log.v("selectedimage", position+"");
		}
		
		else holder.selectedMark.setVisibility(View.GONE);
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		rowView = LayoutInflater.from(context).inflate(R.layout.row_image, parent, false);
		GifHolder gifHolder = new GifHolder(rowView);
		return gifHolder;
	}

	public class GifHolder extends RecyclerView.ViewHolder
	{
		public GifImageView gifImage;
		public LinearLayout cardHolder;
		public ImageView selectedMark;
	
		public GifHolder(View itemView)
		{
			super(itemView);
			gifImage = (GifImageView) itemView.findViewById(R.id.image_item);
			cardHolder = (LinearLayout) itemView.findViewById(R.id.llimageholder);
			selectedMark = (ImageView) itemView.findViewById(R.id.selectedindicator);
			cardHolder.setOnClickListener(new View.OnClickListener()
				{

					@Override
					public void onClick(View view)
					{
						listener.onPositionSelected(getAdapterPosition());
						// The full redraw hides the old mark and shows the new one in one pass,
						// using whatever gif_pos now holds.
						GifAdapter.this.notifyDataSetChanged();
					}
				
			});
		}
	}
}
