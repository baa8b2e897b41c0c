/*
 * Turns six buttons on a contact screen into fixed actions: a confirmed phone call, a new email,
 * and four web pages opened in the browser. onCreate inflates the layout and then wires the
 * buttons. Every button reports to this activity's onClick, which picks the action from the
 * clicked view's id.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.util.ProspectsUtil;

public class InfoDetailActivity extends BaseActivity {

	/**
	 * These fields are only used while wiring the listeners; the click handler tells buttons apart
	 * by view id instead.
	 */
	private Button callButton;
	private Button emailButton;
	private Button linkButton;
	private Button twitterButton;
	private Button facebookButton;
	private Button linkedInButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_info_detail);

		initViewControls();
		setLayout();
	}

	private void initViewControls() {
		callButton = (Button) findViewById(R.id.screen_info_detail_call_button);
		emailButton = (Button) findViewById(R.id.screen_info_detail_email_button);
		linkButton = (Button) findViewById(R.id.screen_info_detail_link_button);

		twitterButton = (Button) findViewById(R.id.screen_info_detail_twitter_button);
		facebookButton = (Button) findViewById(R.id.screen_info_detail_facebook_button);
		linkedInButton = (Button) findViewById(R.id.screen_info_detail_linkedin_button);

		// Each button uses this activity as its listener. A button whose id has no case in the
		// switch below falls to the default and does nothing.
		callButton.setOnClickListener(this);
		emailButton.setOnClickListener(this);
		linkButton.setOnClickListener(this);
		twitterButton.setOnClickListener(this);
		facebookButton.setOnClickListener(this);
		linkedInButton.setOnClickListener(this);
	}

	private void setLayout() {
	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first, and the switch then adds the per-button action.
		super.onClick(v);
		switch (v.getId()) {

		case R.id.screen_info_detail_call_button: {
			// The call goes through a confirmation dialog rather than dialling straight away.
			ProspectsUtil.showCallConfirmationDialog(this,
					"01632960000");
			break;
		}
		case R.id.screen_info_detail_email_button: {
			// Only the recipient is given; subject and body are passed as null.
			ProspectsUtil.startEmailActivity(this,
					"info@devstudio.example", null, null);
			break;
		}
		case R.id.screen_info_detail_link_button: {
			ProspectsUtil.redirectToBrowser(this,
					"http://www.devstudio.example");
			break;
		}
		case R.id.screen_info_detail_twitter_button: {
			ProspectsUtil.redirectToBrowser(this,
					"http://twitter.com/#!/devstudio");
			break;
		}
		case R.id.screen_info_detail_facebook_button: {
			ProspectsUtil.redirectToBrowser(this,
					"http://www.facebook.com/pages/Dev-Studio/100000000000000");
			break;
		}
		case R.id.screen_info_detail_linkedin_button: {
			ProspectsUtil.redirectToBrowser(this,
					"http://www.linkedin.com/company/dev-studio");
			break;
		}

		default:
			break;
		}
	}

}
