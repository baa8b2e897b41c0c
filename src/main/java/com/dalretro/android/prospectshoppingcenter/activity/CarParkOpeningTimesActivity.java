package com.dalretro.android.prospectshoppingcenter.activity;

import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;
import com.dalretro.android.prospectshoppingcenter.util.DateUtils;
import com.dalretro.android.prospectshoppingcenters.adapter.OpeningTimesListAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class CarParkOpeningTimesActivity extends BaseActivity
{

	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.screen_carparkopeningtimes);
		initViewControls();
		setAdapter();
	}

	private void initViewControls()
	{
		try
		{
			listView = (ListView) findViewById(R.id.screen_carparkopeningtimes_listview);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Builds seven fixed rows. Monday to Saturday show 7.00am to 6.00pm and Sunday shows 10.30am
	 * to 4.30pm. The description holds the opening time and the link field holds the closing time;
	 * the adapter joins them with "-". Hours change only here.
	 */
	protected void setAdapter()
	{
		ArrayList<RssFeed> rssFeeds = new ArrayList<RssFeed>();
		for (int i = 0; i < 6; i++)
		{
			RssFeed rssFeed = new RssFeed();
			rssFeed.setTitle(DateUtils.getDay(i + Calendar.MONDAY));
			rssFeed.setDescription("7.00am");
			rssFeed.setLink("6.00pm");
			rssFeeds.add(rssFeed);
		}
		RssFeed rssFeed = new RssFeed();
		rssFeed.setTitle(DateUtils.getDay(Calendar.SUNDAY));
		rssFeed.setDescription("10.30am");
		rssFeed.setLink("4.30pm");
		rssFeeds.add(rssFeed);

		ListAdapter adapter = new OpeningTimesListAdapter(CarParkOpeningTimesActivity.this, R.layout.screen_carparkopeningtimes, rssFeeds);
		listView.setAdapter(adapter);

	}
}
