package com.dalretro.android.prospectshoppingcenter.exception;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

/**
 * This exception is thrown when the server cannot be reached.
 */
public class NetworkException extends Exception {
	private static final long serialVersionUID = 3410826549107722311L;

	public String toString(){
		return "Network Error: - Unable to connect to server";
	}

	/**
	 * Shows an untitled "Network Error" alert. When isGoBack is true, the context must be an
	 * Activity, because pressing OK casts it and calls onBackPressed.
	 */
	public static void showErrorDialog(final Context context, final boolean isGoBack){
		AlertDialog.Builder builder=new AlertDialog.Builder(context);
		AlertDialog alertDialog = builder.create();
		String alertMessage="Unable to connect to server. Please check your internet connection and try again";
        // A window feature must be requested before the dialog is shown.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	alertDialog.setTitle("Network Error");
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
