/*
 * Keeps the Context it is given and hands every DisplayImage call to Picasso, which loads the url
 * into the view.
 */
package com.sytevex.imageprocessor;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads an image from its url into a view off the UI thread; Picasso does the work.
 */
public class ImageLoader {

	Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void DisplayImage(String url, ImageView imageView) {
		Picasso.with(context).load(url).into(imageView);
	}
}
