package com.dalretro.android.prospectshoppingcenter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.activity.HomeActivity;
import com.dalretro.android.prospectshoppingcenter.activity.SplashActivity;

import feedserver.FeedServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Sets the device up as a user's phone (a Google account), serves feeds from the server
 * replacement on the ports the app's hosts resolve to, and starts the app from its launcher.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/** A copy of the sample feeds, so that what the app posts stays out of the checkout. */
	protected static final File FEEDS = copy(new File("stubs/server/feeds"));

	private static FeedServer server;
	private static File served;

	@Before
	public void setUpPhone() throws IOException {
		serve(FEEDS);
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
				.addAccount(new Account("shopper@example.com", "com.google"));
		newProcess();
	}

	/**
	 * HomeActivity keeps its texts in statics for the life of the process; each test and each
	 * launch is a new start of the app, so an earlier start's feeds that arrive late are not kept.
	 */
	private static void newProcess() {
		for (String name : new String[] { "twitterStatus", "facebookStatus", "todayOpeningText", "offers" }) {
			ReflectionHelpers.setStaticField(HomeActivity.class, name, null);
		}
	}

	/** Serves the folder on ports 80 and 443 (no server when it is null). */
	protected static void serve(File folder) throws IOException {
		if (folder != null && folder.equals(served)) {
			return;
		}
		if (server != null) {
			server.stop();
		}
		server = folder == null ? null : FeedServer.start(folder, 80, 443);
		served = folder;
	}

	/** Serves the sample feeds without one of their files, as if it failed to download. */
	protected static void serveWithout(String path) throws IOException {
		File feeds = copy(FEEDS);
		Files.delete(new File(feeds, path).toPath());
		serve(feeds);
	}

	private static File copy(File folder) {
		try {
			Path to = Files.createTempDirectory("feeds");
			try (Stream<Path> files = Files.walk(folder.toPath())) {
				for (Path from : (Iterable<Path>) files::iterator) {
					Files.copy(from, to.resolve(folder.toPath().relativize(from).toString()), StandardCopyOption.REPLACE_EXISTING);
				}
			}
			return to.toFile();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Runs the main looper until the condition holds, while the app's threads do their work. */
	protected static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Starts the app from its launcher and returns the home screen that the splash opens. */
	protected static HomeActivity launch() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent home = shadowOf(splash).getNextStartedActivity();
		newProcess();
		return start(HomeActivity.class, home).get();
	}

	/** Starts the app and opens a main screen from the home screen's options menu. */
	protected static <T extends Activity> T fromMenu(int item, Class<T> type) {
		HomeActivity home = launch();
		shadowOf(home).clickMenuItem(item);
		return next(home, type);
	}

	/** Starts the screen that the activity opened last, as the system would. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", intent);
		return start(type, intent).get();
	}

	/** Starts the activity that an intent the app fired names, as the system would. */
	protected static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
		assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Waits until the "Loading..." dialog that a screen shows while its feed downloads has closed. */
	protected static void waitLoaded() {
		Dialog loading = ShadowDialog.getLatestDialog();
		waitUntil(() -> !loading.isShowing());
	}

	/** The text of a list row as the app's adapter draws it: left and right text, space-joined. */
	protected static String row(ListView list, int position) {
		View view = list.getAdapter().getView(position, null, list);
		TextView left = view.findViewById(R.id.list_adapter_opening_times_textview_left);
		TextView right = view.findViewById(R.id.list_adapter_opening_times_textview_right);
		return (left.getText() + " " + right.getText()).trim();
	}

	/** Taps a row of a list, as the user would. */
	protected static void tapRow(ListView list, int position) {
		shadowOf(list).populateItems();
		shadowOf(list).performItemClick(position);
	}

	/** Taps Call in the app's call confirmation dialog and returns the intent the app fires. */
	protected static Intent confirmCall() {
		ShadowDialog.getLatestDialog().findViewById(R.id.custom_call_cancel_dialog_yes_button).performClick();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
