package com.dalretro.android.prospectshoppingcenter;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Push message settings (pushNotify, pushVibrate, pushSound), kept in the default shared
 * preferences. PushActivity's cog opens it.
 */
public class Settings extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
