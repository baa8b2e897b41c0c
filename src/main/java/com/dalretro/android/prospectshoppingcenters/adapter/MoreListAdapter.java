/*
 * Binds RssFeed items into rows of the list_item layout, choosing how heading and subheading are
 * filled from the list type fixed at construction: 1 for menu offers, or the events, Twitter and
 * Facebook constants. getView inflates a row, gathers its views in a ViewHolder and passes them to
 * setValuesToList, which dispatches to one formatter per type. Each formatter also records the
 * list type on the item and shortens long text with "..."; the Twitter formatter also rewrites the
 * item's title and description inside the shared list.
 */
package com.dalretro.android.prospectshoppingcenters.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;
import com.dalretro.android.prospectshoppingcenter.service.IAppWebConstants;

import java.util.ArrayList;

public class MoreListAdapter extends ArrayAdapter<RssFeed> {
	/**
	 * Same list handed to ArrayAdapter; items are read from it by position, and some formatters
	 * change them in place.
	 */
	private ArrayList<RssFeed> rssFeedList;
	private final LayoutInflater mInflater;
	/**
	 * Selects the formatter in setValuesToList; any value other than 1 or the three constants
	 * leaves rows with only their layout text.
	 */
	private int listType;

	public MoreListAdapter(Context context, int resource,
			ArrayList<RssFeed> rssFeedList, int listType) {
		super(context, resource, rssFeedList);
		this.mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.rssFeedList = rssFeedList;
		this.listType = listType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		ViewHolder holder = new ViewHolder();
		RssFeed rssobj = rssFeedList.get(position);
		// A new row is inflated on each call and convertView is not reused.
		v = mInflater.inflate(R.layout.list_item, parent, false);
		holder.imageView = (ImageView) v
				.findViewById(R.id.list_item_imageview);
		holder.headingTextView = (TextView) v
				.findViewById(R.id.list_item_heading_text);
		holder.subHeadingTextView = (TextView) v
				.findViewById(R.id.list_item_sub_heading_text);
		holder.webview.setVisibility(View.GONE);
		holder.webview.setClickable(false);
		holder.webview.setFocusable(false);
		holder.webview.setHorizontalScrollBarEnabled(false);
		holder.webview.setVerticalScrollBarEnabled(false);
		// Padding values are in pixels, in the order left, top, right, bottom.
		holder.headingTextView.setPadding(10, 5, 3, 5);
		holder.subHeadingTextView.setPadding(10, 3, 3, 3);
		setValuesToList(holder, rssobj, position);
		v.setTag(holder);
		return v;
	}

	private void setValuesToList(ViewHolder holder, RssFeed rssFeed, int position) {

		switch (listType) {
		case 1:
			setMenuTypeList(holder, rssFeed);
			break;
		case IAppWebConstants.EVENTS:
			setEventsTypeList(holder, rssFeed);
			break;
		case IAppWebConstants.TWITTER:
			setTwitterTypeList(holder, rssFeed);
			break;
		case IAppWebConstants.FACEBOOK:
			setFacebookTypeList(holder, rssFeed, position);
			break;

		default:
			break;
		}

	}

	private void setMenuTypeList(ViewHolder holder, RssFeed rssFeed) {
		if (rssFeed != null) {
			rssFeed.setListType(1);
			if (rssFeed.getTitle() != null) {
				holder.headingTextView.setText(Html.fromHtml(rssFeed.getTitle()));
			}
			if (rssFeed.getDescription() != null) {
				String offerText = rssFeed.getDescription();
				// Offer text over 48 characters keeps its first 44 plus "...", so 60 characters
				// become 47.
				if(offerText.length() > 48){
					offerText=offerText.substring(0,44)+"...";
				}
				holder.subHeadingTextView.setText(Html.fromHtml(offerText));
			}
		}
	}

