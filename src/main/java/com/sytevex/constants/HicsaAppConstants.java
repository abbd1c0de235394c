/*
 * Holds app-wide mutable static state: the server base URL, the shared preferences handle, JSON
 * arrays kept for different screens, and the typefaces the list adapters apply to their labels.
 */
package com.sytevex.constants;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import java.util.ArrayList;

import org.json.JSONArray;

public class HicsaAppConstants {
	
	public static String strServerUrl = "https://www.eventhost.example/api/";
	public static String PREF_NAME = "thinc_sharedpreference";
	
	public static SharedPreferences appPreference;
	
	// LoggedIn flag 
	public static boolean isLoggedIn = false;

	public static int noOfhotels = 7;
	public static int noOfRooms = 6;

	public static ArrayList<Integer> hotelsDrawableList = new ArrayList<Integer>();
	public static ArrayList<Integer> roomsDrawableList 	= new ArrayList<Integer>();

	public static JSONArray agendaJsonArray = null;
	public static JSONArray partnersCategoriesJsonArray = null;
	public static JSONArray partnersPartnersJsonArray = null;
	public static JSONArray speakersJsonArray 	= null;
	/**
	 * This is the array SpeakersAdapter counts and displays, apart from speakersJsonArray.
	 */
	public static JSONArray speakersJsonArrayFilter = null;
	public static JSONArray agendaSubContentJsonArray = null;
	public static JSONArray overviewJsonArray = null;
	public static String strPollAnswersRowId = "";

	public static ArrayList<String> listPollRowId	= null;
	public static ArrayList<String> listPollAnswers	= null;

	/**
	 * These start null; the adapters apply them as they stand when they create rows.
	 */
	public static Typeface SEGOEUIBBoldTypeFace 	= null;
	public static Typeface SEGOEUITypeFace			= null;
	public static Typeface futuraTypeFace			= null;


	/**
	 * appPreference stays null until this runs with a context, so call it before any code reads
	 * the preferences.
	 */
	public static void initializeTouchbaseSharedPrefernce(
			Context context) {
		appPreference = context.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);
	}
	
	/**
	 * The API name is appended as is, so it should not start with a slash; for example "Agenda"
	 * gives the base URL followed by "Agenda".
	 */
	public static String getServerUrl(String strApiName){
		return strServerUrl + strApiName;
	}
}
