package com.sytevex;

/**
 * Configuration for push messaging.
 */

public interface Config {

	// used to share GCM registration ID with application server -
	// using php app server
	static final String YOUR_SERVER_URL = "http://localhost/gcm_server_files/register.php";

	// Google Project Number
	static final String GOOGLE_SENDER_ID = "YOUR_GCM_SENDER_ID";

	/**
	 * Tag used on log messages.
	 */
	static final String TAG = "GCM Android Example";

	/**
	 * The intent action and extra key used to pass a push message's text. Both must match on the
	 * sending and receiving sides.
	 */
	static final String DISPLAY_MESSAGE_ACTION = "com.androidexample.gcm.DISPLAY_MESSAGE";

	static final String EXTRA_MESSAGE = "message";
}
