/*
 * Opens the Facebook list from the home screen against two failed downloads and checks what the
 * user is told. Each test launches home first and only then changes what serve hands out, so the
 * list opened afterwards meets the failure. Both cases share one toast and differ only in the
 * dialog title.
 */
package com.dalretro.android.prospectshoppingcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.dalretro.android.prospectshoppingcenter.activity.HomeActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A feed that can't be fetched, or isn't a feed, gives a toast and the matching dialog. */
public class DownloadFailureTest extends AppTest {

	@Test
	public void serverDownShowsTheNetworkError() throws Exception {
		HomeActivity home = launch();
		// With serve given null, the list's download is expected to end in the network error
		// title.
		serve(null);
		assertEquals("Network Error", failedFacebookListDialog(home));
	}

	@Test
	public void answerThatIsNotAFeedShowsTheDataError() throws Exception {
		Path feeds = Files.createTempDirectory("broken");
		// The file's path mirrors the feed's host, path and query under the temp root, so serving
		// that root answers the feed request with this HTML.
		Path feed = feeds.resolve("www.facebook.com/feeds/page.php?id=000000000000&format=rss20");
		Files.createDirectories(feed.getParent());
		Files.writeString(feed, "<html><body>Page not available</body>");
		HomeActivity home = launch();
		serve(feeds.toFile());
		assertEquals("Data Error", failedFacebookListDialog(home));
	}

	/** Opens the Facebook list from the home screen and returns the title of the error dialog. */
	private static String failedFacebookListDialog(HomeActivity home) {
		// Clears earlier toasts so that the wait below can end only on one raised by this list.
		ShadowToast.reset();
		home.findViewById(R.id.screen_home_textview_facebook).performClick();
		next(home, com.dalretro.android.prospectshoppingcenter.activity.ListActivity.class);
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Unable to get data from url", ShadowToast.getTextOfLatestToast());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// String.valueOf turns a missing title into the text null, so the caller's comparison
		// fails instead of throwing.
		return String.valueOf(shadowOf(dialog).getTitle());
	}
}
