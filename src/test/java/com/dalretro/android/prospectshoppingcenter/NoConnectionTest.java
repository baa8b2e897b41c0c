/*
 * Checks that the list screen, opened from the home screen's feed link while the shadow
 * connectivity manager reports no active network, shows only the no-connection alert and never
 * fills its list.
 */
package com.dalretro.android.prospectshoppingcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import com.dalretro.android.prospectshoppingcenter.activity.HomeActivity;
import com.dalretro.android.prospectshoppingcenter.activity.ListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * With no connection the list screen shows InternetUtil's error dialog and downloads nothing.
 */
public class NoConnectionTest extends AppTest {

	@Test
	public void facebookListWithoutConnectionShowsTheErrorAndDownloadsNothing() {
		HomeActivity home = launch();
		// The active network is cleared before the click, so the list screen starts without a
		// connection.
		shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		home.findViewById(R.id.screen_home_textview_facebook).performClick();
		ListActivity list = next(home, ListActivity.class);
		// Idling the main looper runs the work the screen posted when it started, so its dialog
		// exists before it is read.
		shadowOf(Looper.getMainLooper()).idle();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No internet connection is available. Please connect and try again",
				shadowOf(dialog).getMessage().toString());
		// No "Loading..." dialog came after it: no download started.
		assertSame(dialog, ShadowDialog.getLatestDialog());
		// A null adapter means no feed items were ever bound to the list.
		assertNull(((ListView) list.findViewById(R.id.screen_news_list_view)).getAdapter());
	}
}
