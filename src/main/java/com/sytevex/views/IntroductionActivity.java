/*
 * Activity declaring a label and a web view field, with all behavior from BaseActivity.
 */
package com.sytevex.views;

import android.webkit.WebView;
import android.widget.TextView;

public class IntroductionActivity extends BaseActivity {

	TextView lblIntroductionLabel;
	WebView introductionWebView;
}
