/*
 * Holds one doctor row read from JSON: identity, photo and introduction, plus schedule, visit
 * type, time and fee fields. Every value, including status and the fee, is kept as the string from
 * optString. A missing key gives an empty string, and any numeric use of a value needs parsing
 * first.
 */
package com.lanrelor.changzheng.model;

import org.json.JSONObject;

public class ListItemRegisterDoctor {

	public ListItemRegisterDoctor(JSONObject json) {
		doctor_id = json.optString("doctor_id");
		doctor_name = json.optString("doctor_name");
		doctor_title = json.optString("doctor_title");
		photoUrl = json.optString("photoUrl");
		introduction = json.optString("introduction");
		remark = json.optString("remark");
		clinicId = json.optString("clinicId");
		type = json.optString("type");
		status = json.optString("status");
		scheduleId = json.optString("scheduleId");
		scheduleNo = json.optString("scheduleNo");
		visitType = json.optString("visitType");
		registerTime = json.optString("registerTime");
		registerFee = json.optString("registerFee");
	}

	public String doctor_id;
	public String doctor_name;
	public String doctor_title;
	public String photoUrl;
	public String introduction;
	public String remark;
	public String clinicId;
	public String type;
	/** Same-day lists: "1" can be registered, "2" not open, "3" full. */
	public String status;
	public String scheduleId;
	public String scheduleNo;
	public String visitType;
	public String registerTime;
	public String registerFee;

}
