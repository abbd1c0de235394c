/*
 * Opens the Overview screen from the bottom menu and Contact Us from the member menu, and checks
 * what they hand off. Overview's page is loaded as data into its WebView, and Contact Us starts
 * activities for mail and links rather than handling them itself.
 */
package com.sytevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.sytevex.views.LoginActivity;

import net.torvinia.hicsa.R;

import org.junit.Test;

public class OverviewContactTest extends AppTestBase {

	@Test
	public void overviewLoadsItsPageInTheWebView() throws Exception {
		LoginActivity main = mainScreen();
		tapBottomMenu(main, "More");
		tapBottomMenu(main, "Overview");
		assertEquals("Overview", text(main, R.id.title));
		// getLastLoadData reads what was passed to loadData, so this checks the HTML text itself,
		// not a URL.
		assertTrue(shadowOf((WebView) main.findViewById(R.id.introductionWebView)).getLastLoadData().data
				.contains("scheduled on&nbsp;<strong>4 and 5 April, 2018</strong>"));
	}

	@Test
	public void contactUsMailsAndOpensLinks() throws Exception {
		LoginActivity main = mainScreen();
		openMemberMenu(main);
		main.findViewById(R.id.lblMemberMenuItemContactUs).performClick();
		assertEquals("Contact Us", text(main, R.id.title));

		main.findViewById(R.id.lblContactUsEmailId2).performClick();
		// getNextStartedActivity removes the intent from Robolectric's record, so the Twitter
		// check below sees only the intent its own click started.
		Intent mail = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, mail.getAction());
		assertEquals("mailto:contact2@mail.example", mail.getDataString());

		main.findViewById(R.id.imageTwittericon).performClick();
		Intent link = shadowOf(main).getNextStartedActivity();
		assertEquals(PartnersWebViewActivity.class.getName(), link.getComponent().getClassName());
		assertEquals("https://twitter.com/example", link.getStringExtra("url"));
	}
}
