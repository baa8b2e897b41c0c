/*
 * Fetches server data through HttpClient.sendHttpGetRequest and turns it into results. The sign-up
 * call returns the body as text, and the feed call passes the stream to RssFeedXmlParser. Both map
 * failures the same way: errors from the request become NetworkException, parser errors pass
 * through as ParsingException, and anything else becomes TimeOutException. A private lookup turns
 * IAppWebConstants type codes into feed URLs.
 */
package com.dalretro.android.prospectshoppingcenter.service;

import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;
import com.dalretro.android.prospectshoppingcenter.exception.NetworkException;
import com.dalretro.android.prospectshoppingcenter.exception.ParsingException;
import com.dalretro.android.prospectshoppingcenter.exception.TimeOutException;
import com.dalretro.android.prospectshoppingcenter.util.StringUtil;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * This is Service for All News,Events,Car Park, Shops, Facebook Updates.
 */
public class ProspectService  {

	/**
	 * This method will call whenever user sign-up for E-newsletter
	 */
	public static String signUpEnewsletter(String getUrl) throws NetworkException,ParsingException,TimeOutException {
		String signUpResponse = null;
		InputStream urlInStream = null;
		try {
			// A null url skips the request and leaves the stream null, so the method returns null
			// without error.
			if (getUrl != null) {
				System.out.println("Url=" + getUrl);
				try {
					urlInStream = HttpClient.sendHttpGetRequest(getUrl);
				} catch (Exception e) {
					e.printStackTrace();
					throw new NetworkException();
				}
			}	
			// The stream is also null when the server answers with a status other than 200, which
			// again yields a null result.
			if (urlInStream != null) {
				signUpResponse = StringUtil
						.convertStreamToString(urlInStream);
			}
		} catch (NetworkException e) {
			// Network failures reach callers as they are.
			throw e;
		} catch (Exception e) {
			// Only failures after the request, such as an error while reading the stream into a
			// string, reach here, and they are reported as TimeOutException.
			e.printStackTrace();
			throw new TimeOutException();
		}
		return signUpResponse;
	}
	
	/**
	 * This method will call whenever we loading the RssFeeds
	 */
	public synchronized static ArrayList<RssFeed> getRssFeeds(String getUrl) throws NetworkException,ParsingException,TimeOutException {
		// The method is synchronized on the ProspectService class, so concurrent feed loads run
		// one at a time. The result stays null when the url is null, when the status is not 200,
		// or when the feed has no item elements.
		ArrayList<RssFeed> rssFeedList = null;
		InputStream urlInStream = null;
		try {
			if (getUrl != null) {
				System.out.println("Url=" + getUrl);
				try {
					urlInStream = HttpClient.sendHttpGetRequest(getUrl);
				} catch (Exception e) {
					e.printStackTrace();
					throw new NetworkException();
				}
			}			
			if (urlInStream != null) {
				try {
					rssFeedList = RssFeedXmlParser.parseRssFeed(urlInStream);
				} catch (ParsingException e) {
					throw e;
				}
			}		
		} catch (NetworkException | ParsingException e) {
			// Network and parse failures reach callers as they are.
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new TimeOutException();
		}
		return rssFeedList;
	}	
	
	private static String getUrlBasedOnUrlConstants(int urlConstantValue){
		String url = null;
		// Codes without a case, such as WHAT_S_ON or any unknown value, leave url null.
		switch(urlConstantValue){
			case IAppWebConstants.BLOG:
				url = IAppWebConstants.BLOG_URL;
				break;
			case IAppWebConstants.FACEBOOK:
				url = IAppWebConstants.FACEBOOK_URL;
				break;
			case IAppWebConstants.NEWS:
				url = IAppWebConstants.NEWS_URL;
				break;
			case IAppWebConstants.EVENTS:
				url = IAppWebConstants.EVENTS_URL;
				break;				
			case IAppWebConstants.OFFERS:
				url = IAppWebConstants.URL_OFFERS;
				break;
			case IAppWebConstants.OPENING_TIMES:
				url = IAppWebConstants.OPENING_TIMES_URL;
				break;
			case IAppWebConstants.SHOPMOBILITY:
				url = IAppWebConstants.SHOPMOBILITY_URL;
				break;
			case IAppWebConstants.SHOPS:
				url = IAppWebConstants.SHOPS_URL;
				break;
			case IAppWebConstants.TWITTER:
				url = IAppWebConstants.TWITTER_URL;
				break;
			case IAppWebConstants.CARP_PARKING:
				 url = IAppWebConstants.URL_CAR_PARKING;
				break;
		}
		return url;
	}
}
