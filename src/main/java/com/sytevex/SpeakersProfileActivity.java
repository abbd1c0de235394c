/*
 * Builds a speaker profile from intent extras: Picasso loads the photo from its URL, three labels
 * show name, role and company, and a WebView renders the biography. The biography HTML is wrapped
 * in a page that links a stylesheet and justifies the text, and its small tags are stripped first.
 */
package com.sytevex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.sytevex.constants.HicsaAppConstants;

import net.torvinia.hicsa.R;

public class SpeakersProfileActivity extends Activity {
	ImageView imageViewspeakersDetail;
	TextView lblSpeakerNameDetail, lblSpeakerCompanyDetail,
			lblSpeakerDesignationDetail;
	WebView webViewSpeakerDetail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_speakersprofile);

		imageViewspeakersDetail = (ImageView) findViewById(R.id.imageViewspeakersDetail);
		lblSpeakerNameDetail = (TextView) findViewById(R.id.lblSpeakerNameDetail);
		lblSpeakerDesignationDetail = (TextView) findViewById(R.id.lblSpeakerDesignationDetail);
		lblSpeakerCompanyDetail = (TextView) findViewById(R.id.lblSpeakerCompanyDetail);

		webViewSpeakerDetail = (WebView) findViewById(R.id.webViewSpeakerDetail);

		// set the font type to textviews
		lblSpeakerNameDetail.setTypeface(HicsaAppConstants.SEGOEUIBBoldTypeFace);
		lblSpeakerDesignationDetail
				.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		lblSpeakerCompanyDetail
				.setTypeface(HicsaAppConstants.SEGOEUITypeFace);

		// get data passed from previous activity.
		Intent intent = getIntent();
		// All values come from the launching intent; the "biography" extra must be present,
		// because concat on the next lines throws on null.
		String strImageUrl = intent.getStringExtra("profileimage");
		String strSpeakerName = intent.getStringExtra("speakername");
		String strDesignation = intent.getStringExtra("designation");
		String strCompany = intent.getStringExtra("company");
		// Opening markup for the biography page; the body and html tags are closed after the
		// biography text is appended.
		String strBiography = "<html><head><link href=\"https://static.example/library/css/default/api.min.css?v=5247437954427387904\" rel=\"stylesheet\" type=\"text/css\" /><style>body {text-align:justify;}</style></head><body>";
		strBiography = strBiography.concat(intent.getStringExtra("biography"));
		// replace removes every occurrence, so text inside small tags renders at the body size.
		strBiography = strBiography.replace("<small>", "");
		strBiography = strBiography.replace("</small>", "");
		strBiography = strBiography.concat("</body></html>");
		Picasso.with(this).load(strImageUrl).into(imageViewspeakersDetail);
		lblSpeakerNameDetail.setText(strSpeakerName);
		// Role and company are joined with a comma, e.g. "Director" and "Research Lab" give
		// "Director, Research Lab", while the next label repeats the company alone.
		lblSpeakerDesignationDetail.setText(strDesignation + ", "
				+ strCompany);
		lblSpeakerCompanyDetail.setText(strCompany);
		// With a null base URL the page has no origin of its own, so the absolute stylesheet link
		// still loads, and the text is decoded as UTF-8.
		webViewSpeakerDetail.loadDataWithBaseURL(null, strBiography, "text/html", "UTF-8", null);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.speakers_profile, menu);
		return true;
	}

}
