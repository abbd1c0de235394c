/*
 * Opens Partners from the bottom menu, waits for its list to arrive, and checks that each category
 * row holds a grid of logos. A logo with a link starts PartnersWebViewActivity, and one without a
 * link only shows a toast. The intent the click started is then used to build the activity, to see
 * which URL its WebView loads.
 */
package com.sytevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sytevex.views.LoginActivity;

import net.torvinia.hicsa.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PartnersTest extends AppTestBase {

	@Test
	public void categoriesShowTheirLogosWhichOpenThePartnersPage() throws Exception {
		LoginActivity main = mainScreen();
		tapBottomMenu(main, "Partners");
		ListView partners = main.findViewById(R.id.listview_PartnersContentContainer);
		waitUntil(() -> partners.getAdapter() != null);

		View gold = rows(partners).get(0);
		View media = rows(partners).get(1);
		assertEquals("Gold Partners", ((TextView) gold.findViewById(R.id.lblPartners_CategoryTitle)).getText().toString());
		GridLayout goldLogos = gold.findViewById(R.id.lblPartners_ImageContainer);
		assertEquals(2, goldLogos.getChildCount());
		assertEquals(1, ((GridLayout) media.findViewById(R.id.lblPartners_ImageContainer)).getChildCount());

		// The second gold logo has no link, so nothing is started and the toast says why.
		goldLogos.getChildAt(1).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals("No web link provided.", ShadowToast.getTextOfLatestToast());

		goldLogos.getChildAt(0).performClick();
		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals(PartnersWebViewActivity.class.getName(), page.getComponent().getClassName());
		// Robolectric only records the started intent, so the page activity is built from it here
		// to check what it loads.
		PartnersWebViewActivity web = Robolectric.buildActivity(PartnersWebViewActivity.class, page).setup().get();
		assertEquals("https://www.goldpartner.example/",
				shadowOf((WebView) web.findViewById(R.id.partnersWebView)).getLastLoadedUrl());
	}
}
