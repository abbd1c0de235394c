/*
 * Lists award nominations. onCreate binds an adapter to the empty rowItems list and starts
 * GetAwardsData, which posts to the award URL with the logged-in user ID as a UserId header,
 * flattens every category's Nominations array into AwardCategoryObject items, and on the UI thread
 * appends them to rowItems and refreshes the adapter. The task also writes the shared static
 * fields AwardsJsonArray and dataArray in ThincLiveNetworkingDetails.
 */
package com.sytevex.views;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.sytevex.constants.ThincLiveNetworkingDetails;
import com.sytevex.constants.ThincLoggedInUserDetails;
import com.sytevex.http.HttpRequestHandler;
import com.sytevex.http.HttpResponseListener;

import java.util.ArrayList;

import net.torvinia.hicsa.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class Awards extends BaseActivity implements HttpResponseListener {

    ListView listView;
    ArrayList<AwardCategoryObject> rowItems;
    HttpResponseListener responseListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.awards);

        rowItems = new ArrayList<AwardCategoryObject>();

        listView = (ListView) findViewById(R.id.listView1);
        // The adapter keeps this same list instance, so items later added to rowItems show after
        // notifyDataSetChanged.
        AwardsCustomBaseAdapter adapter = new AwardsCustomBaseAdapter(this, rowItems);
        listView.setAdapter(adapter);
        // Set before the task starts, since doInBackground passes it to HttpRequestHandler.
        responseListener = this;
        new GetAwardsData().execute();

    }

// Getting Data from server for Awards!!!

    class GetAwardsData extends AsyncTask<Void, Void, Void> {
        ArrayList<String> awardstext;
        ArrayList<String> awardsimage;
        // The nominations read in the background, added to rowItems on the UI thread.
        ArrayList<AwardCategoryObject> nominations = new ArrayList<AwardCategoryObject>();


        @Override
        protected void onPreExecute() {

            awardstext = new ArrayList<String>();
            awardsimage = new ArrayList<String>();
            // Resets the shared static array at each run; the task itself adds nothing to it.
            ThincLiveNetworkingDetails.AwardsJsonArray = new JSONArray();
        }

        @Override
        protected Void doInBackground(Void... params) {

            HttpRequestHandler request = new HttpRequestHandler(responseListener, "https://www.eventhub.example/api/award");

            String strResponseReceived = null;
            String[] headerkeys = new String[1];
            headerkeys[0] = "UserId";
            String strHeaderValues[] = new String[1];
            strHeaderValues[0] = ThincLoggedInUserDetails.strLoggedInUserId;
            strResponseReceived = request.sendHttpPostRequestWithParams(null, true, headerkeys, strHeaderValues);
            try {

                // A null or malformed response throws here; the catch logs it and the list stays
                // empty. A failure later in the loop keeps the nominations already added.
                JSONObject parentObject = new JSONObject(strResponseReceived);

                ThincLiveNetworkingDetails.dataArray = parentObject.getJSONArray("data");
                for (int dataCntr = 0; dataCntr < ThincLiveNetworkingDetails.dataArray.length(); dataCntr++) {
                    JSONArray nominationsJsonArray = ThincLiveNetworkingDetails.dataArray.getJSONObject(dataCntr).getJSONArray("Nominations");
                    for(int i = 0; i<nominationsJsonArray.length();i++) {
                        Object nomination = nominationsJsonArray.get(i);
                        // The cast throws if an element is not an object; Name is read with get,
                        // which throws when the key is missing, while the other fields use
                        // optString, which gives an empty string instead.
                        JSONObject nominationJsonObject = (JSONObject) nomination;
                        String val =nominationJsonObject.get("Name").toString();
                        nominations.add(new AwardCategoryObject(nominationJsonObject.optString("RowId"), val,
                                nominationJsonObject.optString("Location"), nominationJsonObject.optString("Content"),
                                nominationJsonObject.optString("ImageUrl")));
                    }

                    // The category name is only printed, not stored.
                    String value = ThincLiveNetworkingDetails.dataArray.getJSONObject(dataCntr).getString("Name");
                    System.out.println("awardsdata" +value);


                }
            } catch (Exception ex) {
                Log.d("Testing", "Exception while parsing awards api " + ex.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread, so rowItems is changed only there, never from doInBackground.
            rowItems.addAll(nominations);
            ((AwardsCustomBaseAdapter) listView.getAdapter()).notifyDataSetChanged();
            super.onPostExecute(result);
        }
    }
}
