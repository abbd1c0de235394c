/*
 * Sends the user to the polling screen when a logged-in user id is set, and to the login screen
 * otherwise; the check runs once, in onCreate.
 */
package com.sytevex.views;

import android.os.Bundle;
import android.widget.ListView;

import com.sytevex.constants.ThincLoggedInUserDetails;

public class PollingActivity extends BaseActivity {
	ListView listViewPollingQuestion;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (!ThincLoggedInUserDetails.strLoggedInUserId.equals("") && !ThincLoggedInUserDetails.strLoggedInUserId.equals(null)) {
			loadPollingActivity();
		} else {
			loadLoginActivity();
		}
	}

}
