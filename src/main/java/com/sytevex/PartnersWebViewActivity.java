/*
 * Shows the page named by the "url" extra in a full-screen WebView with JavaScript, file access
 * and the app cache turned on. SingleWebViewClient switches between the progress bar and the
 * WebView, so only one of them is visible while a page loads or after it finishes.
 */
package com.sytevex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import net.torvinia.hicsa.R;

public class PartnersWebViewActivity extends Activity {
	WebView partnersWebView;
	ProgressBar fullScreenWebProgressBar;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_partnerswebview);
		partnersWebView = (WebView) findViewById(R.id.partnersWebView);
		fullScreenWebProgressBar = (ProgressBar) findViewById(R.id.fullScreenWebProgressBar);
		String strUrl = getIntent().getStringExtra("url");
		Log.d("Testing", strUrl);
		partnersWebView.loadUrl(strUrl);

		// 5 * 1024 * 1024 = 5,242,880 bytes of app cache, stored under the app's cache directory
		// set on the next line.
		partnersWebView.getSettings().setAppCacheMaxSize(5 * 1024 * 1024); // 5MB
		partnersWebView.getSettings()
				.setAppCachePath(getCacheDir().getAbsolutePath());
		partnersWebView.getSettings().setAllowFileAccess(true);
		partnersWebView.getSettings().setAppCacheEnabled(true);
		partnersWebView.getSettings().setJavaScriptEnabled(true);
		// LOAD_DEFAULT uses cached copies while the HTTP cache headers allow it, and fetches from
		// the network otherwise.
		partnersWebView.getSettings().setCacheMode(
				WebSettings.LOAD_DEFAULT);

		partnersWebView.setWebViewClient(new SingleWebViewClient());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.partners_web_view, menu);
		return true;
	}

	/**
	 * It swaps visibility on each page start and finish and uses the activity's own fields.
	 * Setting any WebViewClient also keeps link clicks inside this WebView rather than passing
	 * them to another app.
	 */
	public class SingleWebViewClient extends WebViewClient {
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			fullScreenWebProgressBar.setVisibility(View.VISIBLE);
			partnersWebView.setVisibility(View.GONE);
			super.onPageStarted(view, url, favicon);
		}

		public void onPageFinished(WebView view, String url) {
			fullScreenWebProgressBar.setVisibility(View.GONE);
			partnersWebView.setVisibility(View.VISIBLE);
			super.onPageFinished(view, url);
		}
	}
}
