/*
 * Feeds a grid with one image cell per entry of ResourceLists.appIcons. It inflates
 * share_app_image cells and reuses ImageGridAdapter's ViewHolder, so a recycled cell skips the
 * findViewById lookup.
 */
package com.belbera.blend.collage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class AppIconAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int[] iconIds; 

	public AppIconAdapter(Context context, int filterType) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Holds the shared static array itself rather than a copy, so the count and the icons
		// follow whatever ResourceLists.appIcons holds.
		iconIds=ResourceLists.appIcons;
	}


	@Override
	public int getCount() {
		return iconIds.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageGridAdapter.ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.share_app_image, parent,
					false);
			holder = new ImageGridAdapter.ViewHolder();
			holder.imageView = convertView.findViewById(R.id.image_view);
			

			// The holder rides on the view tag, and the cast in the else branch relies on each
			// recycled view having come through this branch first.
			convertView.setTag(holder);
		} else {
			holder = (ImageGridAdapter.ViewHolder) convertView.getTag();
		}

		holder.imageView.setPadding(5, 5, 5, 5);


		holder.imageView.setImageResource(iconIds[position]);

		return convertView;
	}

}
