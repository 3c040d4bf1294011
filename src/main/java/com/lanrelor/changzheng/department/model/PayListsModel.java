/*
 * Wraps the unpaid-bills response: a few top-level strings about the patient and payment state,
 * plus each entry of its "list" array parsed into a PayListModel. NoPayListTask builds it straight
 * from the response JSON.
 */
package com.lanrelor.changzheng.department.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.uitls.ParseUtil;

public class PayListsModel implements Serializable {
	public String notPayMsg;
	public String isPay;
	public String patientId;
	public String patName;
	public ArrayList<PayListModel> list = new ArrayList<PayListModel>();
	public PayListsModel(JSONObject json) {
		notPayMsg = json.optString("notPayMsg");
		isPay = json.optString("isPay");
		patientId = json.optString("patientId");
		patName = json.optString("patName");
		list = ParseUtil.parseList(list, json.optJSONArray("list"), PayListModel.class);
	}
}
