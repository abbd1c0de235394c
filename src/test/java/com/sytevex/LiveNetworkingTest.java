/*
 * Checks the logged-in Live Wire screen. The day tabs list time slots in which stored meetings
 * appear with their purpose. A row opens CalendarDetailsActivity with the meeting's details as a
 * serializable list, and the calendar icon inserts one event. The details screen shows actions
 * that depend on the user's role and posts a status change. Meetings can be posted to the server
 * before the screen starts, to cover layouts the served data lacks.
 */
package com.sytevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sytevex.constants.HicsaAppConstants;
import com.sytevex.views.BaseActivity;
import com.sytevex.views.LoginActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import net.torvinia.hicsa.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LiveNetworkingTest extends AppTestBase {

	private static String purpose(View row) {
		return ((TextView) row.findViewById(R.id.lblLiveNetworkingEventPurpose)).getText().toString();
	}

	/**
	 * Clicking a row only records the intent, so building the activity from it gives a live
	 * details screen whose views can be checked and clicked.
	 */
	private static CalendarDetailsActivity openDetails(BaseActivity main, String slot) {
		slot(main, slot).performClick();
		Intent details = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(CalendarDetailsActivity.class, details).setup().get();
	}

	@Test
	public void dayTabsShowEachMeetingInItsSlotsAndOpenItsDetails() throws Exception {
		LoginActivity main = mainScreen();
		logIn(main, "anna@mail.example", "anna2018");
		assertEquals("4 Apr", text(main, R.id.btnLiveNetworkingTab1));
		// A meeting takes its start slot, and the row shows the meeting's time range.
		assertEquals("Investment", purpose(slot(main, "10:00 - 11:00 : ")));
		// There is no 10:30 row, because the 10:00 - 11:00 meeting row covers that time.
		assertNull(slot(main, "10:30"));
		// 29 pins the total number of rows for the first day, so an extra or missing slot fails
		// here even where the labels match.
		assertEquals(29, ((ListView) main.findViewById(R.id.listViewNetworkingTabList1)).getAdapter().getCount());

		main.findViewById(R.id.btnLiveNetworkingTab2).performClick();
		assertEquals("Partnership", purpose(slot(main, "14:00 - 15:30 : ")));
		// A meeting in the first slot of the day shows too.
		assertEquals("Management contract", purpose(slot(main, "08:00 - 09:00 : ")));

		slot(main, "14:00 - 15:30 : ").performClick();
		Intent details = shadowOf(main).getNextStartedActivity();
		assertEquals(CalendarDetailsActivity.class.getName(), details.getComponent().getClassName());
		// An ArrayList compares order and contents, so each position in the extra matters:
		// purpose, time text, spot, an empty entry and m2.
		assertEquals(new ArrayList<String>(Arrays.asList("Partnership", "5 Apr 14:00 to 15:30", "Terrace", "", "m2")),
				details.getSerializableExtra("data"));
	}

	@Test
	public void aMeetingEndingBetweenSlotsLeavesTheDaysLaterMeetingsShown() throws Exception {
		// Posted before the screen starts so that the first load includes them. 12:45 ends between
		// slots.
		addMeetingForAnna("12:00", "12:45", "Partnership");
		addMeetingForAnna("16:00", "17:00", "Investment");
		LoginActivity main = mainScreen();
		logIn(main, "anna@mail.example", "anna2018");
		main.findViewById(R.id.btnLiveNetworkingTab2).performClick();
		assertEquals("Partnership", purpose(slot(main, "12:00 - 12:45 : ")));
		assertEquals("Investment", purpose(slot(main, "16:00 - 17:00 : ")));
	}

	/** Stores a meeting on 5 April that Ben organises and Anna attends, as AddMeeting takes it. */
	private static void addMeetingForAnna(String start, String end, String subject) throws Exception {
		// Posts straight to the test server with the organiser's id in a UserId header and a form
		// body. The date is written month first.
		HttpURLConnection post = (HttpURLConnection) new URL(HicsaAppConstants.strServerUrl + "AddMeeting").openConnection();
		post.setDoOutput(true);
		post.setRequestProperty("UserId", "u2");
		post.getOutputStream().write(("subject=" + subject + "&meetingDate=04/05/2018&startTime=" + start + "&endTime=" + end
				+ "&selectedAttendees=u1").getBytes("UTF-8"));
		// 200 confirms the server took the meeting before the app loads it.
		assertEquals(200, post.getResponseCode());
	}

	@Test
	public void calendarIconInsertsTheMeetingAsOneEvent() throws Exception {
		LoginActivity main = mainScreen();
		logIn(main, "anna@mail.example", "anna2018");

		slot(main, "10:00 - 11:00 : ").findViewById(R.id.imageViewLiveNetworkingEventCalendar).performClick();

		// Read before the size check. get(0) throws if nothing was inserted.
		ContentValues event = shadowOf(main.getContentResolver()).getInsertStatements().get(0).getContentValues();
		assertEquals(1, shadowOf(main.getContentResolver()).getInsertStatements().size());
		assertEquals("Investment", event.getAsString(CalendarContract.Events.TITLE));
		Calendar start = Calendar.getInstance();
		start.set(2018, Calendar.APRIL, 4, 10, 0);
		assertEquals(start.getTimeInMillis() / 60000, event.getAsLong(CalendarContract.Events.DTSTART) / 60000);
		// The expected end is the start plus 60 minutes, the 10:00 - 11:00 meeting.
		assertEquals(start.getTimeInMillis() / 60000 + 60, event.getAsLong(CalendarContract.Events.DTEND) / 60000);
		assertEquals("Event added to calendar", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void detailsShowWhatTheUserMayDoAndPostTheChosenStatus() throws Exception {
		LoginActivity main = mainScreen();
		logIn(main, "anna@mail.example", "anna2018");

		// The logged-in user organises this meeting, so the details show delete and hide accept.
		CalendarDetailsActivity organised = openDetails(main, "10:00 - 11:00 : ");
		assertEquals(View.VISIBLE, organised.findViewById(R.id.button_delete).getVisibility());
		assertEquals(View.GONE, organised.findViewById(R.id.button_accept).getVisibility());

		main.findViewById(R.id.btnLiveNetworkingTab2).performClick();
		CalendarDetailsActivity invited = openDetails(main, "14:00 - 15:30 : ");
		assertEquals("Partnership", text(invited, R.id.header_text));
		assertEquals("5 Apr 14:00 to 15:30", text(invited, R.id.timing_value));
		assertEquals("Terrace", text(invited, R.id.meetng_spot_value));
		assertEquals(View.GONE, invited.findViewById(R.id.button_delete).getVisibility());
		assertEquals(View.VISIBLE, invited.findViewById(R.id.button_decline).getVisibility());
		// Row 2 of the attendees. Its label is the name, three spaces, then the company in
		// parentheses.
		View carla = rows((ListView) invited.findViewById(R.id.listViewAttendies)).get(2);
		assertEquals("Carla Diaz   ( Casa Azul Resorts )",
				((TextView) carla.findViewById(R.id.attendes_name)).getText().toString());
		assertEquals(View.VISIBLE, carla.findViewById(R.id.attendes_Tentative).getVisibility());

		// Decline posts the status and, once the post succeeds, starts the main activity with
		// startlivenetworking.
		invited.findViewById(R.id.button_decline).performClick();
		waitUntil(() -> shadowOf(invited).peekNextStartedActivity() != null);
		Intent reopened = shadowOf(invited).getNextStartedActivity();
		assertTrue(reopened.hasExtra("startlivenetworking"));
		BaseActivity again = Robolectric.buildActivity(BaseActivity.class, reopened).setup().get();
		waitUntil(() -> slot(again, "10:00 - 11:00 : ") != null);
		assertEquals("Live Wire", text(again, R.id.title));
		again.findViewById(R.id.btnLiveNetworkingTab2).performClick();
		// Row 1 of the reopened details is the logged-in user, now marked as declined.
		View anna = rows((ListView) openDetails(again, "14:00 - 15:30 : ").findViewById(R.id.listViewAttendies)).get(1);
		assertEquals(View.VISIBLE, anna.findViewById(R.id.attendes_decline).getVisibility());

		// A post the server can't take shows the dialog.
		HicsaAppConstants.strServerUrl += "gone/";
		// The earlier details screen is still live, so its accept button can be clicked after the
		// decline round trip.
		invited.findViewById(R.id.button_accept).performClick();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Meeting status", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}
}
