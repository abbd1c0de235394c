/*
 * Renders award nominations as rows with name, content text, image and a radio button, and makes
 * the radio buttons act as a single choice across the list. A check change on any row marks only
 * that row's item selected, records every item's state in the shared BaseActivity.selectedAwards
 * map keyed by RowId, then invalidates the list so each row redraws from the item flags.
 */
package com.sytevex.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sytevex.imageprocessor.ImageLoader;

import java.util.ArrayList;

import net.torvinia.hicsa.R;

public class AwardsCustomBaseAdapter extends BaseAdapter {


    ArrayList<BaseActivity.AwardCategoryObject> data;
    Context context;
    LayoutInflater inflater;
    ImageLoader imageLoader;



    public AwardsCustomBaseAdapter(Context context,
                                   ArrayList<BaseActivity.AwardCategoryObject> items) {

        this.context = context;
        this.data = items;



        imageLoader = new ImageLoader(context);

    }

    public AwardsCustomBaseAdapter() {
    }



    public View getView(final int position, View convertView, ViewGroup parent) {

        final BaseActivity.AwardCategoryObject rowItems = data
                .get(position);



        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row view is inflated on each call; convertView is not reused.
        convertView = inflater.inflate(R.layout.sub_item_awards, parent, false);

        TextView rank = (TextView) convertView.findViewById(R.id.awardstext);

        TextView country = (TextView) convertView.findViewById(R.id.awardsguest);


        RadioButton awardsRadiobtn = (RadioButton) convertView.findViewById(R.id.voteawards);

        // The old listener is removed first so that restoring the saved state with setChecked does
        // not call resetAllSelection.
        awardsRadiobtn.setOnCheckedChangeListener(null);

        awardsRadiobtn.setChecked(rowItems.isSelected());
        awardsRadiobtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs on both checking and unchecking, and in either case selects this position.
                resetAllSelection(position);

            }
        });



        ImageView flag = (ImageView) convertView.findViewById(R.id.awardsimageView2);



        rank.setText(rowItems.getName());



        country.setText(rowItems.getContent());


        imageLoader.DisplayImage(
                rowItems.getImageUrl(), flag);

        return convertView;
    }


    /**
     * Example with three items: current 1 sets items 0 and 2 to false and item 1 to true, both in
     * the items and in the map.
     */
    public void resetAllSelection(int current)
    {
        for(BaseActivity.AwardCategoryObject obj:data) {
            obj.setSelected(false);
            BaseActivity.selectedAwards.put(obj.getRowId(),false);
        }

        data.get(current).setSelected(true);
        BaseActivity.selectedAwards.put(data.get(current).getRowId(),true);

        setData(data);
        // Invalidation redraws all rows, so the other radio buttons show false.
        notifyDataSetInvalidated();
    }

    public void setData(ArrayList<BaseActivity.AwardCategoryObject> data)
    {
        this.data = data;
    }
    @Override
    public int getCount()
    {
        return data.size();
    }

    @Override
    public Object getItem(int position)
    {
        return data.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Item IDs are the list positions.
        return position;
    }
}
