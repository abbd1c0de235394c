/*
 * Collects the string keys that name the app's screens, along with fixed content for the awards
 * and overview screens. The keys are plain strings, so any code that compares screen names has to
 * use these exact values. The awards constant holds a remote document address, and the overview
 * constant holds inline HTML markup that links a remote stylesheet. All members are static final,
 * so references to them are resolved at compile time, and the class keeps no state of its own.
 */
package com.sytevex.views;

public class ViewConstants {
	/**
	 * Each VIEW_ value is the identifier for one screen. Code that checks which screen to show
	 * must compare against the constant, not against a literal copy of the text.
	 */
	public static final String VIEW_LIVE_WIRE = "LIVE_WIRE";
	
	/**
	 * The value "OVERVIEWS" ends in an S that the constant's name lacks. A comparison with the
	 * literal "OVERVIEW" will therefore not match.
	 */
	public static final String VIEW_OVERVIEW = "OVERVIEWS";
	public static final String VIEW_PARTNERS = "PARTNERS";
	public static final String VIEW_AGENDA = "AGENDA";
	public static final String VIEW_SPEAKER = "SPEAKER";
	/**
	 * The three create-meeting keys differ only in their final step number, 1 to 3, so each step
	 * of that flow has its own key.
	 */
	public static final String VIEW_CREATE_MEETING_STEP1 = "CREATE_MEETING_STEP1";
	public static final String VIEW_CREATE_MEETING_STEP2 = "CREATE_MEETING_STEP2";
	public static final String VIEW_CREATE_MEETING_STEP3 = "CREATE_MEETING_STEP3";
	public static final String VIEW_POLLS = "POLLS";
	public static final String VIEW_CONTACT_US = "CONTACT_US";
	public static final String VIEW_AWARDS = "AWARDS";
	public static final String VIEW_LOGIN = "LOGIN";
	
	/**
	 * Despite its name, this points to a remote PDF document, not to HTML markup, so whatever
	 * shows it must be able to load that file type over the network.
	 */
	public static final String Awards_Html="http://cdn.example/library/data/HICSA-2016-Award-Nominations-Form.pdf";
	
	
	/**
	 * Static HTML for the overview screen. Entities such as &rsquo; and &nbsp; must stay escaped
	 * because the string is rendered as HTML. The \r\n only separates paragraphs in the source and
	 * does not affect layout. The stylesheet link is loaded from a remote host, so styling depends
	 * on that request succeeding.
	 */
	public static final String OVERVIEW_HTML = "<html>"
			+ "<head>"
			+ "<link href=\"http://cdn.example/library/css/default/api.min.css?v=5248256551787387904\" rel=\"stylesheet\" type=\"text/css\" />"
			+ "</head>"
			+ "<body>"
			+ "<p style=\"text-align: justify;\"><strong>Hotel Investment Conference-South Asia (HICSA)</strong> is widely viewed by global industry leaders as the <strong>premier hospitality event for the South Asian region</strong>, valued for its networking opportunities and high-level contacts as much as for its content-rich sessions. Having rightfully created a niche for itself, HICSA brings together an impressive conglomeration of business leaders, think tanks and industry top brass, and has undoubtedly become one of the most coveted forums for all industry players in the region.</p>\r\n"
			+ "<p style=\"text-align: justify;\">The program will feature a series of master classes and keynotes by subject-matter experts; interviews and thought-provoking discussions with industry stalwarts; and a number of engaging panel discussions. Notable speakers at this year&rsquo;s event include prominent industry leaders such as <strong>Alan Watts</strong>,&nbsp;Executive Vice President and President - Asia Pacific, Hilton;&nbsp;<strong>Arne M. Sorenson</strong>, President and CEO, Marriott International; <strong>Ashish Jakhanwala</strong>, Managing Director and CEO, SAMHI;&nbsp;<strong>Deep Kalra</strong>, Chairman and Group CEO, MakeMyTrip;&nbsp;<strong>Deepak Bagla</strong>, Chief Executive Officer and MD, Invest India;&nbsp;<strong>Gaurav Bhushan</strong>, Global Chief Development Officer, Accorhotels;&nbsp;<strong>Katerina Giannouka</strong>, President - Asia Pacific, Radisson Hotel Group;&nbsp;<strong>Mark Hoplamazian</strong>, President and CEO, Hyatt Hotels Corporation; <strong>Nakul Anand</strong>, Executive Director, ITC Limited;&nbsp;<strong>Pascal Gauvin</strong>,&nbsp;Managing Director - India, Middle East&nbsp;and Africa,&nbsp;InterContinental Hotels Group;&nbsp;<strong>Patu Keswani</strong>, Chairman and MD, Lemon Tree Hotels Limited and <strong>Puneet Chhatwal</strong>, Managing Director and CEO, Taj Hotels Palaces Resorts Safaris, to name a few.</p>\r\n"
			+ "<p style=\"text-align: justify;\">The HICSA Organizing Committee thanks all speakers, sponsors, supporters and delegates for their continued support, and looks forward to welcoming everyone at the&nbsp;<strong>14th edition of HICSA</strong>, scheduled on&nbsp;<strong>4 and 5 April, 2018</strong>.</p>"
			+ "</body>"
			+ "</html>";

}
