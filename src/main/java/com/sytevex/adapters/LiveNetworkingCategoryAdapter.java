/*
 * Lists the IndustryTypes of the shared companyCategoryJsonObject, with a toggle on each row. A
 * toggle is checked when the row's RowId is in ThincCompanyCategoryDetails.selectedCategoriesList.
 * Flipping it adds or removes that RowId together with the category name in
 * selectedCategoriesName, keeping the two lists in step. Both the count and the row data are read
 * from the shared object on each call.
 */
package com.sytevex.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sytevex.constants.HicsaAppConstants;
import com.sytevex.constants.ThincCompanyCategoryDetails;

import net.torvinia.hicsa.R;

public class LiveNetworkingCategoryAdapter extends BaseAdapter {

	Activity activity;

	public LiveNetworkingCategoryAdapter(Activity activity){
		
		this.activity = activity;

	}

	@Override
	public int getCount() {

		int returnCount = 0;
		
		try{
			// A missing object or IndustryTypes key throws, and the count stays 0.
			returnCount = ThincCompanyCategoryDetails.companyCategoryJsonObject.getJSONArray("IndustryTypes").length();
		}catch(Exception e){}
		
		return returnCount;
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

		ToggleButton toggleCheckBox;
		TextView lblCategoryName;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ViewHolder viewHolder ;

		if(convertView == null){

			viewHolder = new ViewHolder();
			convertView = activity.getLayoutInflater().inflate(R.layout.layout_livenetworkingcategories, null);

			viewHolder.toggleCheckBox 	= (ToggleButton)convertView.findViewById(R.id.checkboxLiveNetworkingCategory);
			viewHolder.lblCategoryName 	= (TextView)convertView.findViewById(R.id.lblLiveNetworkingCategoryName);
			viewHolder.lblCategoryName.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			
			convertView.setTag(viewHolder);
		}else{

			viewHolder = (ViewHolder) convertView.getTag();
		}

		try{

			String strCategoryName = 	ThincCompanyCategoryDetails.companyCategoryJsonObject.getJSONArray("IndustryTypes").getJSONObject(position).getString("Name");
			String strRowId = 		ThincCompanyCategoryDetails.companyCategoryJsonObject.getJSONArray("IndustryTypes").getJSONObject(position).getString("RowId");

			viewHolder.lblCategoryName.setText(strCategoryName);
			// The name also goes into the label's tag, where the listener reads it.
			viewHolder.lblCategoryName.setTag(strCategoryName);
			
			// The RowId in the toggle's tag is what the listener adds or removes.
			viewHolder.toggleCheckBox.setTag(strRowId);
			// A recycled toggle shows this row's own state. The listener still set reads the tags
			// just set, so it finds the selection already as it is.
			viewHolder.toggleCheckBox.setChecked(ThincCompanyCategoryDetails.selectedCategoriesList.contains(strRowId));

		}catch(Exception e){}

		// The listener is replaced on every bind and reads the tags when it fires.
		viewHolder.toggleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean checked) {

				// Reads the toggle's own state, which equals the checked argument.
				if(viewHolder.toggleCheckBox.isChecked()){
					
					// The contains test keeps a RowId and its name from being added twice when the
					// listener fires for a state the list already holds.
					if(!ThincCompanyCategoryDetails.selectedCategoriesList.contains(viewHolder.toggleCheckBox.getTag().toString())){
						
						ThincCompanyCategoryDetails.selectedCategoriesList.add(viewHolder.toggleCheckBox.getTag().toString());
						ThincCompanyCategoryDetails.selectedCategoriesName.add(viewHolder.lblCategoryName.getTag().toString());
					}
				}else{
					
					// Removal is by value, and it drops the RowId and the matching name only if
					// the RowId was selected.
					if(ThincCompanyCategoryDetails.selectedCategoriesList.contains(viewHolder.toggleCheckBox.getTag().toString())){
						
						ThincCompanyCategoryDetails.selectedCategoriesList.remove(viewHolder.toggleCheckBox.getTag().toString());
						ThincCompanyCategoryDetails.selectedCategoriesName.remove(viewHolder.lblCategoryName.getTag().toString());
					}
				}
			}
		});

		return convertView;
	}
}
