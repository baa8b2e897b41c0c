/*
 * Home screen showing today's opening hours, the latest Facebook post, the latest tweet and a
 * scrolling line of offers, each in a tappable text view. When the static facebookStatus is not
 * yet a valid string, onCreate starts three feed downloads. Their results arrive in the download
 * callbacks below, which fill the views and cache the text in static fields, so a later onCreate
 * in the same process redraws from the cache. The tweet is fetched separately: each onResume
 * starts a plain thread that reports back by broadcast to a receiver that is registered while the
 * screen is active and unregistered in onPause. Until the user answers, an AlertDialog also asks
 * whether to enable push messaging.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;
import com.dalretro.android.prospectshoppingcenter.GCMObject;
import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.ServerUtilities;
import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;
import com.dalretro.android.prospectshoppingcenter.service.IAppWebConstants;
import com.dalretro.android.prospectshoppingcenter.util.DateUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;

import uk.co.reactiv.framework.DataItem;
import uk.co.reactiv.framework.TwitterFeedHandler;

public class HomeActivity extends BaseActivity {
	private TextView facebookBuutton;
	private TextView twitterButton;
	private TextView todayOpeningTextView;
	private TextView offersTextView;
	private TextView loadingTextView;
	/**
	 * Only the last task started is kept. The first two are not referenced after execute.
	 */
	DownloadRssFeedAsynchTask downloadRssFeedAsynchTask;

	/**
	 * These static caches outlive the activity instance, and onCreate treats a valid
	 * facebookStatus as "already loaded".
	 */
	private static String twitterStatus;
	private static String facebookStatus;
	private static String todayOpeningText;
	private static String offers;
	
	/**
	 * Actions that the tweet thread broadcasts and mReceiver listens for.
	 */
	private static final String DOWNLOAD_COMPLETE = "download_complete";
	private static final String DOWNLOAD_FAILED = "download_failed";
	private TwitterFeedHandler mTwitterHandler;

	private BroadcastReceiver mReceiver;

	private ArrayList<DataItem> mTweets;
	public static final String TWITTER_URL = 
            "https://api.twitter.com/1.1/statuses/user_timeline.json?count=1&screen_name=ProspectCentre";
	/**
	 * Polled by the showLoading thread. It becomes false once loadedContent passes 1.
	 */
	public boolean isLoading = true;
	/**
	 * Counts finished Facebook and Twitter callbacks, so the second one clears isLoading.
	 */
	int loadedContent =0;
	public static boolean isFirstTime;
	
	private GCMObject go;
	private AlertDialog ad;
	
	private String app = "Prospect Shopping Centre";
	
	@Override
	public void onCreate(Bundle savedInstanceBundle) {
		super.onCreate(savedInstanceBundle);
		setContentView(R.layout.screen_home);

		mTweets = new ArrayList<DataItem>();
		this.mTwitterHandler = new TwitterFeedHandler();

		// On a new instance mReceiver starts null, so registration happens here and the check in
		// onResume skips it.
		if (mReceiver == null) {
			registerReceiver();
		}
		
		go = new GCMObject(getApplicationContext());
		
		// toReg stays false until the dialog is answered, so the prompt returns on every onCreate
		// until then.
		boolean toReg = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("toReg", false);
		@SuppressWarnings("unused")
		boolean isreg = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("isReg", true);

		if (!toReg) {
			ad = new AlertDialog.Builder(HomeActivity.this).setTitle("Push Messaging")
					.setMessage("Do you want to activate Push Messaging from " + app + "?\n\nPush Messaging allows you to receive special offers and news from " + app)
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Yes marks the prompt as answered and turns on the pushNotify default
							// preference.
							getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("toReg", true).commit();
							PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("pushNotify", true).commit();
							ad.cancel();
						}
					}).setNegativeButton("No", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// No also stores isReg false and unregisters the current GCM
							// registration id with the server.
							getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("toReg", true).commit();
							getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("isReg", false).commit();
							ServerUtilities.unregister(getApplicationContext(), GCMRegistrar.getRegistrationId(getApplicationContext()));
							PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("pushNotify", false).commit();
							ad.cancel();
						}
					}).create();
			ad.show();
		}
		
		isFirstTime = true;
		initViewControlls();
		
		// If the Facebook line was never set in this process, all three feeds are downloaded.
		// Otherwise the views are filled from the cached strings.
		if (isValidString(facebookStatus) == false) {
			this.downloadRssFeedAsynchTask = 
					new DownloadRssFeedAsynchTask(this,"http://client.dalretro.co.uk/PROSPECTSHOPPINGCENTRE/APPDATA/TIMES/times.php",true);
			this.downloadRssFeedAsynchTask.execute();
			this.downloadRssFeedAsynchTask = 
					new DownloadRssFeedAsynchTask(this,"http://www.facebook.com/feeds/page.php?id=284986460505&format=rss20",true);
			this.downloadRssFeedAsynchTask.isFacebook = true;
			this.downloadRssFeedAsynchTask.execute();
			this.downloadRssFeedAsynchTask = 
					new DownloadRssFeedAsynchTask(this,"http://client.dalretro.co.uk/PROSPECTSHOPPINGCENTRE/APPDATA/OFFERS/offers.php", true);
			this.downloadRssFeedAsynchTask.isOffers = true;
			this.downloadRssFeedAsynchTask.execute();
		} else {
			// A feed that failed left its text null. The opening text is cached as plain text.
			this.todayOpeningTextView.setText(todayOpeningText);
			this.facebookBuutton.setText(Html.fromHtml(facebookStatus));
			if (twitterStatus != null) this.twitterButton.setText(Html.fromHtml(twitterStatus));
			if (offers != null) this.offersTextView.setText(Html.fromHtml(offers));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Registers the receiver, unless onCreate just did, and fetches the latest tweet on a
		// background thread on every resume. The result comes back by broadcast, so onReceive
		// updates the views on the main thread.
		if (mReceiver == null) {
			registerReceiver();
		}

		// Only the three IO-related exceptions are caught. Any other exception from getFeed ends
		// the thread without a broadcast.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				try {
					// mTweets is replaced on this thread and read in onReceive on the main thread.
					mTweets = mTwitterHandler.getFeed(TWITTER_URL);
					sendBroadcast(new Intent(DOWNLOAD_COMPLETE));
				} catch (ClientProtocolException e) {
					sendBroadcast(new Intent(DOWNLOAD_FAILED));
				} catch (UnsupportedEncodingException e) {
					sendBroadcast(new Intent(DOWNLOAD_FAILED));
				} catch (IOException e) {
					sendBroadcast(new Intent(DOWNLOAD_FAILED));
				}
			}
		};
		new Thread(r).start();
	}

	/**
	 * Listens for both actions, but only DOWNLOAD_COMPLETE with at least one tweet changes
	 * anything, so a failure leaves the earlier text. It caches the tweet text and replaces the
	 * button's listener, so a tap opens TwitterDetailActivity instead of reaching onClick.
	 */
	private void registerReceiver() {
		IntentFilter f = new IntentFilter(DOWNLOAD_COMPLETE);
		f.addAction(DOWNLOAD_FAILED);
		mReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().contentEquals(
						DOWNLOAD_COMPLETE) && !mTweets.isEmpty()) {
					twitterStatus = mTweets.get(0).mData.get("text");

					twitterButton.setText(mTweets.get(0).mData.get("text"));
					twitterButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							
							Intent intent = new Intent(HomeActivity.this, TwitterDetailActivity.class);
							// If the detail activity is already on top, it is reused rather than
							// stacked.
							intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							
							intent.putExtra("headerText", "Twitter");
							// The tweet is read when the button is tapped, so a later resume may
							// already have replaced it.
							intent.putExtra("description", mTweets.get(0).get("text"));
							intent.putExtra("date", mTweets.get(0).get("created_at"));
							
							startActivity(intent);
						}
					});
				}
			}
		};
		registerReceiver(mReceiver, f);
	}
	
	/**
	 * While isLoading is true, a background thread posts a new "Loading" text every 300 ms, then
	 * posts an empty text once loading ends.
	 */
	private void showLoading() {
	    //--start a new thread
	    Runnable myRunnable = new Runnable() {
            int numberOfDots = 0;
            final int MAX_DOTS = 6;  // define the number of "." when max.
            @Override
            public void run() {
                            // call the loading sequence while not finished
                    while (isLoading != false) {
                            // the dots cycle from 0 to MAX
                            try {
                                    Thread.sleep(300);
                            } catch (InterruptedException e) {
                                    e.printStackTrace();
                            }
                            
                            // ask the textbox to rebuild itself
                            loadingTextView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                            String strDots = "";

                                            // The loop runs numberOfDots + 1 times, so the text
                                            // shows 1 to 7 dots in turn. When the count reaches 7
                                            // it resets to 0, and the next tick shows one dot
                                            // again.
                                            for (int i = 0; i <= numberOfDots; i++ ) {
                                                    strDots += ".";
                                            }
                                            
                                            numberOfDots++;
                                            
                                            if (numberOfDots > MAX_DOTS) {
                                                    numberOfDots = 0;
                                            }
                                            
                                            loadingTextView.setText("Loading" + strDots);
                                    }
                            });
                    }
                    
                    loadingTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                    loadingTextView.setText("");
                            }
                    });
            }
	    };
	    Thread myThread = new Thread(myRunnable);
	    myThread.start();
	}

	/**
	 * Any exception is printed and swallowed, which leaves the remaining view fields null.
	 */
	private void initViewControlls() {

		try {
			this.facebookBuutton = (TextView) this
					.findViewById(R.id.screen_home_textview_facebook);
			this.twitterButton = (TextView) this
					.findViewById(R.id.screen_home_textview_twitter);
			this.todayOpeningTextView = (TextView) this
					.findViewById(R.id.screen_home_textView_todayopeningtime);
			this.offersTextView = (TextView) this
					.findViewById(R.id.screen_home_textview_offers);
			this.loadingTextView = (TextView)this.findViewById(R.id.screen_today_textview_loading);
			
			// A TextView with marquee ellipsizing scrolls only while it is selected.
			offersTextView.setSelected(true);

			// All three views route to onClick below, and each case is chosen by view id.
			facebookBuutton.setOnClickListener(this);
			twitterButton.setOnClickListener(this);
			offersTextView.setOnClickListener(this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);

		switch (view.getId()) {
		case R.id.screen_home_textview_facebook:
			this.startListActivity("Facebook", IAppWebConstants.FACEBOOK);
			break;

		case R.id.screen_home_textview_twitter:
			this.startListActivity("Twitter", IAppWebConstants.TWITTER);
			break;

		case R.id.screen_home_textview_offers:
			// The URL and header title are handed over through static fields of
			// JobVacanciesActivity before it starts.
			JobVacanciesActivity.rssFeedUrl = "http://client.devstudio.example/SHOPPINGCENTRE/APPDATA/OFFERS/offers.php";
			JobVacanciesActivity.headerTitle = "Offers";
			startActivity(JobVacanciesActivity.class);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onFacebookDownloadCompleted(ArrayList<RssFeed> result) {

		RssFeed rssFeed = result.get(0);

		if (rssFeed != null) {

			String facebookFeedString = rssFeed.getTitle();

			if (facebookFeedString != null) {

				String date = rssFeed.getPublisgDate();
				
				String timeDifference = DateUtils
						.getTimeDifference(date);

				timeDifference = timeDifference + ":";
				
				// A title over 40 characters is cut to 36 plus "...", so a 50-character title
				// becomes 39 characters.
				if(facebookFeedString.length()>40){
					facebookFeedString = facebookFeedString.substring(0,36);
					facebookFeedString = facebookFeedString + "...";
				}

				// The cache keeps only the shortened title, without the time prefix, so a redraw
				// from the cache shows no time.
				facebookStatus = facebookFeedString;
				this.facebookBuutton.setText(Html.fromHtml(timeDifference + "<br>" + facebookFeedString + "</br>"));
			}
		}

		// This runs even when nothing was shown, so each callback counts toward clearing
		// isLoading.
		loadedContent++;
		if (loadedContent > 1) {
			isLoading = false;
		}
	}

	@Override
	protected void onTwitterDownloadCompleted(ArrayList<RssFeed> result) {

		RssFeed rssFeed = result.get(0);

		if (rssFeed != null) {

			String twiterFeedString = rssFeed.getTitle();

			if (twiterFeedString != null) {
				
				// The account-name prefix is removed before the length check.
				twiterFeedString = twiterFeedString.replace("ProspectCentre:", "");

				String date = rssFeed.getPublisgDate();
				
				String timeDifference = DateUtils
						.getTimeDifference(date);

				timeDifference = timeDifference + ":";

				if(twiterFeedString.length()>40){
					twiterFeedString = twiterFeedString.substring(0,36);
					twiterFeedString = twiterFeedString + "...";
				}
				
				twitterStatus = twiterFeedString;
				
				this.twitterButton.setText(Html.fromHtml(timeDifference + "<br>" + twiterFeedString + "</br>"));
			}
		}

		loadedContent++;

		if (loadedContent > 1) {
			isLoading = false;
		}
	}

	@Override
	protected void onOffersDownloadCompleted(ArrayList<RssFeed> result) {
		
		// Joins the non-null titles, each underlined, separated by 20 non-breaking spaces. A
		// spacer follows a title while the count of titles added is below result.size() - 1. With
		// three titles, spacers follow the first and second (index 0 and 1 < 2) but not the third.
		if(isValidCollection(result)){
			StringBuilder builder = new StringBuilder("");
			int itemIndex=-1;
			for(RssFeed rssFeed: result){
				if(rssFeed != null){
					String offerFeedString = rssFeed.getTitle();
					if (offerFeedString != null) {
						builder.append("<u>").append(offerFeedString).append("</u>");
						itemIndex += 1;
						if(itemIndex < result.size()-1){
							builder.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
						}
					}
				}
			}
			// Cached as HTML source and converted again when onCreate redraws from the cache.
			offers = builder.toString();
			this.offersTextView.setText(Html.fromHtml(builder.toString()));
		}
	}

	@Override
	protected void onDownloadCompleted(ArrayList<RssFeed> rssFeeds) {

		// Compares the current day name, ignoring case, with each item's title. For a match, the
		// description is the opening time and the link is the closing time. Every match overwrites
		// the text, so the last one wins. A null day skips the loop.
		String currentDayOfWeek = DateUtils.getCurrentDay();

		if (currentDayOfWeek != null) {

			for (RssFeed rssFeed : rssFeeds) {

				if (rssFeed != null) {

					String dayOfWeek = rssFeed.getTitle();

					if (dayOfWeek != null
							&& currentDayOfWeek.equalsIgnoreCase(dayOfWeek)) {

						String openingTime = rssFeed.getDescription();
						String closingTime = rssFeed.getLink();

						if (openingTime != null && closingTime != null) {
							this.todayOpeningTextView.setText(DateUtils
									.getDateAsString()
									+ "\n" + "We're open " + openingTime + "-" + closingTime);
							// Cached as the view's plain text.
							todayOpeningText = this.todayOpeningTextView .getText().toString();
						}
					}
				}
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		finish();
		// Ending the process also drops every static cache, so the next launch downloads again.
		android.os.Process.killProcess(android.os.Process.myPid());

	}
	
	@Override
	protected void onPause() {
		// Pairs with the registration in onCreate or onResume.
		unregisterReceiver(mReceiver);
		// Clearing the field lets onResume register a new receiver.
		mReceiver = null;
		super.onPause();
	}

}
