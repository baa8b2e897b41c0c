/*
 * Renders RSS feed items as list rows, picking a row style from the list type given at
 * construction. getView inflates a row, collects its image and two text views into a holder, and
 * calls setValuesToList. That method dispatches on the adapter's type to one of two styles: a
 * thumbnail style with a title, a date and a visible image, or a text-only style with a cleaned,
 * shortened title or description and a publish date. The fill methods also write a list type back
 * into each RssFeed they render, so the shared items record how they were shown.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;
import com.dalretro.android.prospectshoppingcenter.service.IAppWebConstants;

import java.util.ArrayList;

/*
 * This list adapter class populates a list of RSS feed items. 
 * It will populate the list based on the list type
 */
public class MoreListAdapter extends ArrayAdapter<RssFeed>{
	
	// LayoutInflater class object that binds the views
	private final LayoutInflater mInflater;		
	/**
	 * Same list handed to the ArrayAdapter superclass; getView reads rows from it by position.
	 */
	private ArrayList<RssFeed> rssFeedList;
	/**
	 * Compared against 1 and the IAppWebConstants codes in setValuesToList to pick the row style
	 * for every row.
	 */
	private int listType;

	public MoreListAdapter(Context context, int textViewResourceId, ArrayList<RssFeed> rssFeedList, int listType) {
		super(context, textViewResourceId, rssFeedList);	
		
		// Initializes the LayoutInflater class object
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		this.rssFeedList = rssFeedList;
		this.listType = listType;
	}
	
	// This class acts as a simple reference to the views in the ListView
	private static class ViewHolder{
		TextView headingTextView, subHeadingTextView;
		ImageView imageView;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated and a new holder built on every call, whatever convertView
		// holds. The holder is stored as the row's tag after filling.
		ViewHolder viewHolder = new ViewHolder();
		RssFeed rssFeed = rssFeedList.get(position);			
		
		convertView = mInflater.inflate(R.layout.list_item, parent, false);
		
		viewHolder.imageView = (ImageView) convertView.findViewById(R.id.list_item_imageview);
		viewHolder.headingTextView = (TextView) convertView.findViewById(R.id.list_item_heading_text);
		viewHolder.subHeadingTextView = (TextView) convertView.findViewById(R.id.list_item_sub_heading_text);
		
		setValuesToList(viewHolder, rssFeed, position);
		
		// Padding is applied after the values, so every row gets the same insets whichever fill
		// method ran.
		viewHolder.headingTextView.setPadding(10, 5, 3, 5);
		viewHolder.subHeadingTextView.setPadding(13, 3, 3, 3);
		
		convertView.setTag(viewHolder);
		
		return convertView;
	}
	
	// Fills the list item according to the adapter's list type
	private void setValuesToList(ViewHolder viewHolder, RssFeed rssFeed, int listType){		
		// Dispatch reads the field, not the third parameter, which getView fills with the row
		// position. A type matching no case leaves the row with the layout's default text.
		switch(this.listType){
			case 1:
				setThumbnailTypeList(viewHolder, rssFeed, listType);
				break;
			case IAppWebConstants.EVENTS:
				setThumbnailTypeList(viewHolder, rssFeed, listType);				
				break;
			case IAppWebConstants.TWITTER:
				setTwitterTypeList(viewHolder, rssFeed);
				break;
			case IAppWebConstants.FACEBOOK:
				setThumbnailTypeList(viewHolder, rssFeed, listType);				
				break;
			case IAppWebConstants.BLOG:
				setTwitterTypeList(viewHolder, rssFeed);
				break;
			case IAppWebConstants.OFFERS:
				setThumbnailTypeList(viewHolder, rssFeed, listType);
				break;
		}
	}
	
