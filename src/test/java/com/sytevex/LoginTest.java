/*
 * Covers the login form reached through More and then Live Wire on the bottom menu. A wrong
 * password or an unreachable server keeps the form. A good login opens live networking and shows
 * Logout in the member menu. Back during the request does not cancel it. Logout clears the form
 * and the static login state, so a new main screen starts logged out.
 */
package com.sytevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sytevex.constants.HicsaAppConstants;
import com.sytevex.views.LoginActivity;

import net.torvinia.hicsa.R;

import org.junit.Test;

public class LoginTest extends AppTestBase {

	@Test
	public void wrongPairLeavesTheFormAndTheRightOneOpensLiveNetworking() throws Exception {
		LoginActivity main = mainScreen();
		tapBottomMenu(main, "More");
		tapBottomMenu(main, "Live Wire");
		assertTrue(main.findViewById(R.id.btnLogin).isShown());

		submitLogin(main, "anna@mail.example", "wrong");
		// A refused login changes nothing on screen, so settle gives it time instead of waiting on
		// a condition.
		settle();
		assertTrue(main.findViewById(R.id.btnLogin).isShown());
		assertFalse(HicsaAppConstants.isLoggedIn);

		// A server that can't be reached leaves the form, with the progress stopped.
		String serverUrl = HicsaAppConstants.strServerUrl;
		// Port 1 is the unreachable address used here.
		HicsaAppConstants.strServerUrl = "http://127.0.0.1:1/api/";
		submitLogin(main, "anna@mail.example", "anna2018");
		settle();
		assertTrue(main.findViewById(R.id.btnLogin).isShown());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.progress).getVisibility());
		// Restored so the last attempt reaches the test server.
		HicsaAppConstants.strServerUrl = serverUrl;

		submitLogin(main, "anna@mail.example", "anna2018");
		waitUntil(() -> main.findViewById(R.id.btnLiveNetworkingTab1) != null
				&& main.findViewById(R.id.btnLiveNetworkingTab1).isShown());
		assertEquals("Live Wire", text(main, R.id.title));
		// Logout in the member menu is visible once logged in, even while the menu is closed.
		assertTrue(main.findViewById(R.id.lblMemberMenuItemLogout).getVisibility() == android.view.View.VISIBLE);
	}

	@Test
	public void backWhileTheLoginIsOnItsWayStillLogsIn() throws Exception {
		LoginActivity main = mainScreen();
		tapBottomMenu(main, "More");
		tapBottomMenu(main, "Live Wire");
		// The stand-in answers one request at a time, so holding it keeps the login's reply back
		// until Back has opened the member menu and asked for the agenda.
		synchronized (server) {
			submitLogin(main, "anna@mail.example", "anna2018");
			main.onBackPressed();
		}
		// Logout becoming visible shows that the login reply was still applied after Back.
		waitUntil(() -> main.findViewById(R.id.lblMemberMenuItemLogout).getVisibility() == View.VISIBLE);
		assertTrue(HicsaAppConstants.isLoggedIn);
	}

	@Test
	public void logoutForgetsTheUserAlsoForTheNextStart() throws Exception {
		LoginActivity main = mainScreen();
		logIn(main, "anna@mail.example", "anna2018");

		main.onBackPressed();
		main.findViewById(R.id.lblMemberMenuItemLogout).performClick();
		// Logout returns to the Overview screen and hides the member-only items.
		assertEquals("Overview", text(main, R.id.title));
		assertFalse(main.findViewById(R.id.lblMemberMenuItemAgenda).isShown());
		assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.lblMemberMenuItemLogin).getVisibility());
		tapBottomMenu(main, "More");
		tapBottomMenu(main, "Live Wire");
		assertEquals("", text(main, R.id.txtLoginUserName));
		assertEquals("", text(main, R.id.txtLoginUserPassword));

		// A second activity in the same process reads the same statics and preferences as a new
		// app start would.
		LoginActivity next = mainScreen();
		assertFalse(HicsaAppConstants.isLoggedIn);
		tapBottomMenu(next, "More");
		tapBottomMenu(next, "Live Wire");
		assertTrue(next.findViewById(R.id.btnLogin).isShown());
	}
}
