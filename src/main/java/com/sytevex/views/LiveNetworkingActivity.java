/*
 * Builds the live networking screen and loads the user's meetings. onCreate first reads a
 * notification flag from preferences: when it is 1 it resets the flag to 0 and calls
 * loadLiveNetworkingActivity without inflating this layout; otherwise it binds the views, sets a
 * shared typeface, starts getListOfMeetings and attaches the company type adapter. The task posts
 * to the meetings URL with a UserId header, turns each meeting into a JSON object in the static
 * subjectsJsonArray, stores the first two distinct dates as strDay1 and strDay2, then labels the
 * day tabs and swaps the loading panel for the content.
 */
package com.sytevex.views;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytevex.adapters.LiveNetworkingCategoryAdapter;
import com.sytevex.constants.HicsaAppConstants;
import com.sytevex.constants.ThincLiveNetworkingDetails;
import com.sytevex.constants.ThincLoggedInUserDetails;
import com.sytevex.http.HttpRequestHandler;
import com.sytevex.http.HttpResponseListener;
import com.sytevex.utils.HicsaAppDateUtils;

import java.util.ArrayList;
import java.util.Map;

import net.torvinia.hicsa.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveNetworkingActivity extends BaseActivity implements
        HttpResponseListener {

    HttpResponseListener responseListener;

    RelativeLayout liveNetworkingContainer;

    Button btnCreateMeetingRequest;
    Button btnCancelMeetingPanel;
    Button btnCloseLiveNetworkingCategoryPanel;
    Button btnSearchMeetingPanel2;
    Button btnLiveNetworkingTab1;
    Button btnLiveNetworkingTab2;

    TextView txtCompanyType;

    EditText txtCreateMeetingFirstName;
    EditText txtCreateMeetingLastName;
    EditText txtJobTitle;
    EditText txtCompanyName;

    RelativeLayout createMeetingRequestPanel;
    RelativeLayout liveNetworkingCompanyTypePanel;
    RelativeLayout LiveNetworkingCreateMeetingPanel;
    RelativeLayout panelLiveNetworkingLoadingPanel;

    ListView listView;
    ListView listviewCompanyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A private preference file; a missing notification key reads as 0, which takes the normal
        // branch.
        SharedPreferences prefs = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        int notificationCount = prefs.getInt("notification", 0);
        Log.i("string", "Device registered: regId = " + notificationCount);

        // Only exactly 1 takes this branch. commit writes the reset synchronously, so the next
        // launch builds the normal screen unless the flag is set again.
        if (notificationCount == 1) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("notification", 0);
            editor.commit();

            // No layout is set and none of the view fields are bound in this branch.
            loadLiveNetworkingActivity();
        } else {
            setContentView(R.layout.layout_livenetworkingactivity);

            liveNetworkingContainer = (RelativeLayout) findViewById(R.id.liveNetworkingContainer1);
            liveNetworkingCompanyTypePanel = (RelativeLayout) findViewById(R.id.liveNetworkingCompanyTypePanel);
            listView = (ListView) findViewById(R.id.listViewNetworkingTabList1);
            createMeetingRequestPanel = (RelativeLayout) findViewById(R.id.createMeetingRequestPanel);
            LiveNetworkingCreateMeetingPanel = (RelativeLayout) findViewById(R.id.LiveNetworkingCreateMeetingPanel);
            panelLiveNetworkingLoadingPanel = (RelativeLayout) findViewById(R.id.panelLiveNetworkingLoadingPanel);
            btnCreateMeetingRequest = (Button) findViewById(R.id.btnCreateMeetingRequest);
            btnCancelMeetingPanel = (Button) findViewById(R.id.btnCancelMeetingPanel2);
            btnLiveNetworkingTab1 = (Button) findViewById(R.id.btnLiveNetworkingTab1);
            btnLiveNetworkingTab2 = (Button) findViewById(R.id.btnLiveNetworkingTab2);
            btnCloseLiveNetworkingCategoryPanel = (Button) findViewById(R.id.btnCloseLiveNetworkingCategoryPanel);
            btnSearchMeetingPanel2 = (Button) findViewById(R.id.btnSearchMeetingPanel2);
            txtCreateMeetingFirstName = (EditText) findViewById(R.id.txtCreateMeetingFirstName);
            txtCreateMeetingLastName = (EditText) findViewById(R.id.txtCreateMeetingLastName);
            txtJobTitle = (EditText) findViewById(R.id.txtJobTitle);
            txtCompanyName = (EditText) findViewById(R.id.txtCompanyName);
            listviewCompanyType = (ListView) findViewById(R.id.listviewCompanyType);
            txtCompanyType = (TextView) findViewById(R.id.txtCompanyType);

            txtCreateMeetingFirstName.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
            txtCreateMeetingLastName.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
            txtJobTitle.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
            txtCompanyName.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
            txtCompanyType.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
            btnCancelMeetingPanel.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
            btnCancelMeetingPanel.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
            btnLiveNetworkingTab1.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
            btnLiveNetworkingTab2.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
            btnCreateMeetingRequest.setTypeface(HicsaAppConstants.SEGOEUITypeFace);

            // Assigned before the task starts, since doInBackground passes it to
            // HttpRequestHandler.
            responseListener = this;

            // Its results reach the views only in onPostExecute, after onCreate has returned; it
            // touches only the tab buttons and panels, not the company type list set up below.
            new getListOfMeetings().execute();

            // FOR LIVENETWORKING CATEGORY LIST
            LiveNetworkingCategoryAdapter liveNetworkingCategoryAdapter = new LiveNetworkingCategoryAdapter(
                    this);
            listviewCompanyType.setAdapter(liveNetworkingCategoryAdapter);
        }
    }

    /**
     * The listener callbacks are empty; the meetings task uses the string returned by
     * sendHttpPostRequestWithParams instead.
     */
    @Override
    public void onResponseReceived(String respone) {

    }

    @Override
    public void onErrorReceived(String error) {

    }

    @Override
    public void onHeaderReceived(Map<String, Object> headerValues) {

    }

    @Override
    public void onHttpStart() {

    }

    /**
     * Runs once per onCreate in the normal branch. The lists belong to each task run and serve for
     * de-duplication; the shared results go to static fields of ThincLiveNetworkingDetails.
     */
    class getListOfMeetings extends AsyncTask<Void, Void, Void> {
        ArrayList<String> listsOfMeetingsRowId;
        ArrayList<String> listOfMeetingsStartTime;
        ArrayList<String> listOfMeetingsEndTime;
        ArrayList<String> listOfMeetingsSubject;
        ArrayList<String> listOfAppointmentsIds;
        ArrayList<String> listOfMeetingDates;

        @Override
        protected void onPreExecute() {
            listsOfMeetingsRowId = new ArrayList<String>();
            listOfMeetingsStartTime = new ArrayList<String>();
            listOfMeetingsEndTime = new ArrayList<String>();
            listOfMeetingsSubject = new ArrayList<String>();
            listOfAppointmentsIds = new ArrayList<String>();
            listOfMeetingDates = new ArrayList<String>();

            // Cleared at each run so meetings from an earlier load are not kept alongside new
            // ones.
            ThincLiveNetworkingDetails.subjectsJsonArray = new JSONArray();
        }

        @Override
        protected Void doInBackground(Void... params) {

            HttpRequestHandler httpRequest = new HttpRequestHandler(
                    responseListener, "https://www.eventhub.example/api/meetings");

            String strResponseReceived = null;
            String[] headerKeys = new String[1];
            headerKeys[0] = "UserId";
            String[] strHeaderValues = new String[1];
            strHeaderValues[0] = ThincLoggedInUserDetails.strLoggedInUserId;

            strResponseReceived = httpRequest.sendHttpPostRequestWithParams(
                    null, true, headerKeys, strHeaderValues);

            try {
                // A null or malformed response throws here and is caught below, leaving
                // subjectsJsonArray empty and the day labels unchanged.
                JSONObject parentObject = new JSONObject(strResponseReceived);

                // Overwrites the same shared static dataArray that the awards screen also writes.
                ThincLiveNetworkingDetails.dataArray = parentObject.getJSONArray("data");

                for (int dataCntr = 0; dataCntr < ThincLiveNetworkingDetails.dataArray.length(); dataCntr++) {
                    JSONObject subjectsJsonObject = new JSONObject();

                    // Each getJSONArray and getString throws if its key is missing, which ends the
                    // whole loop in the catch; meetings already put into subjectsJsonArray stay.
                    JSONArray attendeesArray = ThincLiveNetworkingDetails.dataArray.getJSONObject(dataCntr).getJSONArray("Attendees");
                    String strAppointments = ThincLiveNetworkingDetails.dataArray.getJSONObject(dataCntr).getString("AppointmentId");
                    String strStartTime = ThincLiveNetworkingDetails.dataArray.getJSONObject(dataCntr).getString("StartDateTime");
                    String strEndTime = ThincLiveNetworkingDetails.dataArray.getJSONObject(dataCntr).getString("EndDateTime");
                    String strSubject = ThincLiveNetworkingDetails.dataArray.getJSONObject(dataCntr).getString("Subject");
                    String strMeetingSpot = ThincLiveNetworkingDetails.dataArray.getJSONObject(dataCntr).getString("MeetingArea");
                    String strMeetingNotes = ThincLiveNetworkingDetails.dataArray.getJSONObject(dataCntr).getString("MeetingNotes");

                    // These contains checks keep each value once, in order of first appearance.
                    if (!listOfAppointmentsIds.contains(strAppointments)) {
                        listOfAppointmentsIds.add(strAppointments);
                    }

                    if (!listOfMeetingsSubject.contains(strSubject)) {
                        listOfMeetingsSubject.add(strSubject);
                    }

                    // Removes every non-digit, so for example "/Date(1700000000000)/" becomes
                    // "1700000000000", read below as milliseconds. A value with no digits leaves
                    // an empty string and Long.parseLong then throws into the catch; a value of 0
                    // formats as an empty string.
                    strStartTime = strStartTime.replaceAll("\\D+", "");
                    strEndTime = strEndTime.replaceAll("\\D+", "");

                    // The date and times are formatted in UTC. "HH:mm" is 24-hour, as the day's
                    // slots are, so 13:30 UTC shows as "13:30".
                    String startMeetingDate = HicsaAppDateUtils.getDateString(Long.parseLong(strStartTime), "d MMM");
                    String decodedStartTime = HicsaAppDateUtils.getDateString(Long.parseLong(strStartTime), "HH:mm");
                    String decodedEndTime = HicsaAppDateUtils.getDateString(Long.parseLong(strEndTime), "HH:mm");

                    // Dates keep their first-seen order, which decides which date labels the first
                    // tab and which the second.
                    if (!listOfMeetingDates.contains(startMeetingDate)) {
                        listOfMeetingDates.add(startMeetingDate);
                    }

                    // An end time is added only together with a new start time, keeping the two
                    // lists index-aligned: meetings 09:00-09:30 and 09:00-10:00 give starts
                    // [09:00] and ends [09:30].
                    if (!listOfMeetingsStartTime.contains(decodedStartTime)) {
                        listOfMeetingsStartTime.add(decodedStartTime);
                        listOfMeetingsEndTime.add(decodedEndTime);
                    }

                    // These keys are what each meeting carries in the shared array, one object per
                    // entry of data, in the same order.
                    subjectsJsonObject.put("purpose", strSubject);
                    subjectsJsonObject.put("day", startMeetingDate);
                    subjectsJsonObject.put("starttime", decodedStartTime);
                    subjectsJsonObject.put("endtime", decodedEndTime);
                    subjectsJsonObject.put("appointmentId", strAppointments);
                    subjectsJsonObject.put("meetingarea", strMeetingSpot);
                    subjectsJsonObject.put("notes", strMeetingNotes);

                    ThincLiveNetworkingDetails.subjectsJsonArray.put(subjectsJsonObject);
                }
            } catch (Exception ex) {
                // Lists and shared fields keep whatever was parsed before the failure.
                Log.d("Testing", "Exception whie parsing meetings api " + ex.toString());
            }

            // Only indexes 0 and 1 are used, so a third date and later ones get no tab. With fewer
            // than two dates, strDay2, or both fields, keep the values they already held, as they
            // are static.
            for (int s = 0; s < listOfMeetingDates.size(); s++) {
                if (s == 0) {
                    ThincLiveNetworkingDetails.strDay1 = listOfMeetingDates.get(s);
                } else if (s == 1) {
                    ThincLiveNetworkingDetails.strDay2 = listOfMeetingDates.get(s);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The tab labels come from the static day fields set in doInBackground.
                    btnLiveNetworkingTab1
                            .setText(ThincLiveNetworkingDetails.strDay1);
                    btnLiveNetworkingTab2
                            .setText(ThincLiveNetworkingDetails.strDay2);

                    // This runs whether or not parsing succeeded, so the loading panel is hidden
                    // and the content shown either way.
                    liveNetworkingContainer.setVisibility(View.VISIBLE);
                    panelLiveNetworkingLoadingPanel
                            .setVisibility(View.GONE);
                    LiveNetworkingCreateMeetingPanel
                            .setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
