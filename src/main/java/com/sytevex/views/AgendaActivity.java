/*
 * Agenda screen that implements the HTTP response callbacks with empty bodies and defines an
 * AsyncTask which, on a background thread, sends a request to the agenda URL through
 * HttpRequestHandler with this activity as listener; its pre- and post-execute steps do no work.
 */
package com.sytevex.views;

import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.TextView;

import com.sytevex.http.HttpRequestHandler;
import com.sytevex.http.HttpResponseListener;

import java.util.Map;

public class AgendaActivity extends BaseActivity implements HttpResponseListener {

	TextView lblAgendaData_activityindicator;
	ListView listviewAgendaContainer;
	
	/**
	 * Holds this activity so the inner task can hand it to HttpRequestHandler as the callback
	 * target.
	 */
	HttpResponseListener responseListener = this;
	
	@Override
	public void onResponseReceived(String respone) {

	}

	@Override
    public void onErrorReceived(String error) {
    	
    }

    @Override
    public void onHeaderReceived(Map<String, Object> headerValues) {
    	
    }
	class getAgendaRecordFromServer extends AsyncTask<Void, Void, Void> { 

        @Override 
        protected void onPreExecute() { 
        } 

        @Override 
        protected Void doInBackground(Void... params) {
        	
        	String strAgendaUrl = "https://www.eventhub.example/api/agenda";
        	
        	// The response goes to this activity's own callbacks.
        	HttpRequestHandler request = new HttpRequestHandler(responseListener, strAgendaUrl);
        	request.sendHttpRequest();
            
            return null; 
        } 

        @Override 
        protected void onPostExecute(Void result) {
        	runOnUiThread(new Runnable() {

                @Override
                public void run() {
                }

            });
            super.onPostExecute(result);
        } 
    }	
}
