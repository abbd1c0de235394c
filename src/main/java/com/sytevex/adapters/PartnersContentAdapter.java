/*
 * Builds one row per partner category, each holding a grid of partner logo tiles. For a row,
 * getView reads the category name and scans every entry of partnersPartnersJsonArray. It adds a
 * tile for each entry whose CategoryName equals that name, loads the logo with Picasso, and opens
 * PartnersWebViewActivity with the entry's Url on tap. The same scan fills the shared
 * hashMapPartnersUrl from RowId to Url, which the constructor empties first. The row count is the
 * length of partnersCategoriesJsonArray.
 */
package com.sytevex.adapters;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.sytevex.PartnersWebViewActivity;
import com.sytevex.constants.HicsaAppConstants;
import com.sytevex.constants.ThincLiveNetworkingDetails;
import com.sytevex.imageprocessor.ImageLoader;

import net.torvinia.hicsa.R;

public class PartnersContentAdapter extends BaseAdapter {

	Activity activity;
	ImageLoader imageLoader;

	public PartnersContentAdapter(Activity activity) {
		this.activity = activity;
		imageLoader = new ImageLoader(activity.getApplicationContext());
		// Emptied here so getView refills it from the current partner data.
		ThincLiveNetworkingDetails.hashMapPartnersUrl.clear();
	}

	@Override
	public int getCount() {
		return HicsaAppConstants.partnersCategoriesJsonArray.length();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	static class ViewHolder {
		TextView lblCategoryName;
		GridLayout layoutPartnersImageContainer;
		View imagetileLayout;
		ImageView imageTile;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A fresh layout on every call, ignoring convertView, so tiles added for an earlier
		// category never pile up in a reused grid.
		final View convertViewFianlContainer = activity.getLayoutInflater()
				.inflate(R.layout.layout_partnersadapterview, null);

		final TextView lblPartners_CategoryTitle = (TextView) convertViewFianlContainer
				.findViewById(R.id.lblPartners_CategoryTitle);
		lblPartners_CategoryTitle.setBackgroundColor(activity.getResources()
				.getColor(R.color.hicsa_redcolor));
		final GridLayout layoutPartnersImageContainer = (GridLayout) convertViewFianlContainer
				.findViewById(R.id.lblPartners_ImageContainer);

		try {
			String strName = HicsaAppConstants.partnersCategoriesJsonArray
					.getJSONObject(position).getString("Name");
			lblPartners_CategoryTitle.setText(strName);
			
			// Runs over all partners for every row; with 4 categories and 20 partners a full pass
			// reads 80 entries.
			for (int partnercntr = 0; partnercntr < HicsaAppConstants.partnersPartnersJsonArray.length(); partnercntr++) {

				String strPartnerCategoryName = HicsaAppConstants.partnersPartnersJsonArray
						.getJSONObject(partnercntr).getString("CategoryName");
				String strImageUrl = HicsaAppConstants.partnersPartnersJsonArray
						.getJSONObject(partnercntr).getString("LogoUrl");
				String strWebUrl = HicsaAppConstants.partnersPartnersJsonArray
						.getJSONObject(partnercntr).getString("Url");
				String strRowId = HicsaAppConstants.partnersPartnersJsonArray
						.getJSONObject(partnercntr).getString("RowId");
				
				// The first Url seen for a RowId is kept; later rows repeat the scan but change
				// nothing.
				if (!ThincLiveNetworkingDetails.hashMapPartnersUrl.containsKey(strRowId)) {
					ThincLiveNetworkingDetails.hashMapPartnersUrl.put(strRowId,
							strWebUrl);
				}

				// Exact, case-sensitive match of the category names.
				if (strName.equals(strPartnerCategoryName)) {
					final View imagetileLayout = activity.getLayoutInflater()
							.inflate(R.layout.layout_imagetitle, null);
					ImageView imageTile = (ImageView) imagetileLayout
							.findViewById(R.id.imageViewTitle);
		
					Picasso.with(activity)
							.load(strImageUrl)
							.into(imageTile);
					

					layoutPartnersImageContainer.addView(imagetileLayout);
					// The tag holds the web link that the click listener reads back.
					imagetileLayout.setTag(strWebUrl);

					imagetileLayout.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							// An empty or missing Url shows a toast and starts nothing.
							if (imagetileLayout.getTag() != null
									&& imagetileLayout.getTag().toString()
											.length() > 0) {
								Intent intent = new Intent(activity,
										PartnersWebViewActivity.class);
								intent.putExtra("url", imagetileLayout.getTag()
										.toString());
								activity.startActivity(intent);

							} else {
								Toast.makeText(activity,
										"No web link provided.",
										Toast.LENGTH_SHORT).show();
							}

						}

					});
				}// if condition ends here

			}

			return convertViewFianlContainer;
		} catch (Exception e) {
			// A JSON error partway through returns the row with the tiles added before it.
			Log.d("Testing", "Error while parsing  : " + e.toString());
		}

		return convertViewFianlContainer;
	}
}
