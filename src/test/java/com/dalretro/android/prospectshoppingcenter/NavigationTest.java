/*
 * Checks, under Robolectric, that each of the five options-menu items starts the screen at the
 * same index in SCREENS, first from the home screen and then again from the screen that the Find
 * us item opens. It also checks that the header's info and contact buttons lead to the about
 * screen, a confirmed phone call and an e-mail chooser. ITEMS and SCREENS are parallel arrays, so
 * their order must match. A click only records the intent it starts, so each step reads the next
 * started activity right after its own click.
 */
package com.dalretro.android.prospectshoppingcenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalretro.android.prospectshoppingcenter.activity.AboutActivity;
import com.dalretro.android.prospectshoppingcenter.activity.HomeActivity;
import com.dalretro.android.prospectshoppingcenter.activity.InformationActivity;
import com.dalretro.android.prospectshoppingcenter.activity.LocationActivity;
import com.dalretro.android.prospectshoppingcenter.activity.MoreActivity;
import com.dalretro.android.prospectshoppingcenter.activity.ShopsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The options menu opens the five main screens, from a BaseActivity screen and from Find us
 * (which has its own handler); the header's info and contact buttons.
 */
public class NavigationTest extends AppTest {

	/**
	 * The item at index i must open the screen at index i of SCREENS, so a new item needs its
	 * screen added at the same position there.
	 */
	private static final int[] ITEMS = { R.id.homeMenuItem, R.id.shopsMenuItem, R.id.findusMenuItem,
			R.id.informationMenuItem, R.id.moreMenuItem };
	private static final Class<?>[] SCREENS = { HomeActivity.class, ShopsActivity.class, LocationActivity.class,
			InformationActivity.class, MoreActivity.class };

	@Test
	public void optionsMenuOpensTheMainScreens() {
		HomeActivity home = launch();
		assertMenuOpensTheMainScreens(home);
		// The menu is checked a second time from the Find us screen, which is reached through this
		// same menu.
		shadowOf(home).clickMenuItem(R.id.findusMenuItem);
		assertMenuOpensTheMainScreens(next(home, LocationActivity.class));
	}

	private static void assertMenuOpensTheMainScreens(Activity screen) {
		for (int i = 0; i < ITEMS.length; i++) {
			shadowOf(screen).clickMenuItem(ITEMS[i]);
			Intent intent = shadowOf(screen).getNextStartedActivity();
			// Class names are compared because the started intent carries only a component, not a
			// live activity.
			assertEquals(SCREENS[i].getName(), intent.getComponent().getClassName());
			// Only the Find us item must also pass both coordinates; the other items are checked
			// for their target alone.
			if (ITEMS[i] == R.id.findusMenuItem) {
				assertTrue(intent.hasExtra("currentLatitude") && intent.hasExtra("currentLongitude"));
			}
		}
	}

	@Test
	public void headerButtonsOpenAboutAndTheContactDialog() {
		HomeActivity home = launch();
		home.findViewById(R.id.psc_info_button).performClick();
		next(home, AboutActivity.class);

		home.findViewById(R.id.psc_contact_button).performClick();
		// getLatestDialog returns the contact dialog that the click just before it opened.
		ShadowDialog.getLatestDialog().findViewById(R.id.call_button).performClick();
		Intent call = confirmCall();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:01632960000", call.getDataString());

		// The contact dialog is opened again so the e-mail button is pressed on a fresh dialog,
		// not on the one the call used.
		home.findViewById(R.id.psc_contact_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.email_button).performClick();
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real send intent in EXTRA_INTENT, so the action and the recipients
		// are read from that inner intent.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "info@mall.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}
}
