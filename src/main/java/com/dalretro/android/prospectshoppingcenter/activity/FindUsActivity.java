/*
 * An abstract Activity base whose onCreate only calls the superclass.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.app.Activity;
import android.os.Bundle;

public abstract class FindUsActivity extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceBundle){
		super.onCreate(savedInstanceBundle);
	}
}
