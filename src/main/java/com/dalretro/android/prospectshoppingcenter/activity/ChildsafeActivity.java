/*
 * Shows the childsafe layout with one call button, which opens a call confirmation dialog for a
 * fixed number through ProspectsUtil.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.util.ProspectsUtil;

public class ChildsafeActivity extends BaseActivity
{

	private Button callButton;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_childsafe);
		initViewControlls();
	}

	private void initViewControlls()
	{
		// The layout must contain this button, because it is used here without a null check or try
		// block.
		callButton = (Button) findViewById(R.id.screen_childsafe_button_call);
		callButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		super.onClick(view);
		switch (view.getId())
		{
		
		case R.id.screen_childsafe_button_call :
			
			ProspectsUtil.showCallConfirmationDialog(this, "01632960000");
			break;

		}
	}
}
