package com.lanrelor.changzheng.model;

import android.content.Context;

import org.json.JSONObject;

import zj.health.patient.AppConfig;

public class UserModel {

	public UserModel(JSONObject json) {
		name = json.optString("name");
		sex = json.optString("sex");
		id_card = json.optString("id_card");
		hospital_user_id = json.optString("hospital_user_id");
		vip = json.optString("vip");
	}

	public String name;
	public String sex;
	public String id_card;
	public String hospital_user_id;
	/** Elite state: "1" elite, "-1" application under review, "" none. */
	public String vip;

	/**
	 * Writes each personal field through storeEncrypt, and the elite state as "vip"; empty strings
	 * from missing JSON keys are stored as they are.
	 */
	public void store(Context context) {
		AppConfig appConfig = AppConfig.getInstance(context);
		appConfig.storeEncrypt("real_name", name);
		appConfig.storeEncrypt("user_sex", sex);
		appConfig.storeEncrypt("id_card", id_card);
		appConfig.storeEncrypt("patient_id", hospital_user_id);
		appConfig.set("vip", vip);
	}


}
