/*
 * Walks from the Shops screen through a category to a shop's page, waiting for the shop feed to
 * load before any category is opened. It checks the category list sorted by name and the shop
 * page's description, logo HTML, unit map drawable, and its call and website buttons. It then
 * opens a second category to cover a shop with no phone number and no website.
 */
package com.dalretro.android.prospectshoppingcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.activity.ShopCategoryActivity;
import com.dalretro.android.prospectshoppingcenter.activity.ShopViewActivity;
import com.dalretro.android.prospectshoppingcenter.activity.ShopsActivity;
import com.dalretro.android.prospectshoppingcenter.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The shop feed loads; a category lists its shops sorted by name; a shop's page shows its
 * description, logo and unit on the centre map, and calls it or opens its website.
 */
public class ShopsTest extends AppTest {

	@Test
	public void categoryListsItsShopsAndAShopShowsItsPage() {
		ShopsActivity shops = fromMenu(R.id.shopsMenuItem, ShopsActivity.class);
		// The categories come from the feed, so it must finish loading before a category button is
		// pressed.
		waitLoaded();

		shops.findViewById(R.id.screen_shops_button_fashionaccessories).performClick();
		ShopCategoryActivity fashion = next(shops, ShopCategoryActivity.class);
		// The category screen reuses the job-vacancies list view id.
		ListView list = fashion.findViewById(R.id.screen_jobvacancies_listview);
		assertEquals("Fashion Accessories", ((TextView) fashion.findViewById(R.id.psc_header_textview)).getText().toString());
		// This category has two shops, sorted by name, so Northgate Fashion follows Bella
		// Boutique.
		assertEquals(2, list.getCount());
		assertEquals("Bella Boutique", row(list, 0));
		assertEquals("Northgate Fashion", row(list, 1));

		tapRow(list, 1);
		ShopViewActivity shop = next(fashion, ShopViewActivity.class);
		assertEquals("Northgate Fashion", ((TextView) shop.findViewById(R.id.psc_header_textview)).getText().toString());
		assertEquals("Women's and men's fashion, bags and accessories.",
				((TextView) shop.findViewById(R.id.screen_shopview_textview_description)).getText().toString());
		WebView logo = shop.findViewById(R.id.screen_shopview_imageview_shoplogo);
		// The logo is shown as HTML in a WebView, so the check looks for the image URL inside the
		// loaded data.
		assertTrue(shadowOf(logo).getLastLoadDataWithBaseURL().data
				.contains("http://data.example/APPDATA/SHOPS/logos/northgate.png"));
		// The unit map is one drawable per unit number; this shop's unit gives a12.
		assertEquals(R.drawable.a12, unitMap(shop));
		shop.findViewById(R.id.screen_shopview_button_call).performClick();
		Intent call = confirmCall();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The number goes after tel: exactly as given, with its space kept.
		assertEquals("tel:01632 960101", call.getDataString());
		shop.findViewById(R.id.screen_shopview_button_visitwebsite).performClick();
		assertEquals("http://www.northgate-fashion.example", next(shop, WebViewActivity.class).getIntent().getStringExtra("url"));

		// Unit 1 is drawn as "aa"; a shop without a number or a website says so.
		shops.findViewById(R.id.screen_shops_button_foodoutlets).performClick();
		ShopCategoryActivity food = next(shops, ShopCategoryActivity.class);
		// Row 0 of the food category is the shop in unit 1.
		tapRow(food.findViewById(R.id.screen_jobvacancies_listview), 0);
		ShopViewActivity cafe = next(food, ShopViewActivity.class);
		assertEquals(R.drawable.aa, unitMap(cafe));
		cafe.findViewById(R.id.screen_shopview_button_call).performClick();
		assertEquals("Phone number not found.", ShadowToast.getTextOfLatestToast());
		cafe.findViewById(R.id.screen_shopview_button_visitwebsite).performClick();
		assertEquals("No website", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Returns the resource id that the map's drawable was created from, so it can be compared with
	 * R.drawable values.
	 */
	private static int unitMap(ShopViewActivity shop) {
		ImageView map = shop.findViewById(R.id.screen_shopview_imageview_map);
		return shadowOf(map.getDrawable()).getCreatedFromResId();
	}
}
