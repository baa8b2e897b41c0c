/*
 * Starts each activity in the manifest in turn with Robolectric. Each one gets the extras mapped
 * to its simple name, or an empty intent. Reflection then finds view fields still null after
 * setup, walking each class and its app superclasses up to BaseActivity, whose own fields are
 * therefore not checked. Nulls from all screens go into one list, so a single run reports every
 * screen. For BaseActivity screens the options menu must have five items, and a second test checks
 * the settings' check boxes.
 */
package com.dalretro.android.prospectshoppingcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.dalretro.android.prospectshoppingcenter.activity.BaseActivity;
import com.dalretro.android.prospectshoppingcenter.activity.JobVacanciesActivity;
import com.dalretro.android.prospectshoppingcenter.activity.ShopCategoryActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Every screen in the manifest opens with the extras its callers give it, finds each view its
 * code looks up with the type it casts to, and has the options menu; the settings screen shows
 * its three check boxes.
 */
public class ResourcesTest extends AppTest {

	/** View fields that the code declares but never looks up. */
	private static final List<String> NEVER_LOOKED_UP = Arrays.asList("newsAndEventsButton", "bodyHeaderWebView", "webview",
			"backgroundImageRelativeLayout");

	private static final String TWITTER_DATE = "Tue Dec 15 17:20:00 +0000 2026";

	@Test
	public void everyScreenOpensWithItsViews() throws Exception {
		// The map is keyed by simple class name; a screen with no entry starts with an empty
		// intent, so any screen that needs extras must have an entry.
		Map<String, Intent> extras = new HashMap<String, Intent>();
		extras.put("AmenitiesDetailActivity", new Intent().putExtra("questionNumber", 6));
		extras.put("FaceBookDetailActivity", new Intent().putExtra("HeaderText", "Facebook").putExtra("title", "Post")
				.putExtra("date", "Tue, 15 Dec 2026").putExtra("htmlFile", "<p>x</p>").putExtra("BottomLink", "http://www.facebook.com/photo.php?"));
		extras.put("JobvacanciesDetailActivity", new Intent().putExtra("headerTitle", "Job Vacancies").putExtra("title", "Sales assistant")
				.putExtra("date", "Tue, 15 Dec 2026").putExtra("description", "Part time").putExtra("bottomLink", "http://www.mallsite.example"));
		extras.put("ListActivity", new Intent().putExtra("listType", 4).putExtra("headerText", "Facebook"));
		extras.put("LocationActivity", new Intent().putExtra("currentLatitude", 53.7).putExtra("currentLongitude", -0.3));
		extras.put("OffersDetailActivity", new Intent().putExtra("title", "Offer").putExtra("description", "Half price"));
		extras.put("ShopViewActivity", new Intent().putExtra("shopTitle", "Shop").putExtra("shopUnitNumber", "12").putExtra("shopDescription", "Shoes"));
		extras.put("TwitterDetailActivity", new Intent().putExtra("headerText", "Twitter").putExtra("description", "Hello").putExtra("date", TWITTER_DATE));
		extras.put("WebViewActivity", new Intent().putExtra("url", "http://www.mallsite.example").putExtra("headerText", "Website"));
		extras.put("MessageReceivedActivity", new Intent().putExtra("payload", "Centre: hello"));
		extras.put("PushSelected", new Intent().putExtra("message", "Centre: hello").putExtra("date", "now"));
		// Both statics are set before the loop, so the screens built below start with these
		// values.
		JobVacanciesActivity.rssFeedUrl = "http://client.vendor.example/MALLSITE/APPDATA/VACANCY/vacancy.php";
		ShopCategoryActivity.shopCategory = "Toys";

		PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
		ActivityInfo[] activities = packageManager.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
				PackageManager.GET_ACTIVITIES).activities;
		// The count pins the manifest, so adding or removing an activity means changing 35 here.
		assertEquals(35, activities.length);
		List<String> missing = new ArrayList<String>();
		for (ActivityInfo info : activities) {
			Class<?> type = Class.forName(info.name);
			Intent intent = extras.getOrDefault(type.getSimpleName(), new Intent());
			// The component is set on the chosen intent, so it targets exactly this activity.
			intent.setClassName(RuntimeEnvironment.getApplication(), info.name);
			Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
			// Work that setup posted to the main looper runs here, before any field is inspected.
			shadowOf(Looper.getMainLooper()).idle();
			// The walk stops at BaseActivity or at the first class outside the app's package, such
			// as Activity itself.
			for (Class<?> c = type; c != BaseActivity.class && c.getName().startsWith("com.dalretro"); c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					if (View.class.isAssignableFrom(field.getType())) {
						field.setAccessible(true);
						// A view field still null after setup was never looked up; names in
						// NEVER_LOOKED_UP are exempt.
						if (field.get(activity) == null && !NEVER_LOOKED_UP.contains(field.getName())) {
							missing.add(type.getSimpleName() + "." + field.getName());
						}
					}
				}
			}
			if (activity instanceof BaseActivity) {
				// A PopupMenu with no anchor is used only for its empty Menu, which
				// onCreateOptionsMenu then fills.
				Menu menu = new PopupMenu(activity, null).getMenu();
				activity.onCreateOptionsMenu(menu);
				assertEquals(type.getSimpleName(), 5, menu.size());
			}
		}
		// Comparing the list as a string puts every missing screen.field pair in the failure
		// message.
		assertEquals("[]", missing.toString());
	}

	@Test
	public void settingsShowThePushCheckBoxes() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		for (String key : new String[] { "pushNotify", "pushVibrate", "pushSound" }) {
			CheckBoxPreference box = (CheckBoxPreference) settings.findPreference(key);
			// All three boxes must be on when no choice has been stored yet.
			assertEquals(key, true, box.isChecked());
		}
	}
}
