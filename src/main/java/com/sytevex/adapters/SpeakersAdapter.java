/*
 * Shows the speakers in HicsaAppConstants.speakersJsonArrayFilter as rows with a photo loaded by
 * Picasso, a bold name and a coloured "designation, company" line. Only rows whose speaker has a
 * non-empty biography show the extra image and open SpeakersProfileActivity when tapped. The
 * speaker's fields are passed to that activity as string extras.
 */
package com.sytevex.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.sytevex.SpeakersProfileActivity;
import com.sytevex.constants.HicsaAppConstants;

import net.torvinia.hicsa.R;

public class SpeakersAdapter extends BaseAdapter{

	Activity activity;

	public SpeakersAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// There is no null guard here, so the filtered array must be set before the list attaches
		// this adapter.
		return HicsaAppConstants.speakersJsonArrayFilter.length();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId carry no data, so anything that needs a speaker must index the
		// JSON array by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new ViewHolder();

			convertView = activity.getLayoutInflater().inflate(
					R.layout.layout_speakersadapterpreview, null);
			
			viewHolder.speakerProfileImage = (ImageView) convertView.findViewById(R.id.imageViewspeakersProfile);
			viewHolder.lblSpeakerName = (TextView) convertView.findViewById(R.id.lblSpeakerName);
			viewHolder.lblSpeakerDesignation = (TextView) convertView.findViewById(R.id.lblSpeakerDesignation);
			viewHolder.lblSpeakerCompany = (TextView) convertView.findViewById(R.id.lblSpeakerCompany);
			viewHolder.defaultProfileImage = (ImageView) convertView.findViewById(R.id.speakerDefaultProfileImage);
			
			viewHolder.lblSpeakerName.setTypeface(HicsaAppConstants.SEGOEUIBBoldTypeFace);
			viewHolder.lblSpeakerDesignation.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			viewHolder.lblSpeakerCompany.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		try {
			// optString gives "" for an absent key, so a recycled row never keeps the previous
			// speaker's name or profile.
			final String strImageUrl = HicsaAppConstants.speakersJsonArrayFilter.getJSONObject(position).optString("ProfileImageUrl");
			// Markup tags "<small>" and "</small>" are stripped so the name shows as plain text.
			final String strSpeakerName = HicsaAppConstants.speakersJsonArrayFilter.getJSONObject(position).optString("ContactName").replace("<small>", "").replace("</small>", "");
			final String strSpeakerDesignation = HicsaAppConstants.speakersJsonArrayFilter.getJSONObject(position).optString("Designation");
			final String strCompany = HicsaAppConstants.speakersJsonArrayFilter.getJSONObject(position).optString("Company");
			final String strBioGraphy = HicsaAppConstants.speakersJsonArrayFilter.getJSONObject(position).optString("Biography");
			
			// An empty biography means there is no profile to open.
			if(!strBioGraphy.equals("")) {
				viewHolder.defaultProfileImage.setVisibility(View.VISIBLE);
				
				convertView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The extras come from the final locals captured at bind time, so a tap
						// sends this row's speaker even after other rows are rebound.
						Intent intent = new Intent(activity,SpeakersProfileActivity.class);
						intent.putExtra("profileimage", strImageUrl);
						intent.putExtra("speakername", strSpeakerName);
						intent.putExtra("designation", strSpeakerDesignation);
						intent.putExtra("company", strCompany);
						intent.putExtra("biography", strBioGraphy);
						activity.startActivity(intent);
					}
				});
				
			} else {
				viewHolder.defaultProfileImage.setVisibility(View.GONE);
				// A do-nothing listener replaces whatever a recycled row carried, so it cannot
				// open the previous speaker's profile.
				convertView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {}
				});
			}

			viewHolder.lblSpeakerName.setText(strSpeakerName);
			// Designation and company are joined into one line, for example "Director" and "Acme"
			// give "Director, Acme"; when both are empty the label shows just ", ".
			viewHolder.lblSpeakerDesignation.setText(strSpeakerDesignation+", "+strCompany);
			viewHolder.lblSpeakerDesignation.setTextColor(activity.getResources().getColor(R.color.hicsa_redcolor));

			// Picasso rejects an empty path with an exception; the catch below absorbs it after
			// the texts are already set.
			Picasso.with(activity).load(strImageUrl).into(viewHolder.speakerProfileImage);

		} catch (Exception e) {
			
		}

		return convertView;
	}

	static class ViewHolder {

		ImageView speakerProfileImage;
		ImageView defaultProfileImage;
		TextView lblSpeakerName;
		TextView lblSpeakerDesignation;
		TextView lblSpeakerCompany;

	}

}
