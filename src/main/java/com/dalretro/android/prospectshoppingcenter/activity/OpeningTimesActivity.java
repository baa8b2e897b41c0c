/*
 * Shows the mall's opening times. onCreate looks up the list view and then starts a feed download.
 * The onDownloadCompleted callback wraps the returned items in an OpeningTimesListAdapter and sets
 * it on the list.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;
import com.dalretro.android.prospectshoppingcenters.adapter.OpeningTimesListAdapter;

import java.util.ArrayList;

public class OpeningTimesActivity extends BaseActivity {

	private ListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.screen_openingtimes);
		
		initViewControls();
		new DownloadRssFeedAsynchTask(this, "http://client.vendor.example/MALLSITE/APPDATA/TIMES/times.php", true).execute();
	}	
	
	private void initViewControls(){
		try {
			// Assigned before the download starts, so the list view is in place when the
			// completion callback sets its adapter.
			listView = (ListView)findViewById(R.id.screen_openingtimes_listview);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDownloadCompleted(ArrayList<RssFeed> rssFeeds) {
		ListAdapter listAdapter = new OpeningTimesListAdapter(this, R.layout.screen_openingtimes, rssFeeds);
		listView.setAdapter(listAdapter);
	}
}
