/*
 * Shows a fixed list of five poll rows on recycled views. The first row shows the vote container
 * and Vote button, and every other row shows the answers container and Result button. The adapter
 * is itself the checked-change listener for each row's four toggles, and it swaps a toggle's
 * drawable between checked and unchecked whenever the toggle changes. getView binds no question or
 * answer text, so rows show what the layout holds.
 */
package com.sytevex.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import net.torvinia.hicsa.R;

public class PollingAdapter extends BaseAdapter implements OnClickListener,
		OnCheckedChangeListener {

	Activity activity;
	LayoutInflater inflater;

	public PollingAdapter(Activity inactivity) {
		activity = inactivity;
		// Cached once so each new row is inflated without looking the inflater up again.
		inflater = activity.getLayoutInflater();
	}

	@Override
	public int getCount() {

		// Always five rows, independent of any data.
		return 5;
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
	 * Holds a row's views in the row's tag so recycled rows skip findViewById.
	 */
	class ViewHolder {
		TextView lblQuestionTime;
		TextView lblQuestion;
		ImageView btnCheckBox1;
		ImageView btnCheckBox2;
		ImageView btnCheckBox3;
		ImageView btnCheckBox4;
		TextView lblPollingAdapterQuestion;
		RelativeLayout pollingAdapterVoteContainer;
		RelativeLayout pollingAdapterAnswersContainer;
		Button btnResult;
		Button btnVote;

		ToggleButton toggleBtnCheckBox1;
		ToggleButton toggleBtnCheckBox2;
		ToggleButton toggleBtnCheckBox3;
		ToggleButton toggleBtnCheckBox4;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflated with a null parent, so the layout root's own layout parameters are not
			// applied.
			convertView = inflater.inflate(R.layout.pollingadapter_layout,
					null);

			viewHolder.pollingAdapterVoteContainer = (RelativeLayout) convertView
					.findViewById(R.id.pollingAdapterVoteContainer);
			viewHolder.pollingAdapterAnswersContainer = (RelativeLayout) convertView
					.findViewById(R.id.pollingAdapterAnswersContainer);

			viewHolder.btnCheckBox1 = (ImageView) convertView
					.findViewById(R.id.checkBox1AdapterQuestion);
			viewHolder.btnCheckBox2 = (ImageView) convertView
					.findViewById(R.id.checkBox2AdapterQuestion);
			viewHolder.btnCheckBox3 = (ImageView) convertView
					.findViewById(R.id.checkBox3AdapterQuestion);
			viewHolder.btnCheckBox4 = (ImageView) convertView
					.findViewById(R.id.checkBox4AdapterQuestion);

			viewHolder.toggleBtnCheckBox1 = (ToggleButton) convertView
					.findViewById(R.id.toggleCheckBox1AdapterQuestion);
			viewHolder.toggleBtnCheckBox2 = (ToggleButton) convertView
					.findViewById(R.id.toggleCheckBox2AdapterQuestion);
			viewHolder.toggleBtnCheckBox3 = (ToggleButton) convertView
					.findViewById(R.id.toggleCheckBox3AdapterQuestion);
			viewHolder.toggleBtnCheckBox4 = (ToggleButton) convertView
					.findViewById(R.id.toggleCheckBox4AdapterQuestion);

			// Registered once at inflation; the single adapter instance handles all rows and tells
			// the toggles apart by view id.
			viewHolder.toggleBtnCheckBox1.setOnCheckedChangeListener(this);
			viewHolder.toggleBtnCheckBox2.setOnCheckedChangeListener(this);
			viewHolder.toggleBtnCheckBox3.setOnCheckedChangeListener(this);
			viewHolder.toggleBtnCheckBox4.setOnCheckedChangeListener(this);

			viewHolder.lblPollingAdapterQuestion = (TextView) convertView
					.findViewById(R.id.lblPollingAdapterQuestion);

			viewHolder.btnResult = (Button) convertView
					.findViewById(R.id.btnPollingResult);
			viewHolder.btnVote = (Button) convertView
					.findViewById(R.id.btnPollingVote);

			// The font is loaded from assets only when a row is inflated, not when one is
			// recycled.
			Typeface tf = Typeface.createFromAsset(activity.getAssets(),
					"fonts/titlefont.ttf");
			viewHolder.lblPollingAdapterQuestion.setTypeface(tf);

			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Both branches set all four visibilities, since a recycled row may come from the other
		// mode.
		if (position == 0) {
			viewHolder.pollingAdapterVoteContainer.setVisibility(View.VISIBLE);
			viewHolder.pollingAdapterAnswersContainer.setVisibility(View.GONE);
			viewHolder.btnVote.setVisibility(View.VISIBLE);
			viewHolder.btnResult.setVisibility(View.GONE);
		} else {
			viewHolder.pollingAdapterAnswersContainer
					.setVisibility(View.VISIBLE);
			viewHolder.pollingAdapterVoteContainer.setVisibility(View.GONE);
			viewHolder.btnVote.setVisibility(View.GONE);
			viewHolder.btnResult.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// Each of the four ids gets the same drawable swap; a button with any other id is left
		// unchanged.
		if (buttonView.getId() == R.id.toggleCheckBox1AdapterQuestion) {

			// isChecked is the new state, so the drawable follows the button after each change.
			if (isChecked)
				buttonView.setButtonDrawable(R.drawable.checked);
			else
				buttonView.setButtonDrawable(R.drawable.unchecked);

		} else if (buttonView.getId() == R.id.toggleCheckBox2AdapterQuestion) {

			if (isChecked)
				buttonView.setButtonDrawable(R.drawable.checked);
			else
				buttonView.setButtonDrawable(R.drawable.unchecked);
		} else if (buttonView.getId() == R.id.toggleCheckBox3AdapterQuestion) {

			if (isChecked)
				buttonView.setButtonDrawable(R.drawable.checked);
			else
				buttonView.setButtonDrawable(R.drawable.unchecked);
		} else if (buttonView.getId() == R.id.toggleCheckBox4AdapterQuestion) {

			if (isChecked)
				buttonView.setButtonDrawable(R.drawable.checked);
			else
				buttonView.setButtonDrawable(R.drawable.unchecked);
		}

	}

}
