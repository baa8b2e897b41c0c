/*
 * Shows the about screen and sends its two buttons on to further screens. onCreate sets the layout
 * through BaseActivity's setContentView, which also wires the header buttons. initViewControls
 * then makes this activity the listener for the two screen buttons. Each click goes first to
 * BaseActivity.onClick for the header ids, then to the switch here.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;

import java.util.ArrayList;

public class AboutActivity extends BaseActivity
{
       	
	private Button websiteBookingButton;
	private Button retailerloginButton;
	
	public static ArrayList<RssFeed>
	        rssFeed;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_about);
	    // Must run after setContentView, because findViewById finds nothing before the layout is
	    // set.
	    initViewControls();
	}
	
	public void initViewControls()
	{
        try
        {
        	  websiteBookingButton = (Button)findViewById(R.id.screen_about_button_website);
        	  retailerloginButton = (Button)findViewById(R.id.screen_about_button_retailerlogin);
    
    		  websiteBookingButton.setOnClickListener(this);
    		  retailerloginButton.setOnClickListener(this);
        }
        catch(Exception ex)
        {
        ex.printStackTrace();
        }
    }

	
	@Override
	public void onClick(View view)
	{
	    super.onClick(view);
	    switch (view.getId())
	    {
    		case R.id.screen_about_button_website :
    			
    			startActivity(AboutDetailActivity.class);
    			
    			break;
    			
    		case R.id.screen_about_button_retailerlogin :
    		       
                startActivity(InfoDetailActivity.class);
    			
    			break;
    			
	    }
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		// Sets the shared static list back to null each time this screen becomes visible.
		rssFeed = null;		
	}
}
