package com.dalretro.android.prospectshoppingcenter;

import android.content.Context;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tells the app's push server (CommonUtilities.SERVER_URL) about the device's GCM registration.
 */
public final class ServerUtilities {

	private static final String TAG = "ServerUtilities";

	/**
	 * Sends the registration id, with the device id and owner, to the push server. Returns true,
	 * and marks the device registered on the server, when the server answers 200.
	 */
	public static boolean register(Context context, String regId) {
		Log.i(TAG, "registering device (regId = " + regId + ")");
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("regId", regId);
		params.put("deviceId", CommonUtilities.DEVICE_ID);
		params.put("owner", CommonUtilities.OWNER);
		if (post(CommonUtilities.SERVER_URL + "/register", params)) {
			GCMRegistrar.setRegisteredOnServer(context, true);
			return true;
		}
		return false;
	}

	/**
	 * Asks the push server to forget the registration id and marks the device unregistered on
	 * the server. A failure is only logged.
	 */
	public static void unregister(Context context, String regId) {
		Log.i(TAG, "unregistering device (regId = " + regId + ")");
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("regId", regId);
		post(CommonUtilities.SERVER_URL + "/unregister", params);
		GCMRegistrar.setRegisteredOnServer(context, false);
	}

	/**
	 * POSTs the params as a form (a null value is sent empty). Returns true when the server
	 * answers 200; failures are logged and give false.
	 */
	private static boolean post(String endpoint, Map<String, String> params) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> param : params.entrySet()) {
				if (body.length() > 0) {
					body.append('&');
				}
				String value = param.getValue() == null ? "" : param.getValue();
				body.append(param.getKey()).append('=').append(URLEncoder.encode(value, "UTF-8"));
			}
			byte[] bytes = body.toString().getBytes("UTF-8");

			conn = (HttpURLConnection) new URL(endpoint).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			conn.setFixedLengthStreamingMode(bytes.length);
			OutputStream out = conn.getOutputStream();
			out.write(bytes);
			out.close();

			int status = conn.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				Log.e(TAG, "POST to " + endpoint + " failed with status " + status);
				return false;
			}
			return true;
		} catch (IOException e) {
			Log.e(TAG, "POST to " + endpoint + " failed", e);
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
