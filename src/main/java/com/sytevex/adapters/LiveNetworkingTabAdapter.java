/*
 * Shows one day's live-networking schedule as a list of half-hour rows from 08:00 to 22:30, with
 * each event folded into a single row that covers its start and end times. The constructor picks
 * the day's JSON array and rewrites the slot list. Each event's start slot becomes a "start - end
 * : " label, the slots it covers are dropped, and the label is mapped to the event's JSON object.
 * getView looks each row's text up in that map. Event rows show the purpose and a calendar icon,
 * open a details screen when tapped, and can add the event to the device calendar; plain slots
 * stay blank.
 */
package com.sytevex.adapters;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sytevex.CalendarDetailsActivity;
import com.sytevex.constants.HicsaAppConstants;
import com.sytevex.constants.ThincLiveNetworkingDetails;
import com.sytevex.utils.HicsaAppCalendarUtils;
import com.sytevex.utils.HicsaAppDateUtils;

import java.util.ArrayList;
import java.util.HashMap;

import net.torvinia.hicsa.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveNetworkingTabAdapter extends BaseAdapter implements
OnClickListener {


	LayoutInflater mInflater;
	Activity mactivity;
	String mday;
	ArrayList<Integer> uniqueDateList;
	/**
	 * Row labels; they start as 30 slot strings and the constructor edits them in place, so the
	 * size after construction is what getCount returns.
	 */
	ArrayList<String> calendarDateList;
	/**
	 * Keyed by the exact row label built in the constructor; getView finds an event only when a
	 * row's text equals a key.
	 */
	HashMap<String, JSONObject> calendarMap;


	public LiveNetworkingTabAdapter(Activity inactivity, String inday) {
		mactivity = inactivity;
		mday = inday;
		 mInflater = mactivity.getLayoutInflater();
		 uniqueDateList = new ArrayList<Integer>();
		 calendarDateList = new ArrayList<String>();
		 
		 
		 // Slot strings must match the events' starttime and endtime text exactly, since placement
		 // finds them with lastIndexOf.
		 calendarDateList.add("08:00");
		 calendarDateList.add("08:30");
		 calendarDateList.add("09:00");
		 calendarDateList.add("09:30");
		 calendarDateList.add("10:00");
		 calendarDateList.add("10:30");
		 calendarDateList.add("11:00");
		 calendarDateList.add("11:30");
		 calendarDateList.add("12:00");
		 calendarDateList.add("12:30");
		 calendarDateList.add("13:00");
		 calendarDateList.add("13:30");
		 calendarDateList.add("14:00");
		 calendarDateList.add("14:30");
		 calendarDateList.add("15:00");
		 calendarDateList.add("15:30");
		 calendarDateList.add("16:00");
		 calendarDateList.add("16:30");
		 calendarDateList.add("17:00");
		 calendarDateList.add("17:30");
		 calendarDateList.add("18:00");
		 calendarDateList.add("18:30");
		 calendarDateList.add("19:00");
		 calendarDateList.add("19:30");
		 calendarDateList.add("20:00");
		 calendarDateList.add("20:30");
		 calendarDateList.add("21:00");
		 calendarDateList.add("21:30");
		 calendarDateList.add("22:00");
		 calendarDateList.add("22:30");
		 

		 try {
			 
			 // Stays null when mday equals neither day constant; the length call below then
			 // throws, the catch logs it, and all 30 empty slots remain.
			 JSONArray tabContentArray=null;
			 
			 if (mday.equals(ThincLiveNetworkingDetails.strDay1)) {
				 
				 tabContentArray = ThincLiveNetworkingDetails.liveNetworkingTab1Content1;
				 
				}
			 else if (mday.equals(ThincLiveNetworkingDetails.strDay2)) {
				 
				 tabContentArray = ThincLiveNetworkingDetails.liveNetworkingTab1Content2;
				
				}
			 
			 // Created before the array is read, so getView has a map to look up even when loading
			 // fails below.
			 calendarMap = new HashMap<String, JSONObject>();
			 int dataCount = tabContentArray.length();
				for (int dataCntr = 0; dataCntr < dataCount; dataCntr++) {

					
					String strStartTime = tabContentArray.getJSONObject(dataCntr)
							.getString("starttime");
					String strEndTime = tabContentArray.getJSONObject(dataCntr)
							.getString("endtime");

					
					// Logic to check the collision
					int lastStartTime = Integer.parseInt(strStartTime.split(":")[0]);
					// Only parsed, not kept; a non-numeric end hour still throws here and ends
					// placement of this and every later event.
					Integer.parseInt(strEndTime.split(":")[0]);
					// lastIndexOf returns -1 for a start time that is not a slot; such events are
					// skipped, and every other one is placed, the first slot (08:00) included.
					int lastIndexValue = calendarDateList.lastIndexOf(strStartTime);
					 // A start slot already relabelled or removed by an earlier event is not found
					 // again, so an overlapping or repeated event is skipped.
					 if(lastIndexValue >= 0){
						 
						 // This lastIndexOf finds the same slot as lastIndexValue; the label
						 // written here is both the row text and the calendarMap key.
						 calendarDateList.set(calendarDateList.lastIndexOf(strStartTime), strStartTime + " - " + strEndTime + " : ");
						 calendarMap.put(strStartTime + " - " + strEndTime + " : ", tabContentArray.getJSONObject(dataCntr));
						 uniqueDateList.add(lastStartTime);
						 // Walks back from the slot before the end time, removing slots until it
						 // reaches this event's label. Example: 09:00 to 10:30 turns "09:00" into
						 // the label and removes "10:00" and "09:30", leaving "10:30" as the next
						 // row. An end that is not a slot removes nothing, and the later events are
						 // still placed.
						 int dataEndPosition = calendarDateList.lastIndexOf(strEndTime);
						 
						 // Counting down keeps the indices below i stable while entries are
						 // removed, so each step reaches the next earlier slot.
						 for(int i = dataEndPosition - 1 ; i >= 0; i--){
							 
							 if(!calendarDateList.get(i).equals(strStartTime + " - " + strEndTime + " : ")){
								 
								 calendarDateList.remove(i);
							 }
							 else if(calendarDateList.get(i).equals(strStartTime + " - " + strEndTime + " : ")){
								 
								 break;
							 }
						 }
					 }
		
				}
			
			
		 }catch(Exception e){
			 
			 // Any failure, such as a missing key or an unknown day, stops placement, and the
			 // events placed before it stay in the list.
			 Log.d("Testing", e.toString());
		 }
		
	}

	

	@Override
	public int getCount() {

		// Example: one 09:00 to 10:30 event removes two slots, giving 28 rows.
		return calendarDateList.size();
		
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the event; the event data lives only in calendarMap.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	 /**
	  * Caches a row's views in its tag so a recycled row skips findViewById.
	  */
	 class ViewHolder
	{
		TextView lblDate;
		TextView lblLiveNetworkingEventPurpose;
		ImageView imageViewLiveNetworkingEventCalendar;
	}
	 
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder  = new ViewHolder();
			convertView = mInflater.inflate(R.layout.livenetworking_listview_layout, null);
			
            viewHolder.lblDate = (TextView) convertView.findViewById(R.id.lblLiveNetworkingEventDate);
            viewHolder.lblLiveNetworkingEventPurpose = (TextView) convertView .findViewById(R.id.lblLiveNetworkingEventPurpose);
            viewHolder.imageViewLiveNetworkingEventCalendar = (ImageView) convertView .findViewById(R.id.imageViewLiveNetworkingEventCalendar);
            
            viewHolder.lblDate.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
            viewHolder.lblLiveNetworkingEventPurpose.setTypeface(HicsaAppConstants.SEGOEUIBBoldTypeFace);
          
            convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// A new list on each call, captured by this row's click listener, so a recycled view never
		// opens another row's details.
		final ArrayList<String> meetingDetails = new ArrayList<String>();
		viewHolder.lblDate.setText(calendarDateList.get(position));

		
		try {

			// Only relabelled event rows match a key; a plain slot such as "11:00" yields null and
			// takes the no-records branch.
			JSONObject jObject = calendarMap.get(calendarDateList.get(position));
			if (jObject != null) {

				final String strStartTime = jObject.getString("starttime");
				final String strEndTime = jObject.getString("endtime");
				final String strPurpose = jObject.getString("purpose");
				final String strAppointmentId = jObject.getString("appointmentId");
				final String strMeetingSpot = jObject.getString("meetingarea");
				final String strMeetingNote = jObject.getString("notes");
				final String strStartLongTime = jObject.getString("startlongtime");
				jObject.getString("endlongtime");
				
				viewHolder.lblLiveNetworkingEventPurpose.setText(strPurpose);
				viewHolder.imageViewLiveNetworkingEventCalendar.setVisibility(View.VISIBLE);
				// Colour, icon visibility and listener are set in both branches because a recycled
				// view keeps whatever an earlier row set.
				viewHolder.lblDate.setTextColor(mactivity.getResources().getColor(R.color.Black));
				meetingDetails.add(strPurpose);
				// For an event from 09:00 to 10:30 this entry reads mday followed by " 09:00 to
				// 10:30".
				meetingDetails.add((mday + " " + strStartTime + " to " + strEndTime));
				meetingDetails.add(strMeetingSpot);
				meetingDetails.add(strMeetingNote);
				meetingDetails.add(strAppointmentId);
				viewHolder.lblDate.setTag(meetingDetails);
				

				convertView.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						Intent intent = new Intent(mactivity, CalendarDetailsActivity.class);
						// Sent as a Serializable ArrayList holding purpose, time range, meeting
						// area, notes and appointment id, in that order.
						intent.putExtra("data", meetingDetails);
						mactivity.startActivity(intent);
						
						
					}
				});
				
				// Keeps only the digits so Long.parseLong accepts the value; every other
				// character, a sign included, is dropped.
				String strParseDate = strStartLongTime.replaceAll("\\D+","");
				
				String[] eventdates = HicsaAppDateUtils
						.getDateString(Long.parseLong(strParseDate), "MM dd yyyy")
						.split(" ");
				
				
				// Converts to a 24-hour hour. "02:30 PM" splits into "02" and "30 PM", which gives
				// 2, and the pm suffix adds 12 to make 14; "14:00" has no suffix and stays 14. A
				// value with no colon throws on index 1, and the outer catch ends binding of this
				// row.
				String[] startTime = strStartTime.split(":");
				int startHour = Integer.parseInt(startTime[0].replaceAll("\\D+",""));
				if(startTime[1].toLowerCase().contains("pm")){
				
					startHour = startHour + 12;
				}
				
				// startHour is reassigned above, so the anonymous listener needs this final copy
				// to capture it.
				final int fStartHour = startHour;
				
				String[] endTime = strEndTime.split(":");
				int endHour = Integer.parseInt(endTime[0].replaceAll("\\D+",""));
				if(endTime[1].toLowerCase().contains("pm")){
				
					endHour = endHour + 12;
				}
				
				final int fEndHour = endHour;
				
				// Each bind replaces the icon's listener, so it works on this row's event.
				viewHolder.imageViewLiveNetworkingEventCalendar
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							HicsaAppCalendarUtils.setCalendarId(Long
									.parseLong(strParseDate));
							// add single event to calendar

							// eventdates[0] = month, eventdates[1] = date,
							// eventdates[2] = year, startTime[0] = hours,
							// startTime[1] = minutes
							HicsaAppCalendarUtils.setEventStartDateTime(Integer
									.parseInt(eventdates[0]), Integer
									.parseInt(eventdates[1]), Integer
									.parseInt(eventdates[2]), fStartHour, Integer
									.parseInt(startTime[1]
											.replaceAll("\\D+", "")));

							// eventdates[0] = month, eventdates[1] = date,
							// eventdates[2] = year, endTime[0] = hours,
							// endTime[1] = minutes
							HicsaAppCalendarUtils.setEventEndDateTime(Integer
									.parseInt(eventdates[0]), Integer
									.parseInt(eventdates[1]), Integer
									.parseInt(eventdates[2]), fEndHour, Integer
									.parseInt(endTime[1].replaceAll("\\D+", "")));

							HicsaAppCalendarUtils.setEventTitle(strPurpose);
							HicsaAppCalendarUtils.setEventDescription("THINC EVENT DATE");

							// The toast shows only if every parse and the calendar call succeed;
							// any exception is swallowed with no message.
							HicsaAppCalendarUtils.addToCalendar(mactivity);
							Toast.makeText(mactivity, "Event added to calendar",
									Toast.LENGTH_LONG).show();
						} catch (Exception e) {
						}
					}
				});
				
			} else { // No records
				// Clears what an event row may have left on a recycled view.
				viewHolder.lblLiveNetworkingEventPurpose.setText("");
				viewHolder.imageViewLiveNetworkingEventCalendar
						.setVisibility(View.GONE);
				 viewHolder.lblDate.setTextColor(mactivity.getResources().getColor(R.color.thinc_eventdatecolor));
				// Without this, a recycled view would still open an earlier row's details when
				// tapped.
				convertView.setOnClickListener(null);
			}

		} catch (Exception e) {

		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		//no need to implement this method
	}
}
