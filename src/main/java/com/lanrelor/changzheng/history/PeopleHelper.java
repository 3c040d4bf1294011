/*
 * Reads and writes rows of the friendmanager table. open must be called before any other method,
 * since peopleDB is set only there, and close releases the helper. upDateInfo looks rows up by ID
 * card and/or medical card, then deletes and re-inserts them, updates their name, sex and phone,
 * or inserts a new row through create. getAllPeopleByUserId reads the rows of one user, and
 * deleteById and delete remove rows.
 */
package com.lanrelor.changzheng.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public class PeopleHelper {
	private Context context;
	private SQLiteDatabase peopleDB;//建立数据库
	private PeopleDBHelper dbHelper; 
	public PeopleHelper(Context context) { 
		this.context = context; 
	} 

	public PeopleHelper open() {
		dbHelper = new PeopleDBHelper(this.context);
		// getWritableDatabase creates the table through PeopleDBHelper.onCreate on first use.
		peopleDB = dbHelper.getWritableDatabase(); return this; }
	public void close() { 
		// If open was never called, close does nothing.
		if (dbHelper != null) dbHelper.close(); }
	//插入一条语句
	public long create(PeopleItem peopleItem){
		ContentValues initialValues = new ContentValues(); 
		initialValues.put(PeopleColumn.NAME, peopleItem.getName()); 
		initialValues.put(PeopleColumn.SEX, peopleItem.getSex()); 
		initialValues.put(PeopleColumn.PHONE, peopleItem.getPhone());
		initialValues.put(PeopleColumn.IDCARD, peopleItem.getIdcard());
		initialValues.put(PeopleColumn.MEDICALCARD, peopleItem.getMedicalcard());
		initialValues.put(PeopleColumn.USERID, peopleItem.getUser_id());
		// SQLiteDatabase.insert returns the new row id, or -1 on failure.
		return peopleDB.insert(PeopleDBHelper.ACCESSLIB_TABLE, null, initialValues);
	}

	public void upDateInfo(PeopleItem peopleItem) {
		Cursor cursor = null;
		String selection = "select ";
		// Both card values must be non-null. Both non-empty matches on both cards; only a medical
		// card matches on it; otherwise, including both empty, it matches on IDCARD.
		if(!peopleItem.getIdcard().equals("")&&!peopleItem.getMedicalcard().equals("")){
		   cursor = peopleDB.rawQuery("select * from friendmanager where IDCARD=?" + " and MEDICALCARD=?",new String[]{peopleItem.getIdcard(),peopleItem.getMedicalcard()});
		}else if(peopleItem.getIdcard().equals("")&&!peopleItem.getMedicalcard().equals("")){
			cursor = peopleDB.rawQuery("select * from friendmanager where MEDICALCARD=?",new String[]{peopleItem.getMedicalcard()});
		}else{
			cursor = peopleDB.rawQuery("select * from friendmanager where IDCARD=?",new String[]{peopleItem.getIdcard()});
		}
		Log.e("selection",selection);
		// With no matching row the item is simply inserted.
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				// With both cards given, every matched row has equal stored cards, so each is
				// deleted and the item is inserted once on the last row. For example, two rows
				// with the same cards become one new row.
				if (!peopleItem.getIdcard().equals("")&&!peopleItem.getMedicalcard().equals("")) {		
					if((cursor.getString(4).equals(""))||(cursor.getString(5).equals(""))||(cursor.getString(4).equals(peopleItem.getIdcard())&& cursor.getString(5).equals(peopleItem.getMedicalcard()))){
						deleteById(cursor.getInt(0));
					}
					if(cursor.isLast()){
						create(peopleItem);
					}
				}else{	// 记录存在时更新姓名、性别和电话
					// Only an ID card was given (or neither), so each matched row with a non-empty
					// stored ID card gets the new name, sex and phone; cards and USERID are left
					// unchanged.
					if(peopleItem.getMedicalcard().equals("")){
						if(!cursor.getString(4).equals("")){
							Log.v("updata","11");
							ContentValues cv = new ContentValues();
							cv.put(PeopleColumn.NAME, peopleItem.getName());
							cv.put(PeopleColumn.SEX, peopleItem.getSex());
							cv.put(PeopleColumn.PHONE, peopleItem.getPhone());
							String whereClause = "_id=?";
							String[] whereArgs = { String.valueOf(cursor.getInt(0)) };
							peopleDB.update(PeopleDBHelper.ACCESSLIB_TABLE, cv, whereClause,
									whereArgs);
						}																								
					}else{
						if(!peopleItem.getIdcard().equals(""))
							break;
						else{
							// Only a medical card was given, so matched rows with a stored medical
							// card get the new name, sex and phone.
							if(!cursor.getString(5).equals("")){
								ContentValues cv = new ContentValues();
								cv.put(PeopleColumn.NAME, peopleItem.getName());
								cv.put(PeopleColumn.SEX, peopleItem.getSex());
								cv.put(PeopleColumn.PHONE, peopleItem.getPhone());
								String whereClause = "_id=?";
								String[] whereArgs = { String.valueOf(cursor.getInt(0)) };
								peopleDB.update(PeopleDBHelper.ACCESSLIB_TABLE, cv, whereClause,
										whereArgs);
								
							}
						}
					}
				}
				cursor.moveToNext();
				}
		}else{
			create(peopleItem);
		}
		// The cursor is closed on every path after the rows are handled.
		cursor.close();
	}
	
	/**
	 * Columns are read by the PeopleColumn index order of PROJECTION. USERID is used only as the
	 * filter and is not copied into the items.
	 */
	public ArrayList<PeopleItem> getAllPeopleByUserId(String ID) {
		ArrayList<PeopleItem> peopleItemsByUserId = new ArrayList<PeopleItem>();
		// a null id matches no row
		if (ID == null) {
			return peopleItemsByUserId;
		}
		String selection = PeopleColumn.USERID + "=?";
		Cursor cursor = peopleDB.query(PeopleDBHelper.ACCESSLIB_TABLE,PeopleColumn.PROJECTION,selection,new String[]{ID},null,null,null);
			
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				PeopleItem peopleItem = new PeopleItem();
				peopleItem.setName(cursor.getString(1));
				peopleItem.setSex(cursor.getString(2));
				peopleItem.setId(cursor.getInt(0));
				peopleItem.setIdcard(cursor.getString(4));
				peopleItem.setMedicalcard(cursor.getString(5));
				peopleItem.setPhone(cursor.getString(3));
				peopleItemsByUserId.add(peopleItem);
				cursor.moveToNext();
			}
		}
		cursor.close();
		return peopleItemsByUserId;
	}
	
	/**
	 * Returns true when at least one row was removed.
	 */
	public boolean deleteById(int id) {
        String whereClause = "_id=?";
        String[] whereArgs = {String.valueOf(id)};
        int result =peopleDB.delete(PeopleDBHelper.ACCESSLIB_TABLE, whereClause, whereArgs);
        return result > 0 ? true : false;
    }
	
	 /**
	  * A null where clause removes every row in the table, for all users.
	  */
	 public boolean delete() {
	        int result = peopleDB.delete(PeopleDBHelper.ACCESSLIB_TABLE, null, null);
	        return result > 0 ? true : false;
	    }
}
