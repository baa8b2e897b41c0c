/*
 * Reaches Gallery through More and checks the cover flow built from the gallery feed and the web
 * view that a tap opens. GalleryActivity.selectedImageWidth is static state shared with
 * WebViewActivity: a tap sets it, and the web view uses it and resets it. The second test
 * withholds one thumbnail from the server to check that positions follow the images that loaded.
 */
package com.dalretro.android.prospectshoppingcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.activity.CoverFlow;
import com.dalretro.android.prospectshoppingcenter.activity.GalleryActivity;
import com.dalretro.android.prospectshoppingcenter.activity.MoreActivity;
import com.dalretro.android.prospectshoppingcenter.activity.WebViewActivity;

import java.io.IOException;

import org.junit.Test;

/**
 * More -> Gallery shows the Flickr feed's thumbnails in the cover flow; a tap opens that
 * image in the web view, scaled to the screen width, without the back and forward buttons.
 */
public class GalleryTest extends AppTest {

	@Test
	public void galleryShowsTheThumbnailsAndOpensTheTappedImage() {
		GalleryActivity gallery = gallery();

		CoverFlow coverFlow = gallery.findViewById(R.id.profile_photos_coverflow);
		waitUntil(() -> coverFlow.getAdapter() != null);
		assertEquals(3, coverFlow.getAdapter().getCount());
		for (int i = 0; i < 3; i++) {
			// Each adapter item is the decoded thumbnail bitmap, 75 pixels wide.
			assertEquals(75, ((Bitmap) coverFlow.getAdapter().getItem(i)).getWidth());
		}

		// Position 2 is the third feed image, and its click stores the width before the next
		// screen reads it.
		coverFlow.performItemClick(coverFlow.getSelectedView(), 2, 2);
		assertEquals(320, GalleryActivity.selectedImageWidth);
		WebViewActivity image = next(gallery, WebViewActivity.class);
		WebView webView = image.findViewById(R.id.screen_watches_webview);
		assertEquals("http://farm9.staticflickr.com/8001/20261212003_z.png", shadowOf(webView).getLastLoadedUrl());
		assertEquals("Santa's grotto",
				((TextView) image.findViewById(R.id.screen_watches_webview_headertext)).getText().toString());
		// The scale was taken from the image's width (WebViewActivity resets it once used).
		assertEquals(-1, GalleryActivity.selectedImageWidth);
		assertEquals(View.GONE, image.findViewById(R.id.screen_watches_webview_header_previous_button).getVisibility());
		assertEquals(View.GONE, image.findViewById(R.id.screen_watches_webview_header_next_button).getVisibility());
	}

	@Test
	public void aThumbnailThatFailsIsLeftOutAndTheImagesAfterItOpenTheirOwnPage() throws IOException {
		// Only this thumbnail goes unserved, so the first of the three feed images fails to load.
		serveWithout("farm9.staticflickr.com/8001/20261205001_s.png");
		GalleryActivity gallery = gallery();
		CoverFlow coverFlow = gallery.findViewById(R.id.profile_photos_coverflow);
		waitUntil(() -> coverFlow.getAdapter() != null);
		assertEquals(2, coverFlow.getAdapter().getCount());

		// With the first image gone, position 1 holds the third feed image, so the same title as
		// the tap on position 2 above is expected.
		coverFlow.performItemClick(coverFlow.getSelectedView(), 1, 1);
		WebViewActivity image = next(gallery, WebViewActivity.class);
		assertEquals("Santa's grotto",
				((TextView) image.findViewById(R.id.screen_watches_webview_headertext)).getText().toString());
	}

	private static GalleryActivity gallery() {
		MoreActivity more = fromMenu(R.id.moreMenuItem, MoreActivity.class);
		more.findViewById(R.id.screen_more_button_gallery).performClick();
		return next(more, GalleryActivity.class);
	}
}
