/*
 * Holds static state for company categories and delegate searches, starting null.
 * SearchedDelegatesAdapter reads searchedDelegates and owns selectedDelegatesRowId, replacing it
 * with an empty list each time it is built.
 */
package com.sytevex.constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThincCompanyCategoryDetails {

	public static ArrayList<String> meetingPurpose 			= null;
	public static ArrayList<String> meetingSpots	 		= null;
	public static ArrayList<String> selectedMeetingSpots	= null;
	public static ArrayList<String> selectedMeetingPurpose	= null;
	public static JSONArray searchedDelegates				= null;
	public static ArrayList<String> selectedDelegatesRowId	= null;
	public static ArrayList<String> selectedCategoriesName	= null;
	public static ArrayList<String> selectedCategoriesList	= null;
	public static JSONObject companyCategoryJsonObject		= null;
	
}
