/*
 * Shows the details of one calendar appointment and lets the user accept, decline, mark as
 * tentative or delete it. onCreate reads the appointment's text fields and id from the "data"
 * extra. It then scans the shared ThincLiveNetworkingDetails.dataArray for the entry with the same
 * AppointmentId to decide which action buttons appear and to fill the attendee list, so that array
 * must be filled before this screen opens. A button click starts sendChangeStatusRequest, which
 * posts the new status through HttpRequestHandler with this activity as listener. The listener
 * callbacks show or hide the progress bar and, on a valid reply, open BaseActivity.
 */
package com.sytevex;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sytevex.adapters.AttendeesAdapter;
import com.sytevex.constants.HicsaAppConstants;
import com.sytevex.constants.ThincLiveNetworkingDetails;
import com.sytevex.constants.ThincLoggedInUserDetails;
import com.sytevex.http.HttpRequestHandler;
import com.sytevex.http.HttpResponseListener;
import com.sytevex.views.BaseActivity;
import com.sytevex.widgets.ThincAppShowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.torvinia.hicsa.R;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class CalendarDetailsActivity extends Activity implements
		HttpResponseListener, View.OnClickListener {
	TextView header_text, timing_title, timing_value, meetng_spot_title,
			meetng_spot_value, meetng_notes, title_attendees;
	ListView listViewAttendies;
	Button button_accept, button_decline, button_tentative, button_delete;
	ProgressBar progressBarHttp;
	HttpResponseListener responseHandler;
	/**
	 * Holds the appointment id from index 4 of the extra; it serves both as the key for the
	 * permission lookup and as the "rowId" value posted by sendChangeStatusRequest.
	 */
	String strAppointmentId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_calender_page);

		header_text = (TextView) findViewById(R.id.header_text);
		timing_title = (TextView) findViewById(R.id.timing_title);
		timing_value = (TextView) findViewById(R.id.timing_value);
		meetng_spot_title = (TextView) findViewById(R.id.meetng_spot_title);
		meetng_spot_value = (TextView) findViewById(R.id.meetng_spot_value);
		meetng_notes = (TextView) findViewById(R.id.meetng_notes);
		title_attendees = (TextView) findViewById(R.id.title_attendees);
		listViewAttendies = (ListView) findViewById(R.id.listViewAttendies);

		progressBarHttp = (ProgressBar) findViewById(R.id.progressBarHttp);

		button_accept = (Button) findViewById(R.id.button_accept);
		button_decline = (Button) findViewById(R.id.button_decline);
		button_tentative = (Button) findViewById(R.id.button_tentative);
		button_delete = (Button) findViewById(R.id.button_delete);
		button_accept.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		button_decline.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		button_tentative.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		button_delete.setTypeface(HicsaAppConstants.SEGOEUITypeFace);

		header_text.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		timing_title.setTypeface(HicsaAppConstants.SEGOEUIBBoldTypeFace);
		timing_value.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		meetng_spot_title.setTypeface(HicsaAppConstants.SEGOEUIBBoldTypeFace);
		meetng_spot_value.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		meetng_spot_value.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		meetng_notes.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		title_attendees.setTypeface(HicsaAppConstants.SEGOEUIBBoldTypeFace);

		button_accept.setOnClickListener(this);
		button_decline.setOnClickListener(this);
		button_tentative.setOnClickListener(this);
		button_delete.setOnClickListener(this);

		// The inner task hands this field to HttpRequestHandler, so every HTTP callback for a
		// status change arrives on this activity.
		responseHandler = this;
		// The list must hold at least five strings in this order: title, timing, meeting spot,
		// notes, appointment id; any missing index throws here, outside the try block below.
		ArrayList<String> dataList = (ArrayList<String>) getIntent()
				.getSerializableExtra("data");
		header_text.setText(dataList.get(0));
		timing_value.setText(dataList.get(1));
		meetng_spot_value.setText(dataList.get(2));
		// Empty notes are shown as a single space instead of an empty string.
		if (dataList.get(3).equals("")) {
			meetng_notes.setText(" ");
		} else {
			meetng_notes.setText(dataList.get(3));
		}
		strAppointmentId = dataList.get(4);
		int dataCntr = 0;
		// Every entry is checked, so if two entries share the id the last one decides the buttons
		// and the adapter; a missing key throws into the catch, which keeps whatever visibility
		// the layout or an earlier match set.
		try {
			for (dataCntr = 0; dataCntr < ThincLiveNetworkingDetails.dataArray
					.length(); dataCntr++) {
				String strAppointments = ThincLiveNetworkingDetails.dataArray
						.getJSONObject(dataCntr).getString("AppointmentId");
				if (strAppointmentId.equals(strAppointments)) {
					JSONObject permissionsObject = ThincLiveNetworkingDetails.dataArray
							.getJSONObject(dataCntr).getJSONObject("Permission");
					boolean canDelete = permissionsObject
							.getBoolean("CanDelete");
					boolean canAccept = permissionsObject
							.getBoolean("CanAccept");
					boolean canDecline = permissionsObject
							.getBoolean("CanDecline");
					boolean canTentative = permissionsObject
							.getBoolean("CanTentative");
					// Each permission flag maps straight to VISIBLE or GONE, and GONE also frees
					// the button's space in the layout.
					if (canDelete == true) {
						button_delete.setVisibility(View.VISIBLE);
					} else {
						button_delete.setVisibility(View.GONE);
					}
					if (canAccept == true) {
						button_accept.setVisibility(View.VISIBLE);
					} else {
						button_accept.setVisibility(View.GONE);
					}
					if (canDecline == true) {
						button_decline.setVisibility(View.VISIBLE);
					} else {
						button_decline.setVisibility(View.GONE);
					}
					if (canTentative == true) {
						button_tentative.setVisibility(View.VISIBLE);
					} else {
						button_tentative.setVisibility(View.GONE);
					}
					// The attendee array of the matched entry is passed unchanged to
					// AttendeesAdapter, which builds the list rows.
					JSONArray attendeesArray = ThincLiveNetworkingDetails.dataArray
							.getJSONObject(dataCntr).getJSONArray("Attendees");
					listViewAttendies.setAdapter(new AttendeesAdapter(this,
							attendeesArray));
				}
			}
		} catch (Exception ex) {

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.calendar_details, menu);
		return true;
	}

	/**
	 * Opens BaseActivity with "startlivenetworking" only when the reply is JSON with isValid true;
	 * a false or missing flag or unparsable text just ends the request.
	 */
	@Override
	public void onResponseReceived(String respone) {
		try {
			JSONObject messageJsonObj = new JSONObject(respone);
			boolean isValid = messageJsonObj.getBoolean("isValid");
			if (isValid) {
				Intent networkingIntent = new Intent(this, BaseActivity.class);
				networkingIntent.putExtra("startlivenetworking", "true");
				startActivity(networkingIntent);
			}
		} catch (Exception el) {
		}
		// Hiding the bar is posted through runOnUiThread so the view change runs on the main
		// thread whichever thread delivers the reply, and it happens on both the valid and the
		// invalid path.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressBarHttp.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Response headers are not used by this screen.
	 */
	@Override
	public void onHeaderReceived(Map<String, Object> headerValues) {
	}

	/**
	 * Any request error shows a fixed alert and hides the progress bar, both on the main thread.
	 */
	@Override
	public void onErrorReceived(String error) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new ThincAppShowAlertDialog(CalendarDetailsActivity.this,
						"Meeting status",
						"Your request cannot be posted. Try again!!!", "ok")
						.showDialog();
				progressBarHttp.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Button ids map to status codes: accept 1, tentative 2, decline 3, delete 4. Each click
	 * starts a new task, so two taps post two requests.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.button_accept) {
			new sendChangeStatusRequest().execute(1);
		} else if (v.getId() == R.id.button_decline) {
			new sendChangeStatusRequest().execute(3);
		} else if (v.getId() == R.id.button_delete) {
			new sendChangeStatusRequest().execute(4);
		} else if (v.getId() == R.id.button_tentative) {
			new sendChangeStatusRequest().execute(2);
		}
	}

	/**
	 * Runs the status POST off the main thread; the result comes back only through the listener
	 * callbacks, and doInBackground returns null.
	 */
	class sendChangeStatusRequest extends AsyncTask<Integer, Void, Void> {
		protected Void doInBackground(Integer... statusCodes) {
			// A status code outside 1 to 4 leaves status at 0, and 0 is still posted.
			int status = 0;
			if (statusCodes[0] == 1) {
				status = 1;
			} else if (statusCodes[0] == 2) {
				status = 2;
			} else if (statusCodes[0] == 3) {
				status = 3;
			} else if (statusCodes[0] == 4) {
				status = 4;
			}
			// The endpoint comes from HicsaAppConstants.getServerUrl("changestatus").
			HttpRequestHandler requestHanlder = new HttpRequestHandler(
					responseHandler,
					HicsaAppConstants.getServerUrl("changestatus"));
			// Header keys and values are paired by index, so "UserId" carries the logged-in user's
			// id.
			String[] headerKeys = { "UserId" };
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			// The status goes as a decimal string, e.g. 3 becomes "3", beside the appointment id
			// as "rowId".
			parameters.add(new BasicNameValuePair("status", status + ""));
			parameters.add(new BasicNameValuePair("rowId", strAppointmentId));
			String[] headerValues = { ThincLoggedInUserDetails.strLoggedInUserId };
			requestHanlder.sendHttpPostRequestWithParams(parameters, true,
					headerKeys, headerValues);
			return null;
		}
	}

	/**
	 * Called when a request begins; it shows the progress bar through the main thread.
	 */
	@Override
	public void onHttpStart() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressBarHttp.setVisibility(View.VISIBLE);
			}
		});
	}
}
