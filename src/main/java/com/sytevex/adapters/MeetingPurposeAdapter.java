/*
 * Lists meeting subjects with a toggle on each row and keeps the chosen subjects in the shared
 * ThincCompanyCategoryDetails.selectedMeetingPurpose list. The row count comes from the
 * "MeetingSubjects" array in companyCategoryJsonObject, while the labels come from the
 * meetingPurpose list, so the two must have matching lengths. Tapping anywhere in a row flips its
 * toggle and adds or removes that subject in the selection.
 */
package com.sytevex.adapters;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sytevex.constants.HicsaAppConstants;
import com.sytevex.constants.ThincCompanyCategoryDetails;

import net.torvinia.hicsa.R;

public class MeetingPurposeAdapter extends BaseAdapter {

	Activity activity;

	public MeetingPurposeAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {

		// Falls back to 0 rows when the JSON object or its array is missing.
		int totalCount = 0;
		try {
			totalCount = ThincCompanyCategoryDetails.companyCategoryJsonObject
					.getJSONArray("MeetingSubjects").length();
		} catch (Exception e) {

		}
		return totalCount;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = activity.getLayoutInflater().inflate(
					R.layout.layout_livenetworkingcategories, null);

			viewHolder.toggleCheckBox = (ToggleButton) convertView
					.findViewById(R.id.checkboxLiveNetworkingCategory);
			viewHolder.lblMeetingPurpose = (TextView) convertView
					.findViewById(R.id.lblLiveNetworkingCategoryName);
			viewHolder.lblMeetingPurpose
					.setTypeface(HicsaAppConstants.SEGOEUITypeFace);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		try {

			// If meetingPurpose has fewer entries than the count, get throws and the catch leaves
			// a recycled row's old text and state.
			final String strMeetingPurpose = ThincCompanyCategoryDetails.meetingPurpose
					.get(position);

			viewHolder.lblMeetingPurpose.setText(strMeetingPurpose);
			// The tag carries the subject, so the click listener reads this row's current subject
			// even after recycling.
			viewHolder.toggleCheckBox.setTag(strMeetingPurpose);
			// A recycled row shows this subject's own state, read from the selection.
			viewHolder.toggleCheckBox.setChecked(ThincCompanyCategoryDetails.selectedMeetingPurpose.contains(strMeetingPurpose));

		} catch (Exception e) {

		}

		final ViewHolder holder = viewHolder;

		// A new listener on each bind, tied to this row's holder.
		convertView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				holder.toggleCheckBox.toggle();

				if (holder.toggleCheckBox.isChecked()) {

					// The contains checks keep the list free of duplicates and skip removing a
					// subject that is absent.
					if (!ThincCompanyCategoryDetails.selectedMeetingPurpose
							.contains(holder.toggleCheckBox.getTag()
									.toString())) {
						ThincCompanyCategoryDetails.selectedMeetingPurpose
								.add(holder.toggleCheckBox.getTag()
										.toString());
					}

				} else {
					if (ThincCompanyCategoryDetails.selectedMeetingPurpose
							.contains(holder.toggleCheckBox.getTag()
									.toString())) {
						ThincCompanyCategoryDetails.selectedMeetingPurpose
								.remove(holder.toggleCheckBox.getTag()
										.toString());
					}
				}

			}
		});

		return convertView;
	}

	class ViewHolder {
		ToggleButton toggleCheckBox;
		TextView lblMeetingPurpose;
	}

}
