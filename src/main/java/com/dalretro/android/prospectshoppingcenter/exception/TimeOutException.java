/*
 * Checked exception for data that could not be fetched, with a static helper that shows a "Time
 * Out Error" alert. The OK button does nothing unless isGoBack is true. In that case the context
 * is cast to Activity and its back action runs, so callers passing true must pass an Activity.
 */
package com.dalretro.android.prospectshoppingcenter.exception;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

/**
 * This exception is thrown when data cannot be fetched from the server.
 */
public class TimeOutException extends Exception {
	private static final long serialVersionUID = 506123123535297394L;

	public String toString(){
		return "Timeout Error: - Unable to fetch data";
	}
	
	public static void showErrorDialog(final Context context, final boolean isGoBack) { 
		String alertMessage="Server not responding. Please try again";
		// Writes the message and the created dialog to standard output before the dialog is
		// configured and shown.
		System.out.println("showErrorDialog:"+alertMessage);
		AlertDialog.Builder builder=new AlertDialog.Builder(context);
		AlertDialog alertDialog = builder.create();
		System.out.println("Alert Dialog:"+alertDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	alertDialog.setTitle("Time Out Error");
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
