/*
 * Binds a caller-supplied JSONArray of attendees, one row per element. Each row shows the contact
 * with the company in parentheses and sets the font from the IsOrganizer flag. It shows at most
 * one of four status buttons, chosen by CurrentMeetingStatus. Row views are recycled through a
 * ViewHolder kept in the row's tag, so every bind resets the name and the visibility of all four
 * buttons.
 */
package com.sytevex.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.sytevex.constants.HicsaAppConstants;

import net.torvinia.hicsa.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttendeesAdapter extends BaseAdapter{

	/**
	 * Held as given; its length is the row count.
	 */
	JSONArray jArray;
	Activity activity;

	public AttendeesAdapter(Activity activity , JSONArray jArray){
		
		this.activity = activity;
		this.jArray = jArray;
	}
	
	@Override
	public int getCount() {

		return jArray.length();
	}

	@Override
	public Object getItem(int position) {
		
		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}
	
	class ViewHolder{
		
		TextView attendee_name;
		Button attendees_accept;
		Button attendees_decline;
		Button attendees_pending;
		Button attendees_tentative;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder ;

		// Fonts are set once when the row is inflated, and the holder saves the findViewById calls
		// on later binds.
		if(convertView == null){

			viewHolder = new ViewHolder();
			convertView = activity.getLayoutInflater().inflate(R.layout.layout_attendeesview, null);
			
			viewHolder.attendee_name 			= (TextView)convertView.findViewById(R.id.attendes_name);
			viewHolder.attendees_accept 		= (Button)convertView.findViewById(R.id.attendes_accept);
			viewHolder.attendees_decline 		= (Button)convertView.findViewById(R.id.attendes_decline);
			viewHolder.attendees_pending 		= (Button)convertView.findViewById(R.id.attendes_pending);
			viewHolder.attendees_tentative 		= (Button)convertView.findViewById(R.id.attendes_Tentative);
			
			viewHolder.attendee_name.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			viewHolder.attendees_accept.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			viewHolder.attendees_decline.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			viewHolder.attendees_pending.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			viewHolder.attendees_tentative.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			
			convertView.setTag(viewHolder);
		}else{

			viewHolder = (ViewHolder) convertView.getTag();
		}

		// A missing key gives "", not an organizer, or a status that hides all four buttons, so a
		// recycled row never keeps the values of the attendee it last displayed.
		try{
			
			JSONObject jObject = jArray.getJSONObject(position);
			String strAttendeeName = jObject.optString("ContactName");
			String strCompanyName = jObject.optString("CompanyName");
			boolean isOrganizer = jObject.optBoolean("IsOrganizer");
			// -1 is the fallback when the key is absent or not a number, and it matches none of
			// the four statuses.
			int currentMeetingStatus = jObject.optInt("CurrentMeetingStatus", -1);
			
			// The flag travels through the name view's tag and is read back as a Boolean just
			// below.
			viewHolder.attendee_name.setTag(isOrganizer);
			// Three spaces separate name and company, e.g. "A   ( B )"; a missing company gives "A
			// (  )".
			viewHolder.attendee_name.setText(strAttendeeName + "   ( " + strCompanyName + " )");
			
			if((Boolean)viewHolder.attendee_name.getTag()){
			
				viewHolder.attendee_name.setTypeface(HicsaAppConstants.SEGOEUIBBoldTypeFace);
			}else{
				viewHolder.attendee_name.setTextColor(activity.getResources().getColor(R.color.hicsa_graycolor));
				viewHolder.attendee_name.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			}
			
			// Status 0 shows pending, 1 accept, 2 tentative and 3 decline. Each button is made
			// visible or gone by its own test, so status 2 shows only the tentative button and
			// hides the other three.
			if(currentMeetingStatus == 0){
				viewHolder.attendees_pending.setVisibility(View.VISIBLE);
			}else{
				viewHolder.attendees_pending.setVisibility(View.GONE);
			}
			if(currentMeetingStatus == 1){
				viewHolder.attendees_accept.setVisibility(View.VISIBLE);
			}else{
				viewHolder.attendees_accept.setVisibility(View.GONE);
			}
			if(currentMeetingStatus == 2){
				viewHolder.attendees_tentative.setVisibility(View.VISIBLE);
			}else{
				viewHolder.attendees_tentative.setVisibility(View.GONE);
			}
			if(currentMeetingStatus == 3){
				viewHolder.attendees_decline.setVisibility(View.VISIBLE);
			}else{
				viewHolder.attendees_decline.setVisibility(View.GONE);
			}
			
		}catch(Exception e){}

		return convertView;
	}
}
