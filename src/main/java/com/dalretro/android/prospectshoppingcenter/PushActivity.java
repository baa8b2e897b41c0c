/*
 * Lists every stored push message newest first, inflating one row per message and labelling it
 * with the app name and the stored date. Messages and dates come from two separate queries in the
 * same order, and a row's index picks its date. Tapping a row opens PushSelected with that row's
 * date and message text.
 */
package com.dalretro.android.prospectshoppingcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.activity.BaseActivity;

import java.util.ArrayList;

public class PushActivity extends BaseActivity {

	private ImageView cog;
	private TextView noMessagesTextView;
	private String date;
	private ArrayList<String> messages;
	private ArrayList<String> dates;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_push);

		cog = (ImageView) findViewById(R.id.cog);
		// Stays visible only when there are no messages, because the loop below hides it on the
		// first row.
		noMessagesTextView = (TextView) findViewById(R.id.t);

		DatabaseHandler dh = new DatabaseHandler(getApplicationContext());

		getIntent().getExtras();
		messages = dh.getAllMessages();
		dates = dh.getAllDates();
		
		LinearLayout ll = (LinearLayout) findViewById(R.id.push_holder);

		LayoutInflater li = getLayoutInflater();
		// Cleared first so rows are never added on top of placeholder views from the layout.
		ll.removeAllViews();

		int position = 0;
		for (final String message : messages) {
			View v = li.inflate(R.layout.push_item, null);
			TextView tvFrom = (TextView) v.findViewById(R.id.from);
			TextView tvMessage = (TextView) v.findViewById(R.id.push_message);
			
			
			// The row's own position, so messages with identical text keep their own dates.
			final int row = position++;
			date = dates.get(row);
				tvFrom.setText(getString(R.string.app_name) + " - " + date);
				// The text after the first colon and a space is shown: "Sale: 20% off" gives "20%
				// off"; with no colon, indexOf gives -1 and only the first character is dropped.
				tvMessage.setText(messages.get(row).substring(messages.get(row).indexOf(":") + 2));
				noMessagesTextView.setVisibility(View.GONE);

				v.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent i = new Intent(getApplicationContext(),
								PushSelected.class);
						i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						// Uses the captured row index, not the shared date field, which the last
						// loop pass overwrites.
						i.putExtra("date", dates.get(row));
						i.putExtra("message", message);
						startActivity(i);
					}
				});

				ll.addView(v);
		}
		ll.forceLayout();

	}
	/**
	 * Opens the Settings screen; public so the layout can bind it as a click handler.
	 */
	public void onsettingClick(View v){
		Intent settingsActivity = new Intent(getBaseContext(), Settings.class);
		startActivity(settingsActivity);
	}
}
