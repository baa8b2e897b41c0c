package com.dalretro.android.prospectshoppingcenter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.activity.BaseActivity;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * Activity that appears when a user opens a push message received via the system's 
 * notification bar. It stores the message and displays it as PushActivity would, 
 * but from a single message point of view. Pressing back opens PushActivity.
 */

public class MessageReceivedActivity extends BaseActivity  {

	@Override
	protected void onCreate (android.os.Bundle savedInstanceState){

		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_selected);

		// Creating the handler also deletes stored messages older than ten days.
		DatabaseHandler dh = new DatabaseHandler(getApplicationContext());
		Bundle extras = getIntent().getExtras();

		if(extras != null){
			String message = extras.getString("payload");
			if(message != null && message.length() > 0){

				// Stored in the default locale's date-time format. Pruning later reads it with
				// Date.parse, so the format must stay parseable.
				String currentDateTimeString = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
				// Stored once: a screen recreated from saved state shows the message again without
				// storing it twice.
				if (savedInstanceState == null) dh.addMessage(message, currentDateTimeString);
				Log.d("MESSAGES", Integer.toString(dh.getMessagesCount()));

				TextView tv = (TextView) findViewById(R.id.selected_push_message);
				// Text is shown from two characters after the first ':'. With no colon, indexOf
				// gives -1 and the text starts at index 1.
				tv.setText(message.substring(message.indexOf(":") + 2, message.length()));

				TextView tv2 = (TextView) findViewById(R.id.selected_push_from);
				tv2.setText(tv2.getText() + " - " + currentDateTimeString);
			}
		}
	}

	public void onClose (View v){

		finish();
	}

	@Override
	public void onBackPressed(){

		super.onBackPressed();

		Intent i = new Intent(getApplicationContext(), PushActivity.class);
		// Reuses PushActivity if it is already on top instead of stacking a second copy.
		i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
	}
}
