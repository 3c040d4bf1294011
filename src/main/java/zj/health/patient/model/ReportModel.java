/*
 * Holds one patient's report summary together with that patient's reports. The summary fields are
 * filled from a JSON object, and its "list" array is handed to ParseUtil to build ReportChildModel
 * entries.
 */
package zj.health.patient.model;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.uitls.ParseUtil;

public class ReportModel {
	public String patientId;
	public String patientName;
	public String idCard;
	public String birthday;
	public String age;
	public String sex;
	/**
	 * Initialised at declaration, so the list exists before the constructor body passes it to
	 * ParseUtil to be filled.
	 */
	public ArrayList<ReportChildModel> reportList=new ArrayList<ReportChildModel>();

	public ReportModel(JSONObject jsonObject) {
		patientId = jsonObject.optString("patientId");
		patientName = jsonObject.optString("patName");
		idCard = jsonObject.optString("idCard");
		birthday = jsonObject.optString("patBirthday");
		age = jsonObject.optString("patAge");
		sex = jsonObject.optString("patSex");	
		ParseUtil.parseList(reportList, jsonObject.optJSONArray("list"), ReportChildModel.class);
	}
}
