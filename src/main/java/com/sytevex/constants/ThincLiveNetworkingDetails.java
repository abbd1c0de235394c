/*
 * Groups the fields used for live networking, days, awards and partners. Only the static fields
 * are shared app-wide. The six per-day time and purpose lists are instance fields that start null,
 * so each object has its own set. Its overviewJsonArray is a separate field from
 * HicsaAppConstants.overviewJsonArray.
 */
package com.sytevex.constants;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThincLiveNetworkingDetails {

	ArrayList<String>			listOfStartTimeDay1	= null;
	ArrayList<String>			listOfEndTimeDay1	= null;
	ArrayList<String>			listOfPurposeDay1	= null;
	
	ArrayList<String>			listOfStartTimeDay2	= null;
	ArrayList<String>			listOfEndTimeDay2	= null;
	ArrayList<String>			listOfPurposeDay2	= null;
	
	public static String strDay1 = "";
	public static String strDay2 = "";
	
	public static HashMap<String, String> hashMapPartnersUrl	= new HashMap<String, String>();
	public static JSONArray subjectsJsonArray = null;
	public static JSONArray AwardsJsonArray = null;
	public static JSONArray overviewJsonArray = null;
	public static JSONArray liveNetworkingTab1Content1 = null;
	public static JSONArray liveNetworkingTab1Content2 = null;
	
	public static String responseReceivedFromServer = null;
	public static JSONObject dataArray1 = null;
	public static JSONArray dataArray = null;
	public static JSONObject Awardsdata = null;
	public static JSONArray AwardsCategoryData = null;
	public static String liveNetworkingResponseReceived = "";
	public static String notificationAppointmentId = "";
	
}
