/*
 * Stores the activity and three strings once. Each showDialog call then builds and shows a new
 * AlertDialog from them, so one instance can show the same alert again.
 */
package com.sytevex.widgets;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * An alert with a title, a message and one button; the button closes it.
 */
public class ThincAppShowAlertDialog {

	Activity activity;
	String strTitle;
	String strMessage;
	String strButtonLabel;

	public ThincAppShowAlertDialog(Activity activity, String strTitle, String strMessage, String strButtonLabel) {
		this.activity = activity;
		this.strTitle = strTitle;
		this.strMessage = strMessage;
		this.strButtonLabel = strButtonLabel;
	}

	public void showDialog() {
		new AlertDialog.Builder(activity)
		.setTitle(strTitle)
		.setMessage(strMessage)
		.setPositiveButton(strButtonLabel, null)
		.show();
	}
}
