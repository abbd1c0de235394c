/*
 * Holds the signed-in user's profile as static fields. The strings start empty, not null, so
 * readers get "" until they are filled.
 */
package com.sytevex.constants;

public class ThincLoggedInUserDetails {

	public static String strUserName	= "";
	public static String strEmail		= "";
	public static String strContactName	= "";
	public static String strFirstName	= "";
	public static String strLastName	= "";
	public static String strJobTitle	= "";
	public static String strCompanyName	= "";
	public static String strIndustry	= "";
	public static boolean	HasLiveNetworking	= false;
	public static String	strLoggedInUserId	= "";
	
}
