/*
 * Adapts a list of DataItem tweets to list rows. Each row shows the item's "text" value, and
 * tapping it opens TwitterDetailActivity with that text, the item's "created_at" value and a fixed
 * "Twitter" header as extras.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.R;

import java.util.ArrayList;

import uk.co.reactiv.framework.DataItem;

public class TwitterAdapter extends BaseAdapter {

	private Context			mContext;
	/**
	 * Holds the caller's list itself, so the count and the rows follow whatever that list
	 * contains.
	 */
	private ArrayList<DataItem>	mTweets;


	public TwitterAdapter(Context _context, ArrayList<DataItem> _tweets) {
		mContext = _context;
		mTweets = _tweets;
	}


	@Override
	public int getCount() {
		return mTweets.size();
	}


	@Override
	public Object getItem(int position) {
		return mTweets.get(position);
	}


	@Override
	public long getItemId(final int position) {
		return position;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A recycled row is reused as is; only a fresh row inflates twitter_item.
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.twitter_item, null);
		}

		TextView tvTweet = (TextView) convertView.findViewById(R.id.list_item_textview);
		tvTweet.setText(mTweets.get(position).get("text"));
		// A new listener is set on every bind, so a recycled row opens the tweet at its current
		// position, not the one it showed before.
		tvTweet.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent openIntent = new Intent(mContext, TwitterDetailActivity.class);
				// If TwitterDetailActivity is already on top, SINGLE_TOP stops a second copy from
				// being stacked.
				openIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				openIntent.putExtra("headerText", "Twitter");
				openIntent.putExtra("description", mTweets.get(position).get("text"));
				openIntent.putExtra("date", mTweets.get(position).get("created_at"));
				mContext.startActivity(openIntent);
			}
		});

		return convertView;
	}
}
