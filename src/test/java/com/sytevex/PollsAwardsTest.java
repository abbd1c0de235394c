/*
 * Logs in through the poll screen and the awards screen, votes on each, then reopens them to see
 * that the vote is reported. Both screens ask for a login first, and their content comes from the
 * server, so each step waits for the expected text before acting on it.
 */
package com.sytevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sytevex.views.LoginActivity;

import java.util.Arrays;

import net.torvinia.hicsa.R;

import org.junit.Test;

public class PollsAwardsTest extends AppTestBase {

	@Test
	public void pollIsAnsweredOnceThenReportedAsVoted() throws Exception {
		LoginActivity main = mainScreen();
		openMemberMenu(main);
		main.findViewById(R.id.lblMemberMenuItemPolling).performClick();
		submitLogin(main, "ben@mail.example", "ben2018");
		waitUntil(() -> main.findViewById(R.id.btnVotePolling) != null
				&& main.findViewById(R.id.btnVotePolling).isShown());
		assertEquals("Which market will grow fastest this year?", text(main, R.id.lblPollQuestion));
		assertEquals(Arrays.asList("Mumbai", "Delhi", "Bengaluru", "Goa"),
				Arrays.asList(text(main, R.id.lblOption1PollingPanel), text(main, R.id.lblOption2PollingPanel),
						text(main, R.id.lblOption3PollingPanel), text(main, R.id.lblOption4PollingPanel)));
		// The poll has four answers, so the fourth panel shows and the fifth stays hidden.
		assertTrue(main.findViewById(R.id.questionPanel4).isShown());
		assertEquals(View.GONE, main.findViewById(R.id.questionPanel5).getVisibility());

		main.findViewById(R.id.ToggleButtonOption2).performClick();
		main.findViewById(R.id.btnVotePolling).performClick();
		// The confirmation comes back from the server, so the test waits for the message text
		// instead of asserting at once.
		waitUntil(() -> text(main, R.id.txtPollingNotificationMessage).equals("Thank you for voting."));
		assertTrue(main.findViewById(R.id.txtPollingNotificationMessage).isShown());

		openMemberMenu(main);
		main.findViewById(R.id.lblMemberMenuItemPolling).performClick();
		// Reopening the poll after voting gives the already-voted message and hides the whole
		// question container.
		waitUntil(() -> text(main, R.id.txtPollingNotificationMessage).equals("You have already voted in this poll."));
		assertEquals(View.GONE, main.findViewById(R.id.pollingScrollViewContainer).getVisibility());
	}

	@Test
	public void awardsAreVotedThroughEveryCategoryThenReportedAsVoted() throws Exception {
		LoginActivity main = mainScreen();
		tapBottomMenu(main, "More");
		tapBottomMenu(main, "Awards");
		submitLogin(main, "ben@mail.example", "ben2018");
		waitUntil(() -> main.findViewById(R.id.lblawardsLabel) != null
				&& text(main, R.id.lblawardsLabel).equals("Hotel of the Year"));
		ListView nominations = main.findViewById(R.id.listView1);
		assertEquals("Old Fort Palace",
				((TextView) rows(nominations).get(1).findViewById(R.id.awardstext)).getText().toString());
		// Submit stays hidden after a vote in the first category; it shows only once the second
		// category also has a vote, further down.
		assertEquals(View.GONE, main.findViewById(R.id.btnSubmit).getVisibility());
		rows(nominations).get(1).findViewById(R.id.voteawards).performClick();

		main.findViewById(R.id.btnNext).performClick();
		assertEquals("Deal of the Year", text(main, R.id.lblawardsLabel));
		// Next and Previous step between the categories, Hotel of the Year and then Deal of the
		// Year, and returning keeps the list usable for the vote made after the next step.
		main.findViewById(R.id.btnPrevious).performClick();
		assertEquals("Hotel of the Year", text(main, R.id.lblawardsLabel));
		main.findViewById(R.id.btnNext).performClick();
		rows(nominations).get(0).findViewById(R.id.voteawards).performClick();
		assertTrue(main.findViewById(R.id.btnSubmit).isShown());
		main.findViewById(R.id.btnSubmit).performClick();
		assertEquals("Overview", text(main, R.id.title));

		// Opening Awards again after submitting finds the vote recorded, so the label reports it
		// and the nominations list is hidden.
		tapBottomMenu(main, "More");
		tapBottomMenu(main, "Awards");
		waitUntil(() -> text(main, R.id.lblawardsLabel).equals("You've already voted."));
		assertEquals(View.GONE, main.findViewById(R.id.listView1).getVisibility());
	}
}
