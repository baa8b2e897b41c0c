/*
 * Season tickets screen with a single call button. A tap passes through BaseActivity's click
 * handling and then opens a confirmation dialog for calling a fixed number.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.util.ProspectsUtil;

public class SeasonTicketsActivity extends BaseActivity{	
	
	private Button callButton;	
	
	public SeasonTicketsActivity(){
		super();		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);		
		
		setContentView(R.layout.screen_seasontickets);
		initViewControlls();
	}	
	
	private void initViewControlls(){
		callButton = (Button) findViewById(R.id.screen_seasontickets_button_call);
		// The activity itself is the listener, so the id switch in onClick is what identifies this
		// button.
		callButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);		
		switch(v.getId()){
		case R.id.screen_seasontickets_button_call:
			ProspectsUtil.showCallConfirmationDialog(this, "01632960000");
			break;
		}
	}	
}
