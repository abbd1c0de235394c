/*
 * Shows the delegates held in the shared JSON array ThincCompanyCategoryDetails.searchedDelegates
 * as rows, each with four text labels and a toggle. It records in the shared list
 * selectedDelegatesRowId the RowIds of the rows whose toggle is on. The array must be set before
 * the list asks for rows. The list is replaced when an adapter is built, and after that it is
 * changed only by the toggle listeners.
 */
package com.sytevex.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sytevex.constants.HicsaAppConstants;
import com.sytevex.constants.ThincCompanyCategoryDetails;

import java.util.ArrayList;

import net.torvinia.hicsa.R;

public class SearchedDelegatesAdapter extends BaseAdapter{

	Activity activity;

	public SearchedDelegatesAdapter(Activity activity) {
		this.activity = activity;
		// Each new adapter starts with an empty selection, so any RowIds chosen through an earlier
		// adapter are dropped.
		ThincCompanyCategoryDetails.selectedDelegatesRowId = new ArrayList<String>();
	}

	@Override
	public int getCount() {
		int retVal = 0;
		// If searchedDelegates is still null, length() throws, the exception is logged, and the
		// count stays 0, so the list shows no rows.
		try {
			retVal = ThincCompanyCategoryDetails.searchedDelegates.length();
		} catch (Exception e) {
			Log.d("Testing", "Exception at Delegate Adapter : "+e.toString());
		}
		return retVal;
	}

	@Override
	public Object getItem(int position) {
		// The boxed position itself is returned, not the delegate's JSON object, so callers must
		// read the array by position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ViewHolder viewHolder;

		// Views are inflated and their labels looked up only once per new row; a recycled row
		// reuses the holder stored in its tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();

			convertView = activity.getLayoutInflater().inflate(
					R.layout.layout_livenetworkingdelegates, null);

			viewHolder.checkboxSearchedDelegates = (ToggleButton) convertView
					.findViewById(R.id.checkboxSearchedDelegates);
			viewHolder.lblSearchedDelegatesName = (TextView) convertView
					.findViewById(R.id.lblSearchedDelegatesName);
			viewHolder.lblSearchedDelegatesJobTitle = (TextView) convertView
					.findViewById(R.id.lblSearchedDelegatesJobTitle);
			viewHolder.lblSearchedDelegatesCompanyName = (TextView) convertView
					.findViewById(R.id.lblSearchedDelegatesCompanyName);
			viewHolder.lblSearchedDelegatesIndustry = (TextView) convertView
					.findViewById(R.id.lblSearchedDelegatesIndustry);

			viewHolder.lblSearchedDelegatesName.setTypeface(HicsaAppConstants.SEGOEUIBBoldTypeFace);
			viewHolder.lblSearchedDelegatesJobTitle.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			viewHolder.lblSearchedDelegatesCompanyName.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			viewHolder.lblSearchedDelegatesIndustry.setTypeface(HicsaAppConstants.SEGOEUITypeFace);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Any failure here, such as a position past the end or an element that is not an object,
		// is caught silently, and the row is returned without being rebound.
		try {
			// optString gives "" for an absent key, so a recycled row never keeps the previous
			// delegate's text or RowId.
			String strDelegateName = ThincCompanyCategoryDetails.searchedDelegates.getJSONObject(position).optString("ContactName");
			String strDelegateJobTitle = ThincCompanyCategoryDetails.searchedDelegates.getJSONObject(position).optString("JobTitle");
			String strDelegateCompanyName = ThincCompanyCategoryDetails.searchedDelegates.getJSONObject(position).optString("CompanyName");
			String strDelegatesIndustry = ThincCompanyCategoryDetails.searchedDelegates.getJSONObject(position).optString("Industry");
			String strDelegatesRowId	= ThincCompanyCategoryDetails.searchedDelegates.getJSONObject(position).optString("RowId");

			viewHolder.lblSearchedDelegatesName.setText(strDelegateName);
			viewHolder.lblSearchedDelegatesJobTitle.setText(strDelegateJobTitle);
			viewHolder.lblSearchedDelegatesCompanyName.setText(strDelegateCompanyName);
			viewHolder.lblSearchedDelegatesIndustry.setText(strDelegatesIndustry);
			
			// The RowId rides on the toggle itself, so the listener always acts on the delegate
			// the row shows now rather than on a captured position.
			viewHolder.checkboxSearchedDelegates.setTag(strDelegatesRowId);
			// A recycled toggle shows this delegate's own state. The listener still set reads the
			// tag just set, so it finds the selection already as it is.
			viewHolder.checkboxSearchedDelegates.setChecked(ThincCompanyCategoryDetails.selectedDelegatesRowId.contains(strDelegatesRowId));
			
			// A fresh listener replaces the one from the row's previous binding each time the row
			// is bound.
			viewHolder.checkboxSearchedDelegates.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(viewHolder.checkboxSearchedDelegates.isChecked()) {
						// The contains check keeps each RowId in the list at most once; for
						// example, turning on a row with RowId "12" twice still leaves a single
						// "12".
						if(!ThincCompanyCategoryDetails.selectedDelegatesRowId.contains(viewHolder.checkboxSearchedDelegates.getTag().toString())) {
							ThincCompanyCategoryDetails.selectedDelegatesRowId.add(viewHolder.checkboxSearchedDelegates.getTag().toString());
						}
						
					} else {
						if(ThincCompanyCategoryDetails.selectedDelegatesRowId.contains(viewHolder.checkboxSearchedDelegates.getTag().toString())) {
							// Because ids are unique, remove(Object) drops the only matching
							// string; turning "12" off after it was on leaves the list without it.
							ThincCompanyCategoryDetails.selectedDelegatesRowId.remove(viewHolder.checkboxSearchedDelegates.getTag().toString());
						}
					}
				}
			});

		} catch (Exception e) {
			
		}

		return convertView;
	}

	/**
	 * Caches the looked-up child views so scrolling does not call findViewById again for each
	 * bind.
	 */
	static class ViewHolder {

		TextView lblSearchedDelegatesName;
		TextView lblSearchedDelegatesJobTitle;
		TextView lblSearchedDelegatesCompanyName;
		TextView lblSearchedDelegatesIndustry;
		ToggleButton checkboxSearchedDelegates;

	}

}
