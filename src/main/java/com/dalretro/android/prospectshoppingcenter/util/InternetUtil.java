package com.dalretro.android.prospectshoppingcenter.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Window;

/**
 * Checks the network connection and tells the user when there is none.
 */
public class InternetUtil {

	/**
	 * True when the connectivity service reports an active, connected network.
	 */
	public static boolean isInternetOn(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * Shows an untitled "No Internet Connection" alert. When isGoBack is true, the context must be
	 * an Activity, because pressing OK casts it and calls onBackPressed.
	 */
	public static void showErrorDialog(final Context context, final boolean isGoBack){
		AlertDialog.Builder builder=new AlertDialog.Builder(context);
		AlertDialog alertDialog = builder.create();
		String alertMessage="No internet connection is available. Please connect and try again";
        // A window feature must be requested before the dialog is shown.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	alertDialog.setTitle("No Internet Connection");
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
