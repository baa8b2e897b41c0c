/*
 * Base for the two-column list adapters: getView inflates a row from the layout a subclass names
 * through getListAdapterResourceId, looks up its left and right text views, then passes them with
 * the item at that position to the subclass's setLeftAndRightText. Each subclass decides only the
 * layout and how an RssFeed becomes text.
 */
package com.dalretro.android.prospectshoppingcenters.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;

import java.util.ArrayList;

public abstract class SimpleBaseListAdapter extends ArrayAdapter<RssFeed> {
	private ArrayList<RssFeed> rssFeedList;
	private final LayoutInflater mInflater;

	public SimpleBaseListAdapter(Context context, int resource,
			ArrayList<RssFeed> rssFeedList) {
		super(context, resource, rssFeedList);
		this.mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.rssFeedList = rssFeedList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		ViewHolder holder = new ViewHolder();
		RssFeed rssobj = rssFeedList.get(position);
		// A fresh row is inflated on every call and convertView is not reused; any layout returned
		// must contain both text view IDs below, or the subclass receives null views.
		v = mInflater.inflate(getListAdapterResourceId(), parent, false);
		holder.leftTextView = (TextView) v
				.findViewById(R.id.list_adapter_opening_times_textview_left);
		holder.rightTextView = (TextView) v
				.findViewById(R.id.list_adapter_opening_times_textview_right);
		v.setTag(holder);
		setLeftAndRightText(holder.leftTextView, holder.rightTextView, rssobj);
		v.setTag(holder);
		return v;
	}

	protected int getListAdapterResourceId() {
		return R.layout.list_adapter_opening_times;
	}

	protected abstract void setLeftAndRightText(TextView leftTV,
			TextView rightTV, RssFeed rssobj);

	private static class ViewHolder {
		TextView leftTextView;
		TextView rightTextView;
	}
}
