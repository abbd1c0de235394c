/*
 * Drives the agenda list on the main screen through the title bar's day arrows, the member menu
 * and Back, and checks the calendar insert that a row button makes. It also builds an adapter over
 * hand-made JSON to check date headers. Rows are read through rows(), so the assertions see views
 * freshly bound by the adapter. In the served data, day 1 yields four rows and day 2 yields three,
 * and the waits count on those numbers.
 */
package com.sytevex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sytevex.adapters.AgendaContentAdapter;
import com.sytevex.constants.HicsaAppConstants;
import com.sytevex.views.LoginActivity;

import java.util.Calendar;
import java.util.List;

import net.torvinia.hicsa.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

public class AgendaTest extends AppTestBase {

	/**
	 * Reads the date label of row 0, where the list's first date header sits.
	 */
	private static String header(ListView agenda) {
		return ((TextView) rows(agenda).get(0).findViewById(R.id.lblAgendaData_date)).getText().toString();
	}

	@Test
	public void titleBarAndMemberMenuSwitchTheAgendaDay() throws Exception {
		LoginActivity main = mainScreen();
		ListView agenda = main.findViewById(R.id.listview_AgendaContentContainer);

		main.findViewById(R.id.title_nav_right).performClick();
		// The count change is the only sign that day 2 has reloaded, because the result arrives
		// through the main looper.
		waitUntil(() -> agenda.getAdapter().getCount() == 3);
		assertEquals("Day 2 : Thursday April 05, 2018", header(agenda));
		assertEquals("Closing remarks",
				((TextView) rows(agenda).get(2).findViewById(R.id.lblAgendaData_title)).getText().toString());
		assertEquals("4:00 PM - 4:30 PM",
				((TextView) rows(agenda).get(2).findViewById(R.id.lblAgendaData_startendtime)).getText().toString());
		// Once on day 2, the left title button is labelled with the other day and leads back to
		// it.
		assertEquals("Day 1", text(main, R.id.title_nav_left));

		main.findViewById(R.id.title_nav_left).performClick();
		waitUntil(() -> agenda.getAdapter().getCount() == 4);
		assertEquals("Day 1 : Wednesday April 04, 2018", header(agenda));

		// Another screen, the member menu's day, then the title bar again: it still switches the day.
		tapBottomMenu(main, "Speakers");
		// Waiting for the speakers adapter lets that screen finish loading before Back, so its
		// result cannot land after the agenda switch.
		waitUntil(() -> ((ListView) main.findViewById(R.id.listview_SpeakersContentContainer)).getAdapter() != null);
		openMemberMenu(main);
		main.findViewById(R.id.lblMemberMenuItemAgendaDay2).performClick();
		waitUntil(() -> agenda.getAdapter().getCount() == 3);
		main.findViewById(R.id.title_nav_left).performClick();
		waitUntil(() -> agenda.getAdapter().getCount() == 4);
		assertEquals("Day 1 : Wednesday April 04, 2018", header(agenda));

		// Back from day 2 opens the member menu and reloads day 1 behind it, headed as day 1.
		main.findViewById(R.id.title_nav_right).performClick();
		waitUntil(() -> agenda.getAdapter().getCount() == 3);
		main.onBackPressed();
		waitUntil(() -> agenda.getAdapter().getCount() == 4);
		assertEquals("Day 1 : Wednesday April 04, 2018", header(agenda));
	}

	@Test
	public void calendarIconInsertsTheItemAsOneEvent() throws Exception {
		LoginActivity main = mainScreen();
		ListView agenda = main.findViewById(R.id.listview_AgendaContentContainer);

		// Only one row button is clicked, so exactly one insert statement is expected below.
		rows(agenda).get(2).findViewById(R.id.btnAddEventToCalendar).performClick();

		List<ShadowContentResolver.InsertStatement> inserts = shadowOf(main.getContentResolver()).getInsertStatements();
		assertEquals(1, inserts.size());
		assertEquals(CalendarContract.Events.CONTENT_URI, inserts.get(0).getUri());
		ContentValues event = inserts.get(0).getContentValues();
		assertEquals("Opening keynote", event.getAsString(CalendarContract.Events.TITLE));
		// Both sides are in whole minutes. minute() builds the expected local time, and the stored
		// millis are divided by 60000.
		assertEquals(minute(2018, Calendar.APRIL, 4, 9, 30), event.getAsLong(CalendarContract.Events.DTSTART) / 60000);
		assertEquals(minute(2018, Calendar.APRIL, 4, 10, 30), event.getAsLong(CalendarContract.Events.DTEND) / 60000);
		assertEquals("Event added to calendar", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachDateGetsItsOwnHeaderAndAnItemWithAnOddTimeStillShows() throws Exception {
		LoginActivity main = mainScreen();
		ListView agenda = main.findViewById(R.id.listview_AgendaContentContainer);
		// Replacing the shared static agendaJsonArray after the screen has loaded lets a new
		// adapter read these two items instead of the served data. The second item's TBA times are
		// not clock times, yet the item must still show.
		HicsaAppConstants.agendaJsonArray = new JSONArray()
				.put(new JSONObject("{AgendaDate:'/Date(1522800000000)/',Title:'Opening keynote',StartTime:'9:30 AM',"
						+ "EndTime:'10:30 AM',Content:'<p>Keynote</p>',IsHighlighted:true}"))
				.put(new JSONObject("{AgendaDate:'/Date(1522886400000)/',Title:'Closing remarks',StartTime:'TBA',"
						+ "EndTime:'TBA',Content:'<p>Thanks</p>',IsHighlighted:false}"));
		// The day number passed here, 1, prefixes every header, so both dates in this one list are
		// labelled Day 1.
		agenda.setAdapter(new AgendaContentAdapter(main, 1));

		List<View> rows = rows(agenda);
		assertEquals("Day 1 : Wednesday April 04, 2018",
				((TextView) rows.get(0).findViewById(R.id.lblAgendaData_date)).getText().toString());
		// Row 2 is a second header because the second item's date differs from the first. That
		// leaves row 3 for its title.
		assertEquals("Day 1 : Thursday April 05, 2018",
				((TextView) rows.get(2).findViewById(R.id.lblAgendaData_date)).getText().toString());
		assertEquals("Closing remarks",
				((TextView) rows.get(3).findViewById(R.id.lblAgendaData_title)).getText().toString());
	}

	/**
	 * Calendar.set keeps the current seconds and milliseconds. Integer division by 60000 drops
	 * them, so the comparison is exact to the minute.
	 */
	private static long minute(int year, int month, int day, int hour, int minute) {
		Calendar time = Calendar.getInstance();
		time.set(year, month, day, hour, minute);
		return time.getTimeInMillis() / 60000;
	}
}
