/*
 * Sizes a list by the shared ThincCompanyCategoryDetails.searchedDelegates array, reporting 0 and
 * logging when that read fails. getView inflates nothing: it shows a short toast on each bind and
 * returns the view it was handed.
 */
package com.sytevex.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.sytevex.constants.ThincCompanyCategoryDetails;

public class DelegatesAdapter extends BaseAdapter {

	Activity activity;

	public DelegatesAdapter(Activity activity){

		this.activity = activity;
	}

	@Override
	public int getCount() {

		int retVal = 0;
		// A missing array throws inside the try, so the count falls back to 0.
		try{
			retVal = ThincCompanyCategoryDetails.searchedDelegates.length();
		}catch(Exception e){
			Log.d("Testing", "Exception at Delegate Adapter : " + e.toString());
		}

		return retVal;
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

		Toast.makeText(activity, "Jordan Pike", Toast.LENGTH_SHORT).show();
		return convertView;
	}
}
