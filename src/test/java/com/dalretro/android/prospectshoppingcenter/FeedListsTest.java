/*
 * Opens the Facebook and Twitter screens from More against the served feeds and follows each into
 * a detail screen. The Facebook test reads posts through the pull-to-refresh list, whose header
 * row moves every post down one position, then drags the list to force a reload before tapping.
 * The Twitter tests check a tweet's date under a German locale, and check that a failed timeline
 * shows an Error dialog whose positive button closes the screen.
 */
package com.dalretro.android.prospectshoppingcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.activity.FaceBookDetailActivity;
import com.dalretro.android.prospectshoppingcenter.activity.ListActivity;
import com.dalretro.android.prospectshoppingcenter.activity.MoreActivity;
import com.dalretro.android.prospectshoppingcenter.activity.TwitterActivity;
import com.dalretro.android.prospectshoppingcenter.activity.TwitterDetailActivity;
import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;
import com.dalretro.android.prospectshoppingcenter.util.PullToRefreshListView;

import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Facebook and Twitter lists opened from More, and their detail screens. */
public class FeedListsTest extends AppTest {

	@Test
	public void facebookListShowsPostsWithTheirImagesRefreshesAndOpensAPost() {
		MoreActivity more = more();
		more.findViewById(R.id.screen_more_button_facebook).performClick();
		ListActivity facebook = next(more, ListActivity.class);
		PullToRefreshListView list = facebook.findViewById(R.id.screen_news_list_view);
		waitUntil(() -> list.getAdapter() != null);
		ListAdapter first = list.getAdapter();
		// Position 0 is the refresh header, so three posts mean an adapter count of four with one
		// header view.
		assertEquals(3, first.getCount() - list.getHeaderViewsCount());
		RssFeed post = (RssFeed) list.getItemAtPosition(1);
		assertEquals("Late night shopping every Thursday until 8pm throughout December", post.getTitle());
		// The post's link field holds the image address; the detail screen's bottom link checked
		// below carries a different page link.
		assertTrue(post.getLink(), post.getLink().contains("http://photos-a.ak.fbcdn.net/hphotos/284986460601_s.jpg"));
		// The third post has no image, so its link is null.
		assertNull(((RssFeed) list.getItemAtPosition(3)).getLink());

		// A 400-pixel drag from the top counts as a pull, and the reload installs a new adapter,
		// which is how the wait below knows it finished.
		pull(list, 0, 400);
		waitUntil(() -> list.getAdapter() != first);
		assertNotSame(first, list.getAdapter());

		// Rows are laid out only after populateItems, so getChildAt would return null without it.
		shadowOf(list).populateItems();
		list.performItemClick(list.getChildAt(1), 1, 0);
		FaceBookDetailActivity detail = next(facebook, FaceBookDetailActivity.class);
		assertEquals("Facebook", ((TextView) detail.findViewById(R.id.screen_facebook_detail_headertext)).getText().toString());
		assertEquals(post.getTitle(), ((TextView) detail.findViewById(R.id.screen_facebook_detail_title_textview)).getText().toString());
		TextView link = detail.findViewById(R.id.screen_facebook_detail_bottom_clickable_link);
		assertEquals("http://www.facebook.com/photo.php?", link.getUrls()[0].getURL());
	}

	@Test
	@Config(qualifiers = "de") // a phone whose month names are not English
	public void twitterTimelineOpensATweetWithItsDateReformatted() {
		MoreActivity more = more();
		more.findViewById(R.id.screen_more_button_twitter).performClick();
		TwitterActivity twitter = next(more, TwitterActivity.class);
		ListView list = twitter.findViewById(R.id.activity_list_listview);
		// The adapter can be set while still empty, so the wait also needs at least one row.
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		assertEquals(3, list.getAdapter().getCount());
		shadowOf(list).populateItems();
		list.getChildAt(0).findViewById(R.id.list_item_textview).performClick();
		TwitterDetailActivity tweet = next(twitter, TwitterDetailActivity.class);
		// The feed's English month name must still parse under the de locale and come out as
		// day/month/year with the time, then a blank line and the tweet text.
		assertEquals("15/12/2026 17:20:00\n\nLate night shopping tonight: most stores open until 8pm. See you there!",
				((TextView) tweet.findViewById(R.id.screen_twitter_description_textview)).getText().toString());
	}

	@Test
	public void twitterTimelineThatFailsShowsTheErrorAndCloses() throws Exception {
		// An empty directory means the timeline request finds nothing to serve.
		serve(Files.createTempDirectory("empty").toFile());
		MoreActivity more = more();
		more.findViewById(R.id.screen_more_button_twitter).performClick();
		TwitterActivity twitter = next(more, TwitterActivity.class);
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "Error".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The button's click runs through the main looper, so the looper is idled before checking
		// that the screen finishes.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(twitter.isFinishing());
	}

	private static MoreActivity more() {
		return fromMenu(R.id.moreMenuItem, MoreActivity.class);
	}

	/** Drags the list down from its top by the given distance and lets go. */
	private static void pull(ListView list, float from, float to) {
		// The three events share one down time and are 100 ms apart, with x fixed at 10, so only
		// the vertical movement from from to to counts as the drag.
		long time = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, from, 0));
		list.onTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 10, to, 0));
		list.onTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 10, to, 0));
	}
}
