/*
 * GCMBaseIntentService calls this class back. The constructor names the sender id. onRegistered
 * saves the id to the app's private preferences under gcm_key_device. onMessage copies the push's
 * section and appointmentId into an intent for BaseActivity and wraps it in a PendingIntent on a
 * notification. The unregister and error callbacks only log.
 */
package net.torvinia.hicsa;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.sytevex.Config;
import com.sytevex.constants.HicsaAppConstants;
import com.sytevex.views.BaseActivity;

/**
 * The app's receiving side of push: keeps the registration id for the next login, and shows each
 * message as a notification that opens the main screen on the message's section.
 */
public class GCMIntentService extends GCMBaseIntentService {

	public GCMIntentService() {
		super(Config.GOOGLE_SENDER_ID);
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		Log.i(Config.TAG, "Device registered");
		// commit writes synchronously, so the id is on disk before the callback returns.
		context.getSharedPreferences(HicsaAppConstants.PREF_NAME, Context.MODE_PRIVATE).edit()
				.putString("gcm_key_device", registrationId).commit();
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		Log.i(Config.TAG, "Device unregistered");
	}

	@Override
	protected void onError(Context context, String errorId) {
		Log.i(Config.TAG, "Received error: " + errorId);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		String message = intent.getStringExtra(Config.EXTRA_MESSAGE);
		Intent openIntent = new Intent(context, BaseActivity.class);
		openIntent.putExtra("navigate_from", "notification");
		openIntent.putExtra("section", intent.getStringExtra("section"));
		openIntent.putExtra("appointmentId", intent.getStringExtra("appointmentId"));
		// NEW_TASK is required because the context here is a service, not an activity. CLEAR_TOP
		// makes an open BaseActivity come forward with the screens above it closed.
		openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Request code 0 with FLAG_UPDATE_CURRENT makes every message reuse one PendingIntent and
		// overwrite its extras with the latest section and appointmentId.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, openIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// With notify id 0 below, each message replaces the previous notification rather than
		// adding one. setAutoCancel removes it once tapped.
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.icon)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(message)
				.setContentIntent(contentIntent)
				.setAutoCancel(true)
				.build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, notification);
	}
}
