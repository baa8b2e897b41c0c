package com.dalretro.android.prospectshoppingcenter.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static helpers over the private preferences file named by RIDING_SHARED_PREFERENCE. Every method
 * reloads the file into ridingSharedPreferences before using it.
 */
public class ProspectSharedPreferences {

	private static final String TAG = ProspectSharedPreferences.class.getSimpleName();

	/**
	 * Every method reassigns this, so it holds whichever instance was loaded last.
	 */
	public static SharedPreferences ridingSharedPreferences = null;

	/**
	 * These are the keys in the preferences file. Renaming one makes previously saved values
	 * unreachable.
	 */
	private static String CAR_PARK_LEVEL = "carParkLevel";
	private static String NOTES = "notes";

	/**
	 * Save the car park level number in preference.
	 * 
	 * @param context
	 *            Activity context.
	 * @param carParkLevelNumber
	 *            Car Park Level Number.
	 */
	public static void saveCarParkLevelNumber(final Context context,
			String carParkLevelNumber) {
		ridingSharedPreferences = context.getSharedPreferences(
				IProspectConstants.RIDING_SHARED_PREFERENCE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = ridingSharedPreferences.edit();
		editor.putString(CAR_PARK_LEVEL, carParkLevelNumber);
		// commit() writes before returning, so a read straight after sees the new value.
		editor.commit();
	}

	/**
	 * Save the notes in preference.
	 * 
	 * @param context
	 *            Activity context.
	 * @param carParkInfoNotes
	 *            the notes.
	 */
	public static void saveNotes(final Context context, String carParkInfoNotes) {
		ridingSharedPreferences = context.getSharedPreferences(
				IProspectConstants.RIDING_SHARED_PREFERENCE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = ridingSharedPreferences.edit();
		editor.putString(NOTES, carParkInfoNotes);
		editor.commit();
	}

	/**
	 * Get car park level number from preference.
	 * 
	 * @param context
	 *            Activity context.
	 * @return String number.
	 */
	public static String getCarParkLevelNumber(final Context context) {
		String carParkLevel = null;
		ridingSharedPreferences = context.getSharedPreferences(
				IProspectConstants.RIDING_SHARED_PREFERENCE,
				Context.MODE_PRIVATE);
		if (ridingSharedPreferences != null) {
			// When nothing has been saved this returns "", not null. The result stays null only if
			// the preferences object is null.
			carParkLevel = ridingSharedPreferences.getString(CAR_PARK_LEVEL,
					"");
		}
		return carParkLevel;
	}

	/**
	 * Get notes from preference.
	 * 
	 * @param context
	 *            Activity context.
	 * @return String notes.
	 */
	public static String getNotes(final Context context) {
		String carParkInfoNotes = null;
		ridingSharedPreferences = context.getSharedPreferences(
				IProspectConstants.RIDING_SHARED_PREFERENCE,
				Context.MODE_PRIVATE);
		if (ridingSharedPreferences != null) {
			// As with the car park level, an unsaved note comes back as "".
			carParkInfoNotes = ridingSharedPreferences.getString(NOTES, "");
		}
		return carParkInfoNotes;
	}
}
