package com.dalretro.android.prospectshoppingcenters.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows each bitmap as one image of the cover flow, as tall as the cover flow.
 */
public class CoverFlowImageAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<Bitmap> bitmaps;

	public CoverFlowImageAdapter(Context context, ArrayList<Bitmap> bitmaps) {
		this.context = context;
		this.bitmaps = bitmaps;
	}

	/**
	 * A null list (no feed items) shows no images.
	 */
	public int getCount() {
		return bitmaps == null ? 0 : bitmaps.size();
	}

	public Object getItem(int position) {
		return bitmaps.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// Width follows the image's proportions at the cover flow's height.
			imageView.setAdjustViewBounds(true);
			imageView.setLayoutParams(new Gallery.LayoutParams(
					Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.MATCH_PARENT));
		}
		imageView.setImageBitmap(bitmaps.get(position));
		return imageView;
	}
}
