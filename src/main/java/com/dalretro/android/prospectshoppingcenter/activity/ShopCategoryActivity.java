/*
 * Lists the shops of one category. The shared feed in the static rssFeeds is filtered by
 * shopCategory, sorted and shown with an AmenitiesListAdapter. Tapping a row opens
 * ShopViewActivity with that shop's details as intent extras. The static fields are read during
 * onCreate, so they have to be set before the screen is created. The job vacancies layout is
 * reused for the list and header.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;
import com.dalretro.android.prospectshoppingcenters.adapter.AmenitiesListAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class ShopCategoryActivity extends BaseActivity {

	public static ArrayList<RssFeed> rssFeeds;
	public static String headerTitle, shopCategory, rssFeedUrl;
	
	private ArrayList<RssFeed> filteredRssFeeds;
	
	private ListView listView;
	private TextView headerTextView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.screen_jobvacancies);
		initViewControls();
		
		// Both steps need listView from initViewControls, so that call comes first.
		setListViewClickListener();
		setListAdapter();
	}
	
	private void setListAdapter(){
		filteredRssFeeds = getShopsWithCategory(shopCategory);
		if(filteredRssFeeds != null && filteredRssFeeds.size()>0){
			// Sorting happens in place before the adapter is built, so row positions line up with
			// the indexes into filteredRssFeeds used by the click listener. A null or empty result
			// leaves the list without an adapter.
			Collections.sort(filteredRssFeeds);
			ListAdapter listAdapter = new AmenitiesListAdapter(this, R.layout.screen_jobvacancies, filteredRssFeeds);
			listView.setAdapter(listAdapter);
		}
	}
	
	/**
	 * Returns null when the category fails isValidString or no feed has been stored, and an empty
	 * list when nothing matches. Null entries in the feed are skipped.
	 */
	private ArrayList<RssFeed> getShopsWithCategory(String category){
		if(isValidString(category)){
			ArrayList<RssFeed> rssFeeds = new ArrayList<RssFeed>();
			if(ShopCategoryActivity.rssFeeds != null){
				for(RssFeed rssFeed : ShopCategoryActivity.rssFeeds){
					if(rssFeed != null && rssFeed.hasCategory(category)){
						rssFeeds.add(rssFeed);
					}
				}
				return rssFeeds;
			}
		}
		return null;
	}
	
	private void setListViewClickListener(){
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
				if(isValidCollection(filteredRssFeeds)){
					RssFeed rssFeed = filteredRssFeeds.get(position);
					if(rssFeed != null){
						startShopViewActivity(rssFeed);
					}
				}
			}
		});
	}	
	
	private void startShopViewActivity(RssFeed rssFeed){
		try {			
			Intent intent = new Intent(this, ShopViewActivity.class);	
			// These extra keys are the ones ShopViewActivity reads back in
			// extractValuesFromBundle.
			intent.putExtra("shopTitle", rssFeed.getTitle());
			intent.putExtra("shopUrl", rssFeed.getUrl());
			intent.putExtra("shopPicUrl", rssFeed.getPic());
			intent.putExtra("shopPhoneNumber", rssFeed.getTel());
			intent.putExtra("shopUnitNumber", rssFeed.getUnit());
			intent.putExtra("shopDescription", rssFeed.getDescription());
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initViewControls(){
		try {
			listView = (ListView) findViewById(R.id.screen_jobvacancies_listview);	
			headerTextView = (TextView) findViewById(R.id.psc_header_textview);	
			if(isValidString(headerTitle)) headerTextView.setText(Html.fromHtml(headerTitle));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	protected void startJobVacanciesDeatailsActivity(RssFeed rssFeed){
		
		if(rssFeed != null){
			try {
				// Missing fields become empty strings, so the detail screen always receives
				// non-null extras. The description also loses its source prefix.
				String description = "" , date = "", title = "";
				
				if(rssFeed.getDescription() != null){
					description = rssFeed.getDescription().replace("mallsite:", "");
				}
				if(rssFeed.getTitle() != null){
					title = rssFeed.getTitle();
				}
				if(rssFeed.getDate() != null){
					date = rssFeed.getDate();
				}
				
				Intent intent = new Intent(this, JobvacanciesDetailActivity.class);	
				intent.putExtra("description", description);
				intent.putExtra("title", title);
				intent.putExtra("date", date);
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
}
