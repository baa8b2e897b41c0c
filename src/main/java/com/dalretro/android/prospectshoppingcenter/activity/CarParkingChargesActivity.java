/*
 * Shows the car parking charges layout, whose content is static; onCreate only sets the layout and
 * looks up a TableLayout from it.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.os.Bundle;
import android.widget.TableLayout;

import com.dalretro.android.prospectshoppingcenter.R;

public class CarParkingChargesActivity extends BaseActivity
{

	private TableLayout chargesTableLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.screen_carparking_charges);
		initViewControls();
		
	}

	private void initViewControls()
	{
		try
		{
			chargesTableLayout = (TableLayout) findViewById(R.id.t);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

}
