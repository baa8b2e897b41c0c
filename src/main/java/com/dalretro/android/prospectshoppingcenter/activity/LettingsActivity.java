/*
 * Contact screen for lettings with three buttons, all routed through this activity's onClick by
 * view id. One opens a combined call-or-email dialog from ProspectsUtil, one asks the user to
 * confirm a call to a fixed number, and one opens an email with a fixed recipient and subject.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.util.ProspectsUtil;

public class LettingsActivity extends BaseActivity {

	private Button callButton;
	private Button emailButton;
	private Button contactButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_lettings);
		initViewControlls();
	}

	private void initViewControlls() {
		callButton = (Button) findViewById(R.id.screen_lettings_button_call);
		emailButton = (Button) findViewById(R.id.screen_lettings_button_email);
		contactButton = (Button) findViewById(R.id.screen_lettings_button_contact);

		callButton.setOnClickListener(this);
		emailButton.setOnClickListener(this);
		contactButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first, and the switch then adds the per-button action.
		super.onClick(v);
		switch (v.getId()) {

		case R.id.screen_lettings_button_contact:
			ProspectsUtil.showCallEmailDialog(this);
			break;
		case R.id.screen_lettings_button_call:
			ProspectsUtil.showCallConfirmationDialog(this,
					"01632960001");
			break;
		case R.id.screen_lettings_button_email:
			// The subject is "Lettings" and the body is an empty string, where the info screen
			// passes null for both.
			ProspectsUtil.startEmailActivity(this,
					"shop@mall.example", "Lettings", "");
			break;

		default:break;

		}
	}
}
