/*
 * Feeds a picker grid from one ResourceLists array chosen by filterType. It inflates item_image
 * cells and caches each cell's ImageView in a ViewHolder stored on its tag.
 */
package com.belbera.blend.collage;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageGridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int[] imageIds;
	int filterType;

	public ImageGridAdapter(Context context, int filterType) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.filterType = filterType;
		// Type codes are 0 for app icons, 4 for filter previews, 5 for shape thumbnails, 6 for
		// pattern thumbnails and 7 for stickers. Any other value leaves imageIds null, so getCount
		// would throw.
		switch (filterType) {
		case 0:
			imageIds = ResourceLists.appIcons;
			break;
		case 4:
			imageIds = ResourceLists.filterImages;
			break;
		case 5:
			imageIds =  ResourceLists.thumbShapes;
			break;
		case 6:
             imageIds = ResourceLists.thumbPatterns;
			break;
		case 7:
			imageIds = ResourceLists.stickers;
			break;
		default:
			break;
		}

	}

	@Override
	public int getCount() {
		return imageIds.length;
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
		ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_image, parent, false);
			holder = new ViewHolder();
			holder.imageView = convertView.findViewById(R.id.image_view);
			

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.imageView.setPadding(5, 5, 5, 5);

		// Stickers (7) and shapes (5) get a white background
		if (filterType == 7) {
			// filterType is fixed for each adapter, so a recycled cell never carries a background
			// set for another type.
			holder.imageView.setBackgroundColor(Color.WHITE);
		} else if (filterType == 5) {
			holder.imageView.setBackgroundColor(Color.WHITE);
		}

		holder.imageView.setImageResource(imageIds[position]);

		return convertView;
	}

	/**
	 * Shared with AppIconAdapter, whose cells use the same lookup.
	 */
	static class ViewHolder {
		ImageView imageView;
	}
}
