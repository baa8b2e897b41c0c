package com.dalretro.android.prospectshoppingcenter;

import android.content.Context;
import android.content.Intent;

/**
 * Push settings shared by GCMObject, the GCM service and ServerUtilities.
 */
public final class CommonUtilities {

	/**
	 * Base address of the app's push server; ServerUtilities adds "/register" and "/unregister".
	 */
	static final String SERVER_URL = "http://server.example/push";

	/**
	 * Google API project id the device registers for with GCM.
	 */
	static final String SENDER_ID = "YOUR_SENDER_ID";

	/**
	 * Sent to the push server with the registration id. GCMObject fills both (the Android id and
	 * the first Google account's name); they stay null until it has run.
	 */
	static String DEVICE_ID;
	static String OWNER;

	/**
	 * Intent used to show a message in the app (GCMObject listens for it).
	 */
	static final String DISPLAY_MESSAGE_ACTION = "com.google.android.gcm.demo.app.DISPLAY_MESSAGE";

	/**
	 * Intent extra holding the message to show.
	 */
	static final String EXTRA_MESSAGE = "message";

	/**
	 * Broadcasts the message so that the app can show it.
	 */
	static void displayMessage(Context context, String message) {
		Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
		intent.putExtra(EXTRA_MESSAGE, message);
		context.sendBroadcast(intent);
	}
}
