/*
 * Base for the app's screens: supplies the shared header buttons, the options menu, navigation
 * helpers and a background RSS download. Subclasses call setContentView, which this class
 * overrides to look up the header views and register itself as their click listener. The shown
 * subclasses that override onClick call super.onClick first, so the header keeps working.
 * DownloadRssFeedAsynchTask fetches a feed through ProspectService off the main thread and hands
 * the list back through one of the four on...DownloadCompleted hooks, which do nothing here and
 * are overridden by screens that start a download. The startActivity helpers catch and print any
 * failure instead of throwing.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;
import com.dalretro.android.prospectshoppingcenter.exception.NetworkException;
import com.dalretro.android.prospectshoppingcenter.exception.ParsingException;
import com.dalretro.android.prospectshoppingcenter.exception.TimeOutException;
import com.dalretro.android.prospectshoppingcenter.service.ProspectService;
import com.dalretro.android.prospectshoppingcenter.util.GeoLocationUtil;
import com.dalretro.android.prospectshoppingcenter.util.ProspectsUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

public abstract class BaseActivity extends Activity implements View.OnClickListener
{
	protected Button		infoButton;
	protected Button		contactButton;
	protected TextView		headerTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	/**
	 * Called on the main thread with a non-null list when a download ends without isFacebook,
	 * isTwitter or isOffers set; it is empty here, so a screen overrides only the hooks it uses.
	 */
	protected void onDownloadCompleted(ArrayList<RssFeed> rssFeed)
	{

	}

	protected void onFacebookDownloadCompleted(ArrayList<RssFeed> rssFeed)
	{

	}

	protected void onTwitterDownloadCompleted(ArrayList<RssFeed> rssFeed)
	{

	}

	protected void onOffersDownloadCompleted(ArrayList<RssFeed> rssFeed)
	{

	}

	@Override
	public void setContentView(int layoutResID)
	{
		super.setContentView(layoutResID);
		// Runs after the layout is in place so the header lookups can find their views; layouts
		// without a header give nulls, which are checked below.
		initHeaderViewControls();
	}

	private void initHeaderViewControls()
	{
		try
		{
			infoButton = (Button) findViewById(R.id.psc_info_button);
			contactButton = (Button) findViewById(R.id.psc_contact_button);
			headerTextView = (TextView) findViewById(R.id.psc_header_textview);
			if (contactButton != null)
			{
				contactButton.setOnClickListener(this);
			}

			if (infoButton != null)
			{
				infoButton.setOnClickListener(this);
			}

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Menu ids handled here return true; any other id falls to the platform default.
		boolean isConsumed = true;
		switch (item.getItemId())
		{
			case R.id.homeMenuItem:
				// FLAG_ACTIVITY_CLEAR_TOP reuses an instance already in the back stack and closes
				// the screens above it, so moving between sections through the menu does not keep
				// stacking screens.
				startActivityWithClearTop(HomeActivity.class);
				break;
			case R.id.shopsMenuItem:
				startActivityWithClearTop(ShopsActivity.class);
				break;
			case R.id.findusMenuItem:
				startLocationActivity();
				break;
			case R.id.informationMenuItem:
				startActivityWithClearTop(InformationActivity.class);
				break;
			case R.id.moreMenuItem:
				startActivityWithClearTop(MoreActivity.class);
				break;
			default:
				isConsumed = super.onOptionsItemSelected(item);
				break;
		}
		return isConsumed;
	}

	@Override
	public void onClick(View view)
	{
		// Handles only the header ids; other ids fall through, so subclasses can switch on their
		// own buttons after calling this.
		switch (view.getId())
		{
			case R.id.psc_contact_button:
				ProspectsUtil.showCallEmailDialog(this);
				break;

			case R.id.psc_info_button:
				startActivity(AboutActivity.class);
				break;

		}
	}

	protected void sendEmail(String sendToEmailId, String emailSubject, String emailBody)
	{
		ProspectsUtil.startEmailActivity(this, sendToEmailId, emailSubject, emailBody);
	}

	protected void contactButtonClicked()
	{
		ProspectsUtil.showCallEmailDialog(this);
	}

	private void startLocationActivity()
	{
		try
		{
			// Without a location fix the screen gets 0,0 as its current position, so
			// LocationActivity receives both extras in every case.
			double currentLatitude = 0d;
			double currentLongitude = 0d;
			Location location = GeoLocationUtil.getGeoLocation(this);
			if (location != null)
			{
				currentLatitude = location.getLatitude();
				currentLongitude = location.getLongitude();
			}
			Intent locationIntent = new Intent(this, LocationActivity.class);
			locationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			locationIntent.putExtra("currentLatitude", currentLatitude);
			locationIntent.putExtra("currentLongitude", currentLongitude);
			locationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(locationIntent);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Start a new Activity
	 * 
	 * @param classObj
	 *            - The Class Meta data
	 */
	protected void startActivity(Class<?> classObj)
	{
		try
		{
			Intent homeIntent = new Intent(this, classObj);
			startActivity(homeIntent);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Open the List Screen
	 * 
	 * @param headerText
	 *            - The Header Text to be shown in the Header View
	 * @param listType
	 *            - The type of list to show
	 */
	protected void startListActivity(String headerText, int listType)
	{
		try
		{
			Intent newsIntent = new Intent(this, ListActivity.class);
			newsIntent.putExtra("listType", listType);
			newsIntent.putExtra("headerText", headerText);
			startActivity(newsIntent);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Start an Activity with extras
	 * 
	 * @param classObj
	 *            - The Class Meta data
	 * @param hashMap
	 *            - The extras; String, Boolean, Integer, Float, Double and Byte values are passed on
	 */
	protected void startActivityWithExtras(Class<?> classObj, HashMap<String, Object> hashMap)
	{
		try
		{
			// A null class starts nothing; a null or empty map still starts the activity, with no
			// extras.
			if (classObj != null)
			{
				Intent intent = new Intent(this, classObj);
				if (hashMap != null && hashMap.size() > 0)
				{
					Set<String> keySet = hashMap.keySet();
					for (String key : keySet)
					{
						if (isValidString(key))
						{
							Object object = hashMap.get(key);
							if (object != null)
							{
								// Chooses the putExtra call by the value's simple class name.
								// Values of any other type, null values and null or empty keys are
								// left out without notice. For example, {"count": 3, "tag": null}
								// passes only count, as an Integer.
								String className = object.getClass().getSimpleName();
								if (isValidString(className))
								{
									if (className.equals("String"))
									{
										intent.putExtra(key, (String) object);
									}
									else if (className.equals("Boolean"))
									{
										intent.putExtra(key, (Boolean) object);
									}
									else if (className.equals("Integer"))
									{
										intent.putExtra(key, (Integer) object);
									}
									else if (className.equals("Float"))
									{
										intent.putExtra(key, (Float) object);
									}
									else if (className.equals("Double"))
									{
										intent.putExtra(key, (Double) object);
									}
									else if (className.equals("Byte"))
									{
										intent.putExtra(key, (Byte) object);
									}
								}
							}
						}
					}
				}
				startActivity(intent);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Starts the WebView Activity with a given URL address, prefixing "http://" when no scheme is given.
	 * 
	 * @param url
	 *            - The URL address to be loaded into the WebView
	 * @param headerText
	 *            - The Header Text to be shown in the Header View
	 */
	protected void startWebViewActivity(String url, String headerText, boolean showProgressDialog)
	{
		try
		{
			if (isValidString(url))
			{
				Intent webviewIntent = new Intent(this, WebViewActivity.class);
				url = url.startsWith("http://") || url.startsWith("https://") ? url : ("http://" + url);
				webviewIntent.putExtra("url", url);
				webviewIntent.putExtra("headerText", headerText);
				webviewIntent.putExtra("showProgressDialog", showProgressDialog);
				startActivity(webviewIntent);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Validate a String value
	 * 
	 * @param str
	 *            - The value to be validated
	 * @return Returns true if str is not null, and is not an empty String else returns false
	 */
	protected boolean isValidString(String str)
	{
		return (str != null && str.length() > 0);
	}

	/**
	 * Start an Activity, clearing the Activities above it if it is already in the Stack.
	 * 
	 * @param classObj
	 *            - The Class Meta data
	 */
	protected void startActivityWithClearTop(Class<?> classObj)
	{
		try
		{
			Intent homeIntent = new Intent(this, classObj);
			homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(homeIntent);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Get the Screen Height of the device.
	 * 
	 * @return - Vertical Height of the device.
	 */
	protected int getScreenHeight()
	{
		Display display = getWindowManager().getDefaultDisplay();
		return display.getHeight();
	}

	/**
	 * Get the Width of the Device Screen.
	 * 
	 * @return - The Width of the Device in pixels.
	 */
	protected int getScreenWidth()
	{
		Display display = getWindowManager().getDefaultDisplay();
		return display.getWidth();
	}

	/**
	 * Class used to download data from an URL
	 * 
	 */
	public class DownloadRssFeedAsynchTask extends AsyncTask<Void, Void, ArrayList<RssFeed>>
	{
		String					url;
		ProgressDialog			progressDialog;
		Context					context;
		/**
		 * Set on the background thread in doInBackground and read in onPostExecute on the main
		 * thread, which AsyncTask runs after the background work. At most one flag is set per run,
		 * since each catch ends the try.
		 */
		private Boolean			isNetworkError		= false;
		private Boolean			isTimeoutError		= false;
		private Boolean			isParsingError		= false;
		private boolean			showProgressBar		= true;
		/**
		 * Public flags the caller sets before execute to pick which completion hook receives the
		 * list; they are checked in the order isFacebook, isTwitter, isOffers.
		 */
		public boolean			isFacebook;
		public boolean			isTwitter;
		public boolean			isOpeningsTimes;
		public boolean			isOffers;

		protected DownloadRssFeedAsynchTask(Context contex, String url, boolean showProgressBar)
		{
			this.url = url;
			this.context = contex;
			this.showProgressBar = showProgressBar;
		}

		@Override
		protected void onPreExecute()
		{
			// The dialog is shown only when showProgressBar is true, and onPostExecute dismisses
			// it on the same condition.
			if (showProgressBar)
			{
				progressDialog = ProgressDialog.show(context, "", "Loading...", false);
			}
		}

		@Override
		protected ArrayList<RssFeed> doInBackground(Void... params)
		{
			ArrayList<RssFeed> rssFeed = null;
			try
			{
				// Only TimeOutException, NetworkException and ParsingException are caught; each
				// leaves rssFeed null and records which one happened.
				rssFeed = ProspectService.getRssFeeds(url);
			}
			catch (TimeOutException e)
			{
				e.printStackTrace();
				isTimeoutError = true;
			}
			catch (NetworkException e)
			{
				e.printStackTrace();
				isNetworkError = true;
			}
			catch (ParsingException e)
			{
				e.printStackTrace();
				isParsingError = true;
			}
			return rssFeed;
		}

		@Override
		protected void onPostExecute(ArrayList<RssFeed> result)
		{
			if (showProgressBar)
			{
				progressDialog.dismiss();
			}
			// A null result means a failure or that the service returned nothing. An empty list
			// counts as success and is passed on to the hook.
			if (result != null)
			{
				synchronized (result)
				{
					if (isFacebook)
					{
						onFacebookDownloadCompleted(result);
					}
					else if (isTwitter)
					{
						onTwitterDownloadCompleted(result);
					}
					else if (isOffers)
					{
						onOffersDownloadCompleted(result);
					}
					else
					{
						onDownloadCompleted(result);
					}
				}
			}
			else
			{
				// Every null result shows this toast. An error dialog follows only if an error
				// flag was set, with timeout taking precedence over network and network over
				// parsing, and that flag is cleared after use.
				Toast.makeText(context, "Unable to get data from url", Toast.LENGTH_SHORT).show();
				if (isTimeoutError)
				{
					isTimeoutError = false;
					TimeOutException.showErrorDialog(context, false);
				}
				else if (isNetworkError)
				{
					isNetworkError = false;
					NetworkException.showErrorDialog(context, false);
				}
				else if (isParsingError)
				{
					isParsingError = false;
					ParsingException.showErrorDialog(context, false);
				}
			}
		}
	}

	/**
	 * True only for a non-null collection with at least one element; an empty list counts as
	 * invalid.
	 */
	protected boolean isValidCollection(Collection<?> collection)
	{
		return (collection != null && collection.size() > 0);
	}
}
