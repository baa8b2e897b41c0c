/*
 * Launches the home screen against the served feeds and checks its four text lines, what each
 * opens, and the push-messaging prompt. The expected hours are worked out from the current
 * weekday, and the Facebook line's time prefix comes from DateUtils, so the assertions hold on any
 * day. The push tests read the answers back from two stores: the PREFERENCE file and the default
 * shared preferences.
 */
package com.dalretro.android.prospectshoppingcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.activity.HomeActivity;
import com.dalretro.android.prospectshoppingcenter.activity.JobVacanciesActivity;
import com.dalretro.android.prospectshoppingcenter.activity.ListActivity;
import com.dalretro.android.prospectshoppingcenter.activity.OffersDetailActivity;
import com.dalretro.android.prospectshoppingcenter.activity.TwitterDetailActivity;
import com.dalretro.android.prospectshoppingcenter.util.DateUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home screen's feeds, its push prompt and its taps. The first test is the README's start
 * command: it prints what the home screen shows.
 */
public class HomeTest extends AppTest {

	@Test
	public void homeShowsHoursLatestPostTweetAndOffers() {
		HomeActivity home = launch();
		TextView opening = home.findViewById(R.id.screen_home_textView_todayopeningtime);
		TextView facebook = home.findViewById(R.id.screen_home_textview_facebook);
		TextView twitter = home.findViewById(R.id.screen_home_textview_twitter);
		TextView offers = home.findViewById(R.id.screen_home_textview_offers);
		// Each line fills in after its own download, so all four must be non-empty before any is
		// read.
		waitUntil(() -> opening.length() > 0 && facebook.length() > 0 && twitter.length() > 0 && offers.length() > 0);
		System.out.println("Home screen:\n  " + opening.getText() + "\n  Facebook: " + facebook.getText()
				+ "\n  Twitter: " + twitter.getText() + "\n  Offers: " + offers.getText());

		String today = DateUtils.getCurrentDay();
		// Worked through: on a Thursday the expected line is today's date, a newline, then We're
		// open 9:00am-8:00pm; every day other than Sunday, Thursday and Saturday expects
		// 9:00am-5:30pm.
		String hours = today.equals("Sunday") ? "10:30am-4:30pm"
				: today.equals("Thursday") ? "9:00am-8:00pm" : today.equals("Saturday") ? "9:00am-6:00pm" : "9:00am-5:30pm";
		assertEquals(DateUtils.getDateAsString() + "\nWe're open " + hours, opening.getText().toString());
		// The post title is cut to its first 36 characters plus three dots, after the time since
		// the post and a colon and newline.
		assertEquals(DateUtils.getTimeDifference("Tue, 15 Dec 2026 16:45:00 +0000") + ":\nLate night shopping every Thursday u...",
				facebook.getText().toString());
		assertEquals("Late night shopping tonight: most stores open until 8pm. See you there!", twitter.getText().toString());
		// The offers are joined by twenty non-breaking spaces, not ordinary ones.
		String gap = "\u00a0".repeat(20);
		assertEquals("Half price winter coats" + gap + "Free coffee with any cake" + gap + "3 for 2 on all books",
				offers.getText().toString());
		// One receiver for the tweet, so each download updates the line once.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("download_complete")).size());
	}

	@Test
	public void homeOpenedAgainInTheSameProcessShowsTheTextsItKeptAfterTheOffersFailed() throws Exception {
		// Without the offers feed the screen still gets its hours and Facebook line, and both are
		// waited for before a second instance starts.
		serveWithout("client.dalretro.co.uk/PROSPECTSHOPPINGCENTRE/APPDATA/OFFERS/offers.php");
		HomeActivity home = launch();
		TextView opening = home.findViewById(R.id.screen_home_textView_todayopeningtime);
		TextView facebook = home.findViewById(R.id.screen_home_textview_facebook);
		waitUntil(() -> opening.length() > 0 && facebook.length() > 0);

		HomeActivity again = start(HomeActivity.class, home.getIntent()).get();
		// The second instance shows the kept post text without the time prefix and colon that the
		// first instance put before it.
		assertEquals("Late night shopping every Thursday u...",
				((TextView) again.findViewById(R.id.screen_home_textview_facebook)).getText().toString());
	}

