/*
 * Flattens the shared agendaJsonArray into HicsaAppConstants.agendaSubContentJsonArray and binds
 * that flat list to a list view. The constructor rebuilds the shared array. It adds a header
 * object the first time each formatted date is seen, then one item object per agenda element, so
 * it must run before getCount or getView read the array. getView inflates either a date header or
 * an item row with title, time range and HTML content. Each item row's button passes the row's
 * date and converted hours to the HicsaAppCalendarUtils setters and then calls addToCalendar.
 */
package com.sytevex.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sytevex.constants.HicsaAppConstants;
import com.sytevex.utils.HicsaAppCalendarUtils;
import com.sytevex.utils.HicsaAppDateUtils;

import java.util.ArrayList;

import net.torvinia.hicsa.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class AgendaContentAdapter extends BaseAdapter{

	Activity activity;

	/**
	 * Formatted dates that already have a header; used only to spot the first element of each
	 * date.
	 */
	ArrayList<String> listOfDates = null;
	int dayCntr = 1;
	/**
	 * Digits of the AgendaDate last parsed by the constructor, which overwrites it for each
	 * element; the calendar button reads this field, not the row's own date.
	 */
	long eventDate; 
	
	public AgendaContentAdapter(Activity activity , int day){

		this.activity = activity;

		// Replacing the shared array here discards rows built by any earlier adapter, and getCount
		// and getView of every instance read whatever array is current.
		HicsaAppConstants.agendaSubContentJsonArray = new JSONArray();

		this.listOfDates = new ArrayList<String>();

		for(int agendacntr = 0; agendacntr < HicsaAppConstants.agendaJsonArray.length() ; agendacntr++){

			// An element that lacks one of the read keys, or whose date has no digits, throws
			// before anything is added for it, and the loop moves on to the next element.
			try{

				String strDate 			= HicsaAppConstants.agendaJsonArray.getJSONObject(agendacntr).getString("AgendaDate");
				String strTitle 		= HicsaAppConstants.agendaJsonArray.getJSONObject(agendacntr).getString("Title");
				String strStartTime 	= HicsaAppConstants.agendaJsonArray.getJSONObject(agendacntr).getString("StartTime");
				String strEndTime 		= HicsaAppConstants.agendaJsonArray.getJSONObject(agendacntr).getString("EndTime");
				String strContent 		= HicsaAppConstants.agendaJsonArray.getJSONObject(agendacntr).getString("Content");
				// Keeps only the digits of AgendaDate, so "(123)" becomes "123" before
				// Long.parseLong; a date with no digits makes parseLong throw.
				String strParseDate 	= strDate.replaceAll("\\D+","");
				boolean isHighighted 	= HicsaAppConstants.agendaJsonArray.getJSONObject(agendacntr).getBoolean("IsHighlighted");

				String decodedDate 		= HicsaAppDateUtils.getDateString(Long.parseLong(strParseDate),"EEEE MMMM dd, yyyy");
				eventDate = Long.parseLong(strParseDate);
				if(!listOfDates.contains(decodedDate)){

					listOfDates.add(decodedDate);

					JSONObject dayContent = new JSONObject();
					dayContent.put("header", true);

					// The label depends only on the constructor's day argument: 0 or 1 gives "Day
					// 1" and any other value gives "Day 2", for every header this adapter builds.
					if(day == 0 || day == 1)
						dayContent.put("date", "Day 1 : " + decodedDate);
					else
						dayContent.put("date", "Day 2 : " + decodedDate);
					HicsaAppConstants.agendaSubContentJsonArray.put(dayContent);

					dayCntr++;
				}

				// The trailing space in the pattern is harmless, because split(" ") in getView
				// drops the trailing empty string and leaves year, month and day in that order.
				String decodedformatdata = HicsaAppDateUtils.getDateString(Long.parseLong(strParseDate),"yyyy MM dd ");
				JSONObject dayContent = new JSONObject();
				dayContent.put("header"			,	false);
				dayContent.put("title"			,	strTitle);
				dayContent.put("time"			,	strStartTime + " - " +strEndTime);
				dayContent.put("htmlcontent"	,	strContent);
				dayContent.put("ishighlighed"	,	isHighighted);
				dayContent.put("eventdate"		,	decodedformatdata);
				dayContent.put("starttime"		,	strStartTime);
				dayContent.put("endtime"		,	strEndTime);

				HicsaAppConstants.agendaSubContentJsonArray.put(dayContent);

			}catch(Exception e){}
		}
	}
	
	@Override
	public int getCount() {

		return HicsaAppConstants.agendaSubContentJsonArray.length();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}
	/**
	 * The header view being bound: a recycled header row is reused, and every other header
	 * position gets a view of its own.
	 */
	View HeaderView;

	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View returnView = null;

		try{
			JSONObject jObject = HicsaAppConstants.agendaSubContentJsonArray.getJSONObject(position);

			// Header and item objects share one array, and their "header" flag picks which layout
			// is bound.
			if(jObject.getBoolean("header")){

				ViewHolderHeader headerViewHolder;
				// Only a view tagged with a ViewHolderHeader is reused, so an item row offered for
				// recycling never becomes a header.
				HeaderView = convertView != null && convertView.getTag() instanceof ViewHolderHeader ? convertView : null;
				if (HeaderView == null) {

					headerViewHolder = new ViewHolderHeader();

					HeaderView = activity.getLayoutInflater().inflate(R.layout.layout_agendaadatperview, null);

					headerViewHolder.lblAgendaDate = (TextView) HeaderView.findViewById(R.id.lblAgendaData_date);

					headerViewHolder.lblAgendaDate.setTypeface(HicsaAppConstants.SEGOEUIBBoldTypeFace);

					HeaderView.setTag(headerViewHolder);

				}else{
					headerViewHolder = (ViewHolderHeader) HeaderView.getTag();
				}

				headerViewHolder.lblAgendaDate.setText(jObject.getString("date"));

				returnView = HeaderView;

			}else{

				// Item rows are inflated on every bind and never tagged, so none is reused, and
				// each gets its own WebView and click listener.
				View v = activity.getLayoutInflater().inflate(R.layout.layout_agendasubcontent, null);
				returnView = v;

				TextView lblAgendaData_startendtime = (TextView)v.findViewById(R.id.lblAgendaData_startendtime);
				ImageView btnAddEventCalendar = (ImageView)v.findViewById(R.id.btnAddEventToCalendar);
				TextView lblAgendaData_title 		= (TextView)v.findViewById(R.id.lblAgendaData_title);
				WebView webviewAgendaData_content 	= (WebView)v.findViewById(R.id.webviewAgendaData_content);

				lblAgendaData_startendtime.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
				lblAgendaData_title.setTypeface(HicsaAppConstants.SEGOEUITypeFace);

				lblAgendaData_title.setText(jObject.getString("title"));
				lblAgendaData_startendtime.setText(jObject.getString("time"));
				
				// The WebView takes cached content when it has it and uses the network otherwise.
				webviewAgendaData_content.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
				webviewAgendaData_content.loadDataWithBaseURL(null, jObject.getString("htmlcontent"),"text/html", "UTF-8", null);
				
				// Highlighted item rows are colored red.
				if(jObject.getBoolean("ishighlighed")){
					lblAgendaData_startendtime.setTextColor(activity.getResources().getColor(R.color.hicsa_redcolor));
					lblAgendaData_title.setTextColor(activity.getResources().getColor(R.color.hicsa_redcolor));
				}

				final String[] eventdates = jObject.getString("eventdate").split(" ");

				// Convert the 12-hour start and end times to 24-hour values
				final String[] startTime = jObject.getString("starttime").split(":");
				// The hour is the text before the first colon with non-digits removed; "pm" after
				// the colon adds 12 unless the hour is already 12, and "am" turns 12 into 0, e.g.
				// "2:30 PM" gives 14, "12:15 PM" stays 12 and "12:15 AM" gives 0.
				int startHour = Integer.parseInt(startTime[0].replaceAll("\\D+",""));
				if(startTime[1].toLowerCase().contains("pm") && startHour < 12){
					startHour = startHour + 12;
				}else if(startTime[1].toLowerCase().contains("am") && startHour == 12){
					startHour = 0;
				}
				// Final copies let the anonymous listener capture the converted hours.
				final int fStartHour = startHour;
				
				final String[] endTime = jObject.getString("endtime").split(":");
				int endHour = Integer.parseInt(endTime[0].replaceAll("\\D+",""));
				if(endTime[1].toLowerCase().contains("pm") && endHour < 12){
					endHour = endHour +12;
				}else if(endTime[1].toLowerCase().contains("am") && endHour == 12){
					endHour = 0;
				}
				final int fEndHour = endHour;
				
				btnAddEventCalendar.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						try{
							
							// eventdates holds year, month and day, so the setters receive month,
							// day and year, then the hour, then the digits after the colon as
							// minutes; for example "2:30 PM" gives hour 14 and minute 30.
							HicsaAppCalendarUtils.setCalendarId(eventDate);
							HicsaAppCalendarUtils.setEventStartDateTime(Integer.parseInt(eventdates[1]), Integer.parseInt(eventdates[2]), Integer.parseInt(eventdates[0]), fStartHour, Integer.parseInt(startTime[1].replaceAll("\\D+","")));
							HicsaAppCalendarUtils.setEventEndDateTime(Integer.parseInt(eventdates[1]), Integer.parseInt(eventdates[2]), Integer.parseInt(eventdates[0]) , fEndHour, Integer.parseInt(endTime[1].replaceAll("\\D+","")));
							HicsaAppCalendarUtils.setEventTitle(jObject.getString("title"));
							HicsaAppCalendarUtils.setEventDescription("THINC EVENT DATE");
							HicsaAppCalendarUtils.addToCalendar(activity);
							
							// The toast shows only when every setter and addToCalendar return
							// without throwing; a failure is dropped silently.
							Toast.makeText(activity, "Event added to calendar", Toast.LENGTH_LONG).show();
							
						}catch(Exception e){}
					}
				});

			}

		}catch(Exception e){
			Log.d("Testing", "Exception in Sub Adapter : " + e.toString());
		}

		// An item row that lacks a key it reads, or whose time has no colon, keeps what was set
		// before the failure.
		return returnView;
	}

	/**
	 * Its type is the tag that marks a view as a reusable header row.
	 */
	static class ViewHolderHeader{

		TextView lblAgendaDate;
		ListView lstViewAgendaSubContent;
	}
}
