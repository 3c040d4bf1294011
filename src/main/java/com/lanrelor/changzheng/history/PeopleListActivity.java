/*
 * Lists the locally saved people of the current user and, when one is tapped, returns that
 * person's fields to the caller with result code 1010, then finishes. The user key comes from
 * AppConfig's decrypted "id_card". Each load or delete opens a PeopleHelper, does its work, closes
 * it, then rebuilds the list through initView.
 */
package com.lanrelor.changzheng.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.changzheng.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.AppConfig;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.PeopleListAdapter;
import zj.health.patient.uitls.AesUtils;

public class PeopleListActivity extends BaseActivity implements ButtonClick {
	private List<PeopleItem> mItems = new ArrayList<PeopleItem>();	
	private ListView peopleList;
	PeopleListAdapter adapter;
	private PeopleHelper peopleHelper;
	AppConfig config;
	String ID;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.peoplelist);
		new HeaderView(PeopleListActivity.this).setTitle(getString(R.string.report_history_people));
		peopleList = (ListView) findViewById(android.R.id.list);
        config=AppConfig.getInstance(this);
        // This value is the USERID filter; if it is null, getAllPeopleByUserId returns an empty
        // list.
        ID=config.getDecrypt("id_card");  
        getLocalPeople();
	}
	private void getLocalPeople(){
		peopleHelper= new PeopleHelper(this);
		try {
			peopleHelper.open();
			mItems = peopleHelper.getAllPeopleByUserId(ID);
			peopleHelper.close();
		} catch (Exception e) {
			peopleHelper.close();
		} finally {
			// The finally block closes the helper whether or not the read threw.
			peopleHelper.close();
		}
		initView();
	}
	
	public void deleteById(int id){
		peopleHelper= new PeopleHelper(this);
		try {
			peopleHelper.open();
			peopleHelper.deleteById(id);
			// The list is read again after the delete, so mItems and the adapter stay in step with
			// the table.
			mItems = peopleHelper.getAllPeopleByUserId(ID);
			peopleHelper.close();
		} catch (Exception e) {
			peopleHelper.close();
		} finally {
			peopleHelper.close();
		}
		initView();
	}
	private void initView() {
		// A new adapter is built on each reload, with this activity passed as its ButtonClick.
		adapter = new PeopleListAdapter(this,mItems,this);
		peopleList.setAdapter(adapter);
		peopleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// The position indexes mItems, the same list given to the adapter.
				PeopleItem item = mItems.get(position);
				Intent i = new Intent();
				// Each stored field is passed through AesUtils.decryptValue under its own field
				// name before it is returned.
				i.putExtra("name", AesUtils.decryptValue("real_name", item.name));
				i.putExtra("medicalcard", AesUtils.decryptValue("patient_id", item.medicalcard));
				i.putExtra("idcard", AesUtils.decryptValue("id_card", item.idcard));
				i.putExtra("phone", AesUtils.decryptValue("patient_phone", item.phone));
				i.putExtra("sex",AesUtils.decryptValue("user_sex", item.sex)); 
				// The caller reads these extras under result code 1010.
				setResult(1010, i);
				finish();
			}
		});
	}

	@Override
	public void getPosition(int position) {
		
	}
}
