/*
 * Column names and their 0-based cursor indexes for the friendmanager table. PROJECTION lists the
 * columns in index order, so the *_COLUMN values match cursors read with it.
 */
package com.lanrelor.changzheng.history;

import android.provider.BaseColumns;

public class PeopleColumn implements BaseColumns{

	/**
	 * Index of BaseColumns._ID, the "_id" column.
	 */
	public static final int _ID_ACCESS = 0;
	public static final String NAME = "NAME";
	public static final int NAME_COLUMN = 1;
	public static final String SEX="SEX";
	public static final int SEX_COLUMN=2;
	public static final String PHONE = "PHONE";
	public static final int PHONE_COLUMN = 3;
	public static final String IDCARD = "IDCARD";
	public static final int IDCARD_COLUMN = 4;
	public static final String MEDICALCARD = "MEDICALCARD";
	public static final int MEDICALCARD_COLUMN = 5;
	public static final String USERID = "USERID";
	public static final int USERID_COLUMN = 6;

	/**
	 * This order must stay in step with the *_COLUMN indexes and the table's column order.
	 */
	public static final String[] PROJECTION = new String[] { _ID,NAME,SEX, PHONE,IDCARD,MEDICALCARD,USERID };
}
