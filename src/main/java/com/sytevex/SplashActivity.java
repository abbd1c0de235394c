/*
 * Shows a splash screen whose progress bar a background task fills from 1 to 100, one step about
 * every 5 ms. When the bar reaches 100 it opens LoginActivity and finishes itself, so Back does
 * not return to the splash.
 */
package com.sytevex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.widget.ProgressBar;

import com.sytevex.views.LoginActivity;

import net.torvinia.hicsa.R;

public class SplashActivity extends Activity {
	ProgressBar progressBarSplashScreen;
	Typeface futuraTypeFace;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_splashactivity);
		progressBarSplashScreen = (ProgressBar) findViewById(R.id.progressBarSplashScreen);
		futuraTypeFace = Typeface.createFromAsset(this.getAssets(),
				"fonts/titlefont.ttf");
		initData();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.splash, menu);
		return true;
	}

	/**
	 * this method to initialize the data
	 */
	private void initData() {
		new ShowCustomProgressBarAsyncTask().execute();
	}

	/**
	 * 
	 * AsyncTask to show custom progress bar
	 * 
	 */
	public class ShowCustomProgressBarAsyncTask extends
			AsyncTask<Void, Integer, Void> {

		/**
		 * Reset in onPreExecute on the main thread before doInBackground starts counting, so each
		 * run starts from zero.
		 */
		int myProgress;

		@Override
		protected void onPreExecute() {
			myProgress = 0;

		}

		@Override
		protected Void doInBackground(Void... params) {
			// Exactly 100 steps publish the values 1 to 100, with 5 ms sleeps giving at least 500
			// ms in total.
			while (myProgress < 100) {
				myProgress++;
				publishProgress(myProgress);
				SystemClock.sleep(5);
			}

			return null;

		}

		@Override
		protected void onPostExecute(Void result) {

		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			// Runs on the main thread; the secondary progress stays one step ahead, e.g. 40 shows
			// a secondary mark at 41.
			progressBarSplashScreen.setProgress(values[0]);
			progressBarSplashScreen.setSecondaryProgress(values[0] + 1);
			// Navigation happens here, when the value 100 is applied to the bar, rather than in
			// the empty onPostExecute.
			if (progressBarSplashScreen.getProgress() == 100) {

				Intent baseActivityIntent = new Intent(SplashActivity.this,
						LoginActivity.class);
				startActivity(baseActivityIntent);
				finish();
			}

		}

	}
}
