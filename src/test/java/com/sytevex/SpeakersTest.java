/*
 * Opens Speakers and checks its name filter and its profile page. The filter is typed while the
 * list is still on its way, then narrowed and cleared once the list has arrived. Rows with a
 * biography start SpeakersProfileActivity, which is built from that intent to check the name,
 * title and biography it shows.
 */
package com.sytevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sytevex.views.LoginActivity;

import net.torvinia.hicsa.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SpeakersTest extends AppTestBase {

	@Test
	public void speakersListFiltersByNameAndOpensAProfile() throws Exception {
		LoginActivity main = mainScreen();
		// Typing before the list has arrived does no harm; the whole list shows once it arrives.
		synchronized (server) {
			tapBottomMenu(main, "Speakers");
			((EditText) main.findViewById(R.id.filterText)).setText("M");
		}
		ListView speakers = main.findViewById(R.id.listview_SpeakersContentContainer);
		waitUntil(() -> speakers.getAdapter() != null);
		assertEquals("Speakers", text(main, R.id.title));
		// Three rows with "M" already typed, the same count as with an empty filter below, so text
		// typed before the list arrived filtered nothing.
		assertEquals(3, speakers.getAdapter().getCount());

		((EditText) main.findViewById(R.id.filterText)).setText("MEH");
		// Matching ignores case: "MEH" keeps only Rahul Mehta.
		assertEquals(1, speakers.getAdapter().getCount());
		assertEquals("Rahul Mehta",
				((TextView) rows(speakers).get(0).findViewById(R.id.lblSpeakerName)).getText().toString());
		((EditText) main.findViewById(R.id.filterText)).setText("");
		assertEquals(3, speakers.getAdapter().getCount());

		// Without a biography a row opens nothing.
		rows(speakers).get(2).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());

		rows(speakers).get(0).performClick();
		Intent profile = shadowOf(main).getNextStartedActivity();
		SpeakersProfileActivity page = Robolectric.buildActivity(SpeakersProfileActivity.class, profile).setup().get();
		assertEquals("Maya Lindqvist", text(page, R.id.lblSpeakerNameDetail));
		assertEquals("Chief Executive Officer, Lindqvist Hospitality",
				text(page, R.id.lblSpeakerDesignationDetail));
		assertTrue(shadowOf((WebView) page.findViewById(R.id.webViewSpeakerDetail)).getLastLoadDataWithBaseURL().data
				.contains("<p>Maya has led hotel groups for twenty years, 100% of them in Asia.</p></body></html>"));
	}
}
