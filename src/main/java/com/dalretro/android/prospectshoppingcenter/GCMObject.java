package com.dalretro.android.prospectshoppingcenter;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Registers the device with GCM and the app server, and listens for display broadcasts to raise
 * notifications.
 */
public class GCMObject { 
		/**
		 * The hour is read when this object is built, and again by createNotification, so quiet
		 * hours follow the current time.
		 */
		SimpleDateFormat format = new SimpleDateFormat("HH");
		String hour = format.format(new Date());
		int time = Integer.parseInt(hour);
        TextView mDisplay;
		/**
		 * Constructor to start the Google Cloud Messaging registration service in the class which it is called
		 * @param _context current context of the class
		 */
		 public GCMObject(Context _context) {

		    	// Must be set first, because checkNotNull builds its error text through
		    	// context.getString.
		    	context = _context;

		    	// Both constants are set, so these checks always pass.
		    	checkNotNull(CommonUtilities.SERVER_URL, "SERVER_URL");
		        checkNotNull(CommonUtilities.SENDER_ID, "SENDER_ID");
		        // Make sure the device has the proper dependencies.
		        GCMRegistrar.checkDevice(context);
		        // Make sure the manifest permissions was properly set 
		        GCMRegistrar.checkManifest(context); 
		        
		        // Fills the CommonUtilities statics before registration starts.
		        setDeviceId();
		        setOwner();
		            // Register custom Broadcast receiver to show received messages as notifications.
		        context.registerReceiver(mHandleMessageReceiver,
		                    new IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION));
		            
		        // Get GCM registration id
		        final String regId = GCMRegistrar.getRegistrationId(context);

		        // Check if regid already presents
		        if (regId.equals("")) {
		        // Registration is not present, register now with GCM          
		        	GCMRegistrar.register(context, CommonUtilities.SENDER_ID);
		        } else {
		            // Device is already registered on GCM
		            if (!GCMRegistrar.isRegisteredOnServer(context)) {
		                // Try to register again, but not in the UI thread.

		            	mRegisterTask = new AsyncTask<Void, Void, Void>() {

		            		// Runs off the UI thread.
		            		@Override
		                    protected Void doInBackground(Void... params) {
		                        boolean registered =
		                                ServerUtilities.register(context, regId);
		                        // At this point all attempts to register with the app
		                        // server failed, so we need to unregister the device
		                        // from GCM - the app will try to register again when
		                        // it is restarted.
		                        if (!registered) {
		                            GCMRegistrar.unregister(context);
		                        } 
		                        return null;
		                    }

		                    @Override
		                    protected void onPostExecute(Void result) {
		                        // A null reference means no registration task is pending.
		                        mRegisterTask = null;
		                    }

		                };

		                mRegisterTask.execute(null, null, null);
		                
		            }
		            
		        }

		    } 
		 private void checkNotNull(Object reference, String name) {
		        if (reference == null) {
		            throw new NullPointerException(
		                    context.getString(R.string.error_config, name));
		        }
		    }        
		    private void setDeviceId(){
		        CommonUtilities.DEVICE_ID = android.provider.Settings.Secure.getString(context.getContentResolver(),
		                android.provider.Settings.Secure.ANDROID_ID);
		    }
		    
		    private void setOwner(){
		    	
		        AccountManager am = AccountManager.get(context);
		        
		        // The first Google account; with none, OWNER stays unset.
		        Account[] accounts = am.getAccountsByType("com.google");
		        if (accounts.length > 0) CommonUtilities.OWNER = accounts[0].name;
		        
		    }
		    
		    
			/**
			 * BroadcastReceiver which receives pushed messages and shows them as notifications
			 */
			private final BroadcastReceiver mHandleMessageReceiver =
		            new BroadcastReceiver() {
		        
				@Override
		        public void onReceive(Context context, Intent intent) {
		            // Extract the message data
					String action = intent.getAction();
					Log.w("C2DM", "Message Receiver called");
					// Only intents with the C2DM RECEIVE action are handled. Any other action is
					// only logged.
					if("com.google.android.c2dm.intent.RECEIVE".equals(action))
					{ 
						Log.w("C2DM", "Received message");

						final String payload = intent.getStringExtra("payload");

						Log.d("C2DM", "dmControl: payload = " + payload);

						CommonUtilities.displayMessage(context, payload);
						
						createNotification(context, payload);
					} 
		        }
	 

		    public void createNotification (Context context, String message){
		    	String ns = Context.NOTIFICATION_SERVICE;
				NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(ns);

				int icon = R.drawable.ic_launcher;
				CharSequence reminderText = "Message received";
				long mWhen = System.currentTimeMillis();

				// The notification opens MessageReceivedActivity with the text in the "payload"
				// extra.
				Notification notification = new Notification (icon, reminderText, mWhen);
				notification.flags |= Notification.FLAG_AUTO_CANCEL;
				
				CharSequence contentTitle = "Message";
				CharSequence contentText = message;
				
				Intent notificationIntent;
								
				notificationIntent = new Intent (context, MessageReceivedActivity.class);
				notificationIntent.setFlags (Intent.FLAG_ACTIVITY_SINGLE_TOP);
				notificationIntent.putExtra("payload", message);
				// Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent, so
				// a tap always carries the latest payload.
				PendingIntent contentIntent = PendingIntent.getActivity (context, 0, notificationIntent,
						PendingIntent.FLAG_CANCEL_CURRENT);

				notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
				notification.when = System.currentTimeMillis();
				notification.flags |= Notification.FLAG_SHOW_LIGHTS;
				
				// Vibration, lights and sound only between 10:00 and 19:59
				time = Integer.parseInt(format.format(new Date()));
				if(time < 20 && time > 9){
					
					// Both preferences default to true, so vibration and sound stay on until the
					// user turns them off.
					if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pushVibrate", true)) {
						notification.defaults |= Notification.DEFAULT_VIBRATE;
					}
				
					notification.defaults |= Notification.DEFAULT_LIGHTS;
					
					if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pushSound", true)) {
						notification.defaults |= Notification.DEFAULT_SOUND;
					}
				}

				// White LED, 1500 ms on and 1500 ms off.
				notification.ledARGB = Color.WHITE;
				notification.ledOnMS = 1500;
				notification.ledOffMS = 1500;
				// The id is always 0, so each new notification replaces the previous one.
				mNotificationManager.notify (0, notification);
		    }
		        
		 };
		 
		 
		 Context context;
		 AsyncTask<Void, Void, Void> mRegisterTask;

    
}
