/*
 * Builds the splash activity directly, waits in real time for it to start its next screen, then
 * checks the delay, the target screen and that the splash finishes.
 */
package com.dalretro.android.prospectshoppingcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalretro.android.prospectshoppingcenter.activity.HomeActivity;
import com.dalretro.android.prospectshoppingcenter.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher's splash shows for 1.5 s, then opens the home screen and finishes. */
public class LaunchTest extends AppTest {

	@Test
	public void splashOpensHomeAfterOneAndAHalfSeconds() throws Exception {
		long started = System.currentTimeMillis();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

		// peek leaves the started intent in place for getNextStartedActivity to take below.
		waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
		// Wall-clock time is measured, so the delay has to pass in real time rather than on a
		// paused clock.
		assertTrue(System.currentTimeMillis() - started >= 1500);
		assertEquals(HomeActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
