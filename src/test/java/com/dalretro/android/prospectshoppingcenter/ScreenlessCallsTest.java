/*
 * Calls three pieces of the app directly rather than through a screen: the newsletter sign-up
 * request, the shop-location XML parser and the feed helper's background fetch. The sign-up and
 * the fetch read whatever the test setup serves, so their expected texts match that served data.
 */
package com.dalretro.android.prospectshoppingcenter;

import static org.junit.Assert.assertEquals;

import com.dalretro.android.prospectshoppingcenter.activity.HomeActivity;
import com.dalretro.android.prospectshoppingcenter.dto.ShopLocation;
import com.dalretro.android.prospectshoppingcenter.service.IAppWebConstants;
import com.dalretro.android.prospectshoppingcenter.service.ProspectService;
import com.dalretro.android.prospectshoppingcenter.service.RidingXmlParser;
import com.dalretro.android.prospectshoppingcenter.util.GetRssFeedHelper;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;

/**
 * The calls no screen makes. The newsletter sign-up returns the server's answer, the
 * location parser reads shop locations, and the feed helper fetches a feed and keeps its list.
 */
public class ScreenlessCallsTest extends AppTest {

	@Test
	public void newsletterSignUpLocationParserAndFeedHelper() throws Exception {
		assertEquals("Thank you for signing up to our newsletter.\n",
				ProspectService.signUpEnewsletter(IAppWebConstants.E_NEWSLETTER_SIGNUP_URL + "shopper@example.com"));

		// Each shop element yields one ShopLocation in document order; the number stays text while
		// x and y become ints, so the first shop gives "12a", 120 and 45.
		ArrayList<ShopLocation> shops = RidingXmlParser.parseLocationXML(new ByteArrayInputStream(
				("<locations><shop><number>12a</number><x>120</x><y>45</y></shop>"
						+ "<shop><number>7</number><x>30</x><y>210</y></shop></locations>").getBytes(StandardCharsets.UTF_8)));
		assertEquals(2, shops.size());
		assertEquals("12a", shops.get(0).getShopNumber());
		assertEquals(120, shops.get(0).getShopXCoordinate());
		assertEquals(45, shops.get(0).getShopYCoordinate());
		assertEquals("7", shops.get(1).getShopNumber());
		assertEquals(210, shops.get(1).getShopYCoordinate());

		HomeActivity home = launch();
		GetRssFeedHelper helper = new GetRssFeedHelper(home, IAppWebConstants.FACEBOOK_URL);
		// execute fetches in the background, so the list is polled until it is set.
		helper.execute();
		waitUntil(() -> helper.getRssFeedList() != null);
		assertEquals("Late night shopping every Thursday until 8pm throughout December",
				helper.getRssFeedList().get(0).getTitle());
	}
}
