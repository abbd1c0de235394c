/*
 * Fetches partner data over HTTP and shows it in a list. The nested AsyncTask creates an
 * HttpRequestHandler with this activity as its listener and sends the request from doInBackground.
 * onResponseReceived parses the reply and stores the "Categories" and "Partners" arrays in static
 * fields of HicsaAppConstants. It then attaches a new PartnersContentAdapter on the UI thread,
 * hides both labels and shows the list. The static arrays are assigned before the adapter is
 * created.
 */
package com.sytevex.views;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sytevex.adapters.PartnersContentAdapter;
import com.sytevex.constants.HicsaAppConstants;
import com.sytevex.http.HttpRequestHandler;
import com.sytevex.http.HttpResponseListener;

import java.util.Map;

import org.json.JSONObject;

public class PartnersActivity extends BaseActivity implements HttpResponseListener {

	ListView listviewPartnersContainer;
	/**
	 * Refers to this activity so the inner task can hand it to the request handler as the callback
	 * target.
	 */
	HttpResponseListener responseListener = this;

	TextView lblPartnersData_paneltitle;

	TextView lblPartnersData_activityindicator;

	@Override
	public void onResponseReceived(String respone) {
		try {
			JSONObject partnersDataObject = new JSONObject(respone);
			// The outer object is replaced by its "data" child. A missing key throws, and the
			// catch block only logs it, so this method then never shows the list.
			partnersDataObject = partnersDataObject.getJSONObject("data");
			HicsaAppConstants.partnersCategoriesJsonArray = partnersDataObject
					.getJSONArray("Categories");
			HicsaAppConstants.partnersPartnersJsonArray = partnersDataObject
					.getJSONArray("Partners");
			// View changes are posted to the main thread, whichever thread delivers the response.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					PartnersContentAdapter partnersContentAdapter = new PartnersContentAdapter(
							PartnersActivity.this);

					listviewPartnersContainer
							.setAdapter(partnersContentAdapter);

					lblPartnersData_activityindicator.setVisibility(View.GONE);
					lblPartnersData_paneltitle.setVisibility(View.GONE);

					listviewPartnersContainer.setVisibility(View.VISIBLE);

				}
			});
		} catch (Exception e) {
			Log.d("Testing", "Partners Array  : " + e.toString());
		}
	}

	@Override
	public void onErrorReceived(String error) {

	}

	@Override
	public void onHeaderReceived(Map<String, Object> headerValues) {

	}

	class getPartnersRecordFromServer extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Void doInBackground(Void... params) {

			// The request is built in doInBackground, which Android runs off the main thread,
			// because network calls are not allowed on the main thread.
			HttpRequestHandler requestHandler = new HttpRequestHandler(
					responseListener,
					"http://www.events.example/api/partners");
			requestHandler.sendHttpRequest();

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			PartnersActivity.this.runOnUiThread(new Runnable() {

				@Override
				public void run() {

				}
			});
			super.onPostExecute(result);
		}

	}

}
