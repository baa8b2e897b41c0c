/*
 * Drives the app's About and amenities screens through the AppTest helpers: each test launches the
 * app, clicks a control, then uses next to start the activity that click fired and checks what it
 * shows or fires. The first test walks from the home screen's info button through About to the
 * contact page and checks the call, e-mail and web intents sent from there. The second reaches the
 * same contact page from Find us, and the third checks the amenities list and one answer screen.
 */
package com.dalretro.android.prospectshoppingcenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.activity.AboutActivity;
import com.dalretro.android.prospectshoppingcenter.activity.AboutDetailActivity;
import com.dalretro.android.prospectshoppingcenter.activity.AmenitiesActivity;
import com.dalretro.android.prospectshoppingcenter.activity.AmenitiesDetailActivity;
import com.dalretro.android.prospectshoppingcenter.activity.HomeActivity;
import com.dalretro.android.prospectshoppingcenter.activity.InfoActivity;
import com.dalretro.android.prospectshoppingcenter.activity.InfoDetailActivity;
import com.dalretro.android.prospectshoppingcenter.activity.LocationActivity;

import org.junit.Test;

/**
 * About opens the centre's About page and the app maker's contact page; Find us's info button
 * leads to the same contact page; the amenities questions and answers.
 */
public class AboutTest extends AppTest {

	@Test
	public void aboutOpensItsDetailAndTheMakersContacts() {
		HomeActivity home = launch();
		home.findViewById(R.id.psc_info_button).performClick();
		AboutActivity about = next(home, AboutActivity.class);
		about.findViewById(R.id.screen_about_button_website).performClick();
		next(about, AboutDetailActivity.class);
		// The previous next call already took the website intent, so this next gets the intent
		// fired by this button.
		about.findViewById(R.id.screen_about_button_retailerlogin).performClick();
		InfoDetailActivity contacts = next(about, InfoDetailActivity.class);

		contacts.findViewById(R.id.screen_info_detail_call_button).performClick();
		// confirmCall taps Yes in the call dialog and reads the call intent from the application,
		// not from the contact activity.
		Intent call = confirmCall();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:01632960000", call.getDataString());
		contacts.findViewById(R.id.screen_info_detail_email_button).performClick();
		// The e-mail intent is carried in the started intent's EXTRA_INTENT extra, so the test
		// unwraps it before checking the address.
		Intent mail = shadowOf(contacts).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] { "info@devstudio.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		// The buttons and pages pair by index: clicking links[i] must fire ACTION_VIEW for
		// pages[i].
		int[] links = { R.id.screen_info_detail_link_button, R.id.screen_info_detail_twitter_button,
				R.id.screen_info_detail_facebook_button, R.id.screen_info_detail_linkedin_button };
		String[] pages = { "http://www.devstudio.example", "http://twitter.com/#!/devstudio",
				"http://www.facebook.com/pages/Dev-Studio/100000000000000", "http://www.linkedin.com/company/dev-studio" };
		for (int i = 0; i < links.length; i++) {
			contacts.findViewById(links[i]).performClick();
			Intent view = shadowOf(contacts).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(pages[i], view.getDataString());
		}
	}

	@Test
	public void findUsInfoButtonLeadsToTheMakersContacts() {
		// fromMenu launches the app and opens this screen through the home screen's options menu
		// item.
		LocationActivity findUs = fromMenu(R.id.findusMenuItem, LocationActivity.class);
		findUs.findViewById(R.id.psc_info_button).performClick();
		InfoActivity info = next(findUs, InfoActivity.class);
		info.findViewById(R.id.screen_info_reactive_app_info_layout).performClick();
		next(info, InfoDetailActivity.class);
	}

	@Test
	public void amenitiesQuestionOpensItsAnswer() {
		HomeActivity home = launch();
		// The amenities screen is started directly with an explicit intent instead of through a
		// home screen control.
		AmenitiesActivity amenities = start(AmenitiesActivity.class, new Intent(home, AmenitiesActivity.class)).get();
		ListView questions = amenities.findViewById(R.id.screen_amenities_listview);
		assertEquals(10, questions.getCount());
		assertEquals("Do you have public toilets?", row(questions, 1));

		// tapRow fills the list's rows before clicking, so the click at position 1 reaches the
		// item listener with the row checked above.
		tapRow(questions, 1);
		AmenitiesDetailActivity answer = next(amenities, AmenitiesDetailActivity.class);
		assertEquals("Do you have public toilets?",
				((TextView) answer.findViewById(R.id.screen_amenities_detail_textview_question)).getText().toString());
		assertEquals("Yes, we have male and female public toilets on the lower mall next to the food court.",
				((TextView) answer.findViewById(R.id.screen_amenities_detail_textview_answer)).getText().toString());
	}
}
