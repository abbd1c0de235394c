/*
 * Checks push messaging from registration to a tapped notification, with the GCM stubs carrying
 * the messages. A request to register is already waiting when a test begins. deliver plays the
 * push service's answer back through the receiver and GCMIntentService, the key lands in shared
 * preferences, and the next login passes it to the server. A RECEIVE message after login posts a
 * notification whose intent opens the main screen on Live Wire and starts the meeting's details.
 */
package com.sytevex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.sytevex.constants.HicsaAppConstants;
import com.sytevex.views.BaseActivity;
import com.sytevex.views.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;

import net.torvinia.hicsa.GCMIntentService;
import net.torvinia.hicsa.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends AppTestBase {

	/** Sends a broadcast as the push service does, and runs the service the app hands it to. */
	private static void deliver(Intent push) {
		Application app = RuntimeEnvironment.getApplication();
		// Robolectric only records startService, so after the looper delivers the broadcast, the
		// recorded service intent is taken and the service is created and run by hand.
		app.sendBroadcast(push.addCategory(app.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
		Robolectric.buildService(GCMIntentService.class, shadowOf(app).getNextStartedService()).create()
				.startCommand(0, 1);
	}

	@Test
	public void registrationIdIsKeptAndSentToTheServerAfterTheNextLogin() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent register = shadowOf(app).getNextStartedService();
		assertEquals("com.google.android.c2dm.intent.REGISTER", register.getAction());
		assertEquals(Config.GOOGLE_SENDER_ID, register.getStringExtra("sender"));

		deliver(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "push-key-1"));
		SharedPreferences preferences = app.getSharedPreferences(HicsaAppConstants.PREF_NAME, Context.MODE_PRIVATE);
		waitUntil(() -> "push-key-1".equals(preferences.getString("gcm_key_device", "")));

		logIn(mainScreen(), "anna@mail.example", "anna2018");
		waitUntil(() -> "push-key-1".equals(server.pushKey("u1")));
	}

	@Test
	public void messageNotificationOpensLiveNetworkingOnTheMeetingsDetails() throws Exception {
		logIn(mainScreen(), "anna@mail.example", "anna2018");
		// Clearing the services started so far means that the one deliver takes is the service the
		// broadcast started, not an earlier one.
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();

		deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra(Config.EXTRA_MESSAGE, "Ben accepted")
				.putExtra("section", "LiveNetworking").putExtra("appointmentId", "m1"));
		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		waitUntil(() -> shadowOf(notifications).size() == 1);
		Notification notification = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("Ben accepted", shadowOf(notification).getContentText().toString());

		// getSavedIntent reads the intent inside the notification's PendingIntent, which then
		// builds BaseActivity as a tap would.
		Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
		BaseActivity main = Robolectric.buildActivity(BaseActivity.class, tapped).setup().get();
		// The details screen is not started during setup itself, so the test waits until an intent
		// shows up before taking it.
		waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent details = shadowOf(main).getNextStartedActivity();
		assertEquals(CalendarDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(new ArrayList<String>(Arrays.asList("Investment", "4 Apr 10:00 to 11:00", "Lounge A",
				"Bring the feasibility study.", "m1")), details.getSerializableExtra("data"));
		assertEquals("Live Wire", text(main, R.id.title));
		waitUntil(() -> main.findViewById(R.id.listViewNetworkingTabList1).isShown());
	}
}
