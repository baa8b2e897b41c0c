/*
 * Keeps a car park level and free-text notes across visits by storing them through
 * ProspectSharedPreferences. initViewControls registers this activity as TextWatcher on both
 * fields, then fills them from the stored values. Every text change calls saveLevelAndNotes, and
 * onBackPressed saves both fields once more.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.common.ProspectSharedPreferences;

public class CarTrackerActivity extends BaseActivity implements TextWatcher
{

	private EditText	levelNumberEditText;
	private EditText	notesEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.screen_car_tracker);
		initViewControls();
	}

	private void initViewControls()
	{
		try
		{
			levelNumberEditText = (EditText) findViewById(R.id.screen_car_tracker_car_park_info_edittext);
			notesEditText = (EditText) findViewById(R.id.screen_car_tracker_notes_edittext);
			// Listeners are added before the stored text is restored, so each setText below fires
			// onTextChanged and writes the value back unchanged.
			levelNumberEditText.addTextChangedListener(this);
			notesEditText.addTextChangedListener(this);
			String levelNumberString = ProspectSharedPreferences.getCarParkLevelNumber(this);
			String notesString = ProspectSharedPreferences.getNotes(this);
			if (isValidString(levelNumberString))
			{
				// Plain text, so what was typed comes back as it was.
				levelNumberEditText.setText(levelNumberString);
			}
			if (isValidString(notesString))
			{
				// Plain text, so the line breaks typed in the notes come back.
				notesEditText.setText(notesString);
			}

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Level and notes are saved even when empty here, unlike saveLevelAndNotes.
		ProspectSharedPreferences.saveCarParkLevelNumber(this, levelNumberEditText.getText().toString());
		ProspectSharedPreferences.saveNotes(this, notesEditText.getText().toString());
	}

	/**
	 * Skips empty fields, so clearing a field while typing keeps the old stored value until
	 * onBackPressed writes the empty text.
	 */
	private void saveLevelAndNotes()
	{
		String levelString = levelNumberEditText.getText().toString();
		String notesString = notesEditText.getText().toString();
		if (isValidString(levelString))
		{
			ProspectSharedPreferences.saveCarParkLevelNumber(this, levelString);
		}
		if (isValidString(notesString))
		{
			ProspectSharedPreferences.saveNotes(this, notesString);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Runs on each keystroke in either field and rewrites every non-empty field, not just the
		// one being edited.
		saveLevelAndNotes();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void afterTextChanged(Editable s)
	{
	}
}
