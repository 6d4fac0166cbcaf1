/*
 * Shows images from the app's navbar_images asset folder, one row per entry in names, and marks
 * the row whose index equals the stored image_pos preference. A tap passes the row's adapter
 * position to the PositionListener and then rebinds every row, so the mark follows whatever index
 * is stored at that point. The stored value is a position in names, so the array order must stay
 * the same between runs.
 */
package app.navbar.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import java.io.InputStream;

public class AssetImageAdapter extends RecyclerView.Adapter
{
	public Context context;
	public AssetManager assets;
	public String[] names;
	public SharedPreferences prefs;
	/**
	 * Holds only the most recently inflated row, because each onCreateViewHolder call overwrites
	 * it.
	 */
	public View rowView;
	public PositionListener listener;
	
	public AssetImageAdapter(Context context, String[] names, PositionListener listener)
	{
		this.listener = listener;
		this.names = names;
		this.context = context;
		assets = context.getAssets();
		prefs = context.getSharedPreferences("Shared Pref FloatingNavBar", Context.MODE_PRIVATE);
	}
	
	@Override
	public int getItemCount()
	{
		return names.length;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
		AssetImageHolder holder = (AssetImageHolder) viewHolder;
		// Keeps this holder out of RecyclerView's reuse pool, so its views are not handed to
		// another position.
		holder.setIsRecyclable(false);
		try
		{
			Log.v("firstwhich", position+","+prefs.getInt("image_pos", 0));
			// This stream is opened and closed unread; the next line opens the file again
			// to decode it.
			assets.open("navbar_images/"+names[position]).close();
			InputStream image = assets.open("navbar_images/"+names[position]);
			// decodeStream returns null for data it cannot decode, and setImageBitmap(null) then
			// leaves the image empty.
			Bitmap img = BitmapFactory.decodeStream(image);
			image.close();
			holder.assetImage.setImageBitmap(img);
			
			// The default 0 marks the first row when nothing has been stored. For example, a
			// stored 3 shows the mark only on the row for names[3].
			if(position == prefs.getInt("image_pos", 0))
			{
				holder.selectedMark.setVisibility(View.VISIBLE);
				Log.v("selectedimage", position+"");
			}
			
			else holder.selectedMark.setVisibility(View.GONE);
		}
		
		catch(Exception e)
		{
			// A missing or unreadable asset ends up here and leaves the row's image and mark as
			// they were before this bind.
			e.printStackTrace();
		}
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		rowView = LayoutInflater.from(context).inflate(R.layout.row_image, parent, false);
		AssetImageHolder assetImageHolder = new AssetImageHolder(rowView);
		return assetImageHolder;
	}

	public class AssetImageHolder extends RecyclerView.ViewHolder
	{
		public GifImageView assetImage;
		public LinearLayout cardHolder;
		public ImageView selectedMark;
	
		public AssetImageHolder(View itemView)
		{
			super(itemView);
			assetImage = (GifImageView) itemView.findViewById(R.id.image_item);
			cardHolder = (LinearLayout) itemView.findViewById(R.id.llimageholder);
			selectedMark = (ImageView) itemView.findViewById(R.id.selectedindicator);
			cardHolder.setOnClickListener(new View.OnClickListener()
				{

					@Override
					public void onClick(View view)
					{
						listener.onPositionSelected(getAdapterPosition());
						// Rebinding every row re-reads image_pos, which hides the old mark and
						// shows the new one if the listener stored the new index.
						AssetImageAdapter.this.notifyDataSetChanged();
					}
				
			});
		}
	}
}
