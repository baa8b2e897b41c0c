/*
 * Fetches a user timeline on a background thread and lists the tweets. The worker stores the
 * result in mTweets and reports the outcome by broadcasting one of two action strings. A receiver
 * registered in onResume and unregistered in onPause then either binds a TwitterAdapter over
 * mTweets or shows an error dialog that closes the screen. Each onResume starts a new download, so
 * returning to the screen fetches the feed again.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.dalretro.android.prospectshoppingcenter.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;

import uk.co.reactiv.framework.DataItem;
import uk.co.reactiv.framework.TwitterFeedHandler;

public class TwitterActivity extends Activity {

	public static final String		TWITTER_URL				= "https://api.twitter.com/1.1/statuses/user_timeline.json?count=20&screen_name=ExampleMall";
	private ListView				mListView;
	/**
	 * Replaced in every onResume; onPause unregisters that same instance, so the two calls must
	 * stay paired.
	 */
	private BroadcastReceiver		mReceiver;
	private static final String		DOWNLOAD_COMPLETE		= "download_complete";
	private static final String		DOWNLOAD_FAILED			= "download_failed";

	private TwitterFeedHandler		mTwitterHandler;
	private TwitterAdapter			mAdapter;
	/**
	 * Replaced by the download thread and read by the receiver on the main thread after
	 * DOWNLOAD_COMPLETE.
	 */
	private ArrayList<DataItem>		mTweets;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_twitter);

		mListView = (ListView) findViewById(R.id.activity_list_listview);

		mTwitterHandler = new TwitterFeedHandler();
		mTweets = new ArrayList<DataItem>();
	}


	@Override
	protected void onPause() {
		unregisterReceiver(mReceiver);
		super.onPause();
	}


	@Override
	protected void onResume() {
		super.onResume();

		IntentFilter filter = new IntentFilter(DOWNLOAD_COMPLETE);
		filter.addAction(DOWNLOAD_FAILED);
		mReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// The receiver is registered without a handler, so it runs on the main thread and
				// may touch the ListView directly.
				if (intent.getAction().contentEquals(DOWNLOAD_COMPLETE)) {
					mAdapter = new TwitterAdapter(TwitterActivity.this, mTweets);
					mListView.setAdapter(mAdapter);
				}
				else if (intent.getAction().contentEquals(DOWNLOAD_FAILED)) {
					AlertDialog alertDialog = new AlertDialog.Builder(TwitterActivity.this).create();

					// Setting Dialog Title
					alertDialog.setTitle("Error");

					// Setting Dialog Message
					alertDialog.setMessage("An error has occurred. Please try again later");

					// Setting OK Button
					alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							// Closing on OK means a failed fetch leaves the screen rather than
							// showing an empty list.
							TwitterActivity.this.finish();
							return;
						}
					});

					// Showing Alert Message
					alertDialog.show();
				}
			}
		};

		this.registerReceiver(mReceiver, filter);

		Runnable r = new Runnable() {

			@Override
			public void run() {
				try {
					mTweets = mTwitterHandler.getFeed(TWITTER_URL);
					// Sent only after getFeed returns, so DOWNLOAD_COMPLETE means mTweets already
					// holds the fetched list.
					sendBroadcast(new Intent(DOWNLOAD_COMPLETE));
				}
				catch (ClientProtocolException e) {
					// All three I/O failures map to the same DOWNLOAD_FAILED broadcast.
					sendBroadcast(new Intent(DOWNLOAD_FAILED));
				}
				catch (UnsupportedEncodingException e) {
					sendBroadcast(new Intent(DOWNLOAD_FAILED));
				}
				catch (IOException e) {
					sendBroadcast(new Intent(DOWNLOAD_FAILED));
				}
			}
		};

		Thread t = new Thread(r);
		t.start();
	}

}
