/*
 * Handles each received push message by broadcasting it for on-screen display and posting a system
 * notification.
 */
package com.dalretro.android.prospectshoppingcenter;

public class GCMIntentService extends GCMIntentServiceMaster {

	@Override
	protected void messageReceived (String _message) {
	        
	        CommonUtilities.displayMessage(getApplicationContext(), _message);
	        generateNotification(getApplicationContext(), _message);

	    
	}
}
