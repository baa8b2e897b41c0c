package com.dalretro.android.prospectshoppingcenter;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import java.util.Calendar;

/**
 * Handles what GCM delivers: registration ids go to the app's push server, and messages go to
 * messageReceived while push notifications are switched on (the "pushNotify" preference).
 */
public abstract class GCMIntentServiceMaster extends GCMBaseIntentService {

	private static final String TAG = "GCMIntentService";

	public GCMIntentServiceMaster() {
		super(CommonUtilities.SENDER_ID);
	}

	/**
	 * Called with the text of each message received while push notifications are on.
	 */
	protected abstract void messageReceived(String message);

	@Override
	protected void onRegistered(Context context, String registrationId) {
		Log.i(TAG, "Device registered: regId = " + registrationId);
		ServerUtilities.register(context, registrationId);
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		Log.i(TAG, "Device unregistered");
		if (GCMRegistrar.isRegisteredOnServer(context)) {
			ServerUtilities.unregister(context, registrationId);
		}
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		// The message text comes in the "payload" extra, as GCMObject's receiver reads it.
		String message = intent.getStringExtra("payload");
		Log.i(TAG, "Received message: " + message);
		// On until the user answers No to the push prompt or turns it off in Settings.
		if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pushNotify", true)) {
			messageReceived(message);
		}
	}

	@Override
	protected void onError(Context context, String errorId) {
		Log.e(TAG, "Received error: " + errorId);
	}

	/**
	 * Shows a notification that opens MessageReceivedActivity with the message in the "payload"
	 * extra. Vibration, lights and sound (as the user's settings allow) only between 10:00 and
	 * 19:59.
	 */
	protected void generateNotification(Context context, String message) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent notificationIntent = new Intent(context, MessageReceivedActivity.class);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		notificationIntent.putExtra("payload", message);
		// Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent, so a tap
		// always carries the latest payload.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent,
				PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		int defaults = 0;
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		if (hour < 20 && hour > 9) {
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
			if (preferences.getBoolean("pushVibrate", true)) {
				defaults |= Notification.DEFAULT_VIBRATE;
			}
			defaults |= Notification.DEFAULT_LIGHTS;
			if (preferences.getBoolean("pushSound", true)) {
				defaults |= Notification.DEFAULT_SOUND;
			}
		}

		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher)
				.setTicker("Message received")
				.setContentTitle("Message")
				.setContentText(message)
				.setContentIntent(contentIntent)
				.setWhen(System.currentTimeMillis())
				.setAutoCancel(true)
				.setDefaults(defaults)
				// White LED, 1500 ms on and 1500 ms off.
				.setLights(Color.WHITE, 1500, 1500)
				.build();
		// The id is always 0, so each new notification replaces the previous one.
		notificationManager.notify(0, notification);
	}
}
