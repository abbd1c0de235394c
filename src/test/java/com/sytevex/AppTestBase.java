/*
 * Every screen test extends this base. The static helpers drive the activity the way a user would
 * and then block in waitUntil. waitUntil alternates idling Robolectric's main looper with short
 * sleeps, so results finished on background threads get posted and run. rows and texts read views
 * straight from adapters and the view tree, whatever has been laid out.
 */
package com.sytevex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sytevex.constants.HicsaAppConstants;
import com.sytevex.constants.ThincCompanyCategoryDetails;
import com.sytevex.constants.ThincLiveNetworkingDetails;
import com.sytevex.constants.ThincLoggedInUserDetails;
import com.sytevex.views.LoginActivity;

import eventapi.EventApiServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.torvinia.hicsa.R;

/**
 * Starts the server stand-in on a free port for each test, points the app at it and clears the
 * app's process-wide state that outlives an activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	/**
	 * Protected so subclasses can synchronize on it to hold back the server's replies.
	 */
	protected EventApiServer server;

	@Before
	public void startServer() throws Exception {
		server = new EventApiServer("stubs/eventapi/data.json");
		// start(0) asks for any free port and returns the one it bound. Tests append method names
		// to the /api/ base, for example AddMeeting.
		HicsaAppConstants.strServerUrl = "http://127.0.0.1:" + server.start(0) + "/api/";
		// These statics outlive the activity and the test. Without the reset, a login in one test
		// would carry into the next.
		HicsaAppConstants.isLoggedIn = false;
		ThincLoggedInUserDetails.strLoggedInUserId = "";
		ThincLiveNetworkingDetails.notificationAppointmentId = "";
		ThincCompanyCategoryDetails.companyCategoryJsonObject = null;
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The main screen as the splash opens it, once its first agenda has loaded. */
	protected static LoginActivity mainScreen() throws InterruptedException {
		// setup() runs the activity through create, start, resume and visible. The first agenda
		// load still has to finish on the looper, hence the wait.
		LoginActivity main = Robolectric.buildActivity(LoginActivity.class).setup().get();
		ListView agenda = main.findViewById(R.id.listview_AgendaContentContainer);
		waitUntil(() -> agenda.getAdapter() != null);
		return main;
	}

	/** Logs in through Live Wire's login form and waits for live networking to show the meetings. */
	protected static void logIn(LoginActivity main, String email, String password) throws InterruptedException {
		tapBottomMenu(main, "More");
		tapBottomMenu(main, "Live Wire");
		submitLogin(main, email, password);
		// isShown also needs every parent to be visible, so a bound list behind a hidden panel
		// does not end the wait.
		waitUntil(() -> {
			ListView meetings = main.findViewById(R.id.listViewNetworkingTabList1);
			return meetings != null && meetings.getAdapter() != null && meetings.isShown();
		});
	}

	/** Fills and sends the login form that is on screen. */
	protected static void submitLogin(LoginActivity main, String email, String password) {
		((TextView) main.findViewById(R.id.txtLoginUserName)).setText(email);
		((TextView) main.findViewById(R.id.txtLoginUserPassword)).setText(password);
		main.findViewById(R.id.btnLogin).performClick();
	}

	/** Lets a request that changes nothing on screen finish, then runs what it posted. */
	protected static void settle() throws InterruptedException {
		// A fixed pause is used because there is no screen change to poll for. One second is the
		// allowance given to the local server.
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the member menu with Back, as a user does, and waits for the agenda Back reloads. */
	protected static void openMemberMenu(LoginActivity main) throws InterruptedException {
		main.onBackPressed();
		ListView agenda = main.findViewById(R.id.listview_AgendaContentContainer);
		// Holds the adapter from before Back. The wait ends when Back's reload installs a
		// different adapter object, even if the row count is the same.
		android.widget.ListAdapter before = agenda.getAdapter();
		waitUntil(() -> agenda.getAdapter() != before);
	}

	/** Taps the bottom-menu item with that label. */
	protected static void tapBottomMenu(android.app.Activity main, String label) {
		// Items are found by tag, so the label must equal the tag on the bottom bar item.
		main.findViewById(R.id.layout_bottom_navigation).findViewWithTag(label).performClick();
	}

	/** Idles the main looper, where the app's background requests post their results, until done. */
	protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// Ten-second limit. fail throws an AssertionError, so the loop ends either by returning or
		// by that error.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idles first, so a condition already met by posted work returns without sleeping.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			// The 20 ms pause gives background threads time to post before the next idle.
			Thread.sleep(20);
		}
	}

	/** The text of the TextView with that id on the activity's screen. */
	protected static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The row of live networking's list whose time label is slot, or null. */
	protected static View slot(android.app.Activity main, String slot) {
		ListView meetings = main.findViewById(R.id.listViewNetworkingTabList1);
		// A missing list gives an empty loop and null, the same as no matching time label.
		for (View row : meetings == null ? new ArrayList<View>() : rows(meetings)) {
			if (((TextView) row.findViewById(R.id.lblLiveNetworkingEventDate)).getText().toString().equals(slot)) {
				return row;
			}
		}
		return null;
	}

	/** The row views a list's adapter gives, as the list would show them. */
	protected static List<View> rows(ListView list) {
		List<View> rows = new ArrayList<View>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// A null convertView asks the adapter for a new view per position, so rows are built
			// even when the list has not laid them out.
			rows.add(adapter.getView(i, null, list));
		}
		return rows;
	}

	/** The texts of the shown TextViews with the given id under root, in order. */
	protected static List<String> texts(View root, int id) {
		List<String> texts = new ArrayList<String>();
		// Collects depth-first in child order. Hidden children are skipped with their subtrees,
		// and the root's own visibility only decides whether its text is added.
		if (root.getId() == id && root instanceof TextView && root.getVisibility() == View.VISIBLE) {
			texts.add(((TextView) root).getText().toString());
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				if (((ViewGroup) root).getChildAt(i).getVisibility() == View.VISIBLE) {
					texts.addAll(texts(((ViewGroup) root).getChildAt(i), id));
				}
			}
		}
		return texts;
	}
}
