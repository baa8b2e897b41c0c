/*
 * Runs the push-message path end to end. Each GCM intent is broadcast, the manifest's receiver
 * starts GCMIntentService, and deliver runs that service by hand and waits until it stops itself.
 * Messages are kept by DatabaseHandler, the push options in the default preferences, and the
 * registration state in GCMRegistrar's preferences. The tests seed these before launch or read
 * them after delivery. Posted registrations are read back from a file under FEEDS.
 */
package com.dalretro.android.prospectshoppingcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.activity.MoreActivity;
import com.google.android.gcm.GCMRegistrar;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Messages screen, a pushed message from GCM to the Messages screen, and the
 * registration of the device with the push server.
 */
public class PushTest extends AppTest {

	/**
	 * The Robolectric application, used as the context for the database, the preferences, the
	 * broadcasts and the system services.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void messagesListsTheStoredMessagesNewestFirstAndOpensThemAndTheSettings() {
		// The earlier message is dated one hour before the later one, so newest-first order puts
		// it in the second row.
		Calendar earlier = Calendar.getInstance();
		earlier.add(Calendar.HOUR_OF_DAY, -1);
		String earlierDate = DateFormat.getDateTimeInstance().format(earlier.getTime());
		String laterDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
		DatabaseHandler messages = new DatabaseHandler(app);
		// Stored text has the form sender, colon, message. A row shows the sender joined to the
		// date by " - ", with the message text alone below it.
		messages.addMessage("Prospect Shopping Centre: Late opening on Thursday", earlierDate);
		messages.addMessage("Prospect Shopping Centre: Santa arrives on Saturday", laterDate);

		MoreActivity more = fromMenu(R.id.moreMenuItem, MoreActivity.class);
		more.findViewById(R.id.messages).performClick();
		PushActivity push = next(more, PushActivity.class);
		LinearLayout list = push.findViewById(R.id.push_holder);
		// Two stored messages give two rows, with the later one at index 0.
		assertEquals(2, list.getChildCount());
		assertEquals("Prospect Shopping Centre - " + laterDate, text(list.getChildAt(0), R.id.from));
		assertEquals("Santa arrives on Saturday", text(list.getChildAt(0), R.id.push_message));
		assertEquals("Prospect Shopping Centre - " + earlierDate, text(list.getChildAt(1), R.id.from));
		assertEquals("Late opening on Thursday", text(list.getChildAt(1), R.id.push_message));

		// Tapping the second row opens the earlier message in full.
		list.getChildAt(1).performClick();
		PushSelected selected = next(push, PushSelected.class);
		assertEquals("Prospect Shopping Centre - " + earlierDate, text(selected, R.id.selected_push_from));
		assertEquals("Late opening on Thursday", text(selected, R.id.selected_push_message));

		push.findViewById(R.id.cog).performClick();
		Settings settings = next(push, Settings.class);
		// The cog opens the settings screen, whose three push options must all be check boxes.
		for (String key : new String[] { "pushNotify", "pushVibrate", "pushSound" }) {
			assertTrue(key, settings.findPreference(key) instanceof CheckBoxPreference);
		}
	}

	@Test
	public void pushedMessageIsNotifiedThenStoredShownAndListedInMessages() {
		// The device's clock (Robolectric's starts in 1970) shows the time the app's own code reads.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		// This message is seeded before launch, so it is already in the database when the pushed
		// message arrives.
		Calendar elevenDaysAgo = Calendar.getInstance();
		elevenDaysAgo.add(Calendar.DAY_OF_MONTH, -11);
		new DatabaseHandler(app).addMessage("Prospect Shopping Centre: Autumn sale",
				DateFormat.getDateTimeInstance().format(elevenDaysAgo.getTime()));
		launch();

		// The payload extra carries the whole text, with the sender before the colon.
		deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("payload",
				"Prospect Shopping Centre: Late opening tonight"));
		// After delivery, one of the app's broadcasts must carry the DISPLAY_MESSAGE action with
		// the full pushed text in its message extra.
		assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(shown -> "com.google.android.gcm.demo.app.DISPLAY_MESSAGE"
				.equals(shown.getAction()) && "Prospect Shopping Centre: Late opening tonight".equals(shown.getStringExtra("message"))));
		List<Notification> notifications = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
		// Exactly one notification must be posted for the one delivery.
		assertEquals(1, notifications.size());

		// The notification's pending intent holds the intent that opens the message screen; the
		// screen is started straight from that saved intent.
		Intent opened = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
		// Turning the phone recreates the screen; the message is stored once.
		MessageReceivedActivity received = start(MessageReceivedActivity.class, opened).recreate().get();
		assertEquals("Late opening tonight", text(received, R.id.selected_push_message));
		// Going back from the message screen opens the Messages list.
		received.onBackPressed();
		PushActivity push = next(received, PushActivity.class);
		// The eleven-day-old message was pruned when the message was stored.
		LinearLayout list = push.findViewById(R.id.push_holder);
		assertEquals(1, list.getChildCount());
		assertEquals("Late opening tonight", text(list.getChildAt(0), R.id.push_message));
	}

	@Test
	public void noNotificationAfterNoToThePushPrompt() {
		launch();
		// Launch may show several dialogs; only the alert titled Push Messaging gets its negative
		// button pressed.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof AlertDialog && "Push Messaging".equals(shadowOf((AlertDialog) dialog).getTitle().toString())) {
				((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			}
		}
		// The main looper is idled so the click's handler has run before the preference is read.
		shadowOf(Looper.getMainLooper()).idle();
		// The default here is true, so reading false proves that the answer No was stored.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pushNotify", true));
		deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("payload",
				"Prospect Shopping Centre: Late opening tonight"));
		// With pushNotify stored as false, a delivery posts no notification.
		assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
	}

	@Test
	public void registrationIdIsPostedToThePushServer() throws IOException {
		launch();
		deliver(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-first"));
		// The posted body is form-encoded: regId comes first, and owner comes last with its at
		// sign escaped as %40.
		assertTrue(registrations().contains("regId=reg-first&"));
		assertTrue(registrations().contains("&owner=shopper%40example.com"));
		// A successful post sets the on-server flag in GCMRegistrar's preferences.
		assertTrue(GCMRegistrar.isRegisteredOnServer(app));
	}

	@Test
	public void registersFromHomeOnAPhoneWithNoGoogleAccount() throws IOException {
		// With every account removed from the device, the registration id must still be posted.
		shadowOf(AccountManager.get(app)).removeAllAccounts();
		launch();
		deliver(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-no-account"));
		assertTrue(registrations().contains("regId=reg-no-account&"));
	}

	@Test
	public void registeredDeviceNotOnServerRegistersFromHomeAndUnregistersWhenThatFails() throws IOException {
		// GCM answers while the push server is down.
		serve(null);
		// The id is stored before the post, but the post fails while no server answers, so the
		// on-server flag stays false.
		deliver(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-second"));
		assertFalse(GCMRegistrar.isRegisteredOnServer(app));

		// With the server back, launching again finds a stored id that is not on the server and
		// posts it; this happens in the background, so the test polls with waitUntil.
		serve(FEEDS);
		launch();
		waitUntil(() -> GCMRegistrar.isRegisteredOnServer(app));
		assertTrue(registrations().contains("regId=reg-second&"));

		// Clearing the flag and stopping the server again makes the next launch's post fail, and
		// the stored id must then end up empty.
		GCMRegistrar.setRegisteredOnServer(app, false);
		serve(null);
		launch();
		waitUntil(() -> GCMRegistrar.getRegistrationId(app).isEmpty());
	}

	/** Delivers an intent as GCM does: to the manifest's receiver, which starts the app's service. */
	private void deliver(Intent gcmIntent) {
		// The broadcast reaches the manifest's receiver only once the main looper is idled.
		app.sendBroadcast(gcmIntent);
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
		// Robolectric records a started service without running it, so the service is built and
		// started here from the recorded intent.
		GCMIntentService service = Robolectric.buildService(GCMIntentService.class, started).create().startCommand(0, 0).get();
		// onHandleIntent runs on the IntentService worker thread, and the service stops itself
		// once its queue is empty, so this waits for that stop.
		waitUntil(() -> shadowOf(service).isStoppedBySelf());
	}

	private static String registrations() throws IOException {
		// Reads the whole file of posted registrations; callers look for substrings, so several
		// posts may share the file.
		return Files.readString(new File(FEEDS, "server.example/push/register").toPath());
	}

	/**
	 * Two overloads are needed because Activity and View each declare their own findViewById.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
