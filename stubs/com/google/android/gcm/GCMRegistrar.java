/*
 * Stand-in for Google's GCM client library (com.google.android.gcm), which no registry serves,
 * and the push service behind it, which can't be had. register sends the registration request
 * to the push service's package and returns; with no push service on the device nothing answers.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public final class GCMRegistrar {

	private GCMRegistrar() {
	}

	public static void register(Context context, String... senderIds) {
		Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
		intent.setPackage("com.google.android.gsf");
		// Unlike the library, no "app" pending-intent extra is added to identify the caller.
		intent.putExtra("sender", TextUtils.join(",", senderIds));
		context.startService(intent);
	}
}
