/*
 * Stand-in for the GCM client library's GCMRegistrar (Google Cloud Messaging). It keeps the
 * registration id and the registered-on-server flag in preferences and contacts no service.
 * Not the real library.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Registration state of this device, kept in the preferences file "com.google.android.gcm".
 * The id itself is stored by GCMBaseIntentService when GCM's REGISTRATION intent arrives.
 */
public final class GCMRegistrar {
	private static final String PREFERENCES = "com.google.android.gcm";
	private static final String PROPERTY_REG_ID = "regId";
	private static final String PROPERTY_ON_SERVER = "onServer";

	private GCMRegistrar() {
	}

	/**
	 * Does nothing: this stand-in needs no services on the device.
	 */
	public static void checkDevice(Context context) {
	}

	/**
	 * Does nothing: this stand-in reads nothing from the manifest.
	 */
	public static void checkManifest(Context context) {
	}

	/**
	 * The stored registration id, or "" when the device has none.
	 */
	public static String getRegistrationId(Context context) {
		return getPreferences(context).getString(PROPERTY_REG_ID, "");
	}

	/**
	 * Contacts nothing: GCM would answer later with a REGISTRATION intent carrying the new id.
	 */
	public static void register(Context context, String... senderIds) {
	}

	/**
	 * Clears the stored registration id. Nothing else is delivered.
	 */
	public static void unregister(Context context) {
		storeRegistrationId(context, "");
	}

	public static boolean isRegisteredOnServer(Context context) {
		return getPreferences(context).getBoolean(PROPERTY_ON_SERVER, false);
	}

	public static void setRegisteredOnServer(Context context, boolean flag) {
		getPreferences(context).edit().putBoolean(PROPERTY_ON_SERVER, flag).commit();
	}

	static void storeRegistrationId(Context context, String regId) {
		getPreferences(context).edit().putString(PROPERTY_REG_ID, regId).commit();
	}

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
