/*
 * Lists the nested objects stored under one key in the shared agendaSubContentJsonArray. The
 * constructor records the indices of the elements holding that key. getView maps each list
 * position through those indices and binds title, time and HTML content into a recycled row. The
 * indices are taken once at construction, while the array itself is read again at each bind.
 */
package com.sytevex.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytevex.constants.HicsaAppConstants;

import java.util.ArrayList;

import net.torvinia.hicsa.R;

import org.json.JSONObject;

/**
 * Reads the nested object stored under strDateTime in the elements of the shared
 * agendaSubContentJsonArray that hold it.
 */
public class AgendaSubContentAdapter extends BaseAdapter{

	Activity activity;
	String strDateTime;
	/**
	 * Indices into the shared array in ascending order; its size is the row count, which is zero
	 * when no element has the key.
	 */
	ArrayList<Integer> dataPositions;
	
	int totalCount = 0 ;
	
	public AgendaSubContentAdapter(Activity activity , String strDateTime){
		
		this.activity = activity;
		this.strDateTime = strDateTime;
		
		dataPositions = new ArrayList<Integer>();
		
		for(int dataCntr = 0; dataCntr < HicsaAppConstants.agendaSubContentJsonArray.length(); dataCntr++){
			// An element that is not a JSON object is skipped by the empty catch.
			try{
				
				// Only the indices whose element holds strDateTime are added.
				if(HicsaAppConstants.agendaSubContentJsonArray.getJSONObject(dataCntr).has(strDateTime))
					dataPositions.add(dataCntr);
			}catch(Exception e){}
		}
	}
	
	@Override
	public int getCount() {
		
		return dataPositions.size();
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
	 * Views of one row, kept in the row's tag.
	 */
	static class ViewHolder{
		
		TextView lblAgendaData_startendtime ;
		TextView lblAgendaData_title ;
		WebView webviewAgendaData_content ;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder ;
		
		// A row is inflated and given its fonts only when no view is offered for reuse, and the
		// holder in its tag saves the findViewById calls on later binds.
		if(convertView == null){
			
			viewHolder = new ViewHolder();
			
			convertView = activity.getLayoutInflater().inflate(R.layout.layout_agendasubcontent, null);
			
			viewHolder.lblAgendaData_startendtime 	= (TextView)convertView.findViewById(R.id.lblAgendaData_startendtime);
			viewHolder.lblAgendaData_title 			= (TextView)convertView.findViewById(R.id.lblAgendaData_title);
			viewHolder.webviewAgendaData_content	= (WebView)convertView.findViewById(R.id.webviewAgendaData_content);
			
			viewHolder.lblAgendaData_startendtime.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			viewHolder.lblAgendaData_title.setTypeface(HicsaAppConstants.SEGOEUITypeFace);
			
			convertView.setTag(viewHolder);
			
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		try{
			// Looks up the element through dataPositions; a missing key is logged and a recycled
			// view keeps its previous text and content.
			JSONObject jObject = HicsaAppConstants.agendaSubContentJsonArray.getJSONObject(dataPositions.get(position)).getJSONObject(strDateTime);
			
			viewHolder.lblAgendaData_title.setText(jObject.getString("title"));
			viewHolder.lblAgendaData_startendtime.setText(jObject.getString("time"));
			viewHolder.webviewAgendaData_content.loadDataWithBaseURL(null, jObject.getString("htmlcontent"),"text/html", "UTF-8", null);
		}catch(Exception e){		
			Log.d("Testing", "Exception in Sub Adapter : " + e.toString());
		}
		return convertView;
	}
}
