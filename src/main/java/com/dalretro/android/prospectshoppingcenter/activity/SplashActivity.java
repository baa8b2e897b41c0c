/*
 * Shows the splash layout for _splashTime milliseconds, then opens HomeActivity and finishes
 * itself so that back does not return to the splash.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dalretro.android.prospectshoppingcenter.R;

public class SplashActivity extends Activity {

	protected int	_splashTime	= 1500;
	private Handler	handler;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_splash);
		// The wait runs off the main thread; the message sent in finally, even after an
		// interrupted sleep, reaches the handler, which starts HomeActivity on the main thread.
		Thread splashTread = new Thread() {
			@Override
			public void run() {
				try {
					sleep(_splashTime);
				}
				catch (InterruptedException e) {
				}
				finally {
					handler.sendEmptyMessage(1);
				}

			}
		};
		splashTread.start();
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				initHomeActivity();
			}
		};
	}


	private void initHomeActivity() {
		Intent homeIntent = new Intent(this, HomeActivity.class);
		startActivity(homeIntent);
		finish();
	}
}
