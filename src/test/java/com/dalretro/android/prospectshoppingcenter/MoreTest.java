/*
 * Opens each More button from the menu and checks where it leads: the two web pages, the call,
 * mail and contact actions on lettings, the job vacancy list and detail, and the contact dialog.
 * The website test feeds history entries to Robolectric's WebView shadow, then drives the header's
 * back and forward buttons against that history.
 */
package com.dalretro.android.prospectshoppingcenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.activity.JobVacanciesActivity;
import com.dalretro.android.prospectshoppingcenter.activity.JobvacanciesDetailActivity;
import com.dalretro.android.prospectshoppingcenter.activity.LettingsActivity;
import com.dalretro.android.prospectshoppingcenter.activity.MoreActivity;
import com.dalretro.android.prospectshoppingcenter.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The More screen: website and retailer's login, lettings, job vacancies, contact.
 */
public class MoreTest extends AppTest {

	private static MoreActivity more() {
		return fromMenu(R.id.moreMenuItem, MoreActivity.class);
	}

	@Test
	public void websiteAndRetailersLoginBrowseBackAndForward() {
		MoreActivity more = more();
		more.findViewById(R.id.screen_more_button_retailerlogin).performClick();
		WebViewActivity login = next(more, WebViewActivity.class);
		assertEquals("Retailer's Login", ((TextView) login.findViewById(R.id.screen_watches_webview_headertext)).getText().toString());
		// The login page is expected under its own header and address, loaded as soon as the
		// screen starts.
		assertEquals("http://forum.mallsite.example/", ((WebView) login.findViewById(R.id.screen_watches_webview)).getUrl());

		more.findViewById(R.id.screen_more_button_website).performClick();
		WebViewActivity website = next(more, WebViewActivity.class);
		WebView page = website.findViewById(R.id.screen_watches_webview);
		assertEquals("Website", ((TextView) website.findViewById(R.id.screen_watches_webview_headertext)).getText().toString());
		assertEquals("http://www.mallsite.example", page.getUrl());
		// The user follows a link on the page, then goes back and forward with the header buttons;
		// the test plays the browser engine, which keeps the history of the pages it showed.
		shadowOf(page).pushEntryToHistory(page.getUrl());
		// Passing the link to the app's WebViewClient lets the app load it, and that becomes the
		// last loaded URL pushed next.
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://www.mallsite.example/stores");
		shadowOf(page).pushEntryToHistory(shadowOf(page).getLastLoadedUrl());
		// With two history entries, previous must return to the home page and next must come back
		// to the stores page.
		website.findViewById(R.id.screen_watches_webview_header_previous_button).performClick();
		assertEquals("http://www.mallsite.example", page.getUrl());
		website.findViewById(R.id.screen_watches_webview_header_next_button).performClick();
		assertEquals("http://www.mallsite.example/stores", page.getUrl());
	}

	@Test
	public void lettingsCallsMailsAndContacts() {
		MoreActivity more = more();
		more.findViewById(R.id.screen_more_button_lettings).performClick();
		LettingsActivity lettings = next(more, LettingsActivity.class);
		lettings.findViewById(R.id.screen_lettings_button_call).performClick();
		// confirmCall returns the call intent, and only its number is compared.
		assertEquals("tel:01632960001", confirmCall().getDataString());

		lettings.findViewById(R.id.screen_lettings_button_email).performClick();
		// The started intent wraps the mail in EXTRA_INTENT, as a chooser does, so the recipients
		// and subject are read from the inner intent.
		Intent mail = shadowOf(lettings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] { "shop@mall.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Lettings", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		lettings.findViewById(R.id.screen_lettings_button_contact).performClick();
		// The contact button shows a dialog holding a call button instead of starting a screen.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.call_button));
	}

	@Test
	public void jobVacancyOpensUnderTheJobVacancyHeader() {
		MoreActivity more = more();
		more.findViewById(R.id.screen_more_button_jobvacancies).performClick();
		JobVacanciesActivity vacancies = next(more, JobVacanciesActivity.class);
		waitLoaded();
		ListView list = vacancies.findViewById(R.id.screen_jobvacancies_listview);
		// The vacancy feed yields two rows.
		assertEquals(2, list.getCount());
		assertEquals("Sales Assistant - Northgate Fashion", row(list, 0));

		tapRow(list, 0);
		JobvacanciesDetailActivity vacancy = next(vacancies, JobvacanciesDetailActivity.class);
		// The detail uses the fixed Job Vacancy header rather than a shortened title like the news
		// and offer details.
		assertEquals("Job Vacancy", ((TextView) vacancy.findViewById(R.id.psc_header_textview)).getText().toString());
		assertEquals("Sales Assistant - Northgate Fashion",
				((TextView) vacancy.findViewById(R.id.screen_jobvacancies_title_textview)).getText().toString());
	}

	@Test
	public void contactOffersCallOrMail() {
		MoreActivity more = more();
		more.findViewById(R.id.screen_more_button_contact).performClick();
		Dialog contact = ShadowDialog.getLatestDialog();
		assertTrue(contact.isShowing());
		// The contact dialog's call button ends in the same call confirmation as the other call
		// buttons.
		contact.findViewById(R.id.call_button).performClick();
		assertEquals("tel:01632960000", confirmCall().getDataString());
	}
}
