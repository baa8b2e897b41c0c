package com.dalretro.android.prospectshoppingcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.activity.HomeActivity;
import com.dalretro.android.prospectshoppingcenter.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Job 1: the launcher's splash shows for 1.5 s, then opens the home screen and finishes. Also the
 * README's start command: it prints what the home screen shows.
 */
public class LaunchTest extends AppTest {

	@Test
	public void splashOpensHomeAfterOneAndAHalfSeconds() throws Exception {
		long started = System.currentTimeMillis();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(splash).peekNextStartedActivity());

		waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
		assertTrue(System.currentTimeMillis() - started >= 1500);
		assertEquals(HomeActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void homeScreenShowsTheFeeds() {
		HomeActivity home = launch();
		TextView offers = home.findViewById(R.id.screen_home_textview_offers);
		TextView opening = home.findViewById(R.id.screen_home_textView_todayopeningtime);
		TextView facebook = home.findViewById(R.id.screen_home_textview_facebook);
		TextView twitter = home.findViewById(R.id.screen_home_textview_twitter);
		waitUntil(() -> offers.length() > 0 && opening.length() > 0 && facebook.length() > 0 && twitter.length() > 0);
		System.out.println("Home screen:\n  " + opening.getText() + "\n  Facebook: " + facebook.getText()
				+ "\n  Twitter: " + twitter.getText() + "\n  Offers: " + offers.getText());
	}
}
