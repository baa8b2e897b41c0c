/*
 * Small working replacement for TwitterFeedHandler of the reactiv framework library: fetches a
 * timeline with the Apache HTTP client and parses its JSON. Not the original library.
 */
package uk.co.reactiv.framework;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a timeline: a JSON array of tweet objects.
 */
public class TwitterFeedHandler {
	/**
	 * Connect and read timeout in milliseconds; the client has none of its own.
	 */
	private static final int TIMEOUT = 20000;

	/**
	 * GETs the url and returns one DataItem per tweet, holding the tweet's string fields
	 * ("text", "created_at", ...). Any status other than 200 throws an HttpResponseException,
	 * a body that is not a JSON array of objects an IOException.
	 */
	public ArrayList<DataItem> getFeed(String url) throws ClientProtocolException, UnsupportedEncodingException, IOException {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, TIMEOUT);
		DefaultHttpClient client = new DefaultHttpClient(params);
		try {
			HttpResponse response = client.execute(new HttpGet(url));
			int status = response.getStatusLine().getStatusCode();
			if (status != HttpStatus.SC_OK) {
				throw new HttpResponseException(status, response.getStatusLine().getReasonPhrase());
			}
			JSONArray tweets = new JSONArray(EntityUtils.toString(response.getEntity(), "UTF-8"));
			ArrayList<DataItem> items = new ArrayList<DataItem>();
			for (int i = 0; i < tweets.length(); i++) {
				JSONObject tweet = tweets.getJSONObject(i);
				DataItem item = new DataItem();
				Iterator<String> keys = tweet.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					Object value = tweet.get(key);
					if (value instanceof String) {
						item.mData.put(key, (String) value);
					}
				}
				items.add(item);
			}
			return items;
		} catch (JSONException e) {
			throw new IOException("Not a JSON array of tweets: " + e.getMessage());
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
}
