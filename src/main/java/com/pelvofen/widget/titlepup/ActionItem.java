package com.pelvofen.widget.titlepup;

/**
 * One entry of a TitlePopup's list.
 */
public class ActionItem {

	public CharSequence title;

	public ActionItem(CharSequence title) {
		// The row's TextView named by setItemContentId shows this title.
		this.title = title;
	}
}
