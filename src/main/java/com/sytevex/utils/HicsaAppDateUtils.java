package com.sytevex.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class HicsaAppDateUtils {

	static SimpleDateFormat sdf;

	// Formats a millisecond timestamp in UTC; a timestamp of 0 gives an empty string.
	public static String getDateString(long timeStamp, String format) {
		String strDate = "";
		if (timeStamp == 0L) {
			strDate = "";
		} else {
			sdf = new SimpleDateFormat(format, Locale.getDefault());
			// Formats in UTC, not the device zone. For example, 86400000 with "d MMM" gives "2
			// Jan" in an English locale.
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			strDate = sdf.format(timeStamp);
		}

		return strDate;
	}
}
