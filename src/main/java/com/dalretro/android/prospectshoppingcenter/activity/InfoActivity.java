/*
 * Info screen with one tappable layout that opens InfoDetailActivity, while back finishes it.
 * initViewControls runs after setContentView, because findViewById needs the inflated layout. The
 * activity is the layout's click listener, and onClick responds only to that layout's id.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalretro.android.prospectshoppingcenter.R;

public class InfoActivity extends BaseActivity {
	private RelativeLayout reactiveAppLayout;

	@Override
	protected void onCreate(Bundle savedInstanceBundle){
		super.onCreate(savedInstanceBundle);
		
		setContentView(R.layout.screen_info);
		initViewControls();
	}

	private void initViewControls(){
		reactiveAppLayout =(RelativeLayout)findViewById(R.id.screen_info_reactive_app_info_layout);
		reactiveAppLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.screen_info_reactive_app_info_layout:
			startInfoDetailActivity();
			break;

		default:
			break;
		}
	}

	private void startInfoDetailActivity(){
		Intent infoDetail = new Intent(this,InfoDetailActivity.class);
		startActivity(infoDetail);

	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
}
