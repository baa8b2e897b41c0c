/*
 * Opens each Information button from the menu and follows it into its lists and detail screens.
 * Lists backed by a feed are waited on with waitLoaded before row and tapRow read or tap them,
 * while the car park times are read at once. Detail headers shorten long titles to 16 characters.
 * The car tracker test checks that typed text survives closing and reopening the screen.
 */
package com.dalretro.android.prospectshoppingcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.activity.CarParkOpeningTimesActivity;
import com.dalretro.android.prospectshoppingcenter.activity.CarParkingActivity;
import com.dalretro.android.prospectshoppingcenter.activity.CarParkingChargesActivity;
import com.dalretro.android.prospectshoppingcenter.activity.CarTrackerActivity;
import com.dalretro.android.prospectshoppingcenter.activity.ChildsafeActivity;
import com.dalretro.android.prospectshoppingcenter.activity.InformationActivity;
import com.dalretro.android.prospectshoppingcenter.activity.JobVacanciesActivity;
import com.dalretro.android.prospectshoppingcenter.activity.JobvacanciesDetailActivity;
import com.dalretro.android.prospectshoppingcenter.activity.OffersDetailActivity;
import com.dalretro.android.prospectshoppingcenter.activity.OpeningTimesActivity;
import com.dalretro.android.prospectshoppingcenter.activity.SeasonTicketsActivity;

import org.junit.Test;

/**
 * The Information screen: offers, opening times, car parking, Childsafe, news and events.
 */
public class InformationTest extends AppTest {

	private static InformationActivity information() {
		return fromMenu(R.id.informationMenuItem, InformationActivity.class);
	}

	private static String header(Activity screen) {
		// Lists and details here share the psc header text view, so one lookup serves every
		// screen.
		return ((TextView) screen.findViewById(R.id.psc_header_textview)).getText().toString();
	}

	@Test
	public void offersListOpensAnOffer() {
		InformationActivity information = information();
		information.findViewById(R.id.screen_information_button_offers).performClick();
		JobVacanciesActivity offers = next(information, JobVacanciesActivity.class);
		// Rows come from a download, so counts are read only once loading ends.
		waitLoaded();
		ListView list = offers.findViewById(R.id.screen_jobvacancies_listview);
		assertEquals("Offers", header(offers));
		assertEquals(3, list.getCount());
		// Row 0 is the first offer in the feed.
		assertEquals("Half price winter coats", row(list, 0));

		tapRow(list, 0);
		OffersDetailActivity offer = next(offers, OffersDetailActivity.class);
		// Worked: the offer title keeps its first 16 characters plus three dots, and the news test
		// below cuts its title the same way.
		assertEquals("Half price winte...", header(offer));
		assertEquals("Half price on all winter coats at Northgate Fashion until Sunday 20 December.",
				((TextView) offer.findViewById(R.id.screen_offerdetails_description_textview)).getText().toString());
		WebView image = offer.findViewById(R.id.screen_offerdetails_webview_image);
		// The image is shown through loadDataWithBaseURL, so the check looks for its address
		// inside the loaded markup.
		assertTrue(shadowOf(image).getLastLoadDataWithBaseURL().data
				.contains("http://client.dalretro.co.uk/PROSPECTSHOPPINGCENTRE/APPDATA/OFFERS/images/offer1.png"));
	}

	@Test
	public void openingTimesListTheFeed() {
		InformationActivity information = information();
		information.findViewById(R.id.screen_information_button_openingtimes).performClick();
		OpeningTimesActivity times = next(information, OpeningTimesActivity.class);
		waitLoaded();
		ListView list = times.findViewById(R.id.screen_openingtimes_listview);
		// Seven rows, with Monday first and Sunday last.
		assertEquals(7, list.getCount());
		assertEquals("Monday 9:00am-5:30pm", row(list, 0));
		assertEquals("Sunday 10:30am-4:30pm", row(list, 6));
	}

