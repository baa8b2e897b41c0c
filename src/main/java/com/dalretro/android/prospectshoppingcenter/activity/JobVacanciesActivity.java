/*
 * Lists the items of an RSS feed and opens a detail screen for the tapped one. The feed URL and
 * header text come from static fields that the caller sets before launching this screen. onCreate
 * shows the header, attaches the click listener and starts a DownloadRssFeedAsynchTask when the
 * URL is non-empty. onDownloadCompleted stores the items and binds an AmenitiesListAdapter. A tap
 * then packs the chosen item into intent extras for either the offers detail screen or the generic
 * detail screen.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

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
import java.util.HashMap;

public class JobVacanciesActivity extends BaseActivity {

	/**
	 * Static, so a value stays set across launches until a caller replaces it.
	 */
	public static String headerTitle;
	public static String rssFeedUrl;
	/**
	 * Stays null until a non-empty download arrives, which is why the click handler checks it.
	 */
	private ArrayList<RssFeed> rssFeeds;
	private ListView listView;
	private TextView headerTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.screen_jobvacancies);

		initViewControls();
		setListViewClickListener();

		// With a null or empty URL no download starts and the list stays empty.
		if (isValidString(rssFeedUrl)) {
			new DownloadRssFeedAsynchTask(this, rssFeedUrl, true).execute();
		}
	}

	private void setListViewClickListener() {

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View arg1,
					int position, long arg3) {
				// Ignores taps that come before any data has arrived, or at positions beyond the
				// stored list.
				if (rssFeeds != null && rssFeeds.size() > position) {
					// Offers open their own detail screen; other feeds use the generic one
					if (rssFeedUrl
							.equalsIgnoreCase("http://client.devstudio.example/SHOPPINGCENTRE/APPDATA/OFFERS/offers.php")) {
						startOfferDeatailsActivity(rssFeeds.get(position));
					} else {
						startJobVacanciesDeatailsActivity(rssFeeds
								.get(position), headerTitle);
					}
				}
			}
		});
	}

	private void initViewControls() {
		try {
			listView = (ListView) findViewById(R.id.screen_jobvacancies_listview);
			headerTextView = (TextView) findViewById(R.id.psc_header_textview);
			if (isValidString(headerTitle))
				headerTextView.setText(Html.fromHtml(headerTitle));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDownloadCompleted(ArrayList<RssFeed> rssFeeds) {
		if (rssFeeds != null && rssFeeds.size() > 0) {
			this.rssFeeds = rssFeeds;
			ListAdapter listAdapter = new AmenitiesListAdapter(this,
					R.layout.screen_jobvacancies, rssFeeds);
			listView.setAdapter(listAdapter);
		}
	}

	protected void startJobVacanciesDeatailsActivity(RssFeed rssFeed,
			String headerTitle) {
		if (rssFeed != null) {
			try {
				HashMap<String, Object> extras = new HashMap<String, Object>();
				// The "date" key first gets the plain date. It is then overwritten by the publish
				// date when that is non-null, so if an item has both, the publish date is sent.
				extras.put("date", rssFeed.getDate());

				if (rssFeed.getPublisgDate() != null) {
					extras.put("date", rssFeed
							.getPublisgDate());
				}

				extras.put("title", rssFeed
						.getTitle());
				// The key is left out when the title is not valid, so the detail screen reads null
				// and sets no header text.
				if (isValidString(headerTitle)) {
					extras.put("headerTitle",
							headerTitle);
				}
				extras.put("description", rssFeed
						.getDescription());

				// The item's link is sent as bottomLink; the detail screen shows the link view
				// only when this is non-null.
				extras.put("bottomLink", rssFeed
						.getLink());

				startActivityWithExtras(JobvacanciesDetailActivity.class,
						extras);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	protected void startOfferDeatailsActivity(RssFeed rssFeed) {
		if (rssFeed != null) {
			try {
				HashMap<String, Object> extras = new HashMap<String, Object>();
				extras.put("description", rssFeed
						.getDescription());
				extras.put("title", rssFeed
						.getTitle());
				// The offers screen receives the item's link under the imageUrl key.
				extras.put("imageUrl",
						rssFeed.getLink());
				startActivityWithExtras(OffersDetailActivity.class, extras);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
