/*
 * Shows one amenity question and its answer, chosen by the "questionNumber" extra that
 * AmenitiesActivity sets from the tapped list position.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.common.IProspectConstants;

public class AmenitiesDetailActivity extends BaseActivity
{
	private TextView questionTextView;
	private TextView answerTextView;
	private int questionNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_amenities_detail);
		// Defaults to 0 when the extra is missing, which shows the first question.
		questionNumber = getIntent().getIntExtra("questionNumber", 0);
		initViewControls();
	}

	private void initViewControls()
	{
		try
		{
			questionTextView = (TextView) findViewById(R.id.screen_amenities_detail_textview_question);
			answerTextView = (TextView) findViewById(R.id.screen_amenities_detail_textview_answer);
			// Both arrays are read with the same index, so AMENITIES_ANSWERS must line up entry by
			// entry with AMENITIES_QUESTIONS. An index outside either array throws, is caught
			// below, and leaves the text from that point on unset.
			questionTextView.setText(IProspectConstants.AMENITIES_QUESTIONS[questionNumber]);
			answerTextView.setText(IProspectConstants.AMENITIES_ANSWERS[questionNumber]);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
