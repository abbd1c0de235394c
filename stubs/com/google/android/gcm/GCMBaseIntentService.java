/*
 * Stand-in for the service base class of Google's GCM client library (com.google.android.gcm),
 * which no registry serves. It turns what GCMBroadcastReceiver hands on into the app's callbacks:
 * a REGISTRATION with registration_id into onRegistered, one with error into onError, an
 * unregistration into onUnregistered, and a RECEIVE into onMessage.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService");
	}

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	protected abstract void onError(Context context, String errorId);

	protected abstract void onMessage(Context context, Intent intent);

	@Override
	protected final void onHandleIntent(Intent intent) {
		if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
			if (intent.getStringExtra("registration_id") != null) {
				onRegistered(this, intent.getStringExtra("registration_id"));
			} else if (intent.getStringExtra("error") != null) {
				onError(this, intent.getStringExtra("error"));
			} else if (intent.getStringExtra("unregistered") != null) {
				onUnregistered(this, intent.getStringExtra("unregistered"));
			}
		} else if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
			// Every RECEIVE goes to onMessage in this stub; the library's class first hands
			// deleted-messages notices to onDeletedMessages.
			onMessage(this, intent);
		}
	}
}
