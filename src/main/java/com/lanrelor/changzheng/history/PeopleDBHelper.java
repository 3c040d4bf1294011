/*
 * Opens the "friendmanager.db" SQLite database at version 1 and creates its single friendmanager
 * table. The table has an autoincrement _id and six text columns, named from PeopleColumn.
 */
package com.lanrelor.changzheng.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class PeopleDBHelper extends SQLiteOpenHelper {
	public static final String DATABASE_NAME = "friendmanager.db";
	/**
	 * A higher version makes SQLiteOpenHelper call onUpgrade, whose empty body leaves the existing
	 * table as it was.
	 */
	public static final int DATABASE_VERSION = 1;//更新版本

	public static final String ACCESSLIB_TABLE = "friendmanager";

	public PeopleDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION); 
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// This runs only when the database file does not yet exist.
		db.execSQL(CREATE_ACCESSINFO_LIB);
		Log.e("create_table", "success");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

				
	}

	/**
	 * Columns are declared in the same order as PeopleColumn's indexes 0 to 6.
	 */
	private static final String CREATE_ACCESSINFO_LIB = "CREATE TABLE "
			+ ACCESSLIB_TABLE
			+ " (" 
			+ PeopleColumn._ID
			+ " integer primary key autoincrement,"
			+ PeopleColumn.NAME
			+ " text," 
			+ PeopleColumn.SEX
			+ " text," 
			+ PeopleColumn.PHONE
			+ " text,"
			+ PeopleColumn.IDCARD
			+ " text,"
			+ PeopleColumn.MEDICALCARD
			+ " text,"
			+ PeopleColumn.USERID
			+ " text)";

}