	private void setEventsTypeList(ViewHolder holder, RssFeed rssFeed) {
		if (rssFeed != null) {
			rssFeed.setListType(IAppWebConstants.EVENTS);
			if (rssFeed.getTitle() != null) {
				holder.headingTextView.setText(Html.fromHtml(rssFeed.getTitle()));
			}
			if (rssFeed.getDate() != null) {
				String fdate = rssFeed.getDate();
				// Everything from the first "+" is dropped, so "10:00:00 +0000" becomes "10:00:00
				// ".
				if(fdate.contains("+")){
					fdate=fdate.substring(0, fdate.indexOf("+"));
				}
				holder.subHeadingTextView.setText(Html.fromHtml(fdate));
			}
		}
	}

	private void setTwitterTypeList(ViewHolder holder, RssFeed rssFeed) {
		if (rssFeed != null) {
			rssFeed.setListType(IAppWebConstants.TWITTER);
			if (rssFeed.getTitle() != null) {
				// Removing the prefix rewrites the stored item, so later calls for the same
				// position find it already gone.
				rssFeed.setTitle(rssFeed.getTitle().replace(
								"prospectshoppingcentre:", ""));
			}
			if (rssFeed.getDescription() != null) {
				rssFeed.setDescription(rssFeed.getDescription().replace(
						"prospectshoppingcentre:", ""));
			}

			// A title of one character or less after stripping falls back to the description as
			// heading; only that description path is rendered as HTML.
			if (rssFeed.getTitle() != null && rssFeed.getTitle().length() > 1) {
				String twittername = rssFeed.getTitle();

				// Over 32 characters keeps the first 28 plus "...", so 40 characters show as 31.
				if(twittername.length()>32){
					twittername=twittername.substring(0, 28)+"...";
				}
				holder.headingTextView.setText(twittername);
			} else if (rssFeed.getDescription() != null) {
				String twittername = rssFeed.getDescription();
				if(twittername.length()>32){
					twittername=twittername.substring(0, 28)+"...";
				}
				holder.headingTextView.setText(Html.fromHtml(twittername));
			}
			
			
			// The publication date is cut at its first "+", the same way as the events date.
			if (rssFeed.getPublisgDate() != null) {
				
				String publishDate=rssFeed.getPublisgDate();
				if(publishDate.contains("+")){
					publishDate=publishDate.substring(0, publishDate.indexOf("+"));
				}
				holder.subHeadingTextView.setText(Html.fromHtml(publishDate));
			}
		}
	}

	private void setFacebookTypeList(ViewHolder holder, RssFeed rssFeed,
			int position) {

		if (rssFeed != null) {
			rssFeed.setListType(IAppWebConstants.FACEBOOK);
			if (rssFeed.getLink() != null) {
				holder.webview.setVisibility(View.VISIBLE);
				String html = "<html><body style=\"padding:0; margin:0; border-style:solid; border-width:0px;\"><img src=\""
						+ TextUtils.htmlEncode(rssFeed.getLink())
						+ "\" width=\"100%\"/ height=\"100%\"></body></html>";
				holder.webview.loadDataWithBaseURL(null, html, null, "utf-8",
						null);
				holder.webview.setVerticalScrollBarEnabled(false);
				holder.webview.setScrollbarFadingEnabled(true);
				holder.webview.setClickable(false);
				holder.webview.setFocusable(false);
				holder.webview.setBackgroundColor(Color.TRANSPARENT);
			} else {
				holder.imageView.setVisibility(View.VISIBLE);
			}
			if (rssFeed.getTitle() != null) {
				String ffstatus = rssFeed.getTitle();
				// A status over 54 characters keeps its first 50 plus "...", so 70 characters
				// become 53.
				if(ffstatus.length() > 54){
					ffstatus=ffstatus.substring(0, 50)+"...";
				}
				holder.headingTextView.setText(Html.fromHtml(ffstatus));
			}

			// Unlike the Twitter path, this date is shown whole.
			if (rssFeed.getPublisgDate() != null) {
				holder.subHeadingTextView.setText(Html.fromHtml(rssFeed
						.getPublisgDate()));
			}
		}
	}

	/**
	 * Groups one row's views; a new holder is made for each row and stored as that row's tag.
	 */
	private static class ViewHolder {
		ImageView imageView;
		TextView headingTextView;
		TextView subHeadingTextView;
		WebView webview;
	}

}
