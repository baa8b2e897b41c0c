/*
 * Checked exception for server data that cannot be parsed, plus a static helper that shows a
 * matching "Data Error" alert. The dialog is built and shown at once. When isGoBack is true,
 * pressing OK calls onBackPressed on the context, so that context must then be an Activity.
 */
package com.dalretro.android.prospectshoppingcenter.exception;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

/**
 * This exception is thrown when data from the server cannot be parsed.
 */
public class ParsingException extends Exception {
	private static final long serialVersionUID = 6432063108838290272L;
	
	public String toString(){
		return "Parsing Error: - Unable to parse data";
	}
		
	public static void showErrorDialog(final Context context, final boolean isGoBack){
		AlertDialog.Builder builder=new AlertDialog.Builder(context);
		AlertDialog alertDialog = builder.create();
    	String alertMessage="Improper message from server.Please try again";
        // The no-title feature is requested before show, because a window feature cannot be
        // requested once content has been added.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	alertDialog.setTitle("Data Error");
        alertDialog.setMessage(alertMessage);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int which) {
        		if(isGoBack){
        			((Activity)context).onBackPressed();
        		}
        	} 
        });
        alertDialog.show();
 	}
}
