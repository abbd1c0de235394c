/*
 * Runs the splash screen until it finishes, then builds the main screen from the intent the splash
 * started and checks that it opens on the agenda's first day. The splash bar has to reach 100
 * before the splash closes, and the agenda rows come from the server, so both steps wait before
 * asserting.
 */
package com.sytevex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sytevex.views.LoginActivity;

import java.util.Arrays;

import net.torvinia.hicsa.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTestBase {

	@Test
	public void splashFillsItsBarThenOpensTheMainScreenOnDayOneOfTheAgenda() throws Exception {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		waitUntil(() -> splash.get().isFinishing());
		assertEquals(100, ((ProgressBar) splash.get().findViewById(R.id.progressBarSplashScreen)).getProgress());
		// The splash finishes itself, and the intent it started is the only handle on the main
		// screen it opened, so that intent is used to build LoginActivity.
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

		LoginActivity main = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
		assertEquals("Agenda", text(main, R.id.title));
		assertEquals(Arrays.asList("Agenda", "Speakers", "Partners", "More"),
				texts(main.findViewById(R.id.layout_bottom_navigation), R.id.menu_title));
		ListView agenda = main.findViewById(R.id.listview_AgendaContentContainer);
		waitUntil(() -> agenda.getAdapter() != null);
		assertEquals("Day 1 : Wednesday April 04, 2018",
				((TextView) rows(agenda).get(0).findViewById(R.id.lblAgendaData_date)).getText().toString());
		assertEquals(4, agenda.getAdapter().getCount());
	}
}
