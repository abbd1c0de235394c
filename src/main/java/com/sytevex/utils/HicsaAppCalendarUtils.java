package com.sytevex.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.TimeZone;

public class HicsaAppCalendarUtils {
	
	/**
	 * Static fields shared by every caller: the setters below fill them in, addToCalendar reads
	 * them, and they keep their values between calls.
	 */
	private static long EventCalendarId;
	private static int startYear, startMonth, startDay, startHour, startMinute;
	private static int endYear, endMonth, endDay, endHour, endMinute;
	private static String strEventTitle, strEventDescription;

	
	/**
	 * @method method setCalendarId
	 * @param long CalendarId - The unique calender id to store in calender
	 * @warning 
	 */
	public static void setCalendarId(long CalendarId) {
		EventCalendarId = CalendarId;
	}

	/**
	 * @method method setEventStartDateTime
	 * @param int month, - The month of the event
	 * @param int day, - The day of the event
	 * @param int year, - The year of the event
	 * @param int hour, - The hour of the event
	 * @param int minute - The minute of the event
	 * @warning The variables has been explicitly added to the global variable already
	 */
	public static void setEventStartDateTime(int month, int day, int year, int hour, int minute) {
		// Stored as given (month 1 to 12); addToCalendar subtracts 1 for java.util.Calendar, whose
		// months start at 0.
		startMonth = month;
		startDay = day;
		startYear = year;
		startHour = hour;
		startMinute = minute;
	}
	
	/**
	 * @method method setEventEndDateTime
	 * @param int month, - The month of the event
	 * @param int day, - The day of the event
	 * @param int year, - The year of the event
	 * @param int hour, - The hour of the event
	 * @param int minute - The minute of the event
	 * @warning The variables has been explicitly added to the global variable already
	 */
	public static void setEventEndDateTime(int month, int day, int year, int hour, int minute) {
		endMonth = month;
		endDay = day;
		endYear = year;
		endHour = hour;
		endMinute = minute;
	}	

	/**
	 * @method method setEventTitle
	 * @param String eventTitle - The title of the event
	 * @warning 
	 */
	public static void setEventTitle(String eventTitle) {
		strEventTitle = eventTitle;
	}
	
	/**
	 * @method method setEventDescription
	 * @param String eventDescription - The description of the event
	 * @warning 
	 */
	public static void setEventDescription(String eventDescription) {
		strEventDescription = eventDescription;
	}
	
	/**
	 * @method method addToCalendar
	 * @param Activity contextActivity - to reference the application
	 * @warning 
	 */
	@SuppressWarnings("deprecation")
	public static long addToCalendar(Activity contextActivity) {
		
		// specify which calendar to add to the event
		long CalID = 3;
		
		// set the start date and time of the event
		Calendar beginTime = Calendar.getInstance();
		// Month 3 becomes 2, which Calendar reads as March. The time is taken in the device's
		// default zone, and seconds and milliseconds keep the values of the current moment.
		beginTime.set(startYear, startMonth - 1, startDay, startHour, startMinute);
		long startMillis = beginTime.getTimeInMillis();
		
		// set the end date and time of the event
		Calendar endTime = Calendar.getInstance();
		endTime.set(endYear, endMonth - 1, endDay, endHour, endMinute);
		long endMillis = endTime.getTimeInMillis();

		// The event's time zone is the same default zone used to build startMillis and endMillis.
		String defaultTimeZone = TimeZone.getDefault().getID();
		
		ContentResolver cr = contextActivity.getContentResolver();
		ContentValues values = new ContentValues();
		values.put(CalendarContract.Events.DTSTART, startMillis);
		values.put(CalendarContract.Events.DTEND, endMillis);
		values.put(CalendarContract.Events.TITLE, strEventTitle);
		values.put(CalendarContract.Events.DESCRIPTION, strEventDescription);
		// The event is always inserted into calendar id 3, the local CalID.
		values.put(CalendarContract.Events.CALENDAR_ID, CalID);
		values.put(CalendarContract.Events.EVENT_TIMEZONE, defaultTimeZone);
		Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);

		// get the event ID that is the last element in the Uri
		long eventID = Long.parseLong(uri.getLastPathSegment());
		
		return eventID;
	}
}
