package com.lanrelor.changzheng.model;

import org.json.JSONObject;

public class ListItemRegisterDoctor {

	public ListItemRegisterDoctor(JSONObject json) {
		// doctor_id is kept as a string; a missing key gives an empty string.
		doctor_id = json.optString("doctor_id");
		doctor_name = json.optString("doctor_name");
		doctor_title = json.optString("doctor_title");
	}

	public String doctor_id;
	public String doctor_name;
	public String doctor_title;

}
