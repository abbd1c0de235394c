/*
 * Stand-in for the SlidingMenu library (com.jeremyfeinstein.slidingmenu.lib), which no registry
 * serves. Only the members the app calls: it takes the activity's content, lays the menu view over
 * it, and toggle/showContent show and hide that menu. No sliding gestures or animation.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int SLIDING_CONTENT = 1;

	private View menuView;

	public SlidingMenu(Activity activity) {
		super(activity);
	}

	public void setMenu(View view) {
		menuView = view;
		menuView.setVisibility(View.GONE);
	}

	/**
	 * slideStyle is ignored here; the library moves either the whole window decor or only the
	 * content, depending on it.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
		View content = contentParent.getChildAt(0);
		contentParent.removeView(content);
		addView(content);
		addView(menuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		contentParent.addView(this);
	}

	public void toggle() {
		menuView.setVisibility(menuView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	public void showContent() {
		menuView.setVisibility(View.GONE);
	}
}