	@Test
	public void carParkingOpensTimesTicketsChargesAndTheCarTracker() {
		InformationActivity information = information();
		information.findViewById(R.id.screen_information_button_carparking).performClick();
		CarParkingActivity parking = next(information, CarParkingActivity.class);

		parking.findViewById(R.id.screen_car_parking_button_openingtimes).performClick();
		// These times are read without a wait, unlike the feed lists, and write the hours with a
		// dot where the centre's times use a colon.
		ListView times = next(parking, CarParkOpeningTimesActivity.class).findViewById(R.id.screen_carparkopeningtimes_listview);
		assertEquals(7, times.getCount());
		assertEquals("Monday 7.00am-6.00pm", row(times, 0));
		// Saturday, in row 5, shares the weekday car park hours, while Sunday has its own.
		assertEquals("Saturday 7.00am-6.00pm", row(times, 5));
		assertEquals("Sunday 10.30am-4.30pm", row(times, 6));

		parking.findViewById(R.id.screen_car_parking_button_seasonteckets).performClick();
		next(parking, SeasonTicketsActivity.class).findViewById(R.id.screen_seasontickets_button_call).performClick();
		// Only the number of the returned intent is compared here; the Childsafe test also checks
		// the action.
		assertEquals("tel:01632960000", confirmCall().getDataString());

		parking.findViewById(R.id.screen_car_parking_button_carparkingcharges).performClick();
		TableLayout charges = next(parking, CarParkingChargesActivity.class).findViewById(R.id.t);
		// The charges table is checked only for having rows.
		assertTrue(charges.getChildCount() > 0);

		parking.findViewById(R.id.screen_car_parking_button_cartracker).performClick();
		CarTrackerActivity tracker = next(parking, CarTrackerActivity.class);
		((EditText) tracker.findViewById(R.id.screen_car_tracker_car_park_info_edittext)).setText("Green, level 2 <near lifts>");
		((EditText) tracker.findViewById(R.id.screen_car_tracker_notes_edittext)).setText("Row C\nNear the lifts");
		// The text holds an angle bracket and a newline, so storing and restoring must keep both;
		// finishing and reopening then checks that the saved values come back.
		tracker.finish();
		parking.findViewById(R.id.screen_car_parking_button_cartracker).performClick();
		tracker = next(parking, CarTrackerActivity.class);
		assertEquals("Green, level 2 <near lifts>",
				((EditText) tracker.findViewById(R.id.screen_car_tracker_car_park_info_edittext)).getText().toString());
		assertEquals("Row C\nNear the lifts", ((EditText) tracker.findViewById(R.id.screen_car_tracker_notes_edittext)).getText().toString());
	}

	@Test
	public void childsafeCallsTheCentre() {
		InformationActivity information = information();
		information.findViewById(R.id.screen_information_button_childsafe).performClick();
		next(information, ChildsafeActivity.class).findViewById(R.id.screen_childsafe_button_call).performClick();
		Intent call = confirmCall();
		// ACTION_CALL places the call directly, unlike ACTION_DIAL.
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:01632960000", call.getDataString());
	}

	@Test
	public void newsAndEventsOpensAnItemUnderItsShortenedTitle() {
		InformationActivity information = information();
		information.findViewById(R.id.screen_information_button_newsandevents).performClick();
		JobVacanciesActivity news = next(information, JobVacanciesActivity.class);
		waitLoaded();
		ListView list = news.findViewById(R.id.screen_jobvacancies_listview);
		assertEquals("News & Events", header(news));
		assertEquals(3, list.getCount());

		tapRow(list, 0);
		JobvacanciesDetailActivity item = next(news, JobvacanciesDetailActivity.class);
		assertEquals("Christmas lights...", header(item));
		assertEquals("Christmas lights switch-on this Saturday",
				((TextView) item.findViewById(R.id.screen_jobvacancies_title_textview)).getText().toString());
		// The date is shown in the feed's raw form, not reformatted.
		assertEquals("Mon, 30 Nov 2026 09:00:00 +0000",
				((TextView) item.findViewById(R.id.screen_jobvacancies_date_textview)).getText().toString());
		TextView link = item.findViewById(R.id.screen_jobvacancies_detail_bottom_clickable_link);
		assertEquals(View.VISIBLE, link.getVisibility());
		// The link line is expected to be visible for this item and to show its address as text.
		assertEquals("http://www.mall.example/2026/12/christmas-lights-switch-on/", link.getText().toString());

		// An item without a title keeps the list's header.
		tapRow(list, 2);
		// Row 2 is that untitled item.
		assertEquals("News & Events", header(next(news, JobvacanciesDetailActivity.class)));
	}
}
