/*
 * Stand-in for the GCM client library's GCMBaseIntentService (Google Cloud Messaging): the
 * base of the app's GCMIntentService. Not the real library.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Handles, one at a time off the main thread, the intents GCMBroadcastReceiver passes on:
 * REGISTRATION goes to onRegistered, onUnregistered or onError, RECEIVE to onMessage.
 */
public abstract class GCMBaseIntentService extends IntentService {
	private static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	private static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	private static final String EXTRA_REGISTRATION_ID = "registration_id";
	private static final String EXTRA_UNREGISTERED = "unregistered";
	private static final String EXTRA_ERROR = "error";

	/**
	 * The sender ids are the ones the app registers with; this stand-in has no use for them.
	 */
	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService");
	}

	protected abstract void onRegistered(Context context, String registrationId);

	/**
	 * Gets the registration id that was stored until now.
	 */
	protected abstract void onUnregistered(Context context, String registrationId);

	protected abstract void onMessage(Context context, Intent intent);

	protected abstract void onError(Context context, String errorId);

	@Override
	protected void onHandleIntent(Intent intent) {
		Context context = getApplicationContext();
		String action = intent.getAction();
		if (ACTION_REGISTRATION.equals(action)) {
			if (intent.hasExtra(EXTRA_REGISTRATION_ID)) {
				String registrationId = intent.getStringExtra(EXTRA_REGISTRATION_ID);
				GCMRegistrar.storeRegistrationId(context, registrationId);
				onRegistered(context, registrationId);
			} else if (intent.hasExtra(EXTRA_UNREGISTERED)) {
				String registrationId = GCMRegistrar.getRegistrationId(context);
				GCMRegistrar.storeRegistrationId(context, "");
				onUnregistered(context, registrationId);
			} else if (intent.hasExtra(EXTRA_ERROR)) {
				onError(context, intent.getStringExtra(EXTRA_ERROR));
			}
		} else if (ACTION_RECEIVE.equals(action)) {
			onMessage(context, intent);
		}
	}
}
