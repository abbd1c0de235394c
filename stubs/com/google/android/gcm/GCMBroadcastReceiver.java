/*
 * Stand-in for the receiver of Google's GCM client library (com.google.android.gcm), which no
 * registry serves. It takes the push service's REGISTRATION and RECEIVE broadcasts and hands them
 * to the app's <package>.GCMIntentService.
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Starts the service directly; the library's receiver takes a wake lock first, through
		// GCMBaseIntentService.runIntentInService.
		intent.setClassName(context, context.getPackageName() + ".GCMIntentService");
		context.startService(intent);
	}
}
