/*
 * Runs an event app inside one activity by swapping cached screens (agenda, speakers, partners,
 * overview, contact, polls, awards, login and a three-step live networking meeting flow) into a
 * single content frame. Each load method inflates its screen once, stores a holder of its widgets,
 * sets the title bar and starts an AsyncTask. Replies come back through onResponseReceived and are
 * sent by handler name to a parser, which fills static data holders and updates widgets on the UI
 * thread. The string selectedView is shared state that the title buttons, back key and bottom menu
 * all test. onCreate must build the fonts and slide-out menu before any screen loads, because
 * every load method restyles and shows or hides menu items.
 */
package com.sytevex.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.sytevex.CalendarDetailsActivity;
import com.sytevex.PartnersWebViewActivity;
import com.sytevex.adapters.AgendaContentAdapter;
import com.sytevex.adapters.LiveNetworkingCategoryAdapter;
import com.sytevex.adapters.LiveNetworkingTabAdapter;
import com.sytevex.adapters.PartnersContentAdapter;
import com.sytevex.adapters.SearchedDelegatesAdapter;
import com.sytevex.adapters.SpeakersAdapter;
import com.sytevex.constants.HicsaAppConstants;
import com.sytevex.constants.ThincCompanyCategoryDetails;
import com.sytevex.constants.ThincLiveNetworkingDetails;
import com.sytevex.constants.ThincLoggedInUserDetails;
import com.sytevex.http.HttpRequestHandler;
import com.sytevex.http.HttpResponseListener;
import com.sytevex.utils.HicsaAppDateUtils;
import com.sytevex.utils.HicsaAppEncryptionUtils;
import com.sytevex.widgets.ThincAppShowAlertDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.torvinia.hicsa.R;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends Activity implements View.OnClickListener,HttpResponseListener,Animation.AnimationListener,CompoundButton.OnCheckedChangeListener{

	//Global Objects
	public static String Namearray = "";
	static String NAME = "name";
	static String lOCATION = "Location";
	static String CONTENT = "content";
	static String FLAG = "flag";
	static String IMAGEURL = "imageurl";
	/**
	 * Maps each nomination RowId to whether it is ticked. fillAwardsListData adds unseen ids as
	 * false and copies stored values into the row objects, voteForAwards reads it to build the
	 * vote, and initializeAwardsList replaces it, so each award reload starts with nothing ticked.
	 */
	public static HashMap<String, Boolean> selectedAwards = new HashMap<String, Boolean>();
	/**
	 * Frame inside the main layout that holds exactly one screen at a time; setMainContentView
	 * empties it before adding the next cached view.
	 */
	FrameLayout childContentView;
	/**
	 * Slide-out menu, created once by setMenuBar in onCreate; menu handlers call toggle() to close
	 * it after a choice, and onBackPressed toggles it on non-meeting screens.
	 */
	SlidingMenu menu;
	LayoutInflater inflater;
	/**
	 * Set to this activity in onCreate; requests made in this class build their own listener
	 * through responseListenerFor instead.
	 */
	HttpResponseListener responseListener;
	/**
	 * Key of the screen on show, such as AGENDA, LIVE_WIRE, CREATE_MEETING_STEP1 to STEP3, POLLS,
	 * AWARDS, SPEAKER, PARTNERS, CONTACT_US or OVERVIEWS. The bottom menu skips a reload when the
	 * tapped item matches it, onBackPressed branches on it, and isRightButtonEnabled enables the
	 * title right button only for LIVE_WIRE.
	 */
	String selectedView = "AGENDA";
	/**
	 * Bottom grid of menu items; setApplicationMenu removes and rebuilds its rows on every call.
	 */
	LinearLayout layout_bottom_navigation;
	AwardsCustomBaseAdapter AwardsAdapter;
	Awards awards;
	Button btnLogin;
	View customView;
	// Views
	Animation slideTop;
	/**
	 * Both slide animations report to this activity; only the end of slideBottom matters, since
	 * onAnimationEnd hides the company type panel then.
	 */
	Animation slideBottom;
	/**
	 * Where a successful login leads: polling reopens polls, award reopens awards, and any other
	 * value, including empty, opens live networking (see loginResponseHandler).
	 */
	String currentView = "";
	String loadAdapterFor = "";
	/**
	 * Handler name used by the single-argument onResponseReceived. Requests in this class bind
	 * their own name through responseListenerFor, so this field only decides routing for replies
	 * that arrive without one.
	 */
	String strResponseFor = "";
	/**
	 * The meeting fields below are copied from the step 3 form in onClick just before
	 * sendCreateMeetingRequest runs, and that task reads them on its background thread, so they
	 * must be set before execute().
	 */
	String strMeetingPurpose = "";
	String strMeetingDate = "";
	String strMeetingStartDate = "";
	String strMeetingEndDate = "";
	String strMeetingSpot = "";
	String strMeetingNote = "";
	String strSelectedAttendes = "";
	/**
	 * Agenda day on show: 0 at startup, then 1 or 2. agendaResponseHandler passes the value
	 * current at reply time to the adapter, not the day the request was made for.
	 */
	int agendaday = 0;
	/**
	 * True while the company type picker slides over step 1. Search, Cancel and every bottom menu
	 * tap are ignored while it is set, and closing the picker or leaving step 1 clears it.
	 */
	private boolean isCompanyTypePickerListActive = false;
	
	//Menu bar items
	ImageView memberMenuTitleImage;
	
	ImageView menuTitleImage;
	TextView lblThincConatinerTitle;
	TextView lblThincDate;
	TextView lblThincVenue;
	TextView lblHosiContainerTitle;
	TextView lblHosiDate;
	TextView lblHosiVenure;
	TextView lblHicsaContainerTitle;
	TextView lblHicsaDate;
	TextView lblHicsaVenure;
	RelativeLayout hosiContainerPanel;
	RelativeLayout hicsaContainerPanel;
	RelativeLayout thincContainerPanel;

	/**
	 * The slide-out menu labels are looked up by getMenuItemsForLoggedInMembers; intializeMenuBar
	 * switches the Thinc Connect, Logout and Login items on the login state and needs these fields
	 * set first.
	 */
	TextView lblMemberMenuItemThincConnect;
	TextView lblMemberMenuItemLogin;
	TextView lblMemberMenuItemAwards;
	TextView lblMemberMenuItemPolling;
	TextView lblMemberMenuItemAgenda;
	TextView lblMemberMenuItemSpeakers;
	TextView lblMemberMenuItemPartners;
	TextView lblMemberMenuItemOverview;
	TextView lblMemberMenuItemLogout;
	TextView lblMemberMenuItemContactUs;
	TextView lblMemberMenuItemAgendaDay1;
	TextView lblMemberMenuItemAgendaDay1Date;
	TextView lblMemberMenuItemAgendaDay2;
	TextView lblMemberMenuItemAgendaDay2Date;

	//Login Controls
	loginViewHolder   loginviewholder;
	
	//Introduction Controls
	introductionViewHolder   introductionViewHolder;
	
	//Live Networking Controls
	liveNetworkingViewHolder livenetworkingviewholder;
	
	//Search Delegates Controls
	searchedDelegatesViewHolder searcheddelegatesviewholder;
	
	//Send Meeting Request
	SendMeetingRequestViewHolder sendmeetingrequestviewholder;
		
	//Contact Us
	ContactUsViewHolder contactusviewholder;
	
	//Agenda Controls
	agendaViewHolder  agendaviewholder ;
	
	//Awards Controls
	awardsViewHolder  awardViewHolder;

	//Speakers Controls
	SpeakersViewHolder  speakersViewHolder;	
	
	//Partners Controls
	partnersViewHolder   partners_viewholder;
	
	//Polling view Id
	PollingViewHolder  pollingViewHolder;
		
	//Top Bar Left And Right Navigation Button Listener	
	ImageView dayimg1;
	/**
	 * Shown together with the right title link while an agenda page offers the other day;
	 * setTitleBar hides or shows it with that link, and the top bar listener swaps it with
	 * dayimg1.
	 */
	ImageView dayimg2;
	/**
	 * One listener serves the title right button and the left and right title links. setTitleBar
	 * attaches it to a link only when the link has text, and showHideProgress attaches it to the
	 * right button only when that button is enabled.
	 */
	View.OnClickListener topBarItemOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The right button is only enabled on the live networking list, and from there it
			// opens step 1 of the meeting request form with the 1/3 counter.
			if(v.getId() == R.id.titleBarRightButton) {
				if(selectedView == "LIVE_WIRE") {
					selectedView = "CREATE_MEETING_STEP1";
					setTitleBar(getString(R.string.title_create_meeting_request),"1/3", "" , null,0);
					
					//Load "Step 1" form
					loadCreateMeetingStep1Form();
					
					// Selections start empty so step 1 never shows categories from an earlier
					// request; the category fetch then refreshes the picker list once its reply
					// arrives.
					ThincCompanyCategoryDetails.selectedCategoriesList = new ArrayList<String>(); 
					ThincCompanyCategoryDetails.selectedCategoriesName = new ArrayList<String>(); 
					new getCompanyCategoriesFromServer().execute();					
				}
			}
			else if(v.getId() == R.id.title_nav_left) {
				// The left link only has text on the day 2 page (it reads Day 1), so tapping it
				// goes back to day 1 and moves the marker image.
				if(selectedView == "AGENDA") {
					agendaday = 1;
					dayimg1.setVisibility(View.GONE);
					dayimg2.setVisibility(View.VISIBLE);
					//Load agenda for day 1
					loadAgendaActivity(agendaday);				
				}
			}
			else if(v.getId() == R.id.title_nav_right) {
				// The right link reads Day 2 on the day 1 page; tapping it loads day 2 and shows
				// dayimg1 in place of dayimg2.
				if(selectedView == "AGENDA") {
					agendaday = 2;
					dayimg1.setVisibility(View.VISIBLE);
					dayimg2.setVisibility(View.GONE);
					//Load agenda for day 2
					loadAgendaActivity(agendaday);				
				}
			}
		}		
	};

	/**
	 * Builds the shell, restores a saved session and picks the first screen. Fonts and animations
	 * must be ready before setMenuBar and setApplicationMenu, and both menus must exist before any
	 * load method runs, because those methods call intializeMenuBar and setTitleBar.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_mainactivity);
		selectedView = "AGENDA";
		isCompanyTypePickerListActive = false;
		// childContentView, the bottom bar and the two day images come from the main layout, so
		// setContentView must run first.
		childContentView = (FrameLayout)findViewById(R.id.child_content);
		layout_bottom_navigation = (LinearLayout)findViewById(R.id.layout_bottom_navigation);
		dayimg1  = (ImageView) findViewById(R.id.img_hicks1);
		dayimg2  = (ImageView) findViewById(R.id.img_hicks2);
		inflater = getLayoutInflater();
		// Listener field kept for code that takes this activity as an HttpResponseListener.
		responseListener = this;
		
		//Setting type faces
		HicsaAppConstants.futuraTypeFace = Typeface.createFromAsset(getAssets(), "fonts/titlefont.ttf");
		// The fonts live in static fields so adapters and every screen share them; they are loaded
		// before any widget gets a setTypeface call, otherwise those calls would get no font.
		HicsaAppConstants.SEGOEUITypeFace = Typeface.createFromAsset(getAssets(), "fonts/SEGOEUI.TTF");
		HicsaAppConstants.SEGOEUIBBoldTypeFace = Typeface.createFromAsset(getAssets(), "fonts/SEGOEUIB.TTF");
		
		// Live Networking Animations Event Handlers
		slideTop      = AnimationUtils.loadAnimation(getApplicationContext(),R.drawable.slidebottom_up);
		slideBottom   = AnimationUtils.loadAnimation(getApplicationContext(),R.drawable.slidebottom_down);
		// The same listener object receives both animations, and onAnimationEnd tells them apart
		// by identity.
		slideTop.setAnimationListener(this);
		slideBottom.setAnimationListener(this);

		//Intialize Prefernces
		HicsaAppConstants.initializeTouchbaseSharedPrefernce(getApplicationContext());
		// A saved login is only trusted when isloggedin is true. loginResponseHandler writes the
		// user JSON, and the flag is set true by the polls path after login or when the meetings
		// list finishes loading.
		boolean isLoggedIn = HicsaAppConstants.appPreference.getBoolean("isloggedin", false);
		if(isLoggedIn){
			HicsaAppConstants.isLoggedIn = true;
			try{
				// Rebuilds the user details from the stored JSON. A missing key throws, the trace
				// is printed, and the fields after it stay unset while isLoggedIn remains true.
				String strValue = HicsaAppConstants.appPreference.getString("loggedindetails", "");
				JSONObject jObject = new JSONObject(strValue);
				ThincLoggedInUserDetails.strUserName = jObject.getString("Username");
				ThincLoggedInUserDetails.strEmail = jObject.getString("Email");
				ThincLoggedInUserDetails.strContactName = jObject.getString("ContactName");
				ThincLoggedInUserDetails.strFirstName = jObject.getString("FirstName");
				ThincLoggedInUserDetails.strLastName = jObject.getString("LastName");
				ThincLoggedInUserDetails.strJobTitle = jObject.getString("JobTitle");
				ThincLoggedInUserDetails.strCompanyName = jObject.getString("CompanyName");
				ThincLoggedInUserDetails.strIndustry = jObject.getString("Industry");
				ThincLoggedInUserDetails.HasLiveNetworking = jObject.getBoolean("HasLiveNetworking");
				ThincLoggedInUserDetails.strLoggedInUserId = jObject.getString("RowId");
			}catch(JSONException e){e.printStackTrace();}
		}else{
			HicsaAppConstants.isLoggedIn = false;
		}			
		// The slide-out menu is built here, before the first screen, because every load method
		// toggles its items.
		setMenuBar();
		
		// The bottom menu starts collapsed, showing the short item list.
		setApplicationMenu(false);
		
		//Choose the start screen from the launch intent
		Intent intent = getIntent();
		// A launch from a notification carries navigate_from=notification and a section name,
		// which decides the first screen instead of the agenda.
		if(intent.hasExtra("navigate_from")) {
			String navigatedFrom = intent.getStringExtra("navigate_from");
			// Only the notification source is handled; any other navigate_from value falls through
			// without loading a screen, which leaves the content frame empty.
			if(navigatedFrom.length() > 0 && navigatedFrom.equals("notification")) {
				String section = intent.getStringExtra("section");
				if(section != null && section.equals("LiveNetworking")) {
					selectedView = "LIVE_WIRE";
					// The appointment id is kept until getListOfMeetings finishes, then used to
					// choose the day tab and open that meeting's details, and cleared afterwards.
					if(intent.hasExtra("appointmentId") && intent.getStringExtra("appointmentId") != null) {
						ThincLiveNetworkingDetails.notificationAppointmentId = intent.getStringExtra("appointmentId");
					}
					
					if(HicsaAppConstants.isLoggedIn) {
						// On a fresh launch the live networking screen hasn't been built yet, so
						// the reset to step 0 only runs when it already exists.
						if(livenetworkingView != null) { 
							loadCreateMeetingStep0Form();
						}
						loadLiveNetworkingActivity();
						initLiveNetworkingTab1();
						intializeMenuBar();
						// Makes sure the slide-out menu is closed so the chosen screen is visible.
						menu.showContent();
					}else {
						currentView = "";
						loadLoginActivity();
						menu.showContent();
					}
					
				}
				//notificatonPolling
				else if(section != null && section.equals("Polls")) {
					selectedView = "POLLS";
					currentView = "polling";
					// An empty user id means no session in this process; login comes first, and
					// currentView=polling makes loginResponseHandler return to polls afterwards.
					if (ThincLoggedInUserDetails.strLoggedInUserId.equals("")||ThincLoggedInUserDetails.strLoggedInUserId.equals(null)) {
						loadLoginActivity();
					}else{
						loadPollingActivity();
					}
				}
			}
		} else if(intent.hasExtra("startlivenetworking")) {
			selectedView = "LIVE_WIRE";
			loadLiveNetworkingActivity();
		} else {
			selectedView = "AGENDA";
			// Day 0 is sent to the server as day 1 and titled as day 1, but agendaday stays 0
			// until a day is chosen.
			loadAgendaActivity(0);
		}
	}

	
	/**
	 * Returns half-hour slots strictly after strStartTime up to and including 22:30. For "08:00"
	 * the loop adds 30 minutes before each add, giving 08:30 through 22:30 (29 entries); for
	 * "22:00" only 22:30; for "22:30" or later the list is empty. The end-time picker passes the
	 * chosen start, so every end offered is later than the start.
	 */
	ArrayList<String> returnTime(String strStartTime){
		String start = strStartTime, end = "22:30";

		// Both times parse to the same day of the epoch calendar, so only hours and minutes are
		// compared.
		DateFormat sdf1 = new SimpleDateFormat("HH:mm");

		Date date1 = new Date();
		Date date2 = new Date();
		 
		// If the start text doesn't parse, the trace is printed and both Dates keep their
		// construction time; the loop then gives at most one slot.
		try {
			date1 = sdf1.parse(start);
			date2 = sdf1.parse(end);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		ArrayList<String>  times = new ArrayList<String>();

		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

		// Half-hour slots after the start time up to 22:30
		Calendar gcal = GregorianCalendar.getInstance();
		// Starts at the start time itself, so the start is never one of the returned slots.
		gcal.setTime(date1);
		while (gcal.getTime().before(date2)) {
		        gcal.add(Calendar.MINUTE, 30);
		        times.add(sdf.format(gcal.getTime()));}
			return times;
		
	}	
	@Override
	public boolean moveTaskToBack(boolean nonRoot) {
		return super.moveTaskToBack(nonRoot);
	}


	/**
	 * Builds the slide-out menu only once; later calls are no-ops while menu is set.
	 */
	void setMenuBar() {
			if(menu == null) {
				slideMenu(getMenuItemsForLoggedInMembers());
			}		
	}
		
	/**
	 * Fills the shared header. Null or empty subtitles hide their view, a left or right link
	 * becomes clickable only when it has text, and bg_color is applied only when positive, so 0
	 * keeps the current header color.
	 */
	protected void setTitleBar(String title, String subTitleCenter, String subTitleLeft, String subTitleRight,int bg_color) {
		RelativeLayout appHeader = (RelativeLayout) findViewById(R.id.layout_app_header);		
		if(bg_color > 0) {
			appHeader.setBackgroundColor(bg_color);
		}
		TextView txtTitle = (TextView) appHeader.findViewById(R.id.title);
		txtTitle.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		txtTitle.setText(title);
		
		TextView txtSubTitle = (TextView) appHeader.findViewById(R.id.sub_title);
		txtSubTitle.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		
		// Example: the agenda passes its day label here, while meeting steps pass "1/3" to "3/3".
		if(subTitleCenter != null && subTitleCenter.length() > 0) {
			txtSubTitle.setVisibility(View.VISIBLE);
			txtSubTitle.setText(subTitleCenter);
		} else {
			txtSubTitle.setVisibility(View.GONE);
		}
		LinearLayout layout = (LinearLayout) appHeader.findViewById(R.id.ltitle_nav_left);
		TextView txtSubTitleLeft = (TextView) appHeader.findViewById(R.id.title_nav_left);
		txtSubTitleLeft.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		
		// The link is reset to hidden with no listener before any new text is applied, so a screen
		// without a left link can't keep the previous screen's handler.
		txtSubTitleLeft.setVisibility(View.GONE);
		txtSubTitleLeft.setOnClickListener(null);
		
		if(subTitleLeft != null && subTitleLeft.length() > 0) {
			txtSubTitleLeft.setVisibility(View.VISIBLE);
			txtSubTitleLeft.setText(subTitleLeft);
			txtSubTitleLeft.setOnClickListener(topBarItemOnClickListener);
		}
		
		LinearLayout layout1 = (LinearLayout) appHeader.findViewById(R.id.ltitle_nav_right);
		TextView txtSubTitleRight = (TextView) appHeader.findViewById(R.id.title_nav_right);
		txtSubTitleRight.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		
		txtSubTitleRight.setVisibility(View.GONE);
		// dayimg2 follows the right link: an agenda day 1 title shows both, and every other title
		// hides both.
		dayimg2.setVisibility(View.GONE);
		txtSubTitleRight.setOnClickListener(null);
		
		if(subTitleRight != null && subTitleRight.length() > 0) {
			txtSubTitleRight.setVisibility(View.VISIBLE);
			dayimg2.setVisibility(View.VISIBLE);
			txtSubTitleRight.setText(subTitleRight);
			txtSubTitleRight.setOnClickListener(topBarItemOnClickListener);
		}
	}
	
	/**
	 * While showProgress is true the right button is hidden and has no listener; it returns with
	 * topBarItemOnClickListener only when loading stops and rightButtonEnabled is true.
	 */
	protected void showHideProgress(boolean showProgress, boolean rightButtonEnabled) {
		RelativeLayout appHeader = (RelativeLayout) findViewById(R.id.layout_app_header);
		ProgressBar progress = (ProgressBar) appHeader.findViewById(R.id.progress);
		View titleRightButton = appHeader.findViewById(R.id.titleBarRightButton);
		// The button is hidden first on every call, so a false rightButtonEnabled always leaves it
		// hidden.
		titleRightButton.setVisibility(View.INVISIBLE);
		titleRightButton.setOnClickListener(null);
		progress.setVisibility(showProgress? View.VISIBLE : View.INVISIBLE);
		if(showProgress == false && rightButtonEnabled == true) {
			titleRightButton.setVisibility(View.VISIBLE);
			titleRightButton.setOnClickListener(topBarItemOnClickListener);
		}
	}
	
	/**
	 * Only the live networking list offers the right button; the callers pass selectedView, so the
	 * check follows the screen on show when a reply arrives, not the screen that sent the request.
	 */
	private boolean isRightButtonEnabled(String view) {
		
		return view.equalsIgnoreCase("LIVE_WIRE");
	}

	
	
	/**
	 * Switches the slide-out menu between logged-in items (Thinc Connect, Logout) and the Login
	 * item. It reads labels that getMenuItemsForLoggedInMembers sets, so it must not run before
	 * setMenuBar.
	 */
	protected void intializeMenuBar(){
		//Show menu Thinc Connect and Logout or menu Login Only
		if(HicsaAppConstants.isLoggedIn==true){
			lblMemberMenuItemThincConnect.setVisibility(View.VISIBLE);
			lblMemberMenuItemLogout.setVisibility(View.VISIBLE);
			lblMemberMenuItemLogin.setVisibility(View.GONE);
			
		}else{
			lblMemberMenuItemThincConnect.setVisibility(View.GONE);
			lblMemberMenuItemLogout.setVisibility(View.GONE);
			lblMemberMenuItemLogin.setVisibility(View.VISIBLE);
		}
	}
	
	//Setting View To child_content FrameLayout
	protected void setMainContentView(View mainContentView)
	{	
		// The cached screen views are reused on every visit; clearing the frame detaches the
		// previous one, since a view can belong to only one parent.
		childContentView.removeAllViews();
		childContentView.addView(mainContentView);
	}
	
	/**
	 * Attached in SLIDING_CONTENT mode, so the menu slides over the content area and leaves the
	 * window decor in place.
	 */
	void slideMenu(View menuItemList)
	{
		menu = new SlidingMenu(this);
		menu.setMenu(menuItemList);
		// Attaching wraps the activity content, so this must run after setContentView.
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.layout_mainactivity, menu);
		return true;
	}
	
	//Menu items Intialization for Loggedin Members
	public View getMenuItemsForLoggedInMembers(){
	
		// Inflated without a parent; the sliding menu becomes its parent in slideMenu.
		View view = getLayoutInflater().inflate(R.layout.memberslide_viewlayout, null);
				
		memberMenuTitleImage = (ImageView) view.findViewById(R.id.memberMenuTitleImage);
		
		lblMemberMenuItemThincConnect = (TextView) view.findViewById(R.id.lblMemberMenuItemThincConnect);
		
		lblMemberMenuItemLogin = (TextView) view.findViewById(R.id.lblMemberMenuItemLogin);
		
		lblMemberMenuItemAwards = (TextView)view.findViewById(R.id.lblMemberMenuItemAwards);
		// The awards entry is hidden in the slide-out menu; awards are reached from the bottom
		// menu instead.
		lblMemberMenuItemAwards.setVisibility(View.GONE);
		
		lblMemberMenuItemPolling = (TextView) view.findViewById(R.id.lblMemberMenuItemPolling);
		
		lblMemberMenuItemAgenda = (TextView)view.findViewById(R.id.lblMemberMenuItemAgenda);
		
		lblMemberMenuItemSpeakers = (TextView) view.findViewById(R.id.lblMemberMenuItemSpeakers);
	
		lblMemberMenuItemPartners = (TextView) view.findViewById(R.id.lblMemberMenuItemPartners);
	
		lblMemberMenuItemOverview = (TextView) view.findViewById(R.id.lblMemberMenuItemOverview);
		
		lblMemberMenuItemLogout = (TextView) view.findViewById(R.id.lblMemberMenuItemLogout);
		
		lblMemberMenuItemContactUs = (TextView) view.findViewById(R.id.lblMemberMenuItemContactUs);
		
		lblMemberMenuItemPolling = (TextView) view.findViewById(R.id.lblMemberMenuItemPolling);

		lblMemberMenuItemAgendaDay1 = (TextView) view.findViewById(R.id.lblMemberMenuItemAgendaDay1);
		
		lblMemberMenuItemAgendaDay1Date = (TextView)view.findViewById(R.id.lblMemberMenuItemAgendaDay1Date);

		lblMemberMenuItemAgendaDay2 = (TextView) view.findViewById(R.id.lblMemberMenuItemAgendaDay2);
	
		lblMemberMenuItemAgendaDay2Date = (TextView) view.findViewById(R.id.lblMemberMenuItemAgendaDay2Date);
		
		lblMemberMenuItemThincConnect.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		lblMemberMenuItemLogin.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		lblMemberMenuItemAwards.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		lblMemberMenuItemPolling.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		lblMemberMenuItemAgenda.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		lblMemberMenuItemSpeakers.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		lblMemberMenuItemPartners.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		lblMemberMenuItemOverview.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		lblMemberMenuItemLogout.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		lblMemberMenuItemContactUs.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		lblMemberMenuItemAgendaDay1.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		lblMemberMenuItemAgendaDay1Date.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		lblMemberMenuItemAgendaDay2.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		lblMemberMenuItemAgendaDay2Date.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		 
		
		// Every label reports to onClick, and each day's name and date labels lead to the same
		// branch.
		lblMemberMenuItemThincConnect.setOnClickListener(this);
		lblMemberMenuItemLogin.setOnClickListener(this);
		lblMemberMenuItemAwards.setOnClickListener(this);
		lblMemberMenuItemPolling.setOnClickListener(this);
		lblMemberMenuItemAgenda.setOnClickListener(this);
		lblMemberMenuItemSpeakers.setOnClickListener(this);
		lblMemberMenuItemPartners.setOnClickListener(this);
		lblMemberMenuItemOverview.setOnClickListener(this);
		lblMemberMenuItemLogout.setOnClickListener(this);
		lblMemberMenuItemContactUs.setOnClickListener(this);
		lblMemberMenuItemAgendaDay1.setOnClickListener(this);
		lblMemberMenuItemAgendaDay1Date.setOnClickListener(this);
		lblMemberMenuItemAgendaDay2.setOnClickListener(this);
		lblMemberMenuItemAgendaDay2Date.setOnClickListener(this);

		return view;
	}
	
	/**
	 * Central click dispatcher for the slide-out menu, login, meeting form, picker, search,
	 * delegate list, send request and vote buttons, keyed by view id. Slide-out menu branches end
	 * with menu.toggle() so the menu closes over the new screen.
	 */
	@Override
	public void onClick(View view) {
		// Starts the login request with the two fields; its reply goes to loginResponseHandler
		// through the listener named login.
		if(view.getId() == R.id.btnLogin){			
			String strUserName = loginviewholder.txtUserName.getText().toString();
			String strPassword = loginviewholder.txtPassword.getText().toString();
			strResponseFor = "login";
			
			new getLoginFromServer(strUserName,strPassword).execute();
		}else if(view.getId() == R.id.lblMemberMenuItemThincConnect){
			if(livenetworkingView != null) { 
				loadCreateMeetingStep0Form();
			}
			loadLiveNetworkingActivity();
			
			initLiveNetworkingTab1();
			intializeMenuBar();
			// Closes the slide-out menu that was opened to reach this item.
			menu.toggle();
			
		}else if(view.getId() == R.id.lblMemberMenuItemAwards){
			Intent awardsIntent = new Intent(this, AwardsActivity.class);
			startActivity(awardsIntent);
		}else if(view.getId() == R.id.lblMemberMenuItemPolling){
			//Check for loggedin user
			currentView = "polling";
			// Without a user id the poll request would have no identity, so login comes first and
			// currentView routes back to polls afterwards.
			if (ThincLoggedInUserDetails.strLoggedInUserId.equals("")||ThincLoggedInUserDetails.strLoggedInUserId.equals(null)) {
				loadLoginActivity();
			}else{
				loadPollingActivity();
			}
			
			// The menu is closed whichever screen was loaded.
			menu.toggle();
		}else if(view.getId() == R.id.lblMemberMenuItemOverview){
			loadIntroductionActivity();
			menu.toggle();
		}else if(view.getId() == R.id.lblMemberMenuItemContactUs){
			loadContactUsActivity();
			menu.toggle();
		}else if(view.getId() == R.id.lblMemberMenuItemSpeakers){
			loadSpeakersActivity();
			menu.toggle();
		}else if(view.getId() == R.id.lblMemberMenuItemAgenda){
			// The Agenda item always opens day 1, unlike startup, which uses day 0.
			agendaday = 1;
			//Load agenda for day 1
			loadAgendaActivity(agendaday);			
			menu.toggle();
		}else if(view.getId() == R.id.lblMemberMenuItemAgendaDay1 || view.getId() == R.id.lblMemberMenuItemAgendaDay1Date){
			agendaday = 1;
			//Load agenda for day 1
			loadAgendaActivity(agendaday);
			
			menu.toggle();
		}else if(view.getId() == R.id.lblMemberMenuItemAgendaDay2 || view.getId() == R.id.lblMemberMenuItemAgendaDay2Date){
			agendaday = 2;
			//Load agenda for day 2
			loadAgendaActivity(agendaday);	
			
			menu.toggle();
		}else if(view.getId() == R.id.lblMemberMenuItemPartners){
			loadPartnersActivity();
			menu.toggle();
		}else if(view.getId() == R.id.lblMemberMenuItemLogout){
			// write logout code
			SharedPreferences.Editor editor = HicsaAppConstants.appPreference.edit();
			// Logging out clears the isloggedin flag; the stored user JSON stays, but onCreate
			// only reads it when the flag is true.
			editor.putBoolean("isloggedin", false);
			editor.commit();

			// Clearing the user id makes the polls entries ask for login again.
			HicsaAppConstants.isLoggedIn = false;
			ThincLoggedInUserDetails.strLoggedInUserId = "";			
			intializeMenuBar();
			menu.toggle();
			// The login form is cleared only if it was ever built, because its holder is null
			// before that.
			if(loginView != null){
				loginviewholder.txtPassword.setText("");
				loginviewholder.txtUserName.setText("");
			}
			// After logout the overview page is shown, which needs no login.
			loadIntroductionActivity();
			
		}
		
		else if(view.getId() == R.id.lblMemberMenuItemLogin){
			currentView = "";
			loadLoginActivity();
			menu.toggle();
		}		
		else if(view.getId() == R.id.hicsaContainerPanel || view.getId() == R.id.hosiContainerPanel || view.getId() == R.id.thincContainerPanel) {
			// nothing to do for the event panels
		}else if(view.getId() == R.id.btnLogin){
			// write login code 
			String strUserName = loginviewholder.txtUserName.getText().toString();
			String strPassword = HicsaAppEncryptionUtils.encryptUsingSHA512(loginviewholder.txtPassword.getText().toString());
			strResponseFor = "login";
			
			new getLoginFromServer(strUserName,strPassword).execute();
		}else if(view.getId() == R.id.btnCreateMeetingRequest) {
			// Opens step 1 the same way as the title right button: show the form, clear earlier
			// category choices, then fetch categories.
			loadCreateMeetingStep1Form();
			ThincCompanyCategoryDetails.selectedCategoriesList = new ArrayList<String>();
			ThincCompanyCategoryDetails.selectedCategoriesName = new ArrayList<String>();
			new getCompanyCategoriesFromServer().execute();
		}else if(view.getId() == R.id.btnCancelMeetingPanel2) {
				// Cancel is ignored while the picker is open, so the picker must be closed before
				// leaving step 1.
				if(isCompanyTypePickerListActive == false) {
					selectedView = "LIVE_WIRE";
					
					setTitleBar(getString(R.string.Live_wire),null, null,null,0);
					showHideProgress(false, isRightButtonEnabled(selectedView));
					
					loadCreateMeetingStep0Form();
				}
			
		}
        else if(view.getId() == R.id.btnLiveNetworkingTab1) {
			//Day1 Tab
			initLiveNetworkingTab1();
		}
        else if(view.getId() == R.id.btnLiveNetworkingTab2) {
			//Day2 Tab
			initLiveNetworkingTab2();
		}
        else if(view.getId() == R.id.txtCompanyType) {
			//show sliding panel
			if(isCompanyTypePickerListActive == false) {
				// The panel is made visible at the start of the slide-in so the animation shows;
				// the flag then blocks search, cancel and the bottom menu until it closes.
				livenetworkingviewholder.liveNetworkingCompanyTypePanel.startAnimation(slideTop);
				livenetworkingviewholder.liveNetworkingCompanyTypePanel.setVisibility(View.VISIBLE);
				isCompanyTypePickerListActive = true;
			}
		}
        else if(view.getId() == R.id.btnCloseLiveNetworkingCategoryPanel) {
			//hide sliding panel
        	livenetworkingviewholder.liveNetworkingCompanyTypePanel.startAnimation(slideBottom);
    		// The panel stays visible until slideBottom ends and onAnimationEnd hides it; only the
    		// flag changes right away.
    		isCompanyTypePickerListActive = false;
			
			//Show selected items in "txtCompanyType"
			String strToSet = "";
			String strRowIdToSet = "";
			// Names and row ids are joined in the same index order, with ", " between entries.
			// Example: names [Hotels, Retail] with ids [3, 7] show "Hotels, Retail" and tag the
			// field "3, 7".
			for(int categoryCntr=0; categoryCntr < ThincCompanyCategoryDetails.selectedCategoriesName.size(); categoryCntr++) {
				if(strToSet.equals("")) {
					strToSet = strToSet.concat(ThincCompanyCategoryDetails.selectedCategoriesName.get(categoryCntr));
					strRowIdToSet = strRowIdToSet.concat(ThincCompanyCategoryDetails.selectedCategoriesList.get(categoryCntr));
				} else {
					strToSet = strToSet.concat(", " + ThincCompanyCategoryDetails.selectedCategoriesName.get(categoryCntr));
					strRowIdToSet = strRowIdToSet.concat(", " + ThincCompanyCategoryDetails.selectedCategoriesList.get(categoryCntr));
				}
			}

			// The tag carries the ids the search sends as industry, while the text shows the
			// names.
			livenetworkingviewholder.txtCompanyType.setTag(strRowIdToSet);
			livenetworkingviewholder.txtCompanyType.setText(strToSet);

		}else if(view.getId() == R.id.btnSearchMeetingPanel2) {
			
			if(isCompanyTypePickerListActive == false) {
				String strFirstName = livenetworkingviewholder.txtCreateMeetingFirstName.getText().toString();
				String strLastName = livenetworkingviewholder.txtCreateMeetingLastName.getText().toString();
				String strJobTitle = livenetworkingviewholder.txtJobTitle.getText().toString();
				String strCompanyName = livenetworkingviewholder.txtCompanyName.getText().toString();
				String strIndustry = "";
				
				// The tag is read only when categories are selected; otherwise industry is sent
				// empty.
				if(ThincCompanyCategoryDetails.selectedCategoriesList != null && ThincCompanyCategoryDetails.selectedCategoriesList.size() > 0) {
					strIndustry = livenetworkingviewholder.txtCompanyType.getTag().toString();
				}
				
				// At least one criterion is required; with all five empty only a toast appears and
				// no request is made.
				if(strIndustry.equals("") && strFirstName.equals("") && strLastName.equals("") && strJobTitle.equals("") && strCompanyName.equals("")) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(BaseActivity.this, "Please enter a value to search.", Toast.LENGTH_LONG).show();
						}
					});
					
				} else {
					// The task's constructor sets strResponseFor to searchdelegates on the UI
					// thread before the request starts.
					new getSearchedDelegatesFromServer(strFirstName, strLastName, strJobTitle, strCompanyName, strIndustry).execute();
				}
			}
		}else if(view.getId() == R.id.btnSearchDelegateBack) {
			//Hide Searched delegates screen
			searchedDelegatesView.setVisibility(View.GONE);
			// Back from the delegate list returns to step 1 by putting the cached live networking
			// view back into the frame, which keeps the typed criteria.
			selectedView = "CREATE_MEETING_STEP1";
			setTitleBar(getString(R.string.title_create_meeting_request),"1/3", "" , null,0);
			setMainContentView(livenetworkingView);
		}else if(view.getId() == R.id.btnSearchDelegateSendRequest) {
			// Moving to step 3 empties the company type text shown on step 1.
			livenetworkingviewholder.txtCompanyType.setText("");
			loadSendMeetingRequestActivity();
		}else if(view.getId() == R.id.btnSendMeetingBack) {
			loadSearchedDelegatesActivity();
			intializeMenuBar();
		}else if(view.getId() == R.id.btnSendMettingRequest) {
			
			// strResponseFor is set for the add-meeting reply; the request itself binds the same
			// name through responseListenerFor.
			strResponseFor = "addmeeting";
			
			strMeetingPurpose = sendmeetingrequestviewholder.purposeSpinner.getText().toString();
			strMeetingDate = sendmeetingrequestviewholder.txtSendMettingDate.getText().toString();
			// The date picker offers day/month strings. The first one reads the same either way,
			// and the second is rewritten with day and month swapped, so the server gets month
			// first for both choices.
			if(strMeetingDate.equals("04/04/2018")) {
				strMeetingDate = "04/04/2018";
			}else if(strMeetingDate.equals("05/04/2018")) {
				strMeetingDate = "04/05/2018";
			}
			strMeetingStartDate = sendmeetingrequestviewholder.startTimeSpinner.getText().toString();
			strMeetingEndDate = sendmeetingrequestviewholder.endTimeSpinner.getText().toString();
			strMeetingSpot = sendmeetingrequestviewholder.txtMeetingSpot.getText().toString();
			strMeetingNote = sendmeetingrequestviewholder.txtMeetingNote.getText().toString();
			// Attendee ids are joined with "," and no space, unlike the ", " used in the company
			// type tag. They come from selectedDelegatesRowId, which code outside this class
			// fills.
			strSelectedAttendes = "";
			// Attendees
			for(int categoryCntr=0; categoryCntr<ThincCompanyCategoryDetails.selectedDelegatesRowId.size(); categoryCntr++) {
				if(strSelectedAttendes.equals(""))
					strSelectedAttendes = strSelectedAttendes.concat(ThincCompanyCategoryDetails.selectedDelegatesRowId.get(categoryCntr));
				else
					strSelectedAttendes = strSelectedAttendes.concat("," + ThincCompanyCategoryDetails.selectedDelegatesRowId.get(categoryCntr));
			}
			new sendCreateMeetingRequest().execute();
			
		}else if(view.getId() == R.id.btnVotePolling){
			//send vote answer to the server		
			loadPollingActivity();
			// Polls are reloaded before the vote task starts. With AsyncTask's default serial
			// executor the question request runs first; the vote reply then goes through
			// pollingResponseHandler and replaces what the reload showed. The chosen answer id
			// survives the reload's toggle reset, because unchecking does not touch
			// strPollAnswersRowId.
			new sendVoteAnswerToServer().execute();
		}
	}
	
	/**
	 * Shows the overview page from built-in HTML, so it needs no login and starts no request.
	 */
	void loadIntroductionActivity(){
		selectedView = "OVERVIEWS";
		if (introductionView == null) {        			
			introductionViewHolder = new introductionViewHolder();
			introductionView  = inflater.inflate(R.layout.layout_introductionactivity,null);
			introductionViewHolder.introductionWebView  = (WebView) introductionView.findViewById(R.id.introductionWebView);
			introductionViewHolder.lblIntroductionLabel  = (TextView)introductionView.findViewById(R.id.lblIntroductionLabel);	
			introductionViewHolder.lblIntroductionLabel.setTypeface(HicsaAppConstants.SEGOEUITypeFace);			
        }
		setTitleBar(getString(R.string.overview),"","","",0);
		showHideProgress(false, false);
		setMainContentView(introductionView);
		strResponseFor = "overview";

		// The page text is held in this string, and only its stylesheet link points outside the
		// app; loadData renders it in the web view.
		String strWebViewData = "<html><head><link href=\"http://cdn.example/library/css/default/api.min.css?v=5248256551787387904\" rel=\"stylesheet\" type=\"text/css\" /></head><body><p style=\"text-align: justify;\"><strong>Example Hospitality Forum (EHF)</strong> is widely viewed by global industry leaders as the <strong>premier hospitality event for the South Asian region</strong>, valued for its networking opportunities and high-level contacts as much as for its content-rich sessions. Having rightfully created a niche for itself, EHF brings together an impressive conglomeration of business leaders, think tanks and industry top brass, and has undoubtedly become one of the most coveted forums for all industry players in the region.</p>\r\n"
				+ "<p style=\"text-align: justify;\">The program will feature a series of master classes and keynotes by subject-matter experts; interviews and thought-provoking discussions with industry stalwarts; and a number of engaging panel discussions. Notable speakers at this year&rsquo;s event include prominent industry leaders such as <strong>Alan Watts</strong>,&nbsp;Executive Vice President and President - Asia Pacific, Hilton;&nbsp;<strong>Arne M. Sorenson</strong>, President and CEO, Marriott International; <strong>Ashish Jakhanwala</strong>, Managing Director and CEO, SAMHI;&nbsp;<strong>Deep Kalra</strong>, Chairman and Group CEO, MakeMyTrip;&nbsp;<strong>Deepak Bagla</strong>, Chief Executive Officer and MD, Invest India;&nbsp;<strong>Gaurav Bhushan</strong>, Global Chief Development Officer, Accorhotels;&nbsp;<strong>Katerina Giannouka</strong>, President - Asia Pacific, Radisson Hotel Group;&nbsp;<strong>Mark Hoplamazian</strong>, President and CEO, Hyatt Hotels Corporation; <strong>Nakul Anand</strong>, Executive Director, ITC Limited;&nbsp;<strong>Pascal Gauvin</strong>,&nbsp;Managing Director - India, Middle East&nbsp;and Africa,&nbsp;InterContinental Hotels Group;&nbsp;<strong>Patu Keswani</strong>, Chairman and MD, Lemon Tree Hotels Limited and <strong>Puneet Chhatwal</strong>, Managing Director and CEO, Taj Hotels Palaces Resorts Safaris, to name a few.</p>\r\n"
				+ "<p style=\"text-align: justify;\">The EHF Organizing Committee thanks all speakers, sponsors, supporters and delegates for their continued support, and looks forward to welcoming everyone at the&nbsp;<strong>14th edition of EHF</strong>, scheduled on&nbsp;<strong>4 and 5 April, 2018</strong>.</p></body></html>";
		// loadData takes the markup as is, so the entities and tags in the string are rendered by
		// the web view.
		introductionViewHolder.introductionWebView.loadData(strWebViewData, "text/html", "UTF-8");
		intializeMenuBar();
	}	
	
	/**
	 * Shows the awards screen and starts GetAwardsData, which reads its own reply.
	 * strResponseFor=overview matches no handler, so any listener reply only hides the progress
	 * bar.
	 */
	void loadAwardsActivity(){
		selectedView = "AWARDS";
		if (awardsView == null) {        			
			awardViewHolder = new awardsViewHolder();
			awardsView  = inflater.inflate(R.layout.awards,null);
			awardViewHolder.awardsWebView  = (WebView) awardsView.findViewById(R.id.awardsWebView);
			awardViewHolder.awardsLabel  = (TextView)awardsView.findViewById(R.id.lblawardsLabel);		
			awardViewHolder.awardsLabel.setTypeface(HicsaAppConstants.SEGOEUITypeFace);

        }
		setTitleBar(getString(R.string.awards),"","","",0);
		showHideProgress(false,false);
		setMainContentView(awardsView);
		// The awards request is bound to the name award, which has no handler either, so this
		// value doesn't route the awards reply.
		strResponseFor = "overview";
		
		// Fetch award categories in the background
		new GetAwardsData().execute();
		// The label is filled from Namearray right away, before the task finishes;
		// updateAwardsList later overwrites it with the category name or the already-voted
		// message.
		awardViewHolder.awardsLabel.setText(Namearray);
		intializeMenuBar();
	}	
	
	/**
	 * Day 2 shows a Day 1 link on the left; any other value (0 or 1) shows a Day 2 link on the
	 * right. The request always starts, so each visit refetches the agenda.
	 */
	void loadAgendaActivity(int day){
		selectedView = "AGENDA";
		if(agendaView == null) {        			
			agendaviewholder =  new agendaViewHolder();
			agendaView       = getLayoutInflater().inflate(R.layout.layout_agendaactivity, null);
			agendaviewholder.listviewAgendaContainer = (ListView) agendaView.findViewById(R.id.listview_AgendaContentContainer);
			agendaviewholder.lblAgendaData_activityindicator =(TextView)agendaView.findViewById(R.id.lblAgendaData_activityindicator);
        }
		String subTitleLeft = "";
		String subTitleRight = "";
		String subTitleCenter;
		// Only 2 selects the second day; the request URL also maps 0 to 1.
		if(day == 2) {
			subTitleCenter = getString(R.string.agenda_day2);
			subTitleLeft = getString(R.string.day1);
		}else {
			subTitleCenter = getString(R.string.agenda_day1);
			subTitleRight = getString(R.string.day2);
		}
		setTitleBar(getString(R.string.agenda),subTitleCenter, subTitleLeft , subTitleRight,0);
		// The list stays as the layout defines it until the reply arrives and
		// agendaResponseHandler hides the loading label.
		setMainContentView(agendaView);
		
		strResponseFor = "agenda";
		intializeMenuBar();
		
		// fetch agenda data & fill tab items
		new getAgendaRecordFromServer(day).execute();
	}
	void loadAwardssActivity(){
		selectedView = "AWARDS";
		ArrayList<HashMap<String, String>> rowItems = new ArrayList<HashMap<String, String>>();
		if (awardsView == null) {   
	        inflater = getLayoutInflater();
			awards = new Awards();
			awardsView  = inflater.inflate(R.layout.awards,null);
        	awards.listView = (ListView) awardsView.findViewById(R.id.listView1);
			
        	new GetAwardsData().execute();
		}
		setMainContentView(awardsView);
	}
	/**
	 * Builds the live networking screen once, then on every call sets the listeners, starts the
	 * meetings download and replaces the company type adapter with a new one.
	 */
	void loadLiveNetworkingActivity() {
		selectedView = "LIVE_WIRE";
		setTitleBar(getString(R.string.Live_wire),null, null,null,0);
		// The title is set before the view check, so it also applies when the cached screen is
		// reused.
		if(livenetworkingView == null) {
				
	        inflater = getLayoutInflater();
	        
	        livenetworkingviewholder = new liveNetworkingViewHolder();
	        livenetworkingView       = inflater.inflate(R.layout.layout_livenetworkingactivity, null);
	        livenetworkingviewholder.liveNetworkingContainer = (RelativeLayout) livenetworkingView.findViewById(R.id.liveNetworkingContainer1);
	        livenetworkingviewholder.liveNetworkingCompanyTypePanel = (RelativeLayout) livenetworkingView.findViewById(R.id.liveNetworkingCompanyTypePanel);
	        livenetworkingviewholder.listView  = (ListView) livenetworkingView.findViewById(R.id.listViewNetworkingTabList1);
	        livenetworkingviewholder.createMeetingRequestPanel = (RelativeLayout) livenetworkingView.findViewById(R.id.createMeetingRequestPanel);
	        livenetworkingviewholder.panelLiveNetworkingLoadingPanel = (RelativeLayout) livenetworkingView.findViewById(R.id.panelLiveNetworkingLoadingPanel);
	        
	        livenetworkingviewholder.lblCreateMeetingDateInfo = (TextView) livenetworkingView.findViewById(R.id.lblCreateMeetingDateInfo);
	        livenetworkingviewholder.btnCancelMeetingPanel = (Button) livenetworkingView.findViewById(R.id.btnCancelMeetingPanel2);
	        livenetworkingviewholder.btnLiveNetworkingTab1 = (Button) livenetworkingView.findViewById(R.id.btnLiveNetworkingTab1);
	        livenetworkingviewholder.btnLiveNetworkingTab2 = (Button) livenetworkingView.findViewById(R.id.btnLiveNetworkingTab2);
	        livenetworkingviewholder.btnCloseLiveNetworkingCategoryPanel = (Button) livenetworkingView.findViewById(R.id.btnCloseLiveNetworkingCategoryPanel);
	        livenetworkingviewholder.btnSearchMeetingPanel2 = (Button) livenetworkingView.findViewById(R.id.btnSearchMeetingPanel2);
	        livenetworkingviewholder.txtCreateMeetingFirstName = (EditText) livenetworkingView.findViewById(R.id.txtCreateMeetingFirstName);
	        livenetworkingviewholder.txtCreateMeetingLastName = (EditText) livenetworkingView.findViewById(R.id.txtCreateMeetingLastName);
	        livenetworkingviewholder.txtJobTitle = (EditText) livenetworkingView.findViewById(R.id.txtJobTitle);
	        livenetworkingviewholder.txtCompanyName = (EditText) livenetworkingView.findViewById(R.id.txtCompanyName);
	        livenetworkingviewholder.listviewCompanyType = (ListView) livenetworkingView.findViewById(R.id.listviewCompanyType);
	        livenetworkingviewholder.txtCompanyType = (TextView) livenetworkingView.findViewById(R.id.txtCompanyType);
	        
	        livenetworkingviewholder.txtCreateMeetingFirstName.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
	        livenetworkingviewholder.txtCreateMeetingLastName.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
	        livenetworkingviewholder.txtJobTitle.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
	        livenetworkingviewholder.txtCompanyName.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
	        livenetworkingviewholder.txtCompanyType.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
	        livenetworkingviewholder.btnCancelMeetingPanel.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
	        livenetworkingviewholder.btnCancelMeetingPanel.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
	        livenetworkingviewholder.btnLiveNetworkingTab1.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
	        livenetworkingviewholder.btnLiveNetworkingTab2.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
		}
		
		// The listeners are set on every call, which is harmless since setOnClickListener replaces
		// the previous one.
		livenetworkingviewholder.btnCancelMeetingPanel.setOnClickListener(this);
		livenetworkingviewholder.btnLiveNetworkingTab1.setOnClickListener(this);
		livenetworkingviewholder.btnLiveNetworkingTab2.setOnClickListener(this);
		livenetworkingviewholder.txtCompanyType.setOnClickListener(this);
		livenetworkingviewholder.btnCloseLiveNetworkingCategoryPanel.setOnClickListener(this);
		livenetworkingviewholder.btnSearchMeetingPanel2.setOnClickListener(this);
		
		// getListOfMeetings hides the list behind the loading panel until its onPostExecute puts
		// the screen in the frame, so the screen is not shown here.
		new getListOfMeetings().execute();
		// companyCategoriesResponseHandler casts this list's adapter to
		// LiveNetworkingCategoryAdapter, so the list must keep an adapter of that type.
		LiveNetworkingCategoryAdapter categoryAdapter = new LiveNetworkingCategoryAdapter(this);
		livenetworkingviewholder.listviewCompanyType.setAdapter(categoryAdapter);
		
	} 
	/**
	 * Builds the contact screen and its link handlers once; later visits only reset the title and
	 * show the cached view.
	 */
	void loadContactUsActivity() {
		if(contactUsView == null) {
			
			contactusviewholder = new ContactUsViewHolder();
			contactUsView       = getLayoutInflater().inflate(R.layout.layout_contactusactivity, null);
			contactusviewholder.lblContactUs_paneltitle =(TextView)contactUsView.findViewById(R.id.lblContactUs_paneltitle);
			contactusviewholder.lblContactUs_label2 =(TextView)contactUsView.findViewById(R.id.lblContactUs_label2);
			contactusviewholder.lblContactUsPersonName1 =(TextView)contactUsView.findViewById(R.id.lblContactUsPersonName1);
			contactusviewholder.lblContactUsEmailId1 =(TextView)contactUsView.findViewById(R.id.lblContactUsEmailId1);
			contactusviewholder.lblContactUsContactNumber1 =(TextView)contactUsView.findViewById(R.id.lblContactUsContactNumber1);
			contactusviewholder.lblContactUsPersonName2 =(TextView)contactUsView.findViewById(R.id.lblContactUsPersonName2);
			contactusviewholder.lblContactUsEmailId2 =(TextView)contactUsView.findViewById(R.id.lblContactUsEmailId2);
			contactusviewholder.lblContactUsContactNumber2 =(TextView)contactUsView.findViewById(R.id.lblContactUsContactNumber2);
			contactusviewholder.lblSocialMediaLabel =(TextView)contactUsView.findViewById(R.id.lblSocialMediaLabel);
			contactusviewholder.lblThincIndonesia =(TextView)contactUsView.findViewById(R.id.lblThincIndonesia);
			contactusviewholder.lblHVSHome =(TextView)contactUsView.findViewById(R.id.lblHVSHome);
			contactusviewholder.lblHVSConferences =(TextView)contactUsView.findViewById(R.id.lblHVSConferences);
			contactusviewholder.imageFacebookicon =(ImageView)contactUsView.findViewById(R.id.imageFacebookicon);
			contactusviewholder.imageTwittericon =(ImageView)contactUsView.findViewById(R.id.imageTwittericon);
			contactusviewholder.imageLinkedInicon =(ImageView)contactUsView.findViewById(R.id.imageLinkedInicon);
			contactusviewholder.lblContactUs_paneltitle.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			contactusviewholder.lblContactUs_label2.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			contactusviewholder.lblContactUsPersonName1.setTypeface(HicsaAppConstants.SEGOEUIBBoldTypeFace);
			contactusviewholder.lblContactUsEmailId1.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			contactusviewholder.lblContactUsContactNumber1.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			contactusviewholder.lblContactUsPersonName2.setTypeface(HicsaAppConstants.SEGOEUIBBoldTypeFace);
			contactusviewholder.lblContactUsEmailId2.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			contactusviewholder.lblContactUsContactNumber2.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			
			contactusviewholder.lblThincIndonesia.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			contactusviewholder.lblHVSHome.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			contactusviewholder.lblHVSConferences.setTypeface(HicsaAppConstants.SEGOEUITypeFace);

			// The two mail labels open a mailto: URI with ACTION_VIEW, leaving the choice of mail
			// app to the system.
			contactusviewholder.lblContactUsEmailId1.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + "contact1@mail.example"));
					startActivity(intent);
				}
			});

			contactusviewholder.lblContactUsEmailId2.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + "contact2@mail.example"));
					startActivity(intent);
				}
			});
			
			// Social and site links open inside PartnersWebViewActivity, which receives the
			// address in the url extra.
			contactusviewholder.imageFacebookicon.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(BaseActivity.this,PartnersWebViewActivity.class);
					String url = "https://www.facebook.com/example";
					intent.putExtra("url", url);
					startActivity(intent);
				}
			});

			contactusviewholder.imageTwittericon.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					 Intent intent = new Intent(BaseActivity.this,PartnersWebViewActivity.class);
					 String url = "https://twitter.com/example";
					 intent.putExtra("url", url);
					 startActivity(intent);
				}
			});

			contactusviewholder.imageLinkedInicon.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(BaseActivity.this,PartnersWebViewActivity.class);
					String url = "https://www.linkedin.com/company/example/";
					intent.putExtra("url", url);
					startActivity(intent);
				}
			});
			
			contactusviewholder.lblHVSHome.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(BaseActivity.this,PartnersWebViewActivity.class);
					String url = "https://www.organizer.example/";
					intent.putExtra("url", url);
					startActivity(intent);
				}
			});

			contactusviewholder.lblHVSConferences.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(BaseActivity.this,PartnersWebViewActivity.class);
					String url = "http://www.conferences.example";
					intent.putExtra("url", url);
					startActivity(intent);
				}
			});
			
			
			contactusviewholder.lblThincIndonesia.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(BaseActivity.this,PartnersWebViewActivity.class);
					String url = "https://www.conference.example/";
					intent.putExtra("url", url);
					startActivity(intent);
				}
			});

			}
			
		// strResponseFor=contact_us matches no handler; this screen makes no request.
		selectedView = "CONTACT_US";
		setTitleBar(getString(R.string.contact_us),"","","",0);
		showHideProgress(false, false);
		setMainContentView(contactUsView);
		strResponseFor = "contact_us";
	}
	/**
	 * Step 3 of a meeting request. The view and pickers are built once, but the purpose and spot
	 * lists are rebuilt from the category data on every visit, so they always match the last
	 * category fetch.
	 */
	void loadSendMeetingRequestActivity() {
		if(sendMeetingRequestView == null) {
			sendmeetingrequestviewholder = new SendMeetingRequestViewHolder();
			sendMeetingRequestView       = getLayoutInflater().inflate(R.layout.layout_sendmeetingrequest, null);
			sendmeetingrequestviewholder.txtSendMettingDate = (TextView) sendMeetingRequestView.findViewById(R.id.txtSendMettingDate);
			
			sendmeetingrequestviewholder.txtMeetingNote = (EditText) sendMeetingRequestView.findViewById(R.id.txtSendMettingNotes);
			sendmeetingrequestviewholder.btnSendMeetingBack = (Button) sendMeetingRequestView.findViewById(R.id.btnSendMeetingBack);
			sendmeetingrequestviewholder.btnSendMettingRequest = (Button) sendMeetingRequestView.findViewById(R.id.btnSendMettingRequest);
			sendmeetingrequestviewholder.layoutPurposePanel = (RelativeLayout) sendMeetingRequestView.findViewById(R.id.layoutPurposePanel);
			sendmeetingrequestviewholder.listviewPurposeItems = (ListView) sendMeetingRequestView.findViewById(R.id.listviewPurposeItems);
			sendmeetingrequestviewholder.purposeSpinner = (TextView) sendMeetingRequestView.findViewById(R.id.spinnerMeetingPurpose);
			
			sendmeetingrequestviewholder.startTimeSpinner = (TextView) sendMeetingRequestView.findViewById(R.id.spinnerMeetingStartTime);
			sendmeetingrequestviewholder.endTimeSpinner = (TextView) sendMeetingRequestView.findViewById(R.id.spinnerMeetingEndTime);
			
			sendmeetingrequestviewholder.txtMeetingSpot = (TextView) sendMeetingRequestView.findViewById(R.id.txtMeetingSpot);
			sendmeetingrequestviewholder.btnPurposePanelDone = (Button) sendMeetingRequestView.findViewById(R.id.btnPurposePanelDone);
			sendmeetingrequestviewholder.lblPurposePanelText = (TextView) sendMeetingRequestView.findViewById(R.id.lblPurposePanelText);
			
			sendmeetingrequestviewholder.btnSendMettingRequest.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			sendmeetingrequestviewholder.btnSendMettingRequest.setOnClickListener(this);
			sendmeetingrequestviewholder.btnSendMeetingBack.setOnClickListener(this);
			
			// Each picker opens showItemSelector over a list and writes the choice into the tapped
			// text view, which onClick later reads as the form value.
			sendmeetingrequestviewholder.purposeSpinner.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
					showItemSelector(ThincCompanyCategoryDetails.meetingPurpose, sendmeetingrequestviewholder.purposeSpinner);
					}
			});
			
			sendmeetingrequestviewholder.txtMeetingSpot.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				showItemSelector(ThincCompanyCategoryDetails.meetingSpots, sendmeetingrequestviewholder.txtMeetingSpot);
				}
		    });
			
			
			sendmeetingrequestviewholder.startTimeSpinner.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Start times begin after 08:00, so the first offered is 08:30 and the last
					// 22:30.
					ArrayList<String> returnedValues = returnTime("08:00");
				showItemSelector(returnedValues, sendmeetingrequestviewholder.startTimeSpinner);
				}
		    });
			
			
			sendmeetingrequestviewholder.endTimeSpinner.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// End times are built from whatever the start field shows, so they all fall
					// after the chosen start.
					ArrayList<String> returnedValues = returnTime(sendmeetingrequestviewholder.startTimeSpinner.getText().toString());
				showItemSelector(returnedValues, sendmeetingrequestviewholder.endTimeSpinner);
				}
		    });
			
			sendmeetingrequestviewholder.txtSendMettingDate.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The date choices are fixed strings; onClick rewrites the second one into
					// month-first form before sending.
					ArrayList<String> returnedValues = new ArrayList<String>();
					returnedValues.add("04/04/2018");
					returnedValues.add("05/04/2018");
				showItemSelector(returnedValues, sendmeetingrequestviewholder.txtSendMettingDate);
				}
		    });
		}
		
		// The lists are refilled from the object fetched for step 1. If that object is null or
		// MeetingSubjects is missing, the exception is logged before the new lists are made, so
		// the previous lists stay in use.
		try {
			JSONArray jArray = ThincCompanyCategoryDetails.companyCategoryJsonObject.getJSONArray("MeetingSubjects");
			ThincCompanyCategoryDetails.meetingPurpose = new ArrayList<String>();
			ThincCompanyCategoryDetails.meetingSpots = new ArrayList<String>();
			for(int dataCntr=0; dataCntr<jArray.length(); dataCntr++) {				
				ThincCompanyCategoryDetails.meetingPurpose.add(jArray.getString(dataCntr));
			}
			// If only MeetingAreas is missing, the purposes are already filled while the spot list
			// stays empty.
			jArray = ThincCompanyCategoryDetails.companyCategoryJsonObject.getJSONArray("MeetingAreas");
			for(int dataCntr=0; dataCntr<jArray.length(); dataCntr++) {				
				ThincCompanyCategoryDetails.meetingSpots.add(jArray.getString(dataCntr));
			}
		} catch(Exception e) {
			Log.d("Testing", "Error on Select Delgates Adapter : " + e.toString());
		}
		
		// Sets the 3/3 title; onBackPressed uses CREATE_MEETING_STEP3 to replay this screen's Back
		// button.
		selectedView = "CREATE_MEETING_STEP3";
		setTitleBar(getString(R.string.title_create_meeting_request),"3/3", "" , null,0);
		setMainContentView(sendMeetingRequestView);
		intializeMenuBar();
	}
	
	/**
	 * Shows the polls screen in an empty state (toggles unchecked, question and answer panels
	 * hidden), then fetches the current poll. pollingResponseHandler or showPollingNotification
	 * fills it when the reply arrives.
	 */
	void loadPollingActivity(){
		if(pollingView == null) {
			pollingViewHolder = new PollingViewHolder();
			pollingView = getLayoutInflater().inflate(R.layout.layout_pollingactivity, null);
			pollingViewHolder.pollingFormContainer = (LinearLayout) pollingView.findViewById(R.id.pollingFormContainer);
			pollingViewHolder.txtPollingNotificationMessage = (TextView) pollingView.findViewById(R.id.txtPollingNotificationMessage);
			pollingViewHolder.txtQuestion = (TextView) pollingView.findViewById(R.id.lblPollQuestion);
			pollingViewHolder.questionPanel1 = (RelativeLayout) pollingView.findViewById(R.id.questionPanel1);
			pollingViewHolder.questionPanel2 = (RelativeLayout) pollingView.findViewById(R.id.questionPanel2);
			pollingViewHolder.questionPanel3 = (RelativeLayout) pollingView.findViewById(R.id.questionPanel3);
			pollingViewHolder.questionPanel4 = (RelativeLayout) pollingView.findViewById(R.id.questionPanel4);
			pollingViewHolder.questionPanel5 = (RelativeLayout) pollingView.findViewById(R.id.questionPanel5);
			pollingViewHolder.questionPanel6 = (RelativeLayout) pollingView.findViewById(R.id.questionPanel6);
			pollingViewHolder.pollingScrollViewContainer = (ScrollView) pollingView.findViewById(R.id.pollingScrollViewContainer);
			pollingViewHolder.ToggleButtonOption1 = (ToggleButton) pollingView.findViewById(R.id.ToggleButtonOption1);
			pollingViewHolder.ToggleButtonOption2 = (ToggleButton) pollingView.findViewById(R.id.ToggleButtonOption2);
			pollingViewHolder.ToggleButtonOption3 = (ToggleButton) pollingView.findViewById(R.id.ToggleButtonOption3);
			pollingViewHolder.ToggleButtonOption4 = (ToggleButton) pollingView.findViewById(R.id.ToggleButtonOption4);
			pollingViewHolder.ToggleButtonOption5 = (ToggleButton) pollingView.findViewById(R.id.ToggleButtonOption5);
			pollingViewHolder.ToggleButtonOption6 = (ToggleButton) pollingView.findViewById(R.id.ToggleButtonOption6);
			
			pollingViewHolder.txtAnswer1 =(TextView) pollingView.findViewById(R.id.lblOption1PollingPanel);
			pollingViewHolder.txtAnswer2 =(TextView) pollingView.findViewById(R.id.lblOption2PollingPanel);
			pollingViewHolder.txtAnswer3 =(TextView) pollingView.findViewById(R.id.lblOption3PollingPanel);
			pollingViewHolder.txtAnswer4 =(TextView) pollingView.findViewById(R.id.lblOption4PollingPanel);
			pollingViewHolder.txtAnswer5 =(TextView) pollingView.findViewById(R.id.lblOption5PollingPanel);
			pollingViewHolder.txtAnswer6 =(TextView) pollingView.findViewById(R.id.lblOption6PollingPanel);
			pollingViewHolder.btnVotePolling = (Button) pollingView.findViewById(R.id.btnVotePolling);
			
			pollingViewHolder.ToggleButtonOption1.setOnCheckedChangeListener(this);
			pollingViewHolder.ToggleButtonOption2.setOnCheckedChangeListener(this);
			pollingViewHolder.ToggleButtonOption3.setOnCheckedChangeListener(this);
			pollingViewHolder.ToggleButtonOption4.setOnCheckedChangeListener(this);
			pollingViewHolder.ToggleButtonOption5.setOnCheckedChangeListener(this);
			pollingViewHolder.ToggleButtonOption6.setOnCheckedChangeListener(this);
			pollingViewHolder.txtQuestion.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			pollingViewHolder.txtAnswer1.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			pollingViewHolder.txtAnswer2.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			pollingViewHolder.txtAnswer3.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			pollingViewHolder.txtAnswer4.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			pollingViewHolder.txtAnswer5.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			pollingViewHolder.txtAnswer6.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			pollingViewHolder.btnVotePolling.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			pollingViewHolder.txtPollingNotificationMessage.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			
			pollingViewHolder.btnVotePolling.setOnClickListener(this);
		}
		setTitleBar(getString(R.string.Polls),"","","",0);
		showHideProgress(false, false);
		 
		// Unchecking fires onCheckedChanged with isChecked false, which does nothing, so this
		// reset never changes the stored answer id.
		if (pollingViewHolder.ToggleButtonOption1.isChecked())
			pollingViewHolder.ToggleButtonOption1.setChecked(false);
		if (pollingViewHolder.ToggleButtonOption2.isChecked())
			pollingViewHolder.ToggleButtonOption2.setChecked(false);
		if (pollingViewHolder.ToggleButtonOption3.isChecked())
			pollingViewHolder.ToggleButtonOption3.setChecked(false);
		if (pollingViewHolder.ToggleButtonOption4.isChecked())
			pollingViewHolder.ToggleButtonOption4.setChecked(false);
		if (pollingViewHolder.ToggleButtonOption5.isChecked())
			pollingViewHolder.ToggleButtonOption5.setChecked(false);
		if (pollingViewHolder.ToggleButtonOption6.isChecked())
			pollingViewHolder.ToggleButtonOption6.setChecked(false);
		 
		// Everything stays hidden until the reply says whether to show a question or a
		// notification message.
		pollingViewHolder.txtQuestion.setVisibility(View.GONE); 
		pollingViewHolder.questionPanel1.setVisibility(View.GONE);
		pollingViewHolder.questionPanel2.setVisibility(View.GONE);
		pollingViewHolder.questionPanel3.setVisibility(View.GONE); 
		pollingViewHolder.questionPanel4.setVisibility(View.GONE); 
		pollingViewHolder.questionPanel5.setVisibility(View.GONE); 
		pollingViewHolder.questionPanel6.setVisibility(View.GONE);
		pollingViewHolder.btnVotePolling.setVisibility(View.GONE);
        
		// The request is sent before the view is placed in the frame; the reply's UI updates are
		// posted to the UI thread, so they apply to the cached view either way.
		new getPollsQuestionFromServer().execute();
		setMainContentView(pollingView);
	}
	/**
	 * Opens a single-choice dialog with the first entry preselected. Item taps only move the
	 * check; the text view changes only when OK is pressed.
	 */
	void showItemSelector(final List<String> choices, final TextView textView) {
	      String[] args = new String[choices.size()];
	      String[] item = choices.toArray(args);
	      
	      // The list items are the choices in order, so the checked position indexes straight back
	      // into choices.
	      new AlertDialog.Builder(this)
	      .setSingleChoiceItems(item, 0, null)
	      .setPositiveButton(R.string.ok_button_label,
	          new DialogInterface.OnClickListener() {
	              @Override
	              public void onClick(DialogInterface dialog, int whichButton) {
	                  // The dialog's own list view knows the checked row; with no tap it is the
	                  // preselected 0.
	                  int selectedItem = ((AlertDialog)dialog).getListView().getCheckedItemPosition();
	                  // The size check and null check keep an out-of-range position or a null
	                  // entry from reaching the text view.
	                  if (choices.size() > selectedItem && choices.get (selectedItem) != null) {
	                      String displayText = choices.get (selectedItem);
	                      textView.setText(displayText);
	                      dialog.dismiss();
	                  }
	              }
	          }
	      ).show();
	  }
	
	/**
	 * Widgets of the overview screen; the label gets the regular font at inflation.
	 */
	static class introductionViewHolder {
		TextView lblIntroductionLabel;
		WebView introductionWebView;
		
	}	
	
	/**
	 * Widgets used by loadAwardsActivity's label; the awards list, buttons and label are found
	 * again by id in initializeAwardsList and updateAwardsList.
	 */
	static class awardsViewHolder {

		TextView awardsLabel;
		WebView awardsWebView;

	}	
	/**
	 * Widgets of the live networking screen: the meeting list with its day tabs, the loading
	 * panel, the step 1 form and the sliding company type picker.
	 */
	static class liveNetworkingViewHolder {
		RelativeLayout liveNetworkingCompanyTypePanel;
		RelativeLayout liveNetworkingContainer;
		RelativeLayout createMeetingRequestPanel;
		RelativeLayout panelLiveNetworkingLoadingPanel;
		TextView lblCreateMeetingDateInfo;
		EditText txtCreateMeetingFirstName;
		EditText txtCreateMeetingLastName;
		EditText txtJobTitle;
		EditText txtCompanyName;
		ListView listviewCompanyType;
		ListView listView;
		TextView txtCompanyType;
		Button btnCreateMeetingRequest;
		Button btnCancelMeetingPanel;
		Button btnLiveNetworkingTab1;
		Button btnLiveNetworkingTab2;
		Button btnCloseLiveNetworkingCategoryPanel;
		Button btnSearchMeetingPanel2;
	}
	
	/**
	 * Login form widgets; scroll gets the touch listener that hides the keyboard.
	 */
	static class loginViewHolder {
		EditText txtUserName;
		EditText txtPassword;
		Button btnLogin;
		TextView lblLoginPanelError;
		ScrollView scroll;
		
	}
	
	/**
	 * Contact screen widgets; the person and number labels only get fonts, while the mail, site
	 * and social items get click handlers.
	 */
	static class ContactUsViewHolder {
		TextView lblContactUs_paneltitle;
		TextView lblContactUs_label2;
		TextView lblContactUsPersonName1;
		TextView lblContactUsEmailId1;
		TextView lblContactUsContactNumber1;
		TextView lblContactUsPersonName2;
		TextView lblContactUsEmailId2;
		TextView lblContactUsContactNumber2;
		TextView lblSocialMediaLabel;
		ImageView imageFacebookicon;
		ImageView imageTwittericon;
		ImageView imageLinkedInicon;
		TextView lblThincIndonesia;
		TextView lblHVSHome;
		TextView lblHVSConferences;
		
	}

	/**
	 * Step 3 form widgets; the time, purpose, spot and date fields are text views used as pickers
	 * through showItemSelector.
	 */
	static class SendMeetingRequestViewHolder {
		// Step 3 View
		TextView txtSendMettingDate;
		EditText txtSendMettingNotes;
		/**
		 * Holds the notes box (id txtSendMettingNotes) that onClick reads; the txtSendMettingNotes
		 * field is not assigned in this class.
		 */
		TextView txtMeetingNote;
		Button btnSendMeetingBack;
		Button btnSendMettingRequest;
		RelativeLayout layoutPurposePanel;
		ListView listviewPurposeItems;
		TextView purposeSpinner;
		TextView startTimeSpinner;
		TextView endTimeSpinner;
		TextView txtMeetingSpot;
		TextView lblPurposePanelText;
		Button btnPurposePanelDone;
	}
	
	/**
	 * Poll widgets with six fixed answer slots. Panel, label and toggle n line up with index n-1
	 * in listPollAnswers and listPollRowId.
	 */
	static class PollingViewHolder {
		LinearLayout pollingFormContainer;
		TextView txtPollingNotificationMessage;
		TextView txtQuestion;
		TextView txtAnswer1;
		TextView txtAnswer2;
		TextView txtAnswer3;
		TextView txtAnswer4;
		TextView txtAnswer5;
		TextView txtAnswer6;
		RelativeLayout questionPanel1;
		RelativeLayout questionPanel2;
		RelativeLayout questionPanel3;
		RelativeLayout questionPanel4;
		RelativeLayout questionPanel5;
		RelativeLayout questionPanel6;
		Button btnVotePolling;
		ScrollView pollingScrollViewContainer;
		ToggleButton ToggleButtonOption1;
		ToggleButton ToggleButtonOption2;
		ToggleButton ToggleButtonOption3;
		ToggleButton ToggleButtonOption4;
		ToggleButton ToggleButtonOption5;
		ToggleButton ToggleButtonOption6;
		
	}
	
	/**
	 * Step 2 widgets: the list of delegates found by the search and its Back and Send Request
	 * buttons.
	 */
	static class searchedDelegatesViewHolder {
		TextView lblSearchDelate_paneltitle;
		ListView listview_SearchDelateContentContainer;
		Button btnSearchDelegateSendRequest;
		Button btnSearchDelegateBack;
	}
	
	// Agenda view holder
	static class agendaViewHolder {
		/**
		 * Agenda list and the label shown until the first reply.
		 */
		ListView listviewAgendaContainer;
		TextView lblAgendaData_activityindicator;
	}	
	
	// Speakers view holder
	static class SpeakersViewHolder {
		/**
		 * Speakers list, loading label, title, scroll-to-top image and the name filter box.
		 */
		ListView listviewSpeakersContainer;
		TextView lblSpeakersData_activityindicator;
		TextView lblSpeakersData_paneltitle;
		ImageView imageViewScrollToTop;
		EditText filterText;
		
	}	
	// Awards list holder
	static class Awards {
		ListView listView;
		ArrayList<HashMap<String, String>> rowItems;
		TextView text ;
	}	
	// Screen views
	View introductionView;
	/**
	 * Each screen view is null until its load method first inflates it; other methods test these
	 * fields to know whether a screen and its holder exist yet.
	 */
	View agendaView;
	View awardsView;
	View livenetworkingView;
	View loginView;
	View searchedDelegatesView;
	View sendMeetingRequestView;
	View contactUsView;
	View speakersView;
	View partnersView;
	View pollingView;
	
	// Partners view
	static class partnersViewHolder {
		/**
		 * Partners list with its loading label and title, both hidden once data arrives.
		 */
		ListView listviewPartnersContainer;
		TextView lblPartnersData_activityindicator;
		TextView lblPartnersData_paneltitle;
	}
	
	/**
	 * Routes a reply by whatever strResponseFor holds when the reply arrives; replies from
	 * requests in this class use responseListenerFor and come in through the two-argument form
	 * instead.
	 */
	@Override
	public void onResponseReceived(String respone) {
		onResponseReceived(strResponseFor, respone);
	}
	
	/**
	 * Hands a reply to the handler named by strResponseFor. A request made through
	 * responseListenerFor names its own handler, so a screen opened while it was on its way can't
	 * take its reply.
	 */
	void onResponseReceived(String strResponseFor, String respone) {
		// Logs every reply in full before routing it.
		Log.i("thinc", "onResponseReceived - " + respone);
		// Names with no branch here, such as meetings, award, AwardVoteKey, overview and
		// contact_us, only hide the progress bar; those requests read their reply from the
		// request's return value.
		if(strResponseFor.equals("agenda")) {
			agendaResponseHandler(respone);
		}
		else if(strResponseFor.equals("partners")) {
			partnersResponseHandler(respone);
		} else if(strResponseFor.equals("speakers")) {
			speakersResponseHandler(respone);
		} else if(strResponseFor.equals("login")) {
			loginResponseHandler(respone);
		} else if(strResponseFor.equals("companycategory")) {
			companyCategoriesResponseHandler(respone);
		} else if(strResponseFor.equals("searchdelegates")) {
			searchedDelegatesResponseHandler(respone);
		} else if(strResponseFor.equals("addmeeting")) {
			addMeetingResponseHandler(respone);
		} else if(strResponseFor.equals("polling")) {
			pollingResponseHandler(respone);
		} else if(strResponseFor.equals("voteSubmit")) {
			pollingResponseHandler(respone);
		} else if(strResponseFor.equals("GCM_KEY_SET")) {
			GCM_RESPONSE_ResponseHandler(respone);
		}
		// Runs after every reply, handled or not. It is posted to the UI thread because the
		// handlers and this method may be called from the request's thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showHideProgress(false, isRightButtonEnabled(selectedView));
			}
		});
	}
	
	/**
	 * Errors are only logged and the progress bar hidden; screens keep their loading labels or
	 * panels.
	 */
	@Override
	public void onErrorReceived(String error) {
		// The error text goes to the log only; nothing is shown to the user.
		Log.e("thinc", "onErrorReceived - " + error);
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				showHideProgress(false, isRightButtonEnabled(selectedView));
			}
		});
	}
 
	/**
	 * Header callbacks are accepted and ignored.
	 */
	@Override
	public void onHeaderReceived(Map<String, Object> headerValues) {
	}	
	
	/**
	 * The listener for one request, whose reply goes to the handler for responseFor; a name no
	 * handler takes (the request's caller reads the reply itself) only hides the progress.
	 */
	HttpResponseListener responseListenerFor(final String responseFor) {
		// Only onResponseReceived carries the bound name. Start, header and error callbacks go
		// straight to the activity, so they behave as for any other request.
		return new HttpResponseListener() {
			@Override
			public void onHttpStart() {
				BaseActivity.this.onHttpStart();
			}
			@Override
			public void onResponseReceived(String respone) {
				BaseActivity.this.onResponseReceived(responseFor, respone);
			}
			@Override
			public void onHeaderReceived(Map<String, Object> headerValues) {
				BaseActivity.this.onHeaderReceived(headerValues);
			}
			@Override
			public void onErrorReceived(String error) {
				BaseActivity.this.onErrorReceived(error);
			}
		};
	}
	/**
	 * RowIds of all award categories in server order, rebuilt by fillAwardsListData. Its size
	 * bounds Next and decides when Submit replaces Next.
	 */
	ArrayList<String> awardCategoryList = new ArrayList<String>();
	/**
	 * Set from the awards reply; when true, updateAwardsList hides the list and shows the
	 * already-voted message.
	 */
	public boolean isAlreadyVoted = false;
	/**
	 * Stores the data array in a static field for AgendaContentAdapter, then attaches a new
	 * adapter on the UI thread with the agendaday current at that moment. A reply without a data
	 * array is dropped and the loading label stays.
	 */
	void agendaResponseHandler(String strResponse) {
		try {
			    JSONObject jObject=new  JSONObject(strResponse);
			    JSONArray jArray = jObject.getJSONArray("data");
		        // The array is stored before the adapter is built, since the adapter is made only
		        // after this assignment.
		        HicsaAppConstants.agendaJsonArray = jArray;
			        runOnUiThread(new Runnable() {
	   			        @Override
			    	    public void run() {
				        // A new adapter per reply means switching days rebuilds the list from
				        // scratch.
				        AgendaContentAdapter agendaContentAdapter = new  AgendaContentAdapter(BaseActivity.this,agendaday);
				        agendaviewholder.listviewAgendaContainer.setAdapter(agendaContentAdapter);
				        agendaviewholder.lblAgendaData_activityindicator.setVisibility(View.GONE);
				        agendaviewholder.listviewAgendaContainer.setVisibility(View.VISIBLE);
			    	}
      	   
		        });
		} catch(Exception e) {
			// ignore malformed agenda responses
		}
	}
	
	/**
	 * Expects data.Categories and data.Partners in the reply; both are stored in static fields
	 * before the adapter is built on the UI thread.
	 */
	void partnersResponseHandler(String strResponse) {
		try {
				JSONObject jObject = new JSONObject(strResponse);
				JSONObject partnersDataObject = jObject.getJSONObject("data");
		                
				// If either key is missing the exception is logged and the partners screen keeps
				// its loading label.
				HicsaAppConstants.partnersCategoriesJsonArray = partnersDataObject.getJSONArray("Categories");
				HicsaAppConstants.partnersPartnersJsonArray = partnersDataObject.getJSONArray("Partners");
					runOnUiThread(new Runnable() {
						@Override
						public void run() {   			
							PartnersContentAdapter partnersContentAdapter = new  PartnersContentAdapter(BaseActivity.this);
							partners_viewholder.listviewPartnersContainer.setAdapter(partnersContentAdapter);
							partners_viewholder.lblPartnersData_activityindicator.setVisibility(View.GONE);
							partners_viewholder.lblPartnersData_paneltitle.setVisibility(View.GONE);
							partners_viewholder.listviewPartnersContainer.setVisibility(View.VISIBLE);
				    	}
           	   
					});
		} catch(Exception e) {
			Log.d("Testing", "Partners Array  : " + e.toString());
		}
	}
	
	/**
	 * Stores the speakers array as both the full list and the current filter, then attaches the
	 * adapter on the UI thread.
	 */
	void speakersResponseHandler(String strResponse) {
		try {
				JSONObject jObject=new JSONObject(strResponse);
				JSONArray jArray = jObject.getJSONArray("data");
				HicsaAppConstants.speakersJsonArray = jArray;
				// The filter starts as the same array object as the full list, so the list shows
				// every speaker until the user types.
				HicsaAppConstants.speakersJsonArrayFilter = HicsaAppConstants.speakersJsonArray;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {   			
							SpeakersAdapter speakersContentAdapter = new  SpeakersAdapter(BaseActivity.this);
							speakersViewHolder.listviewSpeakersContainer.setAdapter(speakersContentAdapter);
							speakersViewHolder.lblSpeakersData_activityindicator.setVisibility(View.GONE);
							speakersViewHolder.lblSpeakersData_paneltitle.setVisibility(View.GONE);
							speakersViewHolder.listviewSpeakersContainer.setVisibility(View.VISIBLE);
				    	}
           	   
					});
				
		} catch(Exception e) {
			Log.d("Testing", "Partners Array  : " + e.toString());
		}
	}
	
	/**
	 * Handles the login reply. An empty reply or isValid=false changes nothing on screen. On
	 * success it stores the user id and details, marks the session active and sends the user to
	 * the screen named by currentView.
	 */
	void loginResponseHandler(String strResponse) {
		// An empty string means no reply body; no error is shown and the login form stays.
		if(!strResponse.equals("")) {
			try {
				JSONObject jobject = new JSONObject(strResponse);
		        boolean isValid = jobject.getBoolean("isValid");
		        if(isValid == true) {
		        	// The notification key is sent to the server once per install;
		        	// GCM_RESPONSE_ResponseHandler stores "1" after the server accepts it.
		        	if(!HicsaAppConstants.appPreference.getString("GCM_SAVED_TO_SERVER", "").equals("1")) {
						new sendGCM_ValuesToServer().execute();
					}
					 
		        	JSONObject dataArray = jobject.getJSONObject("data");
		        	 
		        	// RowId is the user id later sent as the UserId header by polls, meetings,
		        	// search and awards.
		        	ThincLoggedInUserDetails.strLoggedInUserId = dataArray.getString("RowId");
		        	
		        	HicsaAppConstants.isLoggedIn = true;
		        	
		        	// The details are saved so onCreate can restore them, but they are only read
		        	// when isloggedin is true, which this branch doesn't set except on the polls
		        	// path.
		        	SharedPreferences.Editor editor = HicsaAppConstants.appPreference.edit();
					editor.putString("loggedindetails", dataArray.toString());
					editor.commit();
					
	        		runOnUiThread(new Runnable() {
						@Override
						public void run() {  
							
							// Example: a user sent to login from Polls has currentView=polling and
							// returns to polls; from awards, currentView=award; from the live
							// networking entry or the Login item, currentView is empty and live
							// networking opens.
							if (currentView.equals("polling")) {
								loadPollingActivity();
								//set preference 
								HicsaAppConstants.isLoggedIn = true;
								SharedPreferences.Editor editor = HicsaAppConstants.appPreference.edit();
								editor.putBoolean("isloggedin", true);
								editor.commit();
								
								intializeMenuBar();
							}else if(currentView.equals("award"))
							{
								intializeMenuBar();
								loadAwardsActivity();
								
							} 
							else {
								// Loading live networking fetches the meetings, whose
								// onPostExecute sets the isloggedin flag.
								loadLiveNetworkingActivity();
								intializeMenuBar();
							}
						}
					});
		        }
		        
			}catch(Exception e){
				Log.d("Testing", "Error" + e.toString());
			}
		}
	}

	/**
	 * Stores the category data used by the step 1 picker and the step 3 purpose and spot lists,
	 * then refreshes the picker list already on screen.
	 */
	void companyCategoriesResponseHandler(String strResponse) {
		if(!strResponse.equals("")) {
			try {
				JSONObject jobject = new JSONObject(strResponse);
		        boolean isValid = jobject.getBoolean("isValid");
		        if(isValid == true) {
		        	// Stored even before the picker is opened; loadSendMeetingRequestActivity
		        	// reads MeetingSubjects and MeetingAreas from this same object.
		        	ThincCompanyCategoryDetails.companyCategoryJsonObject = jobject.getJSONObject("data");
		        	// The company-type list was set before the categories arrived: refresh it
		        	runOnUiThread(new Runnable() {
		        		@Override
		        		public void run() {
		        			((LiveNetworkingCategoryAdapter) livenetworkingviewholder.listviewCompanyType.getAdapter()).notifyDataSetChanged();
		        		}
		        	});
		        } 
		        
			}catch(Exception e){
				// ignore malformed category responses
			}
		}
	}
	
	/**
	 * On a valid reply, an empty array shows a no-results alert and anything else opens step 2. An
	 * empty body, an invalid reply or bad JSON shows nothing.
	 */
	void searchedDelegatesResponseHandler(String strResponse) {
		if(!strResponse.equals("")) {
			try {
				JSONObject dataJsonObject = new JSONObject(strResponse);
		        boolean isValid = dataJsonObject.getBoolean("isValid");
		        if(isValid == true) {
		        	// The array is kept in a static field for SearchedDelegatesAdapter, which step
		        	// 2 builds from it.
		        	ThincCompanyCategoryDetails.searchedDelegates = dataJsonObject.getJSONArray("data");
		        	// An empty result leaves the user on step 1 with the criteria still typed.
		        	if(ThincCompanyCategoryDetails.searchedDelegates.length() == 0 || ThincCompanyCategoryDetails.searchedDelegates == null) {
		        		runOnUiThread(new Runnable() {
		    				@Override
		    				public void run() {
		    					ThincAppShowAlertDialog alertDialog = new ThincAppShowAlertDialog(BaseActivity.this,"Summit 2018", "Sorry, no delegates found matching your search criteria.", "ok");
		    					alertDialog.showDialog();
		    				}
		    			});
		        	} else {
		        		// Called from the reply path, so loadSearchedDelegatesActivity posts its
		        		// UI work to the UI thread.
		        		loadSearchedDelegatesActivity();
		        	}
		        } 
			}catch(Exception e){
				// ignore malformed search responses
			}
		}
	}
	
	/**
	 * Handles the add-meeting reply. Both isValid and isReload must be present; if either is
	 * missing the exception is logged and nothing changes on screen.
	 */
	void addMeetingResponseHandler(String strResponse) {
		try {
			JSONObject jobject = new JSONObject(strResponse);
	        boolean isValid = jobject.getBoolean("isValid");
	        // The value is read, and its presence is required, but it does not affect what happens
	        // next.
	        boolean isReload = jobject.getBoolean("isReload");
	        if(isValid == true) {
	        	// Restart the activity on the live networking screen
	        	runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A new instance of this activity is started on the meeting list with the
						// startlivenetworking extra; the current instance is not finished.
						Intent intent = new Intent(BaseActivity.this, BaseActivity.class);
						intent.putExtra("startlivenetworking", "");
						BaseActivity.this.startActivity(intent);
					}
				});
	        }
	        // A refused request shows the server's notification title and message in an alert.
	        if(isValid == false) {
	        	JSONObject notificationsObject = jobject.getJSONObject("notifications");
        		final String strTitle = notificationsObject.getString("title");
        		final String strMessage = notificationsObject.getString("message");
        		String strIcon = notificationsObject.getString("icon");
        		runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ThincAppShowAlertDialog alertDialog = new ThincAppShowAlertDialog(BaseActivity.this, strTitle, strMessage, "ok");
						alertDialog.showDialog();
					}
				});
	        }
		} catch(Exception e) {
			Log.d("Testing", "Partners Array  : " + e.toString());
		}
	}
	
	/**
	 * Serves both the poll fetch and the vote reply. Without a data object, or when AlreadyVoted
	 * is true, the notification message is shown instead of the form; otherwise the question and
	 * up to six answers are shown.
	 */
	void pollingResponseHandler(String strResponse) {
		try {
			JSONObject jObject = new JSONObject(strResponse);
			JSONObject dataObject = null;
			// A missing data key is expected here and means the server sent only a notification.
			try{
				dataObject = jObject.getJSONObject("data");
			}catch(Exception e){
				// no poll data, fall back to the notification message
			}
			// Both the no-data case and the already-voted case expect notifications.message; if it
			// is missing the outer catch drops the reply and the screen stays empty.
			if(dataObject == null) {
				JSONObject notificationObj = jObject.getJSONObject("notifications");
				final String strNotificationMessage = notificationObj.getString("message");
				showPollingNotification(strNotificationMessage);
			}else {
				// AlreadyVoted must be present whenever data is; a missing key ends in the outer
				// catch.
				boolean isVoted = dataObject.getBoolean("AlreadyVoted");
				if(isVoted == false) {
					JSONArray answersArray = dataObject.getJSONArray("Answers");
	        		String strQuestionName = dataObject.getString("Name");
	        		int totalAnswers = answersArray.length();
	        		// Answer names and row ids are stored in matching order in static lists;
	        		// onCheckedChanged reads the row id at the position of the checked toggle.
	        		HicsaAppConstants.listPollAnswers = new ArrayList<String>();
	        		HicsaAppConstants.listPollRowId = new ArrayList<String>();
	        		for(int answersCntr = 0; answersCntr < totalAnswers; answersCntr++) {
	        			String strAnswersName = answersArray.getJSONObject(answersCntr).getString("Name");
	        			String strRowId = answersArray.getJSONObject(answersCntr).getString("RowId");
	        			HicsaAppConstants.listPollAnswers.add(strAnswersName);
	        			HicsaAppConstants.listPollRowId.add(strRowId);
	        		}
	        		// Show the question, an answer in each panel (at most six) and the Vote button
	        		runOnUiThread(new Runnable() {
	        			@Override
	        			public void run() {
	        				// Local arrays let one loop fill the six fixed slots in order instead
	        				// of handling each panel separately.
	        				RelativeLayout[] answerPanels = {pollingViewHolder.questionPanel1, pollingViewHolder.questionPanel2, pollingViewHolder.questionPanel3,
	        						pollingViewHolder.questionPanel4, pollingViewHolder.questionPanel5, pollingViewHolder.questionPanel6};
	        				TextView[] answerLabels = {pollingViewHolder.txtAnswer1, pollingViewHolder.txtAnswer2, pollingViewHolder.txtAnswer3,
	        						pollingViewHolder.txtAnswer4, pollingViewHolder.txtAnswer5, pollingViewHolder.txtAnswer6};
	        				pollingViewHolder.txtPollingNotificationMessage.setVisibility(View.GONE);
	        				pollingViewHolder.pollingScrollViewContainer.setVisibility(View.VISIBLE);
	        				pollingViewHolder.txtQuestion.setText(strQuestionName);
	        				pollingViewHolder.txtQuestion.setVisibility(View.VISIBLE);
	        				// The loop stops at whichever runs out first. Example: eight answers
	        				// fill all six slots and the last two are not shown; three answers
	        				// fill slots 1 to 3, and 4 to 6 stay hidden from loadPollingActivity's
	        				// reset.
	        				for(int answersCntr = 0; answersCntr < answerPanels.length && answersCntr < HicsaAppConstants.listPollAnswers.size(); answersCntr++) {
	        					answerLabels[answersCntr].setText(HicsaAppConstants.listPollAnswers.get(answersCntr));
	        					answerPanels[answersCntr].setVisibility(View.VISIBLE);
	        				}
	        				// The Vote button appears only when a question is shown; the
	        				// notification path leaves it hidden.
	        				pollingViewHolder.btnVotePolling.setVisibility(View.VISIBLE);
	        			}
	        		});
				}else if(isVoted == true) {
					// When the user has already voted, the server's message replaces the form.
					JSONObject notificationObj = jObject.getJSONObject("notifications");
					String strNotificationMessage = notificationObj.getString("message");
					showPollingNotification(strNotificationMessage);
				}
			}
		}
		catch(Exception e) {
			// ignore malformed poll responses
		}
	}
	
	/**
	 * Shows a message in place of the form by swapping the message and scroll container
	 * visibility; posted to the UI thread because reply handlers call it.
	 */
	void showPollingNotification(final String strNotificationMessage) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				pollingViewHolder.txtPollingNotificationMessage.setVisibility(View.VISIBLE);
				pollingViewHolder.pollingScrollViewContainer.setVisibility(View.GONE);
				pollingViewHolder.txtPollingNotificationMessage.setText(strNotificationMessage);
			}
		});
	}
	
	/**
	 * Only the slide-down animation leads to hiding, so the company panel disappears once it has
	 * fully slid out of view.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		// slideTop ends with no action because the panel was made visible when the animation
		// started.
		if(animation.equals(slideBottom)) {
			livenetworkingviewholder.liveNetworkingCompanyTypePanel.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
	} 
	
 	/**
 	 * Rebuilds liveNetworkingTab1Content1 from the parsed meetings whose day string equals
 	 * strDay1, then gives the list a new adapter with the tab's label and marks tab 1 active. A
 	 * parse error keeps the meetings matched up to that point.
 	 */
 	void initLiveNetworkingTab1() {
		
		// A fresh array each time means switching tabs never keeps meetings from an earlier
		// download.
		ThincLiveNetworkingDetails.liveNetworkingTab1Content1 = new JSONArray();
		try {
			
			for(int dataCntr=0; dataCntr<ThincLiveNetworkingDetails.subjectsJsonArray.length(); dataCntr++){
				JSONObject jObject = ThincLiveNetworkingDetails.subjectsJsonArray.getJSONObject(dataCntr);
				String strStartDay = jObject.getString("day");
				// The match is on exact strings. getListOfMeetings formats each day as "d MMM", so
				// the live_network_day1 resource must use that same form for any meeting to
				// appear.
				if(strStartDay.equals(ThincLiveNetworkingDetails.strDay1)) {
					ThincLiveNetworkingDetails.liveNetworkingTab1Content1.put(jObject);
				}
			}
		}catch(Exception exc){
			// keep the meetings collected so far
		}
		
		// The adapter receives the tab button's label, which getListOfMeetings sets to strDay1.
		LiveNetworkingTabAdapter listAdapter = new LiveNetworkingTabAdapter(this, livenetworkingviewholder.btnLiveNetworkingTab1.getText().toString());
		
		livenetworkingviewholder.listView.invalidate();
		livenetworkingviewholder.listView.setAdapter(listAdapter);
		
		// Tab colors are set on every call, so whichever tab was built last shows as active.
		livenetworkingviewholder.btnLiveNetworkingTab1.setBackgroundResource(R.color.color_tab_active);
		livenetworkingviewholder.btnLiveNetworkingTab1.setTextColor(getResources().getColor(R.color.hicsa_whitecolor));
		livenetworkingviewholder.btnLiveNetworkingTab2.setBackgroundResource(R.color.color_tab_deactive);
		livenetworkingviewholder.btnLiveNetworkingTab2.setTextColor(getResources().getColor(R.color.White));
		
		//Refresh Create Meeting Category List
		if(ThincCompanyCategoryDetails.selectedCategoriesList != null) {
			// Selecting tab 1 also clears the category choices used by step 1 of the meeting form.
			ThincCompanyCategoryDetails.selectedCategoriesList.clear();
		}
	}
	/**
	 * Same as initLiveNetworkingTab1 for the second day, filling liveNetworkingTab1Content2;
	 * unlike tab 1, it leaves the category selections as they are.
	 */
	void initLiveNetworkingTab2() {
		// The array is replaced first, so a failed parse still leaves the tab with only the
		// meetings matched before the error.
		ThincLiveNetworkingDetails.liveNetworkingTab1Content2 = new JSONArray();
		try {
			
			for(int dataCntr=0; dataCntr<ThincLiveNetworkingDetails.subjectsJsonArray.length(); dataCntr++){
				JSONObject jObject = ThincLiveNetworkingDetails.subjectsJsonArray.getJSONObject(dataCntr);
				String strStartDay = jObject.getString("day");
				if(strStartDay.equals(ThincLiveNetworkingDetails.strDay2)) {
					ThincLiveNetworkingDetails.liveNetworkingTab1Content2.put(jObject);
				}
			}
		}catch(Exception exc){
			// keep the meetings collected so far
		}
		
		LiveNetworkingTabAdapter listAdapter = new LiveNetworkingTabAdapter(this, livenetworkingviewholder.btnLiveNetworkingTab2.getText().toString());
		
		livenetworkingviewholder.listView.invalidate();
		livenetworkingviewholder.listView.setAdapter(listAdapter);
		
		livenetworkingviewholder.btnLiveNetworkingTab1.setBackgroundResource(R.color.color_tab_deactive);
		livenetworkingviewholder.btnLiveNetworkingTab1.setTextColor(getResources().getColor(R.color.White));
		livenetworkingviewholder.btnLiveNetworkingTab2.setBackgroundResource(R.color.color_tab_active);
		livenetworkingviewholder.btnLiveNetworkingTab2.setTextColor(getResources().getColor(R.color.hicsa_whitecolor));
		
	}
	
	//SendMeetingRequest Form Navigation Methods
	
	void loadCreateMeetingStep1Form() {
		// The state fields change at once; the visibility changes are posted, which runs them
		// right away when already on the UI thread.
		selectedView = "CREATE_MEETING_STEP1";
		isCompanyTypePickerListActive = false;
		// Swaps the meeting list for the step 1 form and makes sure the picker starts hidden.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				livenetworkingviewholder.liveNetworkingContainer.setVisibility(View.GONE);
				livenetworkingviewholder.createMeetingRequestPanel.setVisibility(View.VISIBLE);
				livenetworkingviewholder.liveNetworkingCompanyTypePanel.setVisibility(View.GONE);
			}
		});
	}
	
	/**
	 * Returns live networking to its list state: list shown, form and picker hidden, company type
	 * text cleared.
	 */
	void loadCreateMeetingStep0Form() {
		selectedView = "LIVE_WIRE";
		isCompanyTypePickerListActive = false;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				livenetworkingviewholder.liveNetworkingContainer.setVisibility(View.VISIBLE);
				livenetworkingviewholder.createMeetingRequestPanel.setVisibility(View.GONE);
				livenetworkingviewholder.liveNetworkingCompanyTypePanel.setVisibility(View.GONE);
				// Only the shown text is cleared; the tag with category ids keeps its old value
				// until the picker sets a new one.
				livenetworkingviewholder.txtCompanyType.setText("");
			}
		});
		
	}
	
	/**
	 * Back never leaves the activity: super is not called. It steps back through the meeting flow,
	 * and on any other screen it toggles the slide-out menu and shows the day 1 agenda.
	 */
	@Override
	public void onBackPressed() {
		
			// Any expanded bottom menu collapses first, whatever screen is on show.
			setApplicationMenu(false);
		// On step 1, Back closes an open picker first; a second Back returns to the meeting list.
		if(selectedView.equals("CREATE_MEETING_STEP1")) {
			// The panel is still visible during its slide-out, so a quick second Back can start
			// the slide-out again.
			if(livenetworkingviewholder.liveNetworkingCompanyTypePanel.getVisibility() == View.VISIBLE) {
				isCompanyTypePickerListActive = false;
				livenetworkingviewholder.liveNetworkingCompanyTypePanel.startAnimation(slideBottom);
			} else {
				selectedView = "LIVE_WIRE";
				setTitleBar(getString(R.string.Live_wire), null, null, null,0);
				showHideProgress(false, isRightButtonEnabled(selectedView));
				loadCreateMeetingStep0Form();
			}
			
		}else if(selectedView.equals("CREATE_MEETING_STEP2")) {
			// Steps 2 and 3 replay their own Back buttons, so Back and the on-screen button take
			// the same path through onClick.
			searcheddelegatesviewholder.btnSearchDelegateBack.performClick();
		}else if(selectedView.equals("CREATE_MEETING_STEP3")) {
			sendmeetingrequestviewholder.btnSendMeetingBack.performClick();
		}else {
				// Any other screen, including an agenda page, toggles the slide-out menu and
				// reloads agenda day 1.
				menu.toggle();
				agendaday = 1;
				loadAgendaActivity(agendaday);
		}
	}

	/**
	 * Fetches one agenda day over HTTP; the reply reaches agendaResponseHandler through the
	 * listener named agenda.
	 */
	class getAgendaRecordFromServer extends AsyncTask<Void, Void, Void> {
		
		/**
		 * Default day; the constructor always overwrites it with the caller's value.
		 */
		private int day = 1;
		/**
		 * The query prefix is built when the task object is created; the day number is appended
		 * per request.
		 */
		private String AGENDA_API_URL = HicsaAppConstants.getServerUrl("agenda?daySequence=");
		
		public getAgendaRecordFromServer(int day) {
			this.day = day;
		}
		
		/**
		 * Example: day 2 appends "2" to the prefix; day 0 or 1 appends "1".
		 */
		private String getAgendaApiUrl() {
			// Day 0, used at startup, is requested as day 1.
			String strUrl = AGENDA_API_URL + (day == 0 ? "1" : day);
			Log.i("thinc", "AGENDA_API_URL - " + AGENDA_API_URL);
			return strUrl;
		}
		
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(Void... params) {
			// The listener is bound to agenda here, so the reply is routed correctly even if
			// another screen has changed strResponseFor meanwhile.
			HttpRequestHandler requestHandler = new HttpRequestHandler(responseListenerFor("agenda"), getAgendaApiUrl());        				
			requestHandler.sendHttpRequest();
			
			return null;
		}

			/**
			 * onPostExecute already runs on the UI thread; the empty runnable posted here does
			 * nothing.
			 */
			@Override
			protected void onPostExecute(Void result) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});
			super.onPostExecute(result);
		}
	}
	
	/**
	 * Fetches the speakers list; the reply reaches speakersResponseHandler through the listener
	 * named speakers.
	 */
	class getSpeakersRecordFromServer extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(Void... params) {
			// The speakers endpoint is called with no parameters or headers.
			HttpRequestHandler requestHandler = new HttpRequestHandler(responseListenerFor("speakers"), HicsaAppConstants.getServerUrl("speakers"));        				
			requestHandler.sendHttpRequest();
			
			return null;
		}

			@Override
			protected void onPostExecute(Void result) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
				super.onPostExecute(result);
		}
	}
	
	/**
	 * Fetches partners; the reply reaches partnersResponseHandler through the listener named
	 * partners.
	 */
	class getPartnersRecordFromServer extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(Void... params) {
			HttpRequestHandler requestHandler = new HttpRequestHandler(responseListenerFor("partners"), HicsaAppConstants.getServerUrl("partners"));        				
			requestHandler.sendHttpRequest();
			
			return null;
		}

			@Override
			protected void onPostExecute(Void result) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});
			super.onPostExecute(result);
		}
	}
	
	/**
	 * Sends the given username and password to the login endpoint; the reply goes to
	 * loginResponseHandler.
	 */
	class getLoginFromServer extends AsyncTask<Void, Void, Void> {
		String strUsername = "";
		String strPassword = "";
		
		public getLoginFromServer(String strUsername, String strPassword) {
			this.strUsername = strUsername;
			this.strPassword = strPassword;
		}
		
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(Void... params) {
			HttpRequestHandler requestHandler = new HttpRequestHandler(responseListenerFor("login"), HicsaAppConstants.getServerUrl("login"));        				
			// The credentials are handed to sendHttpLoginRequest exactly as the caller passed
			// them.
			requestHandler.sendHttpLoginRequest(strUsername, strPassword);
			
			return null;
		}

			@Override
			protected void onPostExecute(Void result) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});
			super.onPostExecute(result);
		}
	}
	
	/**
	 * Fetches the info data that holds company categories, meeting subjects and meeting areas; the
	 * reply is routed to companyCategoriesResponseHandler.
	 */
	class getCompanyCategoriesFromServer extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			// onPreExecute runs on the calling UI thread before the request starts, so
			// strResponseFor is set before any reply can arrive.
			strResponseFor = "companycategory";
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// The endpoint name is info, even though the handler treats the data as company
			// categories.
			HttpRequestHandler requestHandler = new HttpRequestHandler(responseListenerFor("companycategory"), HicsaAppConstants.getServerUrl("info"));        				
			requestHandler.sendHttpRequest();
			
			return null;
		}
	}
	
	/**
	 * Called when a request starts: shows the progress bar and hides the right title button until
	 * a reply or error arrives.
	 */
	@Override
	public void onHttpStart() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showHideProgress(true, isRightButtonEnabled(selectedView));
			}
		});
	}

	/**
	 * Makes the six answer toggles act like radio buttons. Checking toggle n stores the row id at
	 * index n-1 and unchecks the other five. Those unchecks call back here with isChecked false
	 * and do nothing, so there is no recursion.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Example: with row ids [11, 12, 13], checking option 2 sets strPollAnswersRowId to 12 and
		// clears options 1, 3, 4, 5 and 6.
		if(buttonView.getId() == R.id.ToggleButtonOption1 &&isChecked){
			 HicsaAppConstants.strPollAnswersRowId ="";
			 HicsaAppConstants.strPollAnswersRowId = HicsaAppConstants.listPollRowId.get(0);
			 pollingViewHolder.ToggleButtonOption2.setChecked(false);
			 pollingViewHolder.ToggleButtonOption3.setChecked(false);
			 pollingViewHolder.ToggleButtonOption4.setChecked(false);
			 pollingViewHolder.ToggleButtonOption5.setChecked(false);
			 pollingViewHolder.ToggleButtonOption6.setChecked(false);
			}
		
		else if (buttonView.getId() == R.id.ToggleButtonOption2 &&isChecked){
			 HicsaAppConstants.strPollAnswersRowId ="";
			 HicsaAppConstants.strPollAnswersRowId = HicsaAppConstants.listPollRowId.get(1);
			 pollingViewHolder.ToggleButtonOption1.setChecked(false);
			 pollingViewHolder.ToggleButtonOption3.setChecked(false);
			 pollingViewHolder.ToggleButtonOption4.setChecked(false);
			 pollingViewHolder.ToggleButtonOption5.setChecked(false);
			 pollingViewHolder.ToggleButtonOption6.setChecked(false);
		}
		else if (buttonView.getId() == R.id.ToggleButtonOption3 &&isChecked){
			 HicsaAppConstants.strPollAnswersRowId ="";
			 HicsaAppConstants.strPollAnswersRowId = HicsaAppConstants.listPollRowId.get(2);
			 

			 pollingViewHolder.ToggleButtonOption1.setChecked(false);
			 pollingViewHolder.ToggleButtonOption2.setChecked(false);
			 pollingViewHolder.ToggleButtonOption4.setChecked(false);
			 pollingViewHolder.ToggleButtonOption5.setChecked(false);
			 pollingViewHolder.ToggleButtonOption6.setChecked(false);
		}
		else if (buttonView.getId() == R.id.ToggleButtonOption4 &&isChecked){
			 HicsaAppConstants.strPollAnswersRowId ="";
			 HicsaAppConstants.strPollAnswersRowId = HicsaAppConstants.listPollRowId.get(3);
			 
			 pollingViewHolder.ToggleButtonOption1.setChecked(false);
			 pollingViewHolder.ToggleButtonOption3.setChecked(false);
			 pollingViewHolder.ToggleButtonOption2.setChecked(false);
			 pollingViewHolder.ToggleButtonOption5.setChecked(false);
			 pollingViewHolder.ToggleButtonOption6.setChecked(false);
		}
		else if (buttonView.getId() == R.id.ToggleButtonOption5 &&isChecked){
			 HicsaAppConstants.strPollAnswersRowId ="";
			 HicsaAppConstants.strPollAnswersRowId = HicsaAppConstants.listPollRowId.get(4);
			 pollingViewHolder.ToggleButtonOption1.setChecked(false);
			 pollingViewHolder.ToggleButtonOption3.setChecked(false);
			 pollingViewHolder.ToggleButtonOption4.setChecked(false);
			 pollingViewHolder.ToggleButtonOption2.setChecked(false);
			 pollingViewHolder.ToggleButtonOption6.setChecked(false); 
			 
		}
		else if (buttonView.getId() == R.id.ToggleButtonOption6 &&isChecked){
			 HicsaAppConstants.strPollAnswersRowId ="";
			 HicsaAppConstants.strPollAnswersRowId = HicsaAppConstants.listPollRowId.get(5);
			 pollingViewHolder.ToggleButtonOption1.setChecked(false);
			 pollingViewHolder.ToggleButtonOption3.setChecked(false);
			 pollingViewHolder.ToggleButtonOption4.setChecked(false);
			 pollingViewHolder.ToggleButtonOption5.setChecked(false);
			 pollingViewHolder.ToggleButtonOption2.setChecked(false);	
		}
	} 
	
	/**
	 * Fetches the current poll question for the logged-in user; the reply goes to
	 * pollingResponseHandler.
	 */
	class getPollsQuestionFromServer extends AsyncTask<Void, Void, Void> {
		
		@Override
		protected void onPreExecute() {
			// Set on the UI thread before the request; the listener also binds polling, so routing
			// doesn't depend on this field.
			strResponseFor = "polling";
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Uses the poll endpoint with the user id as the UserId header.
			HttpRequestHandler requestHandler = new HttpRequestHandler(responseListenerFor("polling"), HicsaAppConstants.getServerUrl("poll"));        				
		 	String []headerKeys = {"UserId"};
			String []headerValues = {ThincLoggedInUserDetails.strLoggedInUserId};
			// No body parameters are sent; the server picks the poll from the UserId header alone.
			requestHandler.sendHttpPostRequestWithParams(null, true, headerKeys, headerValues);
			return null;
		}
	}
	
	/**
	 * Sends the chosen answer; the reply goes through pollingResponseHandler, which shows the next
	 * question or a message.
	 */
	class sendVoteAnswerToServer extends AsyncTask<Void, Void, Void> {
		
		@Override
		protected void onPreExecute() {
			strResponseFor = "voteSubmit";
		}

		@Override
		protected Void doInBackground(Void... params) {
			HttpRequestHandler requestHandler = new HttpRequestHandler(responseListenerFor("voteSubmit"), HicsaAppConstants.getServerUrl("vote"));        				
			
			List<NameValuePair> voteRequestParams = new ArrayList<NameValuePair>();
			// The answer id is read when the background work runs, so it carries whatever toggle
			// was last checked.
			voteRequestParams.add(new BasicNameValuePair("pollAnswerId", HicsaAppConstants.strPollAnswersRowId));
			String []headerKeys = {"UserId"};
			String []headerValues = {ThincLoggedInUserDetails.strLoggedInUserId};
			requestHandler.sendHttpPostRequestWithParams(voteRequestParams, true, headerKeys, headerValues);
			return null;
		}
	}
	
	/**
	 * Posts a meeting request built from the strMeeting fields and the attendee list, which
	 * onClick fills before calling execute.
	 */
	class sendCreateMeetingRequest extends AsyncTask<Void, Void, Void> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			HttpRequestHandler requestHandler = new HttpRequestHandler(responseListenerFor("addmeeting"), HicsaAppConstants.getServerUrl("AddMeeting"));        				
			// All seven values are read from activity fields on the background thread at send
			// time.
			requestHandler.sendCreateMeetingRequest(strMeetingPurpose, strMeetingDate, strMeetingStartDate, strMeetingEndDate, strMeetingSpot, strMeetingNote, strSelectedAttendes);
			return null;
		}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
		}
	}
	
	/**
	 * Searches delegates by name, job title, company and industry; the reply goes to
	 * searchedDelegatesResponseHandler.
	 */
	class getSearchedDelegatesFromServer extends AsyncTask<Void, Void, Void> {
		
		String strFirstName;
		String strLastName;
		String strJobTitle;
		String strCompanyName;
		String strCompanyType;
		
		/**
		 * An empty argument leaves its field null, so that parameter is sent with a null value
		 * instead of an empty string.
		 */
		public getSearchedDelegatesFromServer(String strFirstName, String strLastName, String strJobTitle, String strCompanyName, String strCompanyType) {
			if(!strFirstName.equals(null) && !strFirstName.equals(""))
				this.strFirstName = strFirstName;
			if(!strLastName.equals(null) && !strLastName.equals(""))
				this.strLastName = strLastName;
			if(!strJobTitle.equals(null) && !strJobTitle.equals(""))
				this.strJobTitle = strJobTitle;
			if(!strCompanyName.equals(null) && !strCompanyName.equals(""))
				this.strCompanyName = strCompanyName;
			if(!strCompanyType.equals(null) && !strCompanyType.equals(""))
				this.strCompanyType = strCompanyType;
			
			// Set in the constructor, which runs on the UI thread when onClick creates the task.
			strResponseFor = "searchdelegates";
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			// The UserId header identifies the searching user; the five criteria go in the body.
			HttpRequestHandler requestHandler = new HttpRequestHandler(responseListenerFor("searchdelegates"), HicsaAppConstants.getServerUrl("delegates"));        				
		 	List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			parameters.add(new BasicNameValuePair("firstName", strFirstName));
			parameters.add(new BasicNameValuePair("lastName", strLastName));
			parameters.add(new BasicNameValuePair("jobTitle", strJobTitle));
			parameters.add(new BasicNameValuePair("companyName", strCompanyName));
			parameters.add(new BasicNameValuePair("industry", strCompanyType));
			String []headerKeys = {"UserId"};
			String []headerValues = {ThincLoggedInUserDetails.strLoggedInUserId};
	
			requestHandler.sendHttpPostRequestWithParams(parameters, true, headerKeys, headerValues);
			return null;
		}
	}
	
	/**
	 * Shows the partners screen and refetches partners on every visit; the loading label stays
	 * until partnersResponseHandler swaps in the list.
	 */
	void loadPartnersActivity() {
		selectedView = "PARTNERS";
		strResponseFor = "partners";
		if(partnersView == null) {
			partners_viewholder = new partnersViewHolder();
			partnersView = inflater.inflate(R.layout.layout_partnersactivity, null);
			partners_viewholder.listviewPartnersContainer = (ListView) partnersView.findViewById(R.id.listview_PartnersContentContainer);
			partners_viewholder.lblPartnersData_activityindicator = (TextView) partnersView.findViewById(R.id.lblPartnersData_activityindicator);
			partners_viewholder.lblPartnersData_paneltitle = (TextView) partnersView.findViewById(R.id.lblPartnersData_paneltitle);
		}
		setTitleBar(getString(R.string.partners),"","","",0);
		setMainContentView(partnersView);
		strResponseFor = "partners";
		intializeMenuBar();
		// The request runs on every visit, so the list always reflects the latest server data.
		new getPartnersRecordFromServer().execute();
	}
	
	/**
	 * Shows the speakers screen, hooks up the name filter, scroll-to-top button and scroll
	 * listener, then refetches speakers.
	 */
	void loadSpeakersActivity() {
		selectedView = "SPEAKER";
		setTitleBar(getString(R.string.speakers),"","","",0);
		strResponseFor = "speakers";
		if(speakersView == null) {
			speakersViewHolder = new SpeakersViewHolder();
			speakersView = inflater.inflate(R.layout.layout_speakersactivity, null);
			speakersViewHolder.listviewSpeakersContainer = (ListView) speakersView.findViewById(R.id.listview_SpeakersContentContainer);
			speakersViewHolder.lblSpeakersData_activityindicator = (TextView) speakersView.findViewById(R.id.lblSpeakrsData_activityindicator);
			speakersViewHolder.lblSpeakersData_paneltitle = (TextView) speakersView.findViewById(R.id.lblSpeakersData_paneltitle);
			speakersViewHolder.imageViewScrollToTop = (ImageView) speakersView.findViewById(R.id.imageViewScrollToTop);
			speakersViewHolder.filterText = (EditText) speakersView.findViewById(R.id.filterText);
		}
		
		// Filter speakers by name while typing
		speakersViewHolder.filterText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The filter array is rebuilt from the full list on each keystroke, so deleting
				// letters widens the results again.
				HicsaAppConstants.speakersJsonArrayFilter = new JSONArray();
				if(HicsaAppConstants.speakersJsonArray != null && HicsaAppConstants.speakersJsonArray.length() > 0) {
					// Matching ignores case: typing "ra" keeps every speaker whose ContactName
					// contains "ra", "Ra" or "RA" anywhere.
					String query = s.toString().toLowerCase();
					for(int i = 0; i < HicsaAppConstants.speakersJsonArray.length(); i++) {
						try {
							JSONObject jsonObj = HicsaAppConstants.speakersJsonArray.getJSONObject(i);
							String name = jsonObj.getString("ContactName").toLowerCase();
							// A speaker without ContactName throws and is skipped by the catch
							// below, without stopping the loop.
							if(name.contains(query)) {
								HicsaAppConstants.speakersJsonArrayFilter.put(jsonObj);
								Log.d("Testing", "Filter Working " + jsonObj.getString("ContactName"));
							}
						} catch(Exception e) {
							// skip malformed speaker entries
						}
					}
					Log.d("Testing", "Filter Working*********************************** " + HicsaAppConstants.speakersJsonArrayFilter.length());
				}
				// An empty box restores the full list object itself, not a copy.
				if(s.length() == 0) {
					HicsaAppConstants.speakersJsonArrayFilter = HicsaAppConstants.speakersJsonArray;
				}
				// Before the list has arrived there is no adapter yet; the list shows once it does.
				if(HicsaAppConstants.speakersJsonArrayFilter != null && HicsaAppConstants.speakersJsonArrayFilter.length() >= 0) {
					SpeakersAdapter adapter = (SpeakersAdapter) speakersViewHolder.listviewSpeakersContainer.getAdapter();
					if(adapter != null) {
						adapter.notifyDataSetChanged();
					}
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		// Jumps the list back to the first speaker.
		speakersViewHolder.imageViewScrollToTop.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				speakersViewHolder.listviewSpeakersContainer.setSelection(0);
			}
		});
		
		// Show the scroll-to-top button only when scrolled down
		speakersViewHolder.listviewSpeakersContainer.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			
			// Fires on every scroll, so the button follows whether the first row is at the top.
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// The button is hidden while the first row is the first visible one, and shown
				// once it scrolls off.
				if(firstVisibleItem == 0) {
					speakersViewHolder.imageViewScrollToTop.setVisibility(View.GONE);
				} else {
					speakersViewHolder.imageViewScrollToTop.setVisibility(View.VISIBLE);
				}
			}
		});
		setMainContentView(speakersView);
		intializeMenuBar();
		new getSpeakersRecordFromServer().execute();
	}
	
	/**
	 * Shows the login form, which is reached from polls, awards, live networking and the Login
	 * menu item; after login, currentView decides where the user goes.
	 */
	void loadLoginActivity() {
		// The title reads Live wire whatever feature led here.
		setTitleBar(getString(R.string.Live_wire),"","","",0);
		if(loginView == null) {
			loginviewholder = new loginViewHolder();
			loginView = getLayoutInflater().inflate(R.layout.layout_loginactivity, null);
			loginviewholder.txtUserName = (EditText) loginView.findViewById(R.id.txtLoginUserName);
			loginviewholder.scroll = (ScrollView) loginView.findViewById(R.id.scrollview);
			loginviewholder.txtPassword = (EditText) loginView.findViewById(R.id.txtLoginUserPassword);
			loginviewholder.lblLoginPanelError = (TextView) loginView.findViewById(R.id.lblLoginPanelError);
			loginviewholder.lblLoginPanelError.setTypeface(HicsaAppConstants.SEGOEUIBBoldTypeFace);
			loginviewholder.btnLogin = (Button) loginView.findViewById(R.id.btnLogin);
			loginviewholder.btnLogin.setOnClickListener(this);
		}
		setMainContentView(loginView);
		intializeMenuBar();
		strResponseFor = "login";
		
		// Hide the keyboard when the login form is touched
		loginviewholder.scroll.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Both calls are needed because each hides the keyboard using a different field's
				// window token; they use the form fields, not the touched view.
				hideKeyboard(view);
				hideKeyboard1(view);
				// Returning false lets the scroll view handle the touch too, so the form still
				// scrolls.
				return false;
			}
		});
	}
	
	/**
	 * Hides the soft keyboard using the username field's window token; the view argument is not
	 * used.
	 */
	protected void hideKeyboard1(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(loginviewholder.txtUserName.getWindowToken(), 0);
	}
	
	/**
	 * Same as hideKeyboard1, using the password field's token.
	 */
	protected void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(loginviewholder.txtPassword.getWindowToken(), 0);
	}
	
	/**
	 * Step 2 of a meeting request. The view is inflated once; the UI work is posted to the UI
	 * thread because this also runs from searchedDelegatesResponseHandler on the reply path.
	 */
	void loadSearchedDelegatesActivity() {
		if(searchedDelegatesView == null) {
			searcheddelegatesviewholder = new searchedDelegatesViewHolder();
			searchedDelegatesView = getLayoutInflater().inflate(R.layout.layout_livenetworkingdelegateslistactivity, null);
			searcheddelegatesviewholder.lblSearchDelate_paneltitle = (TextView) searchedDelegatesView.findViewById(R.id.lblSearchDelate_paneltitle);
			searcheddelegatesviewholder.listview_SearchDelateContentContainer = (ListView) searchedDelegatesView.findViewById(R.id.listview_SearchDelateContentContainer);
			searcheddelegatesviewholder.btnSearchDelegateBack = (Button) searchedDelegatesView.findViewById(R.id.btnSearchDelegateBack);
			searcheddelegatesviewholder.btnSearchDelegateSendRequest = (Button) searchedDelegatesView.findViewById(R.id.btnSearchDelegateSendRequest);
			
			searcheddelegatesviewholder.btnSearchDelegateBack.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			searcheddelegatesviewholder.btnSearchDelegateSendRequest.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			
			searcheddelegatesviewholder.btnSearchDelegateBack.setOnClickListener(this);
			searcheddelegatesviewholder.btnSearchDelegateSendRequest.setOnClickListener(this);
			
		}
		// A new adapter is built from searchedDelegates on every call, so coming back from step 3
		// shows the last search result.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
					selectedView = "CREATE_MEETING_STEP2";
					setTitleBar(getString(R.string.title_create_meeting_request),"2/3", "" , null,0);
					
					SearchedDelegatesAdapter delegatesAdapter = new SearchedDelegatesAdapter(BaseActivity.this);
					searcheddelegatesviewholder.listview_SearchDelateContentContainer.setAdapter(delegatesAdapter);
					setMainContentView(searchedDelegatesView);
					searchedDelegatesView.setVisibility(View.VISIBLE);
					intializeMenuBar();
			}
		});
	}
	
	/**
	 * Downloads the user's meetings and turns each into a flat JSON object (purpose, day, start
	 * and end times, id, area, notes, raw times) in subjectsJsonArray. onPostExecute then shows
	 * the tabs, opens any meeting named by a notification and marks the session logged in.
	 */
	class getListOfMeetings extends AsyncTask<Void, Void, Void> {
		
		ArrayList<String> listsOfMeetingsRowId;
		ArrayList<String> listOfMeetingsStartTime;
		ArrayList<String> listOfMeetingsEndTime;
		ArrayList<String> listOfMeetingsSubject; 
		ArrayList<String> listOfAppointmentsIds;
		ArrayList<String> listOfMeetingDates;
		
		@Override
		protected void onPreExecute() {
			// These lists are recreated on each run, so each download starts from empty.
			listsOfMeetingsRowId = new ArrayList<String>();
			listOfMeetingsStartTime = new ArrayList<String>();
			listOfMeetingsEndTime = new ArrayList<String>();
			listOfMeetingsSubject = new ArrayList<String>(); 
			listOfAppointmentsIds = new ArrayList<String>();
			listOfMeetingDates = new ArrayList<String>();
			// The shared meetings array is emptied before the request, so a failed download leaves
			// both tabs empty.
			ThincLiveNetworkingDetails.subjectsJsonArray = new JSONArray();
			//Show the loading panel while downloading
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					livenetworkingviewholder.liveNetworkingContainer.setVisibility(View.GONE);
					livenetworkingviewholder.panelLiveNetworkingLoadingPanel.setVisibility(View.VISIBLE);
				}
			});
		}

		@Override
		protected Void doInBackground(Void... params) {
			// The listener is bound to meetings, which has no handler, so the listener only hides
			// the progress bar; the reply is read from the return value below.
			HttpRequestHandler httpRequest = new HttpRequestHandler(responseListenerFor("meetings"), HicsaAppConstants.getServerUrl("meetings"));        				
			String []headerKeys = {"UserId"};
			String []strHeaderValues = {ThincLoggedInUserDetails.strLoggedInUserId};
			// The call returns the body, which is parsed right here on the background thread.
			String strResponseReceived = httpRequest.sendHttpPostRequestWithParams(null, true, headerKeys, strHeaderValues);
			try {
				JSONObject parentObject = new JSONObject(strResponseReceived);
				// Any missing field in any meeting throws and stops the loop, keeping only the
				// meetings parsed before it.
				ThincLiveNetworkingDetails.dataArray = parentObject.getJSONArray("data"); 
				for(int dataCntr=0; dataCntr<ThincLiveNetworkingDetails.dataArray.length(); dataCntr++) {
					JSONObject subjectsJsonObject = new JSONObject();
					JSONArray attendeesJsonArray = ThincLiveNetworkingDetails.dataArray.getJSONObject(dataCntr).getJSONArray("Attendees");
					String strAppointments = ThincLiveNetworkingDetails.dataArray.getJSONObject(dataCntr).getString("AppointmentId");
					String strStartTime = ThincLiveNetworkingDetails.dataArray.getJSONObject(dataCntr).getString("StartDateTime");
					String strEndTime = ThincLiveNetworkingDetails.dataArray.getJSONObject(dataCntr).getString("EndDateTime");
					String strSubject = ThincLiveNetworkingDetails.dataArray.getJSONObject(dataCntr).getString("Subject");
					String strMeetingSpot =  ThincLiveNetworkingDetails.dataArray.getJSONObject(dataCntr).getString("MeetingArea");
					String strMeetingNotes =  ThincLiveNetworkingDetails.dataArray.getJSONObject(dataCntr).getString("MeetingNotes");
					
					// The de-duplicating lists below are only collected here and are not read
					// after the loop.
					if(!listOfAppointmentsIds.contains(strAppointments)) {
						listOfAppointmentsIds.add(strAppointments);
					}
					if(!listOfMeetingsSubject.contains(strSubject)) {
						listOfMeetingsSubject.add(strSubject);
					}
					
					// Dates arrive as "/Date(millis)/", keep only the digits
					String strParseStartTime = strStartTime.replaceAll("\\D+","");
					String strParseEndTime = strEndTime.replaceAll("\\D+","");
					// The digits are epoch milliseconds. Example: "/Date(123)/" becomes "123",
					// which Long.parseLong reads as 123.
					String startMeetingDate = HicsaAppDateUtils.getDateString(Long.parseLong(strParseStartTime), "d MMM");
					String decodedStartTime = HicsaAppDateUtils.getDateString(Long.parseLong(strParseStartTime), "HH:mm");
					String decodedEndTime = HicsaAppDateUtils.getDateString(Long.parseLong(strParseEndTime), "HH:mm");
					if(!listOfMeetingDates.contains(startMeetingDate)) {
						listOfMeetingDates.add(startMeetingDate);
					}
					if(!listOfMeetingsStartTime.contains(decodedStartTime)) {
						listOfMeetingsStartTime.add(decodedStartTime);
						listOfMeetingsEndTime.add(decodedEndTime);
					}
					
					// These keys are what initLiveNetworkingTab1/2 filter on (day) and what
					// getAppointmentDay and getAppointmentData read back.
					subjectsJsonObject.put("purpose", strSubject);
					subjectsJsonObject.put("day", startMeetingDate);
					subjectsJsonObject.put("starttime", decodedStartTime);
					subjectsJsonObject.put("endtime", decodedEndTime);
					subjectsJsonObject.put("appointmentId", strAppointments);
					subjectsJsonObject.put("meetingarea", strMeetingSpot);
					subjectsJsonObject.put("notes", strMeetingNotes);
					
					// The raw server time strings are kept next to the formatted ones.
					subjectsJsonObject.put("startlongtime",strStartTime);
					subjectsJsonObject.put("endlongtime", strEndTime);
					
					// Every meeting is added, including repeats of the same time or subject.
					ThincLiveNetworkingDetails.subjectsJsonArray.put(subjectsJsonObject);
				}
				
			}catch(Exception e) {
				Log.d("Testing", "Exception whie parsing meetings api " + e.toString());
			}
			// The day labels come from string resources, which getString can read from the
			// background thread; they must match the "d MMM" day strings for the tabs to show
			// meetings.
			ThincLiveNetworkingDetails.strDay1 =  getString(R.string.live_network_day1);
			ThincLiveNetworkingDetails.strDay2 =   getString(R.string.live_network_day2); 
			return null;
		}

			/**
			 * Runs on the UI thread: labels the tabs, hides the loading panel and picks the tab. A
			 * pending notification selects its meeting's day and opens its details; otherwise tab
			 * 1 is shown.
			 */
			@Override
			protected void onPostExecute(Void result) {
				// Update UI & show
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						livenetworkingviewholder.btnLiveNetworkingTab1.setText(ThincLiveNetworkingDetails.strDay1);
						livenetworkingviewholder.btnLiveNetworkingTab2.setText(ThincLiveNetworkingDetails.strDay2);
						livenetworkingviewholder.liveNetworkingContainer.setVisibility(View.VISIBLE);
						livenetworkingviewholder.panelLiveNetworkingLoadingPanel.setVisibility(View.GONE);
						
						// notificationAppointmentId is non-empty only after a live networking
						// notification launch in onCreate.
						if(ThincLiveNetworkingDetails.notificationAppointmentId.length() > 0 ) {
							// An unknown id falls back to day 1, since getAppointmentDay defaults
							// to strDay1.
							String day = getAppointmentDay(ThincLiveNetworkingDetails.notificationAppointmentId);
							if(day.equals(ThincLiveNetworkingDetails.strDay1)) {
								initLiveNetworkingTab1();
							}else {
								initLiveNetworkingTab2();
							}
							ArrayList<String> meetingDetails = getAppointmentData(ThincLiveNetworkingDetails.notificationAppointmentId);
							if(meetingDetails != null) {
								openMeetingDetails(meetingDetails);
							}
							// Cleared after use, so later reloads of the list don't reopen the
							// same meeting.
							ThincLiveNetworkingDetails.notificationAppointmentId = "";
						} else {
							initLiveNetworkingTab1();
						}
						
						// Reaching the meeting list counts as a session, so the flag is saved here
						// too and onCreate restores the login next launch.
						HicsaAppConstants.isLoggedIn = true;
						intializeMenuBar();
						
						SharedPreferences.Editor editor = HicsaAppConstants.appPreference.edit();
						editor.putBoolean("isloggedin", true);
						editor.commit();
						 
						setMainContentView(livenetworkingView);
						intializeMenuBar();
					}
				});
		}
	}
	
	
	
	/**
	 * Returns the day string of the meeting with this id, or strDay1 when the id is empty, not
	 * found or a lookup throws.
	 */
	private String getAppointmentDay(String AppointmentId) {
		// The fallback is the first day, so an unknown meeting opens tab 1.
		String day = ThincLiveNetworkingDetails.strDay1;
		if(AppointmentId != null && AppointmentId.length() > 0) {
			try{
					for(int dataCntr=0; dataCntr<ThincLiveNetworkingDetails.subjectsJsonArray.length(); dataCntr++) {
						JSONObject jObject = ThincLiveNetworkingDetails.subjectsJsonArray.getJSONObject(dataCntr);
						if(jObject.getString("appointmentId").equals(AppointmentId)) {
							day = jObject.getString("day");
							return day;
						}
					}
			}catch(Exception e) {
				e.printStackTrace();
			}	
		}
		return day;
	}
	
	/**
	 * Returns the detail strings for one meeting, in the order CalendarDetailsActivity receives
	 * them, or null when the id is empty or not found.
	 */
	private ArrayList<String> getAppointmentData(String AppointmentId) {
		ArrayList<String> meetingDetails = null;
		if(AppointmentId != null && AppointmentId.length() > 0) {
			try{
					for(int dataCntr=0; dataCntr<ThincLiveNetworkingDetails.subjectsJsonArray.length(); dataCntr++) {
						JSONObject jObject = ThincLiveNetworkingDetails.subjectsJsonArray.getJSONObject(dataCntr);
						if(jObject.getString("appointmentId").equals(AppointmentId)) {
							String day = jObject.getString("day");
							String strPurpose = jObject.getString("purpose");
							String strStartTime = jObject.getString("starttime");
							String strEndTime =  jObject.getString("endtime");
							String strAppointmentId =  jObject.getString("appointmentId");
							String strMeetingSpot = jObject.getString("meetingarea");
							String strMeetingNote = jObject.getString("notes");
							 
							meetingDetails = new ArrayList<String>();
							meetingDetails.add(strPurpose);
							// Example: a meeting from 09:00 to 09:30 gives "<day> 09:00 to 09:30"
							// as the second entry, with the day in "d MMM" form.
							meetingDetails.add(day + " " + strStartTime + " to " + strEndTime );
							meetingDetails.add(strMeetingSpot);
							meetingDetails.add(strMeetingNote);
							meetingDetails.add(strAppointmentId);
							
							return meetingDetails;
						}
					}
			}catch(Exception e) {
				e.printStackTrace();
			}	
		}
		return meetingDetails;
	}
	
	/**
	 * Rows of the award category on show; fillAwardsListData clears and refills it, and
	 * AwardsCustomBaseAdapter is built from it.
	 */
	ArrayList<AwardCategoryObject> AwardArrayList = new ArrayList<AwardCategoryObject>();
	
	/**
	 * One award nomination row. Its selected flag is copied from selectedAwards when the row is
	 * built, so a category shown again keeps its ticks.
	 */
	class AwardCategoryObject {
		
    	/**
    	 * Starts false; fillAwardsListData sets it only for ids already in selectedAwards.
    	 */
    	boolean selected = false;
    	String rowId;
        String name;
        String location;
        String Content;
        String ImageUrl;
        
        public AwardCategoryObject(String rowId, String name,String location, String Content,String ImageUrl) {
            this.rowId = rowId;
            this.name = name;
            this.location = location;
            this.Content = Content;
            this.ImageUrl = ImageUrl;
        }

		public String getRowId() {
			return rowId;
		}

		public void setRowId(String rowId) {
			this.rowId = rowId;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getLocation() {
			return location;
		}

		public void setLocation(String location) {
			this.location = location;
		}

		public String getContent() {
			return Content;
		}

		public void setContent(String content) {
			Content = content;
		}

		public String getImageUrl() {
			return ImageUrl;
		}

		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}
		
    }
	/**
	 * Fetches award data for the user. The categories are kept only when the user hasn't voted,
	 * and onPostExecute resets the list and shows the first category.
	 */
	class GetAwardsData extends AsyncTask<Void, Void, Void> {

		ArrayList<String> awardsimage;
		ArrayList<String> awardstext;

		@Override
		protected void onPreExecute() {
			// -1 marks that no category is on show while loading; onPostExecute sets it to 0.
			CurrentAwardCategoryIndex = -1;
			awardstext = new ArrayList<String>();
			awardsimage = new ArrayList<String>();
			// Replaced before each fetch; nothing in this class fills it afterwards.
			ThincLiveNetworkingDetails.AwardsJsonArray = new JSONArray();
		}

		@Override
		protected Void doInBackground(Void... params) {
			
			// The listener name award has no handler, so the reply is parsed here from the return
			// value.
			String url = HicsaAppConstants.getServerUrl("award");
			HttpRequestHandler requestHandler = new HttpRequestHandler(responseListenerFor("award"),
					url);        
			String []headerkeys = {"UserId"};
			String []strHeaderValues = {ThincLoggedInUserDetails.strLoggedInUserId};
			// The UserId header lets the server report whether this user already voted.
			String strResponseReceived = requestHandler.sendHttpPostRequestWithParams(null, true, headerkeys, strHeaderValues);
			JSONObject jobject = null;
			try {
				jobject = new JSONObject(strResponseReceived);
				ThincLiveNetworkingDetails.Awardsdata = jobject.getJSONObject("data");
				
				// JSONObject.get throws when the key is absent, so a reply without AlreadyVoted
				// ends in the catch and the previous category data stays.
				if(ThincLiveNetworkingDetails.Awardsdata.get("AlreadyVoted") != null){
				 
				isAlreadyVoted = Boolean.parseBoolean(ThincLiveNetworkingDetails.Awardsdata.get("AlreadyVoted").toString());
				}
				// Categories are loaded only for a user who hasn't voted; for one who has, the
				// earlier category data is left as it was.
				if(!isAlreadyVoted){
					ThincLiveNetworkingDetails.AwardsCategoryData = ThincLiveNetworkingDetails.Awardsdata
							.getJSONArray("Categories");
				}
				return null;
			} catch (Exception e) {
				// keep previous award data
			}
			return null;
		}

		/**
		 * Runs on the UI thread after the fetch. initializeAwardsList finds the awards widgets
		 * through the activity, so the awards view must already be in the frame, which
		 * loadAwardsActivity does before starting this task.
		 */
		@Override
		protected void onPostExecute(Void result) {
			// Resets the rows, selections and buttons before the first category is filled.
			initializeAwardsList();
			// Index 0 shows the first category whatever was on show before the reload.
			CurrentAwardCategoryIndex = 0;
			try {
				fillAwardsListData( CurrentAwardCategoryIndex);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		
		}
	}
	private class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
	/**
	 * Index of the award category on show; -1 while GetAwardsData loads, then between 0 and
	 * awardCategoryList.size()-1.
	 */
	int CurrentAwardCategoryIndex=-1;
	Button btnSubmit;
	Button btnNext;
	 Button btnPrevious;
	/**
	 * Moves one category back or forward. Example with three categories: from index 0, Next goes
	 * to 1, then to 2, where Submit replaces Next; Previous from 2 goes back to 1 and shows Next
	 * again. Moves past either end are ignored.
	 */
	public void changeAwardCategory(boolean showPrevious) {
		if(showPrevious){
			// Index 0 has no previous category, so Previous does nothing there.
			if(CurrentAwardCategoryIndex >0){
				CurrentAwardCategoryIndex --;
				try {
					fillAwardsListData(CurrentAwardCategoryIndex);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				btnSubmit.setVisibility(View.GONE);
				btnNext.setVisibility(View.VISIBLE);
			}
			
		}else{
			// The bound uses awardCategoryList, which fillAwardsListData rebuilds from the current
			// category data.
			if(CurrentAwardCategoryIndex < awardCategoryList.size() -1){
				CurrentAwardCategoryIndex ++;
				try {
					fillAwardsListData( CurrentAwardCategoryIndex);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			
				// Submit appears only on the last category, so the vote is sent only after every
				// category has been seen.
				if(CurrentAwardCategoryIndex == awardCategoryList.size() -1 ){
					btnSubmit.setVisibility(View.VISIBLE);
					btnNext.setVisibility(View.GONE);
				}	
			}
			
		}
	}
	
	
	/**
	 * Refills the rows for one category. It also rebuilds awardCategoryList with every category's
	 * RowId, restores stored ticks for the category's nominations, and hands the category name (or
	 * a default) to updateAwardsList.
	 */
	protected void fillAwardsListData(int selectedCategoryIndex) throws JSONException {

		if(AwardArrayList == null){
			AwardArrayList  = new ArrayList<AwardCategoryObject>();
		}
		// Rows from the previous category are cleared first, so only the selected category's
		// nominations are listed.
		AwardArrayList.clear();
		// The default header stays when there is no category data or the index is past the end.
		String categoryHeader="Nothing to show.";
		if(ThincLiveNetworkingDetails.AwardsCategoryData != null ){		
			// The id list is rebuilt on each call, in the same order as the category data.
			awardCategoryList = new ArrayList<String>();
			// Guarding the index keeps an out-of-range category from throwing here; the header
			// then keeps its default.
			if(ThincLiveNetworkingDetails.AwardsCategoryData.length() > selectedCategoryIndex ){
				categoryHeader = ThincLiveNetworkingDetails.AwardsCategoryData.getJSONObject(selectedCategoryIndex).getString("Name");
			}
			
			 
			try {
			JSONObject categoryJsonObject;
			
			
			for(int dataCntr=0; dataCntr<ThincLiveNetworkingDetails.AwardsCategoryData.length(); dataCntr++)
			{
				categoryJsonObject = ThincLiveNetworkingDetails.AwardsCategoryData.getJSONObject(dataCntr);
				awardCategoryList.add(categoryJsonObject.getString("RowId"));
				
				// Nominations are read only for the selected category; other categories contribute
				// only their RowId.
				if(selectedCategoryIndex == dataCntr){
					JSONArray nominationArray = categoryJsonObject.getJSONArray("Nominations");
					for(int i =0 ; i < nominationArray.length(); i++){
						HashMap<String, String> rowItem = new HashMap<String, String>();
					
						JSONObject  nominationJsonObject = nominationArray.getJSONObject(i);
						String  RowId = nominationJsonObject.getString(
								"RowId");
						String Name = nominationJsonObject.getString(
								"Name");
						String Location = nominationJsonObject.getString(
								"Location");
						String Content = nominationJsonObject.getString(
								"Content");
						String ImageUrl = nominationJsonObject.getString(
								"ImageUrl");
						
						AwardCategoryObject objectAwardCat = new AwardCategoryObject(RowId,Name, Location,Content, ImageUrl);
						// First sight of a nomination registers it as unticked, while later visits
						// copy the stored tick onto the new row object.
						if(!selectedAwards.containsKey(RowId)){
							selectedAwards.put(RowId, false);
						}else{
							objectAwardCat.setSelected(selectedAwards.get(RowId));  
						}
												
						AwardArrayList.add(objectAwardCat);
					}
				}
	
			}
			
			
			} catch (Exception e) {
				// show whatever nominations were parsed
			}
			
		}
		updateAwardsList(categoryHeader);
	}

	/**
	 * Either shows the already-voted message in place of the list, or puts a new adapter with the
	 * current rows and the category name on the list.
	 */
	private void updateAwardsList(String header) {
			// Found by id in the activity window, so this only works while the awards screen is in
			// the content frame.
			ListView listview = (ListView) findViewById(R.id.listView1);
			TextView lblawardsLabel = (TextView)findViewById(R.id.lblawardsLabel);
			
			// Voting is one-time: the list is hidden and only the message remains.
			if(isAlreadyVoted){
				
				listview.setVisibility(View.GONE);
				lblawardsLabel.setText("You've already voted.");
				lblawardsLabel.setVisibility(View.VISIBLE);
				  
			}else {
				// The adapter is replaced only after initializeAwardsList has created the first
				// one.
				if(AwardsAdapter != null){
					lblawardsLabel.setText(header);
					AwardsAdapter =  new AwardsCustomBaseAdapter(this, AwardArrayList);
					listview.setAdapter(AwardsAdapter);
				}
			}
	}
	
	/**
	 * Resets the awards list: new rows and an empty selection map (dropping earlier ticks), a new
	 * adapter, and the Next, Previous and Submit listeners. Submit starts hidden until the last
	 * category.
	 */
	private void initializeAwardsList() {
		AwardArrayList  = new ArrayList<AwardCategoryObject>();
		// selectedAwards is static, so this reset also clears ticks for anything else reading the
		// map.
		selectedAwards = new HashMap<String, Boolean>();
		
		AwardsAdapter =  new AwardsCustomBaseAdapter(this, AwardArrayList);
		ListView listview = (ListView) findViewById(R.id.listView1);
		 btnNext = (Button)findViewById(R.id.btnNext);
		btnPrevious = (Button)findViewById(R.id.btnPrevious);
		btnSubmit = (Button)findViewById(R.id.btnSubmit);
		// Submit is hidden until changeAwardCategory reaches the last category.
		btnSubmit.setVisibility(View.GONE);
		listview.setAdapter(AwardsAdapter);
		btnNext.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				changeAwardCategory(false);
				
			}
		});
		btnPrevious.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				changeAwardCategory(true);
			}
		});
		
		// Submit starts the vote and moves to the overview page without waiting for the reply.
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			private int s ;
			
			@Override
			public void onClick(View v) {
				 s = ThincLiveNetworkingDetails.AwardsCategoryData.length();
				new voteForAwards().execute();
				
				// The overview page is shown while the vote is still being sent in the background.
				loadIntroductionActivity();
			}
		});
	}

		/**
		 * Builds the vote string from the category data and selectedAwards and posts it to
		 * AwardVoteKey. The reply is routed to a name with no handler, so the user sees no result.
		 */
		class voteForAwards extends AsyncTask<Void, Void, Void> {

			ArrayList<String> awardsimage;
			ArrayList<String> awardstext;
	 
			@Override
			protected void onPreExecute() {
			}

			@Override
			protected Void doInBackground(Void... params) {
				// Build "categoryId|nominationId,nominationId,categoryId|..." from the selected awards
				String postData = "";
				JSONObject categoryJsonObject;
				try{
				// Example: categories A (n1 ticked, n2 not), B (nothing ticked) and C (n5 ticked)
				// build "A|n1,B|,C|n5," and the final trim gives "A|n1,B|,C|n5".
				for(int dataCntr=0; dataCntr<ThincLiveNetworkingDetails.AwardsCategoryData.length(); dataCntr++)
				{
					categoryJsonObject = ThincLiveNetworkingDetails.AwardsCategoryData.getJSONObject(dataCntr);
					JSONArray nominationArray = categoryJsonObject.getJSONArray("Nominations");
					// Each category starts with its RowId and a bar, followed by its ticked
					// nomination ids, each ending in a comma.
					postData += (categoryJsonObject.getString("RowId")+"|");
					
					for(int j= 0 ; j < nominationArray.length() ;j++){
						String rowId = nominationArray.getJSONObject(j).getString(
								"RowId");
						
						if(selectedAwards.get(rowId)){
							postData += rowId +",";
						}
						
					}
					// A category with no ticked nominations still gets a comma, so the next
					// category's id is separated from it.
					if(!postData.endsWith(",")){
						postData += ",";
					}
				}
				}catch(Exception e){
					Log.e("exception", e.toString());
				}
				// Only the last trailing comma is removed, so a category with nothing ticked keeps
				// its empty "id|" slot.
				if(postData.endsWith(",")){
					postData  = postData.substring(0, postData.lastIndexOf(','));
				}
			 
				// The vote posts to the AwardVoteKey endpoint with the user id header.
				String url = HicsaAppConstants.getServerUrl("AwardVoteKey");
				HttpRequestHandler requestHandler = new HttpRequestHandler(responseListenerFor("AwardVoteKey"),
						url);   
				
				List<NameValuePair> voteRequestParams = new ArrayList<NameValuePair>();
				// The whole selection goes in one Vote parameter.
				voteRequestParams.add(new BasicNameValuePair("Vote", postData));
				String []headerKeys = {"UserId"};
				String []headerValues = {ThincLoggedInUserDetails.strLoggedInUserId};
				requestHandler.sendHttpPostRequestWithParams(voteRequestParams, true, headerKeys, headerValues);
				
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
			}
		}

		/**
		 * Saves GCM_SAVED_TO_SERVER=1 once the server accepts the notification key, so later
		 * logins skip sending it; an empty or invalid reply leaves the flag unset and the key is
		 * sent again at the next login.
		 */
		void GCM_RESPONSE_ResponseHandler(String strResponse) {
			Log.d("Testing","GCM KEY 33333333 " + strResponse);
			if(!strResponse.equals("")) {
				try {
					JSONObject jsonObject = new JSONObject(strResponse);
					boolean isValid = jsonObject.getBoolean("isValid");
					if(isValid == true) {
						//Success
						SharedPreferences.Editor editor = HicsaAppConstants.appPreference.edit();
						// loginResponseHandler compares this exact "1" string before sending the
						// key again.
						editor.putString("GCM_SAVED_TO_SERVER", "1");
						editor.commit();						
					}
				}catch(Exception e) {
					// ignore malformed responses
				}
			}
		}
		
		
		/**
		 * Sends the device's notification key, read from preferences when the task is created, to
		 * the allownotifications endpoint; the reply is routed to GCM_RESPONSE_ResponseHandler.
		 */
		class sendGCM_ValuesToServer extends AsyncTask<Void, Void, Void> {
			String strGCMKey = "";
			String strUsername = "";
			public sendGCM_ValuesToServer() {
				// The key is read when the task is created; an empty preference value is sent as
				// an empty key.
				strGCMKey = HicsaAppConstants.appPreference.getString("gcm_key_device", ""); 
				Log.d("Testing","GCM KEY 1111111 present: " + (strGCMKey.length() > 0));
			}
			
			@Override
			protected void onPreExecute() {
				strResponseFor = "GCM_KEY_SET";
			}

			@Override
			protected Void doInBackground(Void... params) {
				Log.d("Testing","GCM KEY 2222222222222222222 present: " + (strGCMKey.length() > 0));
				HttpRequestHandler requestHandler = new HttpRequestHandler(responseListenerFor("GCM_KEY_SET"), HicsaAppConstants.getServerUrl("allownotifications"));        				
				// The logs only record whether a key was present, not the key itself.
				requestHandler.send_GCM_KEY_SAVE_Request(strGCMKey);
				return null;
			}

				@Override
				protected void onPostExecute(Void result) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
				super.onPostExecute(result);
			}
		}
		
		/**
		 * Opens CalendarDetailsActivity with the detail list from getAppointmentData in the data
		 * extra, in purpose, time span, spot, notes, id order.
		 */
		private void openMeetingDetails(ArrayList<String> meetingDetails) {
			Intent intent = new Intent(BaseActivity.this, CalendarDetailsActivity.class);
			// ArrayList is Serializable, so the list goes into the intent as a single extra.
			intent.putExtra("data", meetingDetails);
			startActivity(intent);
		}
	
	/*###############################################
	 * Application Bottom Menu
	 *###############################################
	 */
	private boolean isMenuExpended = false;
	ArrayList<String> listAppMenuItem = null;
	/**
	 * Handles bottom menu taps by the tag holding the item's label. Taps are ignored while the
	 * company type picker is open, and tapping the item for the screen already on show does
	 * nothing except collapse the menu.
	 */
	private View.OnClickListener onAppMenuClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Each real item gets its label as tag in setApplicationMenu, and placeholders never
			// get a listener, so the tag is always set here.
			String tag = v.getTag().toString();
			// Blocks every menu item, including more and less, while the picker covers step 1.
			if (!isCompanyTypePickerListActive) {
				// menu item click state here..
				if (tag.equals("less")) {
					setApplicationMenu(false);
				}
				else if (tag.equalsIgnoreCase(getResources().getString(R.string.menu_more))) {
					setApplicationMenu(true);
				}
				else if (tag.equals(getResources().getString(R.string.agenda))){
					setApplicationMenu(false);
					// The agenda item always opens day 1 unless an agenda page is already on show.
					if(!selectedView.equals("AGENDA")){
						selectedView = "AGENDA";
						agendaday = 1;
						loadAgendaActivity(agendaday);
					}
				}
				
				else if (tag.equals(getResources().getString(R.string.awards))){
					setApplicationMenu(false);
					if(!selectedView.equals("AWARDS")){
						selectedView = "AWARDS";
						// Awards need a login; currentView=award makes loginResponseHandler open
						// awards after a successful login.
						if(HicsaAppConstants.isLoggedIn == false){
							currentView = "award";
							loadLoginActivity();
						}
						else{
							loadAwardsActivity();
						}
					}
				}
				else if (tag.equals(getResources().getString(R.string.Polls))){
					setApplicationMenu(false);
					if(!selectedView.equals("POLLS")){
						selectedView = "POLLS";
						loadPollingActivity();
					}
										
				}
				else if (tag.equals(getResources().getString(R.string.speakers))){
					setApplicationMenu(false);
					if(!selectedView.equals("SPEAKER"))
					{
						selectedView = "SPEAKER";
						
						loadSpeakersActivity();
						setApplicationMenu(false);
					}
											
				}
				else if (tag.equals(getResources().getString(R.string.partners))){
					setApplicationMenu(false);
					if(!selectedView.equals("PARTNERS")){
					selectedView = "PARTNERS";
					loadPartnersActivity();
					}
				}
				else if (tag.equals(getResources().getString(R.string.Live_wire))){
					setApplicationMenu(false);
					// Any meeting request step counts as already being in live networking, so the
					// tap doesn't reset a half-filled request.
					if(!selectedView.equals("LIVE_WIRE") && !selectedView.equals("CREATE_MEETING_STEP1") && !selectedView.equals("CREATE_MEETING_STEP2") && !selectedView.equals("CREATE_MEETING_STEP3")) { // Check if it is already true //
					selectedView = "LIVE_WIRE";
					
					setTitleBar(getString(R.string.Live_wire),null, null,null,0);
					
					// A logged-in user returns to the meeting list; others go to login with an
					// empty currentView, which leads back to live networking after login.
					if(HicsaAppConstants.isLoggedIn){
					   	if(livenetworkingView != null) { 
							loadCreateMeetingStep0Form();
							intializeMenuBar();
						}
					   	loadLiveNetworkingActivity();
						
					}else{
						currentView = "";
						loadLoginActivity();
					}
					}
				}
				else if (tag.equals(getResources().getString(R.string.Polls))){
					setApplicationMenu(false);
					if(!selectedView.equals("POLLS")){
						selectedView = "POLLS";
						loadPollingActivity();
						setApplicationMenu(false);
							
					if(!selectedView.equals("OVERVIEWS")){
						selectedView = "OVERVIEWS";
						loadIntroductionActivity();
					}
					}
				}
				else if (tag.equals(getResources().getString(R.string.contact_us))){
					setApplicationMenu(false);
					if(!selectedView.equals("CONTACT_US")){
						selectedView = "CONTACT_US";
						loadContactUsActivity();
					}
				}
				else if (tag.equals(getResources().getString(R.string.logout))){
					// Same logout steps as the slide-out menu item, plus collapsing the bottom
					// menu.
					SharedPreferences.Editor editor = HicsaAppConstants.appPreference.edit();
					editor.putBoolean("isloggedin", false);
					editor.commit();

					HicsaAppConstants.isLoggedIn = false;
					// The empty user id makes polls and awards ask for login again.
					ThincLoggedInUserDetails.strLoggedInUserId = "";
					if(loginView != null){
						loginviewholder.txtPassword.setText("");
						loginviewholder.txtUserName.setText("");
					}
					setApplicationMenu(false);
					loadIntroductionActivity();
					
				}
				else if (tag.equals(getResources().getString(R.string.overview))){
					setApplicationMenu(false);
						loadIntroductionActivity();
				}
			}
		}
	};
	
	/**
	 * Rebuilds the bottom grid with four items per row. Collapsed, it uses list_app_menu_items.
	 * Expanded, it uses list_app_menu_items_expanded, then Logout if logged in, then less.
	 */
	protected void setApplicationMenu(boolean isMenuExpended){
		
		if (listAppMenuItem == null) {
			listAppMenuItem = new ArrayList<String>();
		}
		listAppMenuItem.clear();
		
		// Example: six items give 6/4 = 1 row plus 1 for the remainder, so 2 rows, and the second
		// row gets two invisible placeholders.
		final int TOTAL_COLS = 4;
		
		ArrayList<String> menuItems = new ArrayList<String>();
	
		
		// The parameter shadows the isMenuExpended field, which is not updated here.
		if (isMenuExpended == false) {
			String [] strArray = getResources().getStringArray(R.array.list_app_menu_items);
			for (String item : strArray) {
				menuItems.add(item);
			}
		}
		else {
			   String [] strArray =  getResources().getStringArray(R.array.list_app_menu_items_expanded);
 
			   for (String item : strArray) {
					menuItems.add(item);
				}
			  // Logout is offered only in the expanded menu and only with an active session.
			  if(HicsaAppConstants.isLoggedIn){
				  menuItems.add(getString(R.string.logout));
			  }
			// less is added last, so it always sits at the end of the grid and collapses the menu
			// when tapped.
			menuItems.add("less");			
		}
		
		// All old rows are removed first, so repeated calls never stack menus.
		layout_bottom_navigation.removeAllViews();
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Integer division plus one more row for any remainder gives the row count, the same as a
		// ceiling of size/4.
		int row_size = menuItems.size() / TOTAL_COLS;
		if (menuItems.size() % TOTAL_COLS > 0) {
			row_size++;
		}
		// Every row gets exactly TOTAL_COLS cells with weight 1 and a weight sum of 4, so all
		// columns stay the same width even in a partial last row.
		for (int row=0; row < row_size; row++) {
			LinearLayout layout_menu_row = new LinearLayout(this);
			layout_menu_row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			layout_menu_row.setOrientation(LinearLayout.HORIZONTAL);
			layout_menu_row.setWeightSum(TOTAL_COLS);
			for (int col =0; col < TOTAL_COLS; col++) {
				String item = null;
				// Index runs row by row: row 1, column 2 is item 6.
				int index = (row * TOTAL_COLS) + col;
				if (menuItems.size() > index) {
					item = menuItems.get(index);
				}
				// Inflated without a parent; the row becomes its parent when the cell is added.
				View layout_menu_item = inflater.inflate(R.layout.layout_app_bottom_menu_item, null);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.weight = 1;
				layout_menu_item.setLayoutParams(params);
				// The listener is cleared first so placeholder cells never respond to taps.
				layout_menu_item.setOnClickListener(null);
				int menu_pad = (int) getResources().getDimension(R.dimen.menu_item_padding);
				layout_menu_item.setPadding(menu_pad, menu_pad, menu_pad, menu_pad);
				if (item != null) {
					Log.i("jdoe", "item : " + item);
					ImageView menu_icon = (ImageView) layout_menu_item.findViewById(R.id.menu_icon);
					TextView menu_title = (TextView) layout_menu_item.findViewById(R.id.menu_title);
					if (item.equals(getResources().getString(R.string.agenda))) {
						menu_icon.setImageResource(R.drawable.agenda);
					}
					if (item.equals(getResources().getString(R.string.speakers))) {
						menu_icon.setImageResource(R.drawable.speakers);
					}
					if (item.equals(getResources().getString(R.string.partners))) {
						menu_icon.setImageResource(R.drawable.parterns);
					}
					if (item.equals(getResources().getString(R.string.menu_more))) {
						menu_icon.setImageResource(R.drawable.more);
					}
					if (item.equals(getResources().getString(R.string.Live_wire))) {
						menu_icon.setImageResource(R.drawable.live_wire);
					}
					if (item.equals(getResources().getString(R.string.Polls))) {
						menu_icon.setImageResource(R.drawable.polls);
					}
					if (item.equals(getResources().getString(R.string.awards))) {
						menu_icon.setImageResource(R.drawable.awards);
					}
					if (item.equals(getResources().getString(R.string.overview))) {
						menu_icon.setImageResource(R.drawable.overview);
					}
					if (item.equals(getResources().getString(R.string.contact_us))) {
						menu_icon.setImageResource(R.drawable.contact);
					}
					if(item.equals(getResources().getString(R.string.logout))){
						menu_icon.setImageResource(R.drawable.logout);
					}
					// less shows only its icon; its title is hidden but still set, and its tag
					// still routes the tap.
					if (item.equals("less")) {
						menu_icon.setImageResource(R.drawable.less);
						menu_title.setVisibility(View.GONE);
					}
					// The title and the tag hold the same text, and onAppMenuClick compares that
					// text with the menu string resources.
					menu_title.setText(item);
					layout_menu_item.setTag(item);
					layout_menu_item.setOnClickListener(onAppMenuClick);
					
				}
				else {
					// Placeholders are INVISIBLE, not GONE, so they keep their width and the last
					// row lines up with the rows above.
					layout_menu_item.setVisibility(View.INVISIBLE);
				}
				layout_menu_row.addView(layout_menu_item);
			}
			layout_bottom_navigation.addView(layout_menu_row);
		}
		// The bar is shown after every rebuild.
		layout_bottom_navigation.setVisibility(View.VISIBLE);
	}
	
}
