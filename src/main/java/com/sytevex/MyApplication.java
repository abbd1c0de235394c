/*
 * Registers the app for Google Cloud Messaging when the application process starts, before any
 * activity runs.
 */
package com.sytevex;

import android.app.Application;

import com.google.android.gcm.GCMRegistrar;

public class MyApplication extends Application  {
	@Override
    public void onCreate() {
        super.onCreate();
        GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
	}
}