	@Test
	public void pushPromptYesTurnsMessagesOnAndIsAskedOnce() {
		launch();
		AlertDialog prompt = pushPrompt();
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// toReg is set whichever button is pressed, while pushNotify carries the answer itself.
		assertTrue(preferences().getBoolean("toReg", false));
		assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("pushNotify", false));
		assertFalse(prompt.isShowing());

		// Clearing Robolectric's record of shown dialogs makes the null check below depend only on
		// the second launch.
		ShadowDialog.reset();
		launch();
		assertNull(pushPrompt());
	}

	@Test
	public void pushPromptNoTurnsMessagesOffAndUnregisters() throws Exception {
		launch();
		pushPrompt().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(preferences().getBoolean("toReg", false));
		// The default of true makes this fail if isReg was never written.
		assertFalse(preferences().getBoolean("isReg", true));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("pushNotify", true));
		File unregistered = new File(FEEDS, "server.example/push/unregister");
		// The unregister request is read back from where it was kept under FEEDS and must carry a
		// regId field.
		assertTrue(Files.readString(unregistered.toPath()).contains("regId="));
	}

	@Test
	public void facebookAndOffersLinesOpenTheirLists() {
		HomeActivity home = launch();
		home.findViewById(R.id.screen_home_textview_facebook).performClick();
		ListActivity facebook = next(home, ListActivity.class);
		// Facebook opens the shared list screen with listType 4, while the empty-feed test below
		// expects 3 for Twitter.
		assertEquals(4, facebook.getIntent().getIntExtra("listType", 0));
		assertEquals("Facebook", facebook.getIntent().getStringExtra("headerText"));

		home.findViewById(R.id.screen_home_textview_offers).performClick();
		JobVacanciesActivity offers = next(home, JobVacanciesActivity.class);
		ListView list = offers.findViewById(R.id.screen_jobvacancies_listview);
		waitUntil(() -> list.getAdapter() != null);
		shadowOf(list).populateItems();
		// The first offer row opens its detail with the offer title passed as an extra.
		list.performItemClick(list.getChildAt(0), 0, 0);
		OffersDetailActivity offer = next(offers, OffersDetailActivity.class);
		assertEquals("Half price winter coats", offer.getIntent().getStringExtra("title"));
	}

	@Test
	public void twitterLineOpensTheLatestTweetOnceLoaded() {
		HomeActivity home = launch();
		TextView twitter = home.findViewById(R.id.screen_home_textview_twitter);
		waitUntil(() -> twitter.length() > 0);
		twitter.performClick();
		TwitterDetailActivity tweet = next(home, TwitterDetailActivity.class);
		assertEquals("Late night shopping tonight: most stores open until 8pm. See you there!",
				tweet.getIntent().getStringExtra("description"));
		// The date extra keeps the feed's raw form; the detail screen reformats it, as the feed
		// list test shows.
		assertEquals("Tue Dec 15 17:20:00 +0000 2026", tweet.getIntent().getStringExtra("date"));
	}

	@Test
	public void twitterLineOpensTheTwitterListWhileNoTweetIsLoaded() throws Exception {
		// With nothing served no tweet loads, so a tap falls back to the list screen.
		File feeds = Files.createTempDirectory("empty").toFile();
		serve(feeds);
		HomeActivity home = launch();
		home.findViewById(R.id.screen_home_textview_twitter).performClick();
		ListActivity list = next(home, ListActivity.class);
		assertEquals(3, list.getIntent().getIntExtra("listType", 0));
	}

	private static AlertDialog pushPrompt() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// The title check picks the push prompt out from any other dialogs shown, and null
			// means it was never shown.
			if (dialog instanceof AlertDialog && "Push Messaging".equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
				return (AlertDialog) dialog;
			}
		}
		return null;
	}

	private static SharedPreferences preferences() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
	}
}
