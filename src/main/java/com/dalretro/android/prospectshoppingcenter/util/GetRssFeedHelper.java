/*
 * Loads a list of RSS feed items from one URL on a background thread while a modal "Loading..."
 * dialog is shown. doInBackground calls ProspectService.getRssFeeds and turns each of the three
 * checked exceptions into a flag, leaving the result null. onPostExecute runs on the UI thread. It
 * closes the dialog, then either stores the list for getRssFeedList or shows a toast and the error
 * dialog for the flag that was set. Callers read the list only after the task has finished.
 */
package com.dalretro.android.prospectshoppingcenter.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;
import com.dalretro.android.prospectshoppingcenter.exception.NetworkException;
import com.dalretro.android.prospectshoppingcenter.exception.ParsingException;
import com.dalretro.android.prospectshoppingcenter.exception.TimeOutException;
import com.dalretro.android.prospectshoppingcenter.service.ProspectService;

import java.util.ArrayList;

public class GetRssFeedHelper extends AsyncTask<Void, Void, ArrayList<RssFeed>> {

	/**
	 * Set on the background thread and read in onPostExecute. Only the first flag that is true,
	 * checked in timeout, network, parsing order, picks the dialog, and it is then cleared.
	 */
	private Boolean isNetworkError = false;
	private Boolean isTimeoutError = false;
	private Boolean isParsingError = false;
	Context context;
	ProgressDialog progressDialog;
	String urlConstant;
	private ArrayList<RssFeed> rssFeedList;

	public GetRssFeedHelper(Context contex, String uRLConstant) {
		this.urlConstant = uRLConstant;
		this.context = contex;

	}

	@Override
	protected void onPreExecute() { 
		// Not cancelable, so the dialog stays until onPostExecute dismisses it.
		progressDialog = ProgressDialog.show(context, "", "Loading...", false);
	}

	@Override
	protected ArrayList<RssFeed> doInBackground(Void... arg0) {
		// Stays null when any of the three caught exceptions is thrown, which is the signal
		// onPostExecute uses to report an error.
		ArrayList<RssFeed> result = null;
		try { 
			
			result = ProspectService.getRssFeeds(urlConstant);

		} catch (TimeOutException e) {
			e.printStackTrace();
			isTimeoutError = true;
		} catch (NetworkException e) {
			e.printStackTrace();
			isNetworkError = true;
		} catch (ParsingException e) {
			e.printStackTrace();
			isParsingError = true;
		}
		return result;
	}

	@Override
	protected void onPostExecute(ArrayList<RssFeed> result) {
		progressDialog.dismiss();
		// A non-null but empty list counts as success and shows no message.
		if ((null != result)) {
			this.setRssFeedList(result);
		} else {
			Toast.makeText(context, "Unable to get data from url", Toast.LENGTH_SHORT).show();
			if (isTimeoutError) {
				isTimeoutError = false;
				TimeOutException.showErrorDialog(context, false);
			} else if (isNetworkError) {
				isNetworkError = false;
				NetworkException.showErrorDialog(context, false);
			} else if (isParsingError) {
				isParsingError = false;
				ParsingException.showErrorDialog(context, false);
			}
		}
	}
	    /**
	     * Returns null until onPostExecute has stored a non-null result.
	     */
	    public ArrayList<RssFeed> getRssFeedList() {
		return rssFeedList;
	    }
	
	    public void setRssFeedList(ArrayList<RssFeed> rssFeedList) {
		this.rssFeedList = rssFeedList;
	    }
	
}
