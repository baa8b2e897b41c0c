/*
 * Shows one message chosen in PushActivity, taking the "message" and "date" extras from the
 * launching intent. It uses the same push_selected layout as MessageReceivedActivity.
 */
package com.dalretro.android.prospectshoppingcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.activity.BaseActivity;

public class PushSelected extends BaseActivity {

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_selected);
		Bundle b = getIntent().getExtras();
		
		// Both extras are expected, since the lines below call methods on them.
		String message = b.getString("message");
		String date = b.getString("date");
		
		TextView tvMessage = (TextView) findViewById(R.id.selected_push_message);
		TextView tvFrom = (TextView) findViewById(R.id.selected_push_from);
		
		// Appends the date to the label text already set in the layout.
		tvFrom.setText(tvFrom.getText() + " - " + date);
		// Drops everything up to the first colon and the space after it, as the list rows do.
		tvMessage.setText(message.substring(message.indexOf(":") + 2, message.length()));
	}
	
	@Override
	public void onClick(View v) {
		
	}	

	// The OK button of the shared push_selected layout.
	public void onClose(View v) {

		finish();
	}
}
