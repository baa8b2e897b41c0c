/*
 * Stand-in for the GCM client library's GCMBroadcastReceiver (Google Cloud Messaging): the
 * receiver the manifest declares for GCM's RECEIVE and REGISTRATION intents. Not the real
 * library.
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands each intent GCM delivers, with its action and extras, to the app's intent service
 * named &lt;package&gt;.GCMIntentService.
 */
public class GCMBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent serviceIntent = new Intent(intent);
		serviceIntent.setClassName(context, context.getPackageName() + ".GCMIntentService");
		context.startService(serviceIntent);
	}
}
