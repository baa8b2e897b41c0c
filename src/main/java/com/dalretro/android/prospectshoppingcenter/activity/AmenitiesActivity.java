/*
 * Lists the amenity questions and opens a detail screen for the one tapped. onCreate wraps each
 * string of IProspectConstants.AMENITIES_QUESTIONS in an RssFeed that holds only a title, and
 * hands the list to AmenitiesListAdapter. A tap passes its list position as the "questionNumber"
 * extra. AmenitiesDetailActivity reads both question and answer by that index, so the list order
 * must match the array order.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.common.IProspectConstants;
import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;
import com.dalretro.android.prospectshoppingcenters.adapter.AmenitiesListAdapter;

import java.util.ArrayList;

public class AmenitiesActivity extends BaseActivity
{

	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.screen_amenities);
		initViewControls();
		ArrayList<RssFeed> rssFeed = getRssFeeds(IProspectConstants.AMENITIES_QUESTIONS);
		// If the array is null or empty, getRssFeeds returns null and no adapter is set, so the
		// list stays empty and the click listener set below never fires.
		if (rssFeed != null && rssFeed.size() > 0)
		{
			ListAdapter adapter = new AmenitiesListAdapter(AmenitiesActivity.this, R.layout.screen_amenities, rssFeed);
			listView.setAdapter(adapter);
		}
		setListViewClickListener();
	}

	private void setListViewClickListener()
	{
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3)
			{
				startAmenitiesDetailActivity(position);
			}
		});
	}

	/**
	 * Builds one entry per string in array order, so entry i is question i; returns null rather
	 * than an empty list for null or empty input.
	 */
	private ArrayList<RssFeed> getRssFeeds(String string[])
	{
		try
		{
			if (string != null && string.length > 0)
			{
				ArrayList<RssFeed> rssFeeds = new ArrayList<RssFeed>();
				for (String question : string)
				{
					RssFeed rssFeed = new RssFeed();
					rssFeed.setTitle(question);
					rssFeeds.add(rssFeed);
				}
				return rssFeeds;
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return null;
	}

	private void initViewControls()
	{
		try
		{
			listView = (ListView) findViewById(R.id.screen_amenities_listview);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	protected void startAmenitiesDetailActivity(int questionNumber)
	{
		try
		{
			Intent intent = new Intent(AmenitiesActivity.this, AmenitiesDetailActivity.class);
			intent.putExtra("questionNumber", questionNumber);
			startActivity(intent);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
