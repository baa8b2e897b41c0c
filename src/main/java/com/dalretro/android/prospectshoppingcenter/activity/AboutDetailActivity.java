/*
 * Shows a static detail layout; BaseActivity's setContentView wires its header buttons.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.os.Bundle;

import com.dalretro.android.prospectshoppingcenter.R;

public class AboutDetailActivity extends BaseActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_aboutdetail);
	}
}
