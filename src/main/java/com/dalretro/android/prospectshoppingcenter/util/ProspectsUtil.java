/*
 * Static helpers for contact actions and simple dialogs: they start email, phone-call and browser
 * intents, check email format, show an OK alert and join error messages. The call/email dialog and
 * the call confirmation dialog are kept in static fields, each paired with a visibility flag.
 * Their buttons clear these flags, and checkDialogVisiblity uses the flags to dismiss any dialog
 * still open. Choosing "call" in the first dialog opens the confirmation dialog, and only its yes
 * button starts the call.
 */
package com.dalretro.android.prospectshoppingcenter.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.R;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ProspectsUtil {
	
	/** Whether the call and email dialog is showing */
	public static boolean isShowCallDialogVisible = false;

	/** Whether the call confirmation dialog is showing */
	public static boolean isShowCallAssuranceDialogVisible=false;
	/**
	 * Null arguments are left out of the intent. The user picks the mail app from a chooser titled
	 * "Send Mail".
	 */
	public static void startEmailActivity(Context context,String emailId, String emailSubject, String emailBody) {
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		if (emailId != null) {
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailId });
		}
		if (emailSubject != null) {
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
		}
		if (emailBody != null) {
			emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
		}
		context.startActivity(Intent.createChooser(emailIntent, "Send Mail"));
	}
	
	public static void startCallActivity(Context context,String phoneNumber){
		// phoneNumber must not be null because it is trimmed. ACTION_CALL dials at once without
		// showing the dialer, which needs the platform's call-phone permission.
		Intent callLikelyShop = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ phoneNumber.trim()));
		context.startActivity(callLikelyShop);
	}
	
	public static void redirectToBrowser(Context context, String url){
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(browserIntent);
	}
	
	/**
	 * Holds only the latest dialog; a second call to showCallEmailDialog replaces the reference to
	 * the first.
	 */
	private static Dialog callDialog;
	public static void showCallEmailDialog(final Context context){
		callDialog = new Dialog(context); 
		callDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		callDialog.getWindow().setGravity(Gravity.CENTER);
		callDialog.setContentView(R.layout.custom_call_email_dialog);
	    callDialog.show();
	    isShowCallDialogVisible = true;
	    Button callLikelyShopButton = (Button) callDialog.findViewById(R.id.call_button);
	    Button emailButton = (Button) callDialog.findViewById(R.id.email_button);
	    
	    callLikelyShopButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Opens the confirmation dialog with a fixed number before closing this one, so
				// the number is shown to the user before any call is placed.
				showCallConfirmationDialog(context,"01632960000");
				callDialog.dismiss();
				isShowCallDialogVisible = false;
			}
		});
	    
	    emailButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Opens an email chooser to a fixed address with the subject "Contact Us" and no
				// body.
				startEmailActivity(context, "info@mall.example", "Contact Us", null);
				isShowCallDialogVisible = false;
				callDialog.dismiss();
			}
		});
	    
	    
	}
	private static Dialog callConfirmationDialog;
	public static void showCallConfirmationDialog(final Context context,final String phoneNumber){
		callConfirmationDialog = new Dialog(context);
		callConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		callConfirmationDialog.getWindow().setGravity(Gravity.CENTER);
		callConfirmationDialog.setContentView(R.layout.custom_call_cancel_button_dialog);    
	    TextView numberTextView = (TextView) callConfirmationDialog.findViewById(R.id.custom_call_cancel_dialog_number_textview);
	    numberTextView.setText("Call "+ phoneNumber);
	    
	    Button yesButton = (Button) callConfirmationDialog.findViewById(R.id.custom_call_cancel_dialog_yes_button);
	    Button noButton = (Button) callConfirmationDialog.findViewById(R.id.custom_call_cancel_dialog_no_button);
	    // The flag is set before show(), so checkDialogVisiblity sees this dialog as open from
	    // this point on.
	    isShowCallAssuranceDialogVisible = true;
	    callConfirmationDialog.show();
	    yesButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				startCallActivity(context, phoneNumber); 
				isShowCallAssuranceDialogVisible = false;
				callConfirmationDialog.dismiss();
			}
		});
	    noButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				isShowCallAssuranceDialogVisible = false;
				callConfirmationDialog.dismiss();
			}
		});
	}
	
	
	/** Dismisses the call dialogs if they are still showing */
	public static void checkDialogVisiblity() {
		// Each flag is cleared even if its dialog is no longer showing. The reference is set to
		// null only after a dismiss.
		if(isShowCallAssuranceDialogVisible){
			isShowCallAssuranceDialogVisible = false;
			if(callConfirmationDialog != null && callConfirmationDialog.isShowing()){
				callConfirmationDialog.dismiss();
				callConfirmationDialog = null;
			}
		}
		if(isShowCallDialogVisible){
			isShowCallDialogVisible = false;
			if(callDialog != null && callDialog.isShowing()){
				callDialog.dismiss();
				callDialog = null;
			}
		}
	}
	/**
	 * 
	 * Validates if the given emailId is  in correct format.
	 * 
	 * @param emailId
	 * @return boolean
	 */
	public static boolean isEmailAddressValid(String emailId){
		Pattern pattern;

		// The local part is dot-separated runs of letters, digits, underscores or hyphens. Domain
		// labels allow letters and digits but no hyphens. The last label needs at least two
		// letters, so a one-letter ending fails.
		final String INVALID_EMAIL_ADDRESS_REGEX = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
		pattern = Pattern.compile(INVALID_EMAIL_ADDRESS_REGEX);
		// The pattern is compiled on every call, and a null emailId throws from matcher().
		return pattern.matcher(emailId).matches();
	}

	/**
	 * 
	 * Shows the AlertDialog with the given message
	 * 
	 * @param message
	 * @param context
	 */
	public static void showAlertDialog(Context context, String message){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Not cancelable, so back-press does not close it; only "Ok" does.
		builder.setMessage(message)
		.setCancelable(false)
		.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				dialog.cancel();
			}
		});
		final AlertDialog alert = builder.create();

		alert.show();
	}
	
	public static String getErrorsStringFromErrorsList(ArrayList<String> errorList){
		
		StringBuilder errorMessage = new StringBuilder();
		// The result is a header line, a blank line, then one line per entry. An empty list gives
		// only the header, and null entries appear as "null" through String.valueOf.
		errorMessage.append("Riverside Mall\n\n");
		for (String errors : errorList) {
			errorMessage.append(new StringBuilder(String.valueOf(errors)).append("\n").toString());
		}
		return errorMessage.toString();
	}
	
}
