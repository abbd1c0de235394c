/*
 * Holds the data for one list row: two image ids, a title and a guest text, set through the
 * constructor and read or changed through accessors.
 */
package com.sytevex.views;

public class RowItem {

	int imageId;
	int imageid1;
	int imageid2;

	String guesttext;
	String title;

	/**
	 * The title comes before the guest text here, the reverse of the field order. imageid2 is not
	 * set, so it keeps Java's default of 0.
	 */
	public RowItem(int imageId, int imageid1, String title, String guest) {
		this.imageId = imageId;
		this.imageid1 = imageid1;
		this.guesttext = guest;
		this.title = title;
	}

	public int getImageId() {
		return imageId;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	public int getImageId1() {
		return imageid1;
	}

	public void setImageId1(int imageId1) {
		this.imageid1 = imageId1;
	}
	
	public void setGuest(String guesttext) {
		this.guesttext=guesttext;
	}

	public String getGuest() {
		return guesttext;
	}
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