	private void setMenuTypeList(ViewHolder viewHolder, RssFeed element){
		// Truncation example: a 60-character description exceeds 48, so it is cut to its first 44
		// characters plus "...", giving 47.
		if(element != null){	
			element.setListType(1);
			
			if(element.getTitle() != null){
				viewHolder.headingTextView.setText(Html.fromHtml(element.getTitle()));
			}
			
			if(element.getDescription() != null){
				String title = element.getDescription();
				int maxLength = 48;
				
				if(title.length() > maxLength){
					title = title.substring(0, maxLength-4);
					title = title+"...";
				}				
				
				viewHolder.subHeadingTextView.setText(Html.fromHtml(title));	
			}				
		}
	}
	
	private void setEventsTypeList(ViewHolder viewHolder, RssFeed element){
		if(element != null){	
			element.setListType(IAppWebConstants.EVENTS);
			
			if(element.getTitle() != null){
				viewHolder.headingTextView.setText(Html.fromHtml(element.getTitle()));
			}
			
			if(element.getDate() != null){
				String date = element.getDate();
				if(date.contains("+")){
					date = date.substring(0, date.indexOf("+"));
				}
				viewHolder.subHeadingTextView.setText(Html.fromHtml(element.getDate()));	
			}				
		}
	}	
	
	private void setTwitterTypeList(ViewHolder viewHolder, RssFeed element){
		if(element != null){			
			int maxLength;
			// The account prefix is removed from the item itself. The cleaned text therefore
			// persists in the shared list, and later calls find nothing more to strip.
			element.setListType(IAppWebConstants.TWITTER);
			
			if(element.getTitle() != null)
				element.setTitle(element.getTitle().replace("MallAccount:", ""));
			
			if(element.getDescription() != null)
				element.setDescription(element.getDescription().replace("MallAccount:", ""));
			
			// The title is used only when it is longer than one character; otherwise the
			// description fills the heading. Either way, text over 32 characters is cut to 28 plus
			// "...", so a 40-character title shows as 31.
			if(element.getTitle() != null && element.getTitle().length() > 1)
			{
				String title = element.getTitle();
				maxLength = 32;
				if(title.length() > maxLength){
					title = title.substring(0, maxLength-4);
					title = title+"...";
				}				
				
				viewHolder.headingTextView.setText(Html.fromHtml(title));
			}
			else if(element.getDescription() != null)
			{
				String title = element.getDescription();
				maxLength = 32;
				if(title.length() > maxLength){
					title = title.substring(0, maxLength-4);
					title = title+"...";
				}				
				
				viewHolder.headingTextView.setText(Html.fromHtml(title));
			}
			
			if(element.getPublisgDate() != null){
				String date = element.getPublisgDate();
				// Everything from the first '+' on is dropped, so "Mon 10:00 +0100" shows as "Mon
				// 10:00 ".
				if(date.contains("+")){
					date = date.substring(0, date.indexOf("+"));
				}
				viewHolder.subHeadingTextView.setText(Html.fromHtml(date));	
			}							
		}
	}
	
	private void setThumbnailTypeList(ViewHolder viewHolder, RssFeed element, int listType){
		if(element != null){						
			// Tags the item with the adapter's own type, not the parameter, and makes the
			// thumbnail visible for this row.
			element.setListType(this.listType);
			viewHolder.imageView.setVisibility(View.VISIBLE);			
			
			String date = "";
			if(element.getTitle() != null){
				String title = element.getTitle();
				int maxLength = 40;
				
				// Titles over 40 characters become the first 36 plus "...", 39 in total.
				if(title.length() > maxLength){
					title = title.substring(0, maxLength-4);
					title = title+"...";
				}				
				
				viewHolder.headingTextView.setText(Html.fromHtml(title));
			}
			
			date = element.getDate();
			// The Facebook list shows the publish date
			if(this.listType == IAppWebConstants.FACEBOOK)
				date = element.getPublisgDate();
			
			// A null date leaves the sub-heading at the layout's default text.
			if(date != null){
				viewHolder.subHeadingTextView.setText(Html.fromHtml(date));	
			}				
		}
	}
}
