/*
 * Walks the three-step meeting request flow opened by the + button in the Live Wire title bar,
 * where sub_title shows 1/3, 2/3 or 3/3. The steps are: search by company type or by name fields,
 * tick delegates, then pick purpose, date, times and spot from dialogs and send. A successful send
 * starts a new activity carrying startlivenetworking, which the test builds itself to find the
 * meeting in its slot. Other tests cover the no-match dialog, a server refusal, the Back and
 * Cancel paths, and a company-type picker that fills after it opens.
 */
package com.sytevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sytevex.constants.ThincCompanyCategoryDetails;
import com.sytevex.views.BaseActivity;
import com.sytevex.views.LoginActivity;

import net.torvinia.hicsa.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class CreateMeetingTest extends AppTestBase {

	/** Opens the picker behind a form field and chooses its item at index. */
	private static void choose(BaseActivity main, int field, int index) {
		// Clicking the field opens a list dialog, and the latest dialog is taken to be that
		// picker.
		main.findViewById(field).performClick();
		AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// setItemChecked selects without a click. The positive button then applies whatever is
		// checked, and idle runs anything the choice posted.
		picker.getListView().setItemChecked(index, true);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ListView delegates(BaseActivity main) {
		return main.findViewById(R.id.listview_SearchDelateContentContainer);
	}

	/** Ticks the toggle of a list's first row, then binds that row view to the second row and back. */
	private static void tickFirstRowAndReuseItsView(ListView list, int toggle) {
		// The view from rows() is a fresh inflate, so it starts unticked. Rebinding it to row 1
		// must clear the tick and rebinding to row 0 must restore it, which shows the state is
		// kept per item, not in the view.
		View row = rows(list).get(0);
		row.findViewById(toggle).performClick();
		list.getAdapter().getView(1, row, list);
		assertFalse(((ToggleButton) row.findViewById(toggle)).isChecked());
		list.getAdapter().getView(0, row, list);
		assertTrue(((ToggleButton) row.findViewById(toggle)).isChecked());
	}

	@Test
	public void searchTickAndSendStoresTheMeetingAndShowsIt() throws Exception {
		LoginActivity main = mainScreen();
		logIn(main, "anna@mail.example", "anna2018");
		assertEquals("+", text(main, R.id.titleBarRightButton));
		main.findViewById(R.id.titleBarRightButton).performClick();
		assertEquals("Create Meeting Request", text(main, R.id.title));
		assertEquals("1/3", text(main, R.id.sub_title));
		// The company categories arrive in the background after the form opens, and the type
		// picker reads them.
		waitUntil(() -> ThincCompanyCategoryDetails.companyCategoryJsonObject != null);

		main.findViewById(R.id.btnSearchMeetingPanel2).performClick();
		// With every search field empty, the search is refused with a toast.
		assertEquals("Please enter a value to search.", ShadowToast.getTextOfLatestToast());

		main.findViewById(R.id.txtCompanyType).performClick();
		// A row view reused for another type shows that type's own state.
		tickFirstRowAndReuseItsView(main.findViewById(R.id.listviewCompanyType), R.id.checkboxLiveNetworkingCategory);
		main.findViewById(R.id.btnCloseLiveNetworkingCategoryPanel).performClick();
		// Closing the panel writes the ticked type's name into the field. The first row, ticked
		// above, is that type.
		assertEquals("Hotel Operator", text(main, R.id.txtCompanyType));
		main.findViewById(R.id.btnSearchMeetingPanel2).performClick();
		waitUntil(() -> delegates(main) != null && delegates(main).isShown());
		assertEquals("2/3", text(main, R.id.sub_title));
		View carla = rows(delegates(main)).get(0);
		assertEquals("Carla Diaz", ((TextView) carla.findViewById(R.id.lblSearchedDelegatesName)).getText().toString());
		// Exactly one delegate matches, so the type filter narrowed the served delegates.
		assertEquals(1, delegates(main).getAdapter().getCount());
		carla.findViewById(R.id.checkboxSearchedDelegates).performClick();

		main.findViewById(R.id.btnSearchDelegateSendRequest).performClick();
		assertEquals("3/3", text(main, R.id.sub_title));
		// Each index picks an item in the order the dialog lists it. Start index 3 gives 10:00 and
		// end index 1 gives 11:00, as asserted below, so these indexes are tied to the served
		// lists.
		choose(main, R.id.spinnerMeetingPurpose, 2);
		choose(main, R.id.txtSendMettingDate, 1);
		choose(main, R.id.spinnerMeetingStartTime, 3);
		choose(main, R.id.spinnerMeetingEndTime, 1);
		choose(main, R.id.txtMeetingSpot, 0);
		((TextView) main.findViewById(R.id.txtSendMettingNotes)).setText("Coffee first");
		assertEquals("10:00", text(main, R.id.spinnerMeetingStartTime));
		assertEquals("11:00", text(main, R.id.spinnerMeetingEndTime));
		main.findViewById(R.id.btnSendMettingRequest).performClick();

		// Success is seen only as a started activity. peek leaves it queued for
		// getNextStartedActivity.
		waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent reopened = shadowOf(main).getNextStartedActivity();
		assertTrue(reopened.hasExtra("startlivenetworking"));
		// Robolectric only records the intent, so the test builds the reopened BaseActivity from
		// it to check the stored meeting.
		BaseActivity again = Robolectric.buildActivity(BaseActivity.class, reopened).setup().get();
		waitUntil(() -> again.findViewById(R.id.btnLiveNetworkingTab2) != null
				&& again.findViewById(R.id.btnLiveNetworkingTab2).isShown());
		again.findViewById(R.id.btnLiveNetworkingTab2).performClick();
		// The slot label includes its trailing " : ", which slot() matches exactly.
		assertEquals("Partnership",
				((TextView) slot(again, "10:00 - 11:00 : ").findViewById(R.id.lblLiveNetworkingEventPurpose)).getText().toString());
	}

	@Test
	public void noMatchGivesTheDialogAndBackAndCancelStepBack() throws Exception {
		LoginActivity main = mainScreen();
		logIn(main, "anna@mail.example", "anna2018");
		main.findViewById(R.id.titleBarRightButton).performClick();
		waitUntil(() -> ThincCompanyCategoryDetails.companyCategoryJsonObject != null);

		((TextView) main.findViewById(R.id.txtCreateMeetingLastName)).setText("Nobody");
		main.findViewById(R.id.btnSearchMeetingPanel2).performClick();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Sorry, no delegates found matching your search criteria.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		((TextView) main.findViewById(R.id.txtCreateMeetingLastName)).setText("");
		((TextView) main.findViewById(R.id.txtJobTitle)).setText("manager");
		main.findViewById(R.id.btnSearchMeetingPanel2).performClick();
		waitUntil(() -> delegates(main) != null && delegates(main).isShown());
		// A row view reused for another delegate shows that delegate's own state.
		tickFirstRowAndReuseItsView(delegates(main), R.id.checkboxSearchedDelegates);
		// A fresh view of row 0 is bound to the item ticked above, so this click unticks it and
		// leaves nobody ticked for the send.
		rows(delegates(main)).get(0).findViewById(R.id.checkboxSearchedDelegates).performClick();
		// Sent with no delegate ticked: the server refuses, and its message shows over step 3.
		main.findViewById(R.id.btnSearchDelegateSendRequest).performClick();
		choose(main, R.id.txtSendMettingDate, 0);
		choose(main, R.id.spinnerMeetingStartTime, 3);
		choose(main, R.id.spinnerMeetingEndTime, 1);
		// Kept so the wait below can tell the server's error dialog apart from the last picker.
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		main.findViewById(R.id.btnSendMettingRequest).performClick();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != picker);
		assertEquals("The meeting needs attendees, a date and an end after its start.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("3/3", text(main, R.id.sub_title));
		main.findViewById(R.id.btnSendMeetingBack).performClick();
		// Idle runs what the step-3 Back posted before the label is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2/3", text(main, R.id.sub_title));
		main.findViewById(R.id.btnSearchDelegateBack).performClick();
		assertEquals("1/3", text(main, R.id.sub_title));

		// Back on a later step steps back too, as the step's own Back button does.
		main.findViewById(R.id.btnSearchMeetingPanel2).performClick();
		waitUntil(() -> delegates(main) != null && delegates(main).isShown());
		main.findViewById(R.id.btnSearchDelegateSendRequest).performClick();
		main.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2/3", text(main, R.id.sub_title));
		main.onBackPressed();
		assertEquals("1/3", text(main, R.id.sub_title));

		// A third Back, from step 1, leaves the form for the Live Wire meetings list.
		main.onBackPressed();
		assertEquals("Live Wire", text(main, R.id.title));
		assertTrue(main.findViewById(R.id.listViewNetworkingTabList1).isShown());
		main.findViewById(R.id.titleBarRightButton).performClick();
		// Cancel on step 1 returns to the same list as Back does there.
		main.findViewById(R.id.btnCancelMeetingPanel2).performClick();
		assertEquals("Live Wire", text(main, R.id.title));
		assertTrue(main.findViewById(R.id.listViewNetworkingTabList1).isShown());
	}

	@Test
	public void companyTypePickerOpenedBeforeItsTypesArriveFillsWhenTheyDo() throws Exception {
		LoginActivity main = mainScreen();
		logIn(main, "anna@mail.example", "anna2018");
		// Looked up before the form opens, so the same view can be counted while the reply is
		// held.
		ListView types = main.findViewById(R.id.listviewCompanyType);
		// The stand-in answers one request at a time (its handler holds the server object), so
		// holding it keeps the types back until the opened picker has been drawn empty.
		synchronized (server) {
			main.findViewById(R.id.titleBarRightButton).performClick();
			main.findViewById(R.id.txtCompanyType).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// The picker is drawn before its data arrives, so it has no rows while the server is
			// held.
			assertEquals(0, types.getCount());
		}
		// Once the lock is released, the types reply completes and the list fills to the three
		// served types.
		waitUntil(() -> types.getCount() == 3);
	}
}
