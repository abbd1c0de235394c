/*
 * Drives the main screen's two menus and checks what each shows and opens. The bottom menu's
 * "More" widens its four items to eight, "less" folds them back, and its items set the screen
 * title. Pressing back toggles the member menu, whose items also open screens. Each test acts on
 * one LoginActivity from mainScreen, so every step relies on the state the steps before it left.
 */
package com.sytevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.sytevex.views.LoginActivity;

import java.util.Arrays;

import net.torvinia.hicsa.R;

import org.junit.Test;

public class MenuTest extends AppTestBase {

	@Test
	public void bottomMenuExpandsFoldsAndOpensItsScreens() throws Exception {
		LoginActivity main = mainScreen();
		tapBottomMenu(main, "More");
		assertEquals(Arrays.asList("Agenda", "Speakers", "Partners", "Live Wire", "Polls", "Awards", "Overview",
				"Contact Us"), texts(main.findViewById(R.id.layout_bottom_navigation), R.id.menu_title));
		tapBottomMenu(main, "less");
		assertEquals(Arrays.asList("Agenda", "Speakers", "Partners", "More"),
				texts(main.findViewById(R.id.layout_bottom_navigation), R.id.menu_title));

		tapBottomMenu(main, "More");
		tapBottomMenu(main, "Contact Us");
		assertEquals("Contact Us", text(main, R.id.title));
		tapBottomMenu(main, "Agenda");
		assertEquals("Agenda", text(main, R.id.title));

		// A screen opened from the member menu leaves the bottom menu's items working.
		openMemberMenu(main);
		main.findViewById(R.id.lblMemberMenuItemPartners).performClick();
		// Partners fills its list from the server, so the test waits for the adapter before
		// tapping Agenda; tapping earlier would not test the screen the member menu left open.
		waitUntil(() -> ((ListView) main.findViewById(R.id.listview_PartnersContentContainer)).getAdapter() != null);
		tapBottomMenu(main, "Agenda");
		assertEquals("Agenda", text(main, R.id.title));
	}

	@Test
	public void backTogglesTheMemberMenuWhichShowsLoginOnlyWhenLoggedOut() throws Exception {
		LoginActivity main = mainScreen();
		TextView agendaItem = main.findViewById(R.id.lblMemberMenuItemAgenda);
		assertFalse(agendaItem.isShown());

		main.onBackPressed();
		assertTrue(agendaItem.isShown());
		// No one has logged in in this test, so Login shows while the logged-in items stay hidden.
		assertTrue(main.findViewById(R.id.lblMemberMenuItemLogin).isShown());
		assertFalse(main.findViewById(R.id.lblMemberMenuItemThincConnect).isShown());
		assertFalse(main.findViewById(R.id.lblMemberMenuItemLogout).isShown());

		main.onBackPressed();
		assertFalse(agendaItem.isShown());

		// The third back press opens the member menu again; tapping Overview opens that screen and
		// also hides the menu, as the next assertion shows.
		main.onBackPressed();
		main.findViewById(R.id.lblMemberMenuItemOverview).performClick();
		assertFalse(agendaItem.isShown());
		assertEquals("Overview", text(main, R.id.title));
	}
}
